/*
 * Converts crop areas between the company's preferred area unit, the logged-in user's area unit
 * and square meters, using UnitConversion rows from the local database. init resolves the unit
 * names and conversion rows into static fields, which the static conversion methods then read. The
 * instance field only records that setup has run: reset, toPlantUnits and toSquareMeters can null
 * it so that the next init recomputes. The conversion methods read whatever init last stored, so
 * init must run before them.
 */
package app.data.query;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.UnitConversion;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.Users;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;

import db.query.QueryBuilder;
import db.query.SelectQuery;

public class UnitConversionHelper {

    /**
     * Sentinel that toPlantUnits and toSquareMeters return when no conversion row exists. Callers
     * must compare against it before using a result.
     */
    public static final Double noConversionValue = -999.0;
    public static String tag = UnitConversion.class.getSimpleName();
    /**
     * Converts from the preferred unit to the user's unit (FromUnitId preferred, ToUnitId user).
     */
    public static UnitConversion preferredToUserConversion;
    /**
     * Converts from the user's unit to the preferred unit (FromUnitId user, ToUnitId preferred).
     */
    public static UnitConversion userToPreferredConversion;
    /**
     * True when the user has no area unit or it equals the preferred unit; the area conversions
     * then return their input unchanged.
     */
    public static boolean sameUnit;
    public static String areaUnitName;
    public static String plantUnitName;
    public static AppController appController;
    /**
     * Converts from the preferred unit to the unit described "Square Meters".
     */
    public static UnitConversion squareMetersConversion;


    public static UnitConversionHelper instance = null;

    public static UnitConversionHelper init(AppController controller) {

        // appController is replaced on every call, even when setup is skipped, so the lookup
        // helpers use the latest controller.
        appController = controller;

        if (instance == null) {

            if (appController == null) {
                return null;
            }

            DatabaseHelper dbhelper = appController.getDatabaseHelper();

            // The new object is not stored in instance, so the next init retries setup, and the
            // static fields keep their earlier values.
            if (dbhelper == null) {
                return new UnitConversionHelper();
            }

            instance = new UnitConversionHelper();

            CompanyLookupValues cpnyLookupValues = dbhelper.getPreferredAreaUnit();
            // With no preferred unit configured, instance is stored anyway, so later init calls
            // skip setup until reset or until a conversion method clears instance.
            if (cpnyLookupValues == null || cpnyLookupValues.getValues() == null) {
                return instance;
            } else {

                Integer preferredUnitId = NumberFormatUtils.parseIntSafe(cpnyLookupValues.getValues());
                int userId = PrefsHelper.getLoggedInUserId(appController);

                LocalDataRepository localDataRepository2 = new LocalDataRepository<>(appController);
                SelectQuery query2 = FormTextUtils.createItem(Users.class);
                QueryBuilder builder2 = new QueryBuilder(query2);
                try {
                    builder2.equalTo("Active", 1);
                    builder2.equalTo("UserId", userId);
                    builder2.and(builder2, builder2);
                } catch (IllegalAccessException e) {
                }
                Users currentUsr = (Users) localDataRepository2.findFirst(Users.class, builder2);

                if (currentUsr != null) {

                    Integer userUnitId = currentUsr.getAreaUnitId();

                    areaUnitName = findUnitName(userUnitId);

                    // A user with no area unit (null or 0) shows the preferred unit's name and is
                    // treated as the same unit, so no conversion rows are loaded.
                    if (userUnitId == null || userUnitId == 0) {
                        areaUnitName = findUnitName(preferredUnitId);
                        sameUnit = true;
                    } else {

                        // The square meters unit is found by its literal description. If it is
                        // missing, squareMetersConversion is not assigned, and toSquareMeters
                        // returns the sentinel when it was never set.
                        UnitMaster squareMetersUnit = (UnitMaster) new LocalDataRepository<>(appController).findFirstBy(UnitMaster.class, "UnitDescription", "Square Meters");
                        if (squareMetersUnit != null) {
                            //Finding square meters conversion object
                            squareMetersConversion = findConversion(preferredUnitId, squareMetersUnit.getUnitId());
                        }

                        // intValue compares numbers; == on two Integer objects would compare
                        // references.
                        sameUnit = userUnitId.intValue() == preferredUnitId.intValue();
                        // findConversion takes the target unit first and the source unit second.
                        // With preferred 2 and user 5, this line finds the row From 5 To 2, and
                        // the next finds From 2 To 5.
                        userToPreferredConversion = findConversion(preferredUnitId, userUnitId);
                        preferredToUserConversion = findConversion(userUnitId, preferredUnitId);

                        CompanyLookupValues lookupPlantationUnit = null;

                        LocalDataRepository localDataRepository1 = new LocalDataRepository<>(dbhelper.appController);
                        SelectQuery query1 = FormTextUtils.createItemWithType(CompanyLookupValues.class, 1);
                        QueryBuilder builder = new QueryBuilder(query1);
                        try {
                            builder.equalTo("ShortCode", dbhelper.appController.getString(R.string.companyLookUpValues_plantation_unit));
                            builder.equalTo("TableName", dbhelper.appController.getString(R.string.companyLookUpValues_preferred_units));
                            builder.and(builder, builder);
                        } catch (IllegalAccessException e) {
                        }
                        lookupPlantationUnit = (CompanyLookupValues) localDataRepository1.findFirst(CompanyLookupValues.class, builder);

                        // Plant unit resolution happens only for a user with a distinct area unit
                        // and an existing plantation-unit lookup row. The user's own PlantUnitId
                        // takes precedence over the company value.
                        if (lookupPlantationUnit != null && lookupPlantationUnit.getValues() != null) {
                            Integer plantUnitId = currentUsr.getPlantUnitId();
                            if (plantUnitId == null)
                                plantUnitId = NumberFormatUtils.parseIntSafe(lookupPlantationUnit.getValues());

                            if (plantUnitId != null)
                                plantUnitName = findUnitName(plantUnitId);
                        }
                    }

                }
            }
        }


        return instance;
    }

    /**
     * Only instance and appController are cleared; the unit names, conversions and sameUnit keep
     * their values until init reassigns them on the branches that reach them.
     */
    public static void reset() {
        instance = null;
        appController = null;
    }

    public static String getAreaUnitName() {
        // Returns "" rather than null when no name was resolved.
        return areaUnitName == null ? "" : areaUnitName;
    }

    /**
     * Returns the translated name of the active UnitMaster row with this id, or "" when there is
     * none.
     */
    public static String findUnitName(Integer userUnitId) {
        LocalDataRepository localDataRepository = new LocalDataRepository<>(appController);
        SelectQuery query = FormTextUtils.createItem(UnitMaster.class);
        QueryBuilder builder = new QueryBuilder(query);
        try {
            builder.equalTo("Active", 1);
            builder.equalTo("UnitId", userUnitId);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }
        UnitMaster areaUnitMaster = (UnitMaster) localDataRepository.findFirst(UnitMaster.class, builder);
        if (areaUnitMaster != null)
            return areaUnitMaster.getUnitNameTrn();

        return "";
    }

    public static boolean isUnitOne(Integer unitId) {
        // Only unit id 1 counts; null gives false.
        return unitId == null ? false : unitId.equals(1);
    }

    public static boolean isPlantationPlant(String type) {
        // The match is exact and case-sensitive.
        return type == null ? false : type.equals("Plantation-Plant");
    }

    /** The same check for a crop's management type id, read through its ManagementType lookup value. */
    public static boolean isPlantationPlant(Integer managementTypeId) {
        // A null id or an uninitialised controller gives false without touching the database.
        if (managementTypeId == null || appController == null) {
            return false;
        }
        // The id's text is looked up under ManagementType, and the row's value is then compared
        // with "Plantation-Plant".
        LookupValues lookup = appController.getDatabaseHelper().findLookupValue(String.valueOf(managementTypeId), "ManagementType");
        return lookup != null && isPlantationPlant(lookup.getValues());
    }

    public static boolean isPlantationArea(String type) {
        return type == null ? false : type.equals("Plantation-Area");
    }

    public static Double toAreaUnits(Double areaCoverage) {

        // The input is taken to be in preferred units. A missing factor returns the input
        // unchanged, whereas toPlantUnits returns the sentinel in that case.
        if (sameUnit) {
            return areaCoverage;
        }

        if (preferredToUserConversion == null) {
            return areaCoverage;
        }

        // The factor is stored as text; a factor of "2.5" turns 4.0 into 10.0.
        double conversionFactor = Double.parseDouble(preferredToUserConversion.getConversionFactor());
        return areaCoverage * conversionFactor;
    }

    public static Double toPlantUnits(Double areaCoverage) {

        if (sameUnit) {
            return areaCoverage;
        }

        if (userToPreferredConversion == null) {
            // Clearing instance makes the next init run the unit lookup again.
            instance = null;
            return noConversionValue;
        }
        double conversionFactor = Double.parseDouble(userToPreferredConversion.getConversionFactor());
        return areaCoverage * conversionFactor;
    }

    public static Double toSquareMeters(Double crop_area) {

        // There is no sameUnit shortcut, so a conversion row is always required, including when
        // the preferred unit is itself square meters.
        if (squareMetersConversion == null) {
            instance = null;
            return noConversionValue;
        }

        double conversionFactor = Double.parseDouble(squareMetersConversion.getConversionFactor());
        return crop_area * conversionFactor;
    }

    /**
     * Returns the first active row whose ToUnitId is the first argument and whose FromUnitId is
     * the second.
     */
    public static UnitConversion findConversion(Integer despMapUnitId, Integer userUnitId) {
        LocalDataRepository<UnitConversion> localDataRepository = new LocalDataRepository<>(appController);
        SelectQuery query = FormTextUtils.createItem(UnitConversion.class);
        QueryBuilder builder = new QueryBuilder(query);
        try {
            builder.equalTo("Active", 1);
            builder.equalTo("ToUnitId", despMapUnitId);
            builder.equalTo("FromUnitId", userUnitId);
            builder.and(builder, builder, builder);

        } catch (IllegalAccessException e) {
        }
        return (UnitConversion) localDataRepository.findFirst(UnitConversion.class, builder);

    }

}
