/*
 * Holds one farmer's record, optionally tied to one crop row, and moves it between a SQLCipher
 * database, Android parcels and Java serialization. The two static loaders read the ElnoTorVW view
 * and return partly filled records. loadFarmers gives one entry per farmer. loadFarmerCrops gives
 * one per crop row, with crop, land and sub-variety names. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. The display getters prefer the
 * ...Trn variant of a name whenever it is non-empty.
 */
package app.farmer.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.farmer.form.FormTextUtils;
import net.sqlcipher.database.SQLiteDatabase;

public class FarmerRecord implements Serializable, Parcelable, Cloneable {
    public String farmerName;
    public String farmerCode;
    public String fatherName;
    public int farmerId;
    public int elnoTorId;
    public String cropTypeName;
    public String cropTypeNameTrn;
    public int cropId;
    public int farmerFlagA;
    public int farmerFlagB;
    public String farmerPhoto;
    public String farmerAddress;
    public byte sexCode;
    public int areaCodeA;
    public int areaCodeB;
    public String subVarietyName;
    public String subVarietyNameTrn;
    public String landName;
    public String cropName;
    public String farmerNameTrn;
    public String cropNameTrn;
    public String farmerCodeTrn;
    public String farmerAddressTrn;
    public String fatherNameTrn;
    public String cropUnitCode;
    public String geoLocationCode;
    public String mobileNumber;
    public String geoLocation;
    public String unitName;
    public String extraInfo;
    public String croppedArea;
    public int sowingCount;
    public boolean isActive;
    public boolean isVerified;
    /**
     * Nullable count. In a parcel a presence byte comes before it, so a null value survives a
     * round trip as null.
     */
    public Integer optionalCount;
    public double latitude;
    public double longitude;
    public double altitude;
    public boolean isSelected;
    /**
     * farmerSortIndex, village, taluka, isSelected, farmerNameTrn, farmerCodeTrn, farmerAddressTrn
     * and fatherNameTrn are not written to a parcel. A record rebuilt from a parcel therefore has
     * them at 0, false or null.
     */
    public int farmerSortIndex;
    public String village;
    public String taluka;

    public FarmerRecord() {
        isSelected = false;
    }

    /**
     * Object.clone copies fields shallowly. That is enough here because every field is a
     * primitive, a String or an Integer, all of them immutable. It cannot throw, since the class
     * implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A null field prints as "null". For example, name A, code B7 and land P1 give "A ( B7 )  -
     * P1", with two spaces before the dash.
     */
    public String getFullLabel() {
        return farmerName+" ( "+farmerCode+" )  - "+landName;
    }

    /**
     * Returns cropNameTrn when it is non-null and non-empty, and otherwise cropName, which may
     * itself be null. getSubVarietyOrDefault and getPrimaryCropName apply the same rule to their
     * own pairs.
     */
    public String getCropNameOrDefault() {
        if (cropNameTrn != null && !cropNameTrn.isEmpty()) {
            return cropNameTrn;
        } else {
            return cropName;
        }
    }

    public String getSubVarietyOrDefault () {
        if (subVarietyNameTrn != null && !subVarietyNameTrn.isEmpty()) {
            return subVarietyNameTrn;
        } else {
            return subVarietyName;
        }
    }

    public String getPrimaryCropName() {
        if (cropTypeNameTrn != null && !cropTypeNameTrn.isEmpty()) {
            return cropTypeNameTrn;
        } else {
            return cropTypeName;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If a field is added, removed or
     * moved in one method but not the other, every later read shifts and the record comes back
     * corrupted.
     */
    public FarmerRecord(Parcel in) {
        isSelected = false;
        elnoTorId = in.readInt();
        cropId = in.readInt();
        farmerName = in.readString();
        farmerCode = in.readString();
        fatherName = in.readString();
        landName = in.readString();
        cropTypeName = in.readString();
        cropTypeNameTrn = in.readString();
        croppedArea = in.readString();
        cropUnitCode = in.readString();
        farmerAddress = in.readString();
        farmerId = in.readInt();
        geoLocationCode = in.readString();
        mobileNumber = in.readString();
        farmerFlagA = in.readInt();
        farmerFlagB = in.readInt();
        geoLocation = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        isActive = in.readByte() != 0;
        farmerPhoto = in.readString();
        sexCode = in.readByte();
        unitName = in.readString();
        sowingCount = in.readInt();
        isVerified = in.readByte() != 0;
        // A presence byte of 0 means null. Otherwise the int value follows it.
        optionalCount = in.readByte() == 0 ? null : in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        areaCodeA = in.readInt();
        areaCodeB = in.readInt();
        cropName = in.readString();
        cropNameTrn = in.readString();
        subVarietyName = in.readString();
        subVarietyNameTrn = in.readString();
        extraInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(elnoTorId);
        dest.writeInt(cropId);
        dest.writeString(farmerName);
        dest.writeString(farmerCode);
        dest.writeString(fatherName);
        dest.writeString(landName);
        dest.writeString(cropTypeName);
        dest.writeString(cropTypeNameTrn);
        dest.writeString(croppedArea);
        dest.writeString(cropUnitCode);
        dest.writeString(farmerAddress);
        dest.writeInt(farmerId);
        dest.writeString(geoLocationCode);
        dest.writeString(mobileNumber);
        dest.writeInt(farmerFlagA);
        dest.writeInt(farmerFlagB);
        dest.writeString(geoLocation);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(farmerPhoto);
        dest.writeByte(sexCode);
        dest.writeString(unitName);
        dest.writeInt(sowingCount);
        dest.writeByte((byte) (isVerified ? 1 : 0));
        if (optionalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(optionalCount);
        }
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeInt(areaCodeA);
        dest.writeInt(areaCodeB);
        dest.writeString(cropName);
        dest.writeString(cropNameTrn);
        dest.writeString(subVarietyName);
        dest.writeString(subVarietyNameTrn);
        dest.writeString(extraInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild records from a parcel. newArray returns a FarmerRecord[]
     * rather than a plain Object[].
     */
    public static final Creator<FarmerRecord> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new FarmerRecord(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new FarmerRecord[size];
        }
    };

    /**
     * Pages through farmers who have a crop row among filteredCropIds. The first query collects
     * those rows' farmer ids. The second keeps rows with SowingDate > 0 on any of the farmer's
     * rows, not only the filtered ones. It sorts them by name ignoring case and applies LIMIT and
     * OFFSET, so searchLimit 20 with searchOffset 40 returns the third page of 20. Only id, names,
     * code, address, geo location, photo and sex are filled.
     */
    public static List<FarmerRecord> loadFarmers(SQLiteDatabase db, ArrayList<Integer> filteredCropIds, int searchLimit, int searchOffset){
        ArrayList<Integer> farmerIdList = new ArrayList<>();
        // The ids are joined with commas directly into the SQL text, and no bind arguments are
        // passed.
        Cursor cursor = db.rawQuery(FormTextUtils.startBuilder("select distinct FarmerLocalId from ElnoTorVW where ElnoTorLocalId in (").append(TextUtils.join(",",filteredCropIds)).append(")").toString(), null);
        while (cursor.moveToNext()){
            farmerIdList.add(cursor.getInt(0));
        }
        cursor.close();

        ArrayList<FarmerRecord> farmerList = new ArrayList<>();
        // distinct applies to all eight columns together, so a farmer appears once only while
        // those columns match across that farmer's rows.
        cursor = db.rawQuery(FormTextUtils.startBuilder("select distinct FarmerLocalId,FarmerName,FatherName,FarmerCode,FarmerAddress,GeoLocation,FarmerPhoto,Sex from ElnoTorVW  where SowingDate > 0 and FarmerLocalId in (" ).append(TextUtils.join(",",farmerIdList)).append(") Order by FarmerName COLLATE NOCASE ASC LIMIT " ).append(searchLimit).append(" OFFSET ").append(searchOffset).toString(), null);
        while (cursor.moveToNext()) {
            FarmerRecord farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.farmerName = cursor.getString(1);
            farmerRecord.fatherName = cursor.getString(2);
            farmerRecord.farmerCode = cursor.getString(3);
            farmerRecord.farmerAddress = cursor.getString(4);
            farmerRecord.geoLocation = cursor.getString(5);
            farmerRecord.farmerPhoto = cursor.getString(6);
            farmerRecord.sexCode = (byte) cursor.getInt(7);
            farmerList.add(farmerRecord);
        }
        cursor.close();
        return farmerList;
    }

    /**
     * Takes offset before limit, the reverse of loadFarmers. Returns one record per distinct crop
     * row (ElnoTorLocalId) among filteredCropIds with SowingDate > 0. Records are sorted by farmer
     * name ignoring case and paged with LIMIT and OFFSET.
     */
    public static List<FarmerRecord> loadFarmerCrops(SQLiteDatabase db, ArrayList<Integer> filteredCropIds, int searchOffset, int searchLimit){
        ArrayList<FarmerRecord> farmerList = new ArrayList<>();

        // The LEFT JOIN keeps crop rows that have no matching active sub-variety. For those rows
        // both sub-variety names come back null.
        Cursor cursor = db.rawQuery(FormTextUtils.startBuilder("select distinct FarmerLocalId,ElnoTorLocalId,FarmerName,CroppedArea,CropNameTrn,CropName,CropTypeNameTrn,CropTypeName,LandName,FarmerCode,FarmerPhoto,UnitName,FarmerAddress, sv.SubVarietyName, sv.SubVarietyNameTrn, MobileNumber from ElnoTorVW " +
                "  LEFT JOIN SubVariety sv on ElnoTorVW.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1 \n" +
                "where SowingDate > 0 and ElnoTorLocalId in (" ).append(TextUtils.join(",",filteredCropIds)).append(")" +
                " Order by FarmerName COLLATE NOCASE ASC LIMIT " ).append(searchLimit).append(" OFFSET ").append(searchOffset).toString(), null);
        while (cursor.moveToNext()) {
            FarmerRecord farmerRecord = new FarmerRecord();
            farmerRecord.farmerId = cursor.getInt(0);
            farmerRecord.elnoTorId = cursor.getInt(1);
            farmerRecord.farmerName = cursor.getString(2);
            farmerRecord.croppedArea = cursor.getString(3);
            // cropName takes the Trn column when it is non-empty and the plain column otherwise,
            // while cropNameTrn stays null. getCropNameOrDefault therefore returns the value
            // already chosen here. cropTypeName below follows the same rule.
            if (cursor.getString(4) != null && !cursor.getString(4).isEmpty()) {
                farmerRecord.cropName = cursor.getString(4);
            } else {
                farmerRecord.cropName = cursor.getString(5);
            }

            if (cursor.getString(6) != null && !cursor.getString(6).isEmpty()) {
                farmerRecord.cropTypeName = cursor.getString(6);
            } else {
                farmerRecord.cropTypeName = cursor.getString(7);
            }
            farmerRecord.landName = cursor.getString(8);
            farmerRecord.farmerCode = cursor.getString(9);
            farmerRecord.farmerPhoto = cursor.getString(10);
            farmerRecord.unitName = cursor.getString(11);
            farmerRecord.farmerAddress = cursor.getString(12);
            farmerRecord.subVarietyName = cursor.getString(13);
            farmerRecord.subVarietyNameTrn = cursor.getString(14);
            farmerRecord.mobileNumber = cursor.getString(15);
            farmerList.add(farmerRecord);
        }
        cursor.close();

        return farmerList;
    }
}
