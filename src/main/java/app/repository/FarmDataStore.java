/*
 * Declares the data-access contract for farm records: reads that return model entities or lists,
 * saves that take a DTO with ids or a string and return a DTO, and a few update and batch calls.
 * Most reads declare SQLException, and several also declare IOException. Most save methods declare
 * no checked exception, so their failures can reach callers only as unchecked exceptions or
 * through what they return. The interface holds no state, so any required call order comes from
 * the implementing class.
 */
package app.repository;

import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerOnRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;

import app.farmer.data.FarmerRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public interface FarmDataStore {

    /**
     * Callers must catch or rethrow the SQLException this lookup declares.
     */
    FarmerRecord getEntityById(int id) throws SQLException;

    List<ApplicationMethodMaster> getApplicationMethods() throws SQLException;

    List<FarmerCrops> getAllFarmerCrops() throws SQLException;

    /**
     * Like the other saves with a DTO, int and String signature, it returns the same DTO type and
     * declares no checked exception, so callers get no compile-time prompt to handle a failed
     * save.
     */
    AlertsDTO saveAlert(AlertsDTO alert, int id, String value);

    /**
     * Two-argument save shape (DTO and int, no String), also used by the application, harvest,
     * schedule, seeds, survey and supplier saves.
     */
    DisbursementRequestDTO saveDisbursementRequest(DisbursementRequestDTO request, int id);

    ElnoTorActivitiesDTO saveElnoTorActivity(ElnoTorActivitiesDTO activity, int id, String value);

    ElnoTorApplicationsDTO saveElnoTorApplication(ElnoTorApplicationsDTO application, int id);

    ElnoTorDTO saveElnoTor(ElnoTorDTO elnoTor, int id, String value);

    ElnoTorExpenseDTO saveElnoTorExpense(ElnoTorExpenseDTO expense, int id, String value);

    ElnoTorHarvestDTO saveElnoTorHarvest(ElnoTorHarvestDTO harvest, int id);

    ElnoTorHarvestReestimateDTO saveHarvestReestimate(
        ElnoTorHarvestReestimateDTO reestimate, int id, String value
    );

    ElnoTorHarvestScheduleDTO saveHarvestSchedule(ElnoTorHarvestScheduleDTO schedule, int id);

    ElnoTorLabSampleDTO saveLabSample(ElnoTorLabSampleDTO labSample, int id, String value);

    ElnoTorQualitySampleDTO saveQualitySample(ElnoTorQualitySampleDTO qualitySample, int id, String value);

    ElnoTorStagesDTO saveCropStage(ElnoTorStagesDTO stage, int id, String value);

    /**
     * Unlike the DTO saves, it takes the String first and a model object rather than a DTO, and it
     * declares the broad Exception, so every caller must handle any checked exception.
     */
    ElnoTorStripTestsDTO saveTorriVo(String value, ElnoTorStripTests torriVo) throws Exception;

    FarmerSeedsDTO saveFarmerSeeds(FarmerSeedsDTO seeds, int id);

    FarmerSurveyDTO saveFarmerSurvey(FarmerSurveyDTO survey, int id);

    IssueActionDTO saveIssueAction(IssueActionDTO issueAction, int id, String value);

    LocationMasterDTO saveLocation(LocationMasterDTO location, int id, String value);

    /**
     * The two ids are both int, so swapping them still compiles.
     */
    PaymentLedgerDTO savePaymentLedger(PaymentLedgerDTO ledger, int id, int otherId, String value);

    SupplierLedgerDTO saveSupplierLedger(SupplierLedgerDTO ledger, int id, String value);

    SuppliersDTO saveSupplier(SuppliersDTO supplier, int id);

    /**
     * The String comes before the int here, the reverse of the other three-argument saves; the
     * types differ, so a swapped call fails to compile.
     */
    UserInventoryDTO saveUserInventory(UserInventoryDTO inventory, String value, int id);

    UserSurveyDTO saveUserSurvey(UserSurveyDTO survey, int id, String value);

    /**
     * Takes a boxed Integer, so a null id compiles here, while most other lookups take a primitive
     * int.
     */
    DisbursementDelivery getDisbursementDelivery(Integer id) throws SQLException;

    /**
     * Works on the model type rather than a DTO and declares the broad Exception.
     */
    ElnoTorHarvests saveElnoTorHarvests(ElnoTorHarvests harvests) throws Exception;

    /**
     * The three int parameters share one type and are positional, so the compiler cannot catch
     * them out of order; the two quality lists, the dimension and the flag travel alongside them.
     */
    ElnoTorStripTests createStripTests(
        List<QualityMasterObj> qualityMasterObjs,
        List<QualityMaster> qualityMasters,
        String value,
        int first,
        DimensionMaster dimension,
        int second,
        int third,
        boolean flag
    ) throws Exception;

    /**
     * Returns the saved record and, unlike getEntityById, declares no SQLException.
     */
    FarmerRecord saveEntity(FarmerRecord record);

    /**
     * Accepts and returns Iterable, so callers can pass any collection but only iterate the
     * result.
     */
    Iterable<FarmerRecord> getEntitiesByIds(Iterable<Integer> ids) throws SQLException;

    /**
     * Returns the concrete ArrayList type and declares no checked exception, unlike getEntityList.
     */
    ArrayList<FarmerRecord> getEntityListByFarmer(int id);

    List<Integer> getIntegerIds() throws SQLException;

    List<FarmerRecord> getEntityPage(int first, int second) throws SQLException;

    /**
     * Four positional int arguments; as with createStripTests, the compiler cannot catch them out
     * of order.
     */
    List<ActivityMaster> getActivityMasters(int first, int second, int third, int fourth);

    /**
     * Batch save that takes a list of ledger requests and returns a list, with no checked
     * exception declared.
     */
    List<PaymentLedgerOnRequestDTO> savePaymentLedgerOnRequests(List<PaymentLedgerOnRequestDTO> ledgers);

    /**
     * Returns void, unlike the DTO saves, so the caller gets no saved copy back.
     */
    void saveFarmer(FarmerDTO farmer, int id, String value);

    /**
     * Both arguments are Alerts, so their order matters and the compiler cannot check it; it
     * declares the broad Exception.
     */
    void updateAlert(Alerts alert, Alerts otherAlert) throws Exception;

    /**
     * Returns a primitive boolean, so there is no null case to handle.
     */
    boolean isElnoTorSaved(ElnoTorDTO elnoTor, int id);

    ElnoTorHarvestDTO updateElnoTorHarvest(ElnoTorHarvestDTO harvest, int id);

    IssueKMDB getIssueKmdb(int first, int second);

    List<FarmerCrops> getElnoTorList() throws SQLException;

    List<ElnoTorApplications> getElnoTorApplications(int id) throws SQLException;

    List<FarmerRecord> getEntitiesByIdList(List<Integer> ids);

    /**
     * Returns void like saveFarmer and takes the same DTO, int and String parameters.
     */
    void updateFarmer(FarmerDTO farmer, int id, String value);

    List<DisbursementRequest> getDisbursementRequests();

    List<ElnoTorHarvests> getElnoTorHarvestList(int id) throws SQLException;

    List<FarmerRecord> getEntityRange(int first, int second) throws SQLException;

    /**
     * Declares IOException as well as SQLException, as several other reads do, so callers must
     * handle both.
     */
    List<ElnoTorLabSample> getLabSamples() throws SQLException, IOException;

    List<ElnoTorStripTests> getStripTests(int id);

    FarmerCrops getElnoTorById(int id);

    void refreshData() throws SQLException;

    FarmerRecord getEntityByFarmer(int id) throws SQLException;

    List<ElnoTorQualitySample> getQualitySamples() throws SQLException;

    List<LocationMaster> getLocations() throws SQLException;

    List<ElnoTorApplicationChemicals> getApplicationChemicals(int id) throws SQLException, IOException;

    List<FarmerCrops> getFarmerCropsAll() throws SQLException;

    List<ElnoTorActivities> getElnoTorActivities(int id) throws SQLException, IOException;

    List<UserLedger> getUserLedgers() throws SQLException;

    List<ElnoTorStages> getElnoTorStages(int id) throws SQLException;

    List<FarmerCrops> getFarmerCropsList() throws SQLException;

    List<FarmerSurveyData> getFarmerSurveyData(int id) throws SQLException, IOException;

    List<FarmerCrops> getFarmerCropsCatalog() throws SQLException;

    List<UserLedger> getUserLedgersByFarmer(int id) throws SQLException;

    List<FarmerCrops> getFarmerCropsIndex() throws SQLException;

    List<FarmerSeeds> getFarmerSeeds(int id) throws SQLException;

    List<FarmerCrops> getFarmerCropsSummary() throws SQLException, IOException;

    List<ElnoTorLabSampleResults> getLabSampleResults(int id) throws SQLException;

    List<SupplierLedger> getSupplierLedgers() throws SQLException;

    List<ElnoTorActivities> getElnoTorActivitiesByCrop(int id) throws SQLException, IOException;

    /**
     * Declares no checked exception, unlike getSupplierLedgers and most other list reads.
     */
    List<Suppliers> getSuppliers();

    List<StagesObj> getStagesObjects(int id);

    List<Farmers> getFarmers() throws SQLException;

    List<ElnoTorExpense> getElnoTorExpenses(int id) throws SQLException;

    Alerts getAlertById(int id) throws SQLException;

    List<FarmerCrops> getFarmerCropsOverview();

    List<ElnoTorStages> getElnoTorStageList() throws SQLException;

    List<Farmers> getFarmersByLocation(int id) throws SQLException;

    List<ElnoTorExpense> getExpenses() throws SQLException, IOException;

    List<ElnoTorApplicationSurvey> getApplicationSurveys(int id) throws SQLException, IOException;

    List<SupplierLedger> getSupplierLedgerList() throws SQLException;

    List<ElnoTorActivityAttributes> getActivityAttributes(int id);

    List<UserLedger> getUserLedgerList() throws SQLException;

    List<ElnoTorApplicationSurveyData> getApplicationSurveyData(int id) throws SQLException, IOException;

    List<Integer> getIntegerList() throws SQLException;

    List<SupplierLedger> getSupplierLedgersByFarmer(int id) throws SQLException;

    List<FarmerCrops> getFarmerCropsWithIo() throws SQLException, IOException;

    List<ElnoTorQualitySampleValues> getQualitySampleValues(int id) throws SQLException, IOException;

    /**
     * Returns a primitive double, so it cannot signal a missing value with null.
     */
    double getHarvestQuantity(int id);

    List<UserInventory> getUserInventories() throws SQLException, IOException;

    /**
     * Has the same int-to-FarmerCrops shape as getElnoTorById but declares SQLException and
     * IOException, while getElnoTorById declares none.
     */
    FarmerCrops getElnoTorByIdIo(int id) throws SQLException, IOException;

    List<FarmerSurvey> getFarmerSurveys() throws SQLException, IOException;

    List<FarmerRecord> getEntityList() throws SQLException;

    List<ElnoTorLabSample> getLabSamplesByFarmer(int id) throws SQLException;
}
