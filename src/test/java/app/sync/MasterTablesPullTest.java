/*
 * Pulls each master table from the local server into the database, one endpoint at a time, and
 * fails once at the end with a list of every table that went wrong. After logging in as the seeded
 * agent and saving the token and user id, the test builds one MasterDataSyncer and gives it to
 * check along with each endpoint resource, page type and model class. check runs the paged pull
 * and counts the rows now in the model's table. It records a failure when the pull returns false,
 * the table is empty or anything is thrown. All checks share one database and one failures list.
 */
package app.sync;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentDTO;
import com.lanterel.smartfarm.core.utils.TableUtil;
import com.lanterel.smartfarm.core.entity.dto.ActiveIngredientMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityAttributesMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityCategoryDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ActivityTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.AgroChemicalDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.AgroChemicalTypesDTO;
import com.lanterel.smartfarm.core.entity.dto.AlertTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.ApplicationMethodMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.AttributeValueMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.BatchConfigurationDTO;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.CropsDTO;
import com.lanterel.smartfarm.core.entity.dto.CustomerCareDTO;
import com.lanterel.smartfarm.core.entity.dto.DalmeLorDTO;
import com.lanterel.smartfarm.core.entity.dto.DataTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.DimensionMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestStatusDTO;
import com.lanterel.smartfarm.core.entity.dto.ExpenseTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.GeoMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.HarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.IsdCodeDTO;
import com.lanterel.smartfarm.core.entity.dto.IssueKMDBDTO;
import com.lanterel.smartfarm.core.entity.dto.ItemCostDTO;
import com.lanterel.smartfarm.core.entity.dto.ItemMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ItemTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LabourMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LedgerHeadsDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.MachineMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.MaterialMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.MobileNetworkVendorsDTO;
import com.lanterel.smartfarm.core.entity.dto.MoneyTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PriceMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.QualityParametersOptionsDTO;
import com.lanterel.smartfarm.core.entity.dto.SKUTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.ScheduledActivityPlanMobileDTO;
import com.lanterel.smartfarm.core.entity.dto.ScreenMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.SeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.StagesDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeGroupsDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.TableMappingMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.USSDConfigurationDTO;
import com.lanterel.smartfarm.core.entity.dto.UnitConversionDTO;
import com.lanterel.smartfarm.core.entity.dto.UnitMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.UserOperationDTO;
import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.ActiveIngredientMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityCategory;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityPlan;
import com.lanterel.smartfarm.core.entity.models.ActivityTypeMaster;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomReportConfig;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.core.entity.models.DalmeLor;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequestStatus;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.IsdCode;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.ItemCost;
import com.lanterel.smartfarm.core.entity.models.ItemMaster;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;
import com.lanterel.smartfarm.core.entity.models.LabourMaster;
import com.lanterel.smartfarm.core.entity.models.LedgerHeads;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.LocationTypeMaster;
import com.lanterel.smartfarm.core.entity.models.MachineMaster;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;
import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ScreenMaster;
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.SupplierType;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;
import com.lanterel.smartfarm.core.entity.models.UnitConversion;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.customreports.CustomReportDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.repository.AuthApi;
import app.util.PrefsHelper;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
/**
 * Every master table the sync pulls (SyncService's pull steps: endpoint, page type, table) comes
 * from the server replacement into the local database through EntitySyncBase.pullPagedEntities.
 */
public class MasterTablesPullTest {
    /**
     * Pulls one endpoint's pages into the model's table and judges the result; it catches every
     * Throwable and adds at most one entry to failures.
     */
    static void check(MasterDataSyncer syncer, int action, ParameterizedType type, Class<?> model, List<String> failures) {
        // Failure entries are named after the model class, not the endpoint or the DTO.
        String name = model.getSimpleName();
        try {
            // action is a string resource id, turned into the endpoint text through the syncer's
            // context.
            boolean ok = syncer.pullPagedEntities(syncer.context.getString(action), type, model);
            // The table name comes from the model class, and the square brackets quote it for
            // SQLite, so names that clash with SQL words still work.
            Cursor cursor = syncer.queryHelper.openDatabase().rawQuery("SELECT COUNT(*) FROM [" + TableUtil.getTableName(model) + "]", null);
            cursor.moveToFirst();
            // COUNT(*) always yields one row, so moveToFirst cannot miss. The count covers every
            // row in the table, including rows an earlier pull wrote there.
            int n = cursor.getInt(0);
            // The cursor is released before the result is judged.
            cursor.close();
            // A true result alone is not trusted: a pull that stores nothing gives an entry such
            // as "Crops ok=true rows=0".
            if (!ok || n == 0) failures.add(name + " ok=" + ok + " rows=" + n);
        } catch (Throwable t) {
            failures.add(name + " threw " + t);
        }
    }

    @Test
    public void everyMasterTableIsPulledIntoTheDatabase() throws Exception {
        // Starts the server these pulls read from; the test keeps no handle to it.
        LocalServer.start();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(app, null);
        CreateTokenDTO token = LoganSquare.parse((String) authApi.apiClient.getResponse(
                authApi.login("agent", "Harvest#2026", "device-1", "+91")), CreateTokenDTO.class);
        // The token and user id go into prefs before the syncer is built, as in the other sync
        // tests.
        PrefsHelper.saveAuthToken(app, token.getToken());
        PrefsHelper.saveLoggedInUserId(app, 1);
        // One syncer serves every pull, so its context and queryHelper are the ones check uses.
        MasterDataSyncer syncer = new MasterDataSyncer(app);
        // Collected across all checks and shown in the message of the final assertion.
        List<String> failures = new ArrayList<>();
        // Each anonymous ParameterizedType subclass, made with {}, keeps ContentDTO's element type
        // at run time, which tells LoganSquare which DTO to parse each page into.
        check(syncer, R.string.master_UssdConfiguration, new ParameterizedType<ContentDTO<USSDConfigurationDTO>>() {}, USSDConfiguration.class, failures);
        check(syncer, R.string.master_pull_Batch_Configuration, new ParameterizedType<ContentDTO<BatchConfigurationDTO>>() {}, BatchConfiguration.class, failures);
        // Here the names do not match: ScheduledActivityPlanMobileDTO pages fill the ActivityPlan
        // table, so a failure for this endpoint reads ActivityPlan.
        check(syncer, R.string.master_activityScheduleAction, new ParameterizedType<ContentDTO<ScheduledActivityPlanMobileDTO>>() {}, ActivityPlan.class, failures);
        check(syncer, R.string.master_pullScreenMaster, new ParameterizedType<ContentDTO<ScreenMasterDTO>>() {}, ScreenMaster.class, failures);
        check(syncer, R.string.master_pullDisbursementRequestStatus, new ParameterizedType<ContentDTO<DisbursementRequestStatusDTO>>() {}, DisbursementRequestStatus.class, failures);
        check(syncer, R.string.master_pullUserOperation, new ParameterizedType<ContentDTO<UserOperationDTO>>() {}, UserOperation.class, failures);
        // The two location pulls write to different tables, LocationTypeMaster and LocationMaster,
        // and each is counted on its own.
        check(syncer, R.string.master_locationTypeMasterAction, new ParameterizedType<ContentDTO<LocationTypeMasterDTO>>() {}, LocationTypeMaster.class, failures);
        check(syncer, R.string.master_locationMasterAction, new ParameterizedType<ContentDTO<LocationMasterDTO>>() {}, LocationMaster.class, failures);
        check(syncer, R.string.master_cropAction, new ParameterizedType<ContentDTO<CropsDTO>>() {}, Crops.class, failures);
        check(syncer, R.string.master_pullUnitMaster, new ParameterizedType<ContentDTO<UnitMasterDTO>>() {}, UnitMaster.class, failures);
        check(syncer, R.string.master_pullTableMappingMaster, new ParameterizedType<ContentDTO<TableMappingMasterDTO>>() {}, TableMappingMaster.class, failures);
        check(syncer, R.string.master_dataTypeAction, new ParameterizedType<ContentDTO<DataTypeDTO>>() {}, DataType.class, failures);
        // Activity types, categories, masters, attributes and attribute values follow one another,
        // five tables in a row, each needing its own seeded rows.
        check(syncer, R.string.master_activityType, new ParameterizedType<ContentDTO<ActivityTypeMasterDTO>>() {}, ActivityTypeMaster.class, failures);
        check(syncer, R.string.master_activityCategoryAction, new ParameterizedType<ContentDTO<ActivityCategoryDTO>>() {}, ActivityCategory.class, failures);
        check(syncer, R.string.master_activityMasterAction, new ParameterizedType<ContentDTO<ActivityMasterDTO>>() {}, ActivityMaster.class, failures);
        check(syncer, R.string.master_activityAttributeMastersAction, new ParameterizedType<ContentDTO<ActivityAttributesMasterDTO>>() {}, ActivityAttributesMaster.class, failures);
        check(syncer, R.string.master_attributeValueMasterAction, new ParameterizedType<ContentDTO<AttributeValueMasterDTO>>() {}, AttributeValueMaster.class, failures);
        // The user hierarchy pull fills the Users table, the same table that pullUserDetail fills
        // in MasterDataPullTest.
        check(syncer, R.string.master_pullUserHeirarchy, new ParameterizedType<ContentDTO<UsersDTO>>() {}, Users.class, failures);
        check(syncer, R.string.master_pull_isd_code, new ParameterizedType<ContentDTO<IsdCodeDTO>>() {}, IsdCode.class, failures);
        check(syncer, R.string.master_pullExpenseTypeMaster, new ParameterizedType<ContentDTO<ExpenseTypeMasterDTO>>() {}, ExpenseTypeMaster.class, failures);
        check(syncer, R.string.master_pullLabourMaster, new ParameterizedType<ContentDTO<LabourMasterDTO>>() {}, LabourMaster.class, failures);
        check(syncer, R.string.master_pullMaterialMaster, new ParameterizedType<ContentDTO<MaterialMasterDTO>>() {}, MaterialMaster.class, failures);
        check(syncer, R.string.master_pullMachineMaster, new ParameterizedType<ContentDTO<MachineMasterDTO>>() {}, MachineMaster.class, failures);
        check(syncer, R.string.master_pullSeeds, new ParameterizedType<ContentDTO<SeedsDTO>>() {}, Seeds.class, failures);
        check(syncer, R.string.master_applicationMethodMaster, new ParameterizedType<ContentDTO<ApplicationMethodMasterDTO>>() {}, ApplicationMethodMaster.class, failures);
        // Agrochemical types are pulled just before their details, in the order written here.
        check(syncer, R.string.master_agroChemicalTypeAction, new ParameterizedType<ContentDTO<AgroChemicalTypesDTO>>() {}, AgroChemicalTypes.class, failures);
        check(syncer, R.string.master_agroChemicalDetails, new ParameterizedType<ContentDTO<AgroChemicalDetailsDTO>>() {}, AgroChemicalDetails.class, failures);
        check(syncer, R.string.master_pullStages, new ParameterizedType<ContentDTO<StagesDTO>>() {}, Stages.class, failures);
        check(syncer, R.string.master_alertType, new ParameterizedType<ContentDTO<AlertTypeDTO>>() {}, AlertType.class, failures);
        check(syncer, R.string.master_pullDimensionMaster, new ParameterizedType<ContentDTO<DimensionMasterDTO>>() {}, DimensionMaster.class, failures);
        check(syncer, R.string.master_pullIssueKMDB, new ParameterizedType<ContentDTO<IssueKMDBDTO>>() {}, IssueKMDB.class, failures);
        check(syncer, R.string.master_pullItemMaster, new ParameterizedType<ContentDTO<ItemMasterDTO>>() {}, ItemMaster.class, failures);
        check(syncer, R.string.master_qualityParameterOptions, new ParameterizedType<ContentDTO<QualityParametersOptionsDTO>>() {}, QualityParametersOptions.class, failures);
        check(syncer, R.string.master_activeIngredients, new ParameterizedType<ContentDTO<ActiveIngredientMasterDTO>>() {}, ActiveIngredientMaster.class, failures);
        check(syncer, R.string.master_pullSKUTypeMaster, new ParameterizedType<ContentDTO<SKUTypeMasterDTO>>() {}, SKUTypeMaster.class, failures);
        // The survey form master and its attribute groups go into separate tables, and each must
        // end up with at least one row.
        check(syncer, R.string.master_pullSurveyFormMaster, new ParameterizedType<ContentDTO<SurveyFormMasterDTO>>() {}, SurveyFormMaster.class, failures);
        check(syncer, R.string.master_pullSurveyFormAttributeGroups, new ParameterizedType<ContentDTO<SurveyFormAttributeGroupsDTO>>() {}, SurveyFormAttributeGroups.class, failures);
        check(syncer, R.string.master_dalmeLor, new ParameterizedType<ContentDTO<DalmeLorDTO>>() {}, DalmeLor.class, failures);
        // GeoMaster rows come from the same server that FarmerPushTest's farmer with geoId 1 is
        // posted to.
        check(syncer, R.string.master_geoMasterAction, new ParameterizedType<ContentDTO<GeoMasterDTO>>() {}, GeoMaster.class, failures);
        check(syncer, R.string.master_pullItemTypeMaster, new ParameterizedType<ContentDTO<ItemTypeMasterDTO>>() {}, ItemTypeMaster.class, failures);
        check(syncer, R.string.master_pullTagMaster, new ParameterizedType<ContentDTO<TagMasterDTO>>() {}, TagMaster.class, failures);
        check(syncer, R.string.master_customerCare, new ParameterizedType<ContentDTO<CustomerCareDTO>>() {}, CustomerCare.class, failures);
        check(syncer, R.string.master_moneyType, new ParameterizedType<ContentDTO<MoneyTypeMasterDTO>>() {}, MoneyTypeMaster.class, failures);
        // Item costs and prices fill ItemCost and PriceMaster; the server's seed must hold rows
        // for both, or these entries fail with rows=0.
        check(syncer, R.string.master_itemCost, new ParameterizedType<ContentDTO<ItemCostDTO>>() {}, ItemCost.class, failures);
        check(syncer, R.string.master_priceMaster, new ParameterizedType<ContentDTO<PriceMasterDTO>>() {}, PriceMaster.class, failures);
        // This endpoint's string resource is ledgerHeadIds, with no master_ prefix, so a search
        // for master_ keys will not find it.
        check(syncer, R.string.ledgerHeadIds, new ParameterizedType<ContentDTO<LedgerHeadsDTO>>() {}, LedgerHeads.class, failures);
        check(syncer, R.string.master_pullCropInstructionMapping, new ParameterizedType<ContentDTO<CropInstructionMappingDTO>>() {}, CropInstructionMapping.class, failures);
        check(syncer, R.string.master_pull_unit_conversion, new ParameterizedType<ContentDTO<UnitConversionDTO>>() {}, UnitConversion.class, failures);
        check(syncer, R.string.master_supplierType, new ParameterizedType<ContentDTO<SupplierTypeDTO>>() {}, SupplierType.class, failures);
        check(syncer, R.string.master_pull_harvestSchedule, new ParameterizedType<ContentDTO<HarvestScheduleDTO>>() {}, HarvestSchedule.class, failures);
        // The page type here is CustomReportDto from the customreports module, not a core DTO, and
        // its rows go into CustomReportConfig.
        check(syncer, R.string.master_custom_report_config, new ParameterizedType<ContentDTO<CustomReportDto>>() {}, CustomReportConfig.class, failures);
        // Last of the 52 pulls; adding a table takes one more check line with its resource, page
        // type and model.
        check(syncer, R.string.master_mobileNetworkVendors, new ParameterizedType<ContentDTO<MobileNetworkVendorsDTO>>() {}, MobileNetworkVendors.class, failures);
        // failures.toString() becomes the message, so one failing run names every broken table
        // with its ok flag and row count, or its exception.
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
