/*
 * Runs raw SQL reports over the farm tables of a SQLCipher database and turns each result into
 * DTOs, model objects, string arrays, a Bundle or a single number. The static methods take either
 * an open SQLiteDatabase or a DatabaseHelper, and the DatabaseHelper ones call openDatabase() on
 * each use. Each static method builds its SQL by string concatenation, reads the cursor and closes
 * it before returning. The only instance state is the set of menu flags that applyUserOperations
 * raises from a user's operation list. getMenuFunctionalityNames returns a list of functionality
 * names, most of which that method recognizes.
 */
package app.alertimage;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.data.query.UnitConversionHelper;
import app.database.DatabaseHelper;
import app.util.ActionCodes;
import net.sqlcipher.database.SQLiteDatabase;

public class FarmQueries {
  public BaseActivity activity;

  // Total number of custom forms mapped over all assigned plots of active farmers
  public static String totalCustomFormQuery;

  static {
    String cachedQuery = "select sum(totalCustomFormForPlot) from " +
        " (select fcc.totalPlot , fcc.cropLocalId , fcc.cropTypeDesc, fcc.totalCustomForm ,( fcc.totalPlot  * fcc.totalCustomForm) totalCustomFormForPlot\n"
        +
        "from \n" +
        "(select count(fc._id) totalPlot, c.cropTypeId cropLocalId, c.cropTypeDesc\n" +
        ",\n" +
        "(select count(*) from customFormMapping  cmf\n" +
        "inner join ActivityMaster am on cmf.ActivityId = am.ActivityId and am.formTypeId = "
        + ActionCodes.CODE_ALT_ONE + " \n" +
        "where cmf.CropTypeId = c.CropTypeId  and cmf.ActivityMapped = 1 and cmf.active = 1\n" +
        "and am.active =1)  totalCustomForm\n" +
        " from farmercrops fc\n" +
        "inner join crops c on fc.CropTypeId = c.CropTypeId \n" +
        "where fc.active =1 and c.active =1  group by fc.cropTypeId, fc.cropTypeId, c.cropTypeDesc) fcc)";
    // For each active crop type, multiplies the number of assigned, active farmer-crop rows of
    // active farmers by the number of active custom-form mappings whose activity is active and of
    // form type CODE_ALT_ONE, then sums those products. Example: a crop with 3 plots and 2 such
    // forms plus a crop with 1 plot and 4 forms gives 3*2 + 1*4 = 10.
    totalCustomFormQuery = "select sum(totalCustomFormForPlot) from " +
        " (select fcc.totalPlot , fcc.cropLocalId , fcc.cropTypeDesc, fcc.totalCustomForm ,( fcc.totalPlot  * fcc.totalCustomForm) totalCustomFormForPlot\n"
        +
        "from \n" +
        "(select count(fc._id) totalPlot, c.cropTypeId cropLocalId, c.cropTypeDesc\n" +
        ",\n" +
        "(select count(*) from customFormMapping  cmf\n" +
        "inner join ActivityMaster am on cmf.ActivityId = am.ActivityId and am.active =1 and am.formTypeId = "
        + ActionCodes.CODE_ALT_ONE + "\n" +
        "where cmf.CropTypeId = c.CropTypeId  and cmf.ActivityMapped = 1 and cmf.active = 1\n" +
        ")  totalCustomForm\n" +
        " from farmercrops fc  inner join farmers f on fc.farmer_id = f._id \n" +
        "inner join crops c on fc.CropTypeId = c.CropTypeId \n" +
        "where fc.assigned = 1 and fc.active =1 and f.active =1  and c.active =1  group by fc.cropTypeId, fc.cropTypeId, c.cropTypeDesc) fcc)";
  }

  /**
   * Menu visibility flags start false and are only set by applyUserOperations.
   */
  public boolean harvestMenu, customFormMenu, activitiesMenu, areaAuditMenu, applicationMenu,
      geoTagMenu;

  public FarmQueries(BaseActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns at most limit crop types, largest first, ranked by the summed expectedQuantity of
   * active farmer-crop rows that belong to active farmers and active crops. Each crop type yields
   * one DTO. Because limit is spliced into the SQL, SQLite treats a negative value as no limit.
   * The inner join on unitMaster drops crops whose harvestUnitId has no unit row. Because the
   * query groups by crop type only, the sub-variety columns come from one row of the group. They
   * are null when the left join finds no active sub-variety.
   */
  public static ArrayList<PlotInformationDTO> getTopCropPlots(SQLiteDatabase db, int limit) {
    ArrayList<PlotInformationDTO> plots = new ArrayList<PlotInformationDTO>();
    String queryCropWise = " select fc.cropTypeId , sum(fc.expectedQuantity) expectedQuantity\n" +
        ", c.cropNameTrn,c.cropName,  c.cropTypeDescTrn,c.cropTypeDesc  ,um.unitName, sv.SubVarietyName, sv.SubVarietyNameTrn from farmerCrops fc  inner join farmers f on fc.farmer_id = f._id  \n"
        +
        " inner join crops c on fc.cropTypeId = c.cropTypeId\n" +
        " inner join unitMaster um on c.harvestUnitId = um.unitId\n" +
        " LEFT JOIN SubVariety sv on fc.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1 \n" +
        " where fc.active = 1 and f.active = 1 and c.active = 1 group by fc.cropTypeId\n" +
        " order by expectedQuantity desc limit " + limit;
    Cursor dataCropWise = db.rawQuery(queryCropWise, null);
    while (dataCropWise.moveToNext()) {
      PlotInformationDTO plotInformationDTO = new PlotInformationDTO();
      plotInformationDTO.setCropTypeId(dataCropWise.getInt(0));
      plotInformationDTO.setExpectedHarvestQuantity(dataCropWise.getDouble(1));
      // Uses the translated name when it is non-null and non-empty, otherwise falls back to
      // cropName. The description below follows the same rule.
      if (dataCropWise.getString(2) != null && !dataCropWise.getString(2).isEmpty()) {
        plotInformationDTO.setCropName(dataCropWise.getString(2));
      } else {
        plotInformationDTO.setCropName(dataCropWise.getString(3));
      }
      if (dataCropWise.getString(4) != null && !dataCropWise.getString(4).isEmpty()) {
        plotInformationDTO.setCropDescription(dataCropWise.getString(4));
      } else {
        plotInformationDTO.setCropDescription(dataCropWise.getString(5));
      }
      plotInformationDTO.setUnitName(dataCropWise.getString(6));
      plotInformationDTO.setSubVarietyName(dataCropWise.getString(7));
      plotInformationDTO.setSubVarietyNameTrn(dataCropWise.getString(8));
      plots.add(plotInformationDTO);
    }
    dataCropWise.close();
    return plots;
  }

  /**
   * Follows a farmer-crop id to its crop, then the crop's harvest unit to a companylookupvalues
   * row of table ExtendedUnits whose SHORTCODE matches. That row's Values column names a second
   * unit. Returns that unit's name and the row's LongCode from the first result row. Returns null
   * when nothing matches, so callers must check for null.
   */
  public static String[] getUnitNamesByElnoTor(DatabaseHelper databaseHelper, int elnoTorId)
      throws SQLException, IOException {
    String query = "Select distinct um1.unitname , lv.LongCode from companylookupvalues lv\n" +
        "JOIN UnitMaster um1 on lv.[Values] = um1.unitid  \n" +
        "JOIN UnitMaster um on lv.[SHORTCODE] = um.unitid  \n" +
        "JOIN Crops c on um.unitId = c.harvestunitid  \n JOIN FarmerCrops fc on fc.cropTypeId = c.cropTypeId\n" +
        "where TableName = 'ExtendedUnits' \n" +
        "AND fc._id  = " + elnoTorId;
    String[] unitName = null;
    // The database comes from DatabaseHelper.openDatabase() and only the cursor is closed here.
    SQLiteDatabase db = databaseHelper.openDatabase();
    Cursor data = db.rawQuery(query, null);
    if (data.moveToFirst()) {
      unitName = new String[2];
      unitName[0] = data.getString(0);
      unitName[1] = data.getString(1);
    }
    data.close();
    return unitName;
  }

  public static int countCustomFormActivities(SQLiteDatabase db) {
    int customFormActivities = 0;
    String query;
    if (false) {
      Set<Integer> elnoTorIds = null;
      String elnoTorIdsStr = TextUtils.join(",", elnoTorIds);
      query = "select count(fccc.activityId) from (select  fcc.activityId, fcc.elnoTor_id  "
          + "from (select distinct fca.activityId,fca.elnoTor_id \n"
          + "from elnotorActivities fca inner join farmercrops fc on fca.elnoTor_id = fc._id and fc.assigned = 1 and fc.active = 1" +
          "  inner join Farmers f on fc.farmer_id = f._id and f.active = 1 \n"
          + "where  fca.active = 1 and fca.activityScheduleId = 0  " + " and elnoTor_Id in ( "
          + elnoTorIdsStr + ")  " + " )  fcc \n"
          + "inner join farmerCrops fc on fc._id = fcc.elnoTor_Id and fc.active = 1\n"
          + "inner join crops c on fc.CropTypeId = c.CropTypeId \n"
          + "inner join  customformMapping cmf on  cmf.ActivityId = fcc.activityId  and c.CropTypeId =  cmf.CropTypeId and cmf.ActivityMapped = 1 and cmf.active = 1\n"
          + "inner join activityMaster am on cmf.ActivityId = am.ActivityId and am.active = 1 and am.formTypeId = "
          + ActionCodes.CODE_ALT_ONE + "\n" + " )fccc";
    } else {
      // Counts distinct pairs of activity and farmer-crop taken from active elnotorActivities rows
      // with activityScheduleId = 0, on assigned, active plots of active farmers. A pair is kept
      // only if its activity is an active, mapped custom form of type CODE_ALT_ONE for that plot's
      // crop type. Example: activity 5 logged twice on plot 9 counts once, because the inner
      // select is distinct.
      query = "select count(fccc.activityId) from (select  fcc.activityId, fcc.elnoTor_id  "
          + "from (select distinct fca.activityId,fca.elnoTor_id \n"
          + "from elnotorActivities fca inner join farmercrops fc on fca.elnoTor_id = fc._id and fc.assigned = 1 and fc.active = 1" +
          "  inner join Farmers f on fc.farmer_id = f._id and f.active = 1 \n"
          + "where  fca.active = 1 and fca.activityScheduleId = 0  " + " )  fcc \n"
          + "inner join farmerCrops fc on fc._id = fcc.elnoTor_Id and fc.active = 1\n"
          + "inner join crops c on fc.CropTypeId = c.CropTypeId \n"
          + "inner join  customformMapping cmf on  cmf.ActivityId = fcc.activityId  and c.CropTypeId =  cmf.CropTypeId and cmf.ActivityMapped = 1 and cmf.active = 1\n"
          + "inner join activityMaster am on cmf.ActivityId = am.ActivityId and am.active = 1 and am.formTypeId = "
          + ActionCodes.CODE_ALT_ONE + "\n" + " )fccc";

    }
    // The outer count returns a single row, so the loop reads it once.
    Cursor data = db.rawQuery(query, null);
    while (data.moveToNext()) {
      customFormActivities = data.getInt(0);
    }
    data.close();
    return customFormActivities;
  }

  /**
   * Sums HarvestQuantity over the active harvest rows of one farmer-crop id. The id is compared
   * with elnoTorHarvests.elnotor_id. totalHarvest starts at 0 and keeps that value if the cursor
   * returns no row.
   */
  public static double getTotalHarvestQuantity(DatabaseHelper databaseHelper, int elnoTorId) {
    String query = "select sum(HarvestQuantity)  from elnoTorHarvests where elnotor_id ="
        + elnoTorId + " and Active = 1";
    Cursor data = databaseHelper.openDatabase().rawQuery(query, null);
    double totalHarvest = 0;
    while (data.moveToNext()) {
      totalHarvest = data.getDouble(0);
    }
    data.close();
    return totalHarvest;
  }

  /**
   * Runs the shared static totalCustomFormQuery. The aggregate returns one row, and the variable
   * holds the last value read.
   */
  public static int getTotalCustomFormForPlots(SQLiteDatabase db) {
    Cursor data = db.rawQuery(totalCustomFormQuery, null);
    int totalCustomFormForPlots = 0;
    while (data.moveToNext()) {
      totalCustomFormForPlots = data.getInt(0);
    }
    data.close();
    return totalCustomFormForPlots;
  }

  /**
   * Collects active IMAGE files attached either to active alerts of the given farmer-crop,
   * labelled with the active alert type's IssueName, or to its active stage records, labelled with
   * the stage name. UNION merges identical rows from the two halves, and the query sets no ORDER
   * BY.
   */
  public static ArrayList<FileMaster> getIssueAndStageImages(DatabaseHelper databaseHelper,
      int elnoTorId) {
    ArrayList<FileMaster> stageAndIssuePhotos = new ArrayList<FileMaster>();
    // Issue images, then stage images of the farmer crop
    String query = "select fm.FIleName, fm.TableType, fm._id,al.lastModifieddate,at.IssueName from fileMaster fm "
        + " inner join alerts al on fm.tableLocalId = al._id and al.Active =1 "
        + " inner join alertType at on al.alertTypeId = at.issueId and at.Active = 1 "
        + " where fm.TableType = 'IssueMapper' and fm.Active = 1 and  fm.fileType = 'IMAGE' and al.elnoTor_id ="
        + elnoTorId
        + " union "
        + " select  fm.FIleName, fm.TableType, fm._id, fcs.lastModifiedDate,st.stageName  from fileMaster fm "
        + " inner join ElnoTorStages fcs on fm.tableLocalId = fcs._id and  fcs.Active =1 "
        + " inner join Stages st on fcs.stageId = st.StageId "
        + " where fm.TableType = 'FarmerStage' and fm.Active = 1 and  fm.fileType = 'IMAGE' and fcs.farmerCrops_id = "
        + elnoTorId;

    Cursor imageCursor = databaseHelper.openDatabase().rawQuery(query, null);
    // Each FileMaster gets the file name, the table type (IssueMapper or FarmerStage), the alert's
    // or stage's lastModifiedDate, and the issue or stage name as fileTypeName.
    while (imageCursor.moveToNext()) {
      FileMaster fileMaster = new FileMaster();
      fileMaster.setFileName(imageCursor.getString(0));
      fileMaster.setTableType(imageCursor.getString(1));
      fileMaster.setLastModifiedDate(imageCursor.getString(3));
      fileMaster.setFileTypeName(imageCursor.getString(4));
      stageAndIssuePhotos.add(fileMaster);
    }
    imageCursor.close();
    return stageAndIssuePhotos;
  }

  /**
   * For an active farmer-crop row, returns true whenever UnitConversionHelper.isPlantationPlant
   * accepts the crop's management type, whatever CropAudited holds. Otherwise it returns true only
   * when CropAudited > 0. Returns false when no row matches. This includes a crop with no
   * ManagementType lookup, because that join is inner.
   */
  public static boolean isCropAudited(SQLiteDatabase database, int elnoTorId) {
    String query =
        "select CropAudited,lv.[values] as managementType  from farmerCrops  fc  JOIN Crops c on c.croptypeId = fc.croptypeId\n"
            + "   join LookupValues lv ON c.ManagementTypeId=lv.ShortCode AND lv.TableName='ManagementType'"
            + " where fc.active = 1 and  fc._id = " + elnoTorId;
    Cursor cursor = database.rawQuery(query, null);
    boolean isCropAudited = false;
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        String managementType = cursor.getString(1);
        if (UnitConversionHelper.isPlantationPlant(managementType)) {
          isCropAudited = true;
        } else {
          isCropAudited = cursor.getInt(0) > 0;
        }
      }
      cursor.close();
    }
    return isCropAudited;
  }

  /**
   * Aggregates assigned, active farmer-crops of active farmers on active crops into a single
   * Bundle. Rows whose management type is 'Plantation-Plant' add their area to totalPlants. All
   * other rows add to totalCroppedArea and totalAuditedAcres. A crop with no lookup has a NULL
   * type; NULL <> 'Plantation-Plant' is NULL, so that row's area lands in neither sum. plotCount
   * counts only non-null Area values. GeoTagged is 1 when the joined active land has both a
   * latitude and a longitude.
   */
  public static Bundle getSummaryStats(SQLiteDatabase db, String farmStatsDate) {
    String farmStatsQuery = "select  sum(case when  fcc.managmentType <>'Plantation-Plant' then fcc.Area else 0 end) as Area, \n"
        + " sum(case when fcc.managmentType <>'Plantation-Plant' then fcc.AuditedArea else 0 end) as AuditedArea , sum (ExpectedQuantity),\n"
        + "sum(CropAudited) , sum(GeoTagged) , count(fcc.Area) plotCount ,avgTotalDays, \n"
        + "sum(totalAlert),sum(totalOpenAlert) , sum(fcc.totalHarvestQuantity), sum(case when fcc.managmentType = 'Plantation-Plant' then fcc.area else 0 end) as Plants, sum(case when  fcc.managmentType <>'Plantation-Plant' then fcc.Area ELSE 0 end) as DeclaredAuditedArea  from \n"
        +
        "(select fc.Area,fc.AuditedArea,fc.ExpectedQuantity,fc.CropAudited , \n" +
        "Case when l.latitude IS NOT NULL \n" +
        "and l.longitude IS NOT NULL then 1 else 0 end as GeoTagged , \n" +
        "(select count(_id) from alerts where elnoTor_id = fc._id and Active =1) totalAlert, \n" +
        "(select count(_id) from alerts where elnoTor_id = fc._id and Active =1 and Closed =0 ) totalOpenAlert ,\n"
        +
        "(select sum(harvestquantity) from ElnoTorHarvests fch where fch.elnoTor_id = fc._id and fch.Active =1  ) totalHarvestQuantity\n"
        +
        " , (select sum(julianday('" + farmStatsDate + "') - julianday(fc.sowingDate))/count(*) from  "
        +
        " farmerCrops fc  " +
        " inner join farmers f on fc.farmer_id = f._id  " +
        " where fc.Active = 1 and f.active = 1 and fc.Assigned = 1 and  fc.sowingDate is not null and fc.sowingDate != \"\" and fc.sowingDate <= '"
        + farmStatsDate +
        "' \n" +
        ") avgTotalDays," +
        "lv.[values] AS managmentType " +
        " from FarmerCrops fc  inner join farmers f on fc.farmer_id = f._id \n " +
        " INNER JOIN Crops c ON fc.CropTypeId=c.CropTypeId and c.Active=1 \n" +
        " LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode AND lv.TableName='ManagementType' "
        +
        " left join lands l on l._id = fc.land_id and l.Active = 1 " +
        "where fc.assigned = 1 and f.active = 1 and fc.Active = 1 and fc.Farmer_id \n" +
        " in(select f._id from Farmers f where f.Active = 1))fcc";

    Bundle bundle = new Bundle();

    Cursor statsCursor = db.rawQuery(farmStatsQuery, null);
    // The outer query aggregates without GROUP BY, so the loop runs once. Every value is stored as
    // a double, counts included. declaredAuditedArea uses the same expression as totalCroppedArea,
    // so the two keys always hold equal values.
    while (statsCursor.moveToNext()) {
      bundle.putDouble("totalCroppedArea", statsCursor.getDouble(0));
      bundle.putDouble("totalAuditedAcres", statsCursor.getDouble(1));
      bundle.putDouble("totalExpectedQuantity", statsCursor.getDouble(2));
      bundle.putDouble("totalPlotsAudited", statsCursor.getDouble(3));
      bundle.putDouble("totalPlotsGeoTagged", statsCursor.getDouble(4));
      bundle.putDouble("totalPlotsCount", statsCursor.getDouble(5));
      bundle.putDouble("avgTotalDays", statsCursor.getDouble(6));
      bundle.putDouble("totalAlert", statsCursor.getDouble(7));
      bundle.putDouble("totalOpenAlert", statsCursor.getDouble(8));
      bundle.putDouble("totalHarvestQuantity", statsCursor.getDouble(9));
      bundle.putDouble("totalPlants", statsCursor.getDouble(10));
      bundle.putDouble("declaredAuditedArea", statsCursor.getDouble(11));
    }
    statsCursor.close();
    return bundle;
  }

  /**
   * The id argument is compared with crops.cropTypeId. Unlike getUnitNamesByElnoTor, this never
   * returns null: with no match, both slots are null.
   */
  public static String[] getHarvestUnit(DatabaseHelper databaseHelper, int elnoTorId)
      throws SQLException, IOException {
    // Here the id is matched against the crop type, not a farmer-crop row. The crop's harvest unit
    // leads to its ExtendedUnits row, and the unit named by that row's Values column is returned
    // with the row's LongCode. When Values names no unitMaster row, the scalar subquery gives null
    // for the first slot while the LongCode is still filled.
    String query =
        "select (select unitName from unitMaster where unitId = lv.[values] )  unitName , lv.LongCode  from crops c \n"
            +
            "inner join UnitMaster um on c.harvestUnitId =  um.unitId\n" +
            " join companylookupvalues lv on lv.shortcode = um.unitId and tableName = 'ExtendedUnits'\n"
            +
            " where c.cropTypeId = " + elnoTorId;
    Cursor data = databaseHelper.openDatabase().rawQuery(query, null);
    String[] value = new String[2];
    if (data.moveToFirst()) {
      value[0] = data.getString(0);
      value[1] = data.getString(1);
    }
    data.close();
    return value;
  }

  /**
   * Counts active farmers who either have no active farmer-crop row, because the left join then
   * leaves assigned NULL, or have at least one active row with assigned = 1. Grouping by farmer id
   * counts each farmer once. Example: a farmer with two assigned plots counts 1. A farmer whose
   * active plots all have assigned = 0 counts 0.
   */
  public static int countFarmersWithAssignedCrops(SQLiteDatabase db) {
    int farmers = 0;
    String query1 =
        " select count(farmer.farmerLocalId) from (select farm.farmerLocalId  from \n" +
            "(select f._id farmerLocalId ,fc._id elnoTorLocalId, fc.assigned totalAssigned from farmers f\n"
            +
            "left join farmercrops fc on fc.farmer_id = f._id and fc.active = 1 \n" +
            "where f.active = 1 ) farm \n" +
            "where (farm.totalAssigned  is null or farm.totalAssigned  = 1) group by farm.farmerLocalId) farmer ";
    Cursor data1 = db.rawQuery(query1, null);
    if (data1.moveToFirst()) {
      farmers = data1.getInt(0);
    }
    data1.close();
    return farmers;
  }

  /**
   * Builds a new list on every call, so callers may change it. applyUserOperations ignores
   * menu_editcustomform from this list, and this list lacks the home_activities name that method
   * accepts.
   */
  public static ArrayList<String> getMenuFunctionalityNames() {
    ArrayList<String> menuLabels = new ArrayList<>();
    menuLabels.add("menu_activities");
    menuLabels.add("menu_application");
    menuLabels.add("menu_editcustomform");
    menuLabels.add("GeoTag");
    menuLabels.add("menu_geotag");
    menuLabels.add("menu_areaaudit");
    menuLabels.add("menu_harvest");
    menuLabels.add("home_harvest");
    menuLabels.add("menu_customform");
    return menuLabels;
  }

  /**
   * Only raises flags. Names not in the switch are ignored, and a null or empty list changes
   * nothing, so a later call with fewer operations does not hide menus already shown. Each
   * operation needs a non-null functionality name, because switching on a null String throws
   * NullPointerException.
   */
  public void applyUserOperations(List<UserOperation> userOperations, boolean restrictedUser) {
    if (userOperations != null && !userOperations.isEmpty()) {
      for (UserOperation userOperation : userOperations) {
        switch (userOperation.getFunctionalityName()) {
          case "menu_activities":
          case "home_activities":
            activitiesMenu = true;
            break;
          case "menu_application":
            applicationMenu = true;
            break;
          case "menu_geotag":
          case "GeoTag":
            geoTagMenu = true;
            break;
          case "menu_areaaudit":
            // The only case that can clear its flag: for a restricted user, menu_areaaudit sets
            // areaAuditMenu to false even if an earlier call set it true.
            if (!restrictedUser) {
              areaAuditMenu = true;
            } else {
              areaAuditMenu = false;
            }
            break;
          case "menu_harvest":
          case "home_harvest":
            harvestMenu = true;
            break;
          case "menu_customform":
            customFormMenu = true;
            break;
        }
      }
    }
  }
}
