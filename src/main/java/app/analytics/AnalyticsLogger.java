/*
 * Gathers the app's shared static helpers. Eight screen methods forward to logScreen, which, like
 * logEvent and logActivity, writes only to the Android log. Distances come from Android's
 * Location, polygon areas from a spherical-excess sum, and the recommended-date label from the
 * plot's crop sowing date. toEntity tries mapper class names in MAPPER_PACKAGE, builds the mapper
 * with mapstruct's Mappers, hands it the DatabaseHelper when it is a BaseMapper and calls the
 * one-argument mapToModel that accepts the DTO. The typed getters build the same mappers directly
 * through withHelper.
 */
package app.analytics;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.BaseMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.DisbursementDeliveryMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.DisbursementRequestMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorActivitiesMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorApplicationsMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestAdditionalChargeMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestReestimateSurveyMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestScheduleGradeWiseMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestScheduleMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestsMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestsQualityMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorQualitySampleMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorTorriVoMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.FarmerSurveyMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.HarvestSurveyDataMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.SupplierLedgerMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.SupplierMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.UserLedgerMapper;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import org.mapstruct.factory.Mappers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.database.DatabaseHelper;
import app.farmer.data.FarmerRecord;
import app.util.DateUtils;

/**
 * The app's static helper for screen and event logging, distances and areas, the DTO to entity
 * conversion of the sync, and the mapper getters. The analytics backend is not part of this build,
 * so screens and events go to the log.
 */
public final class AnalyticsLogger {

    public static final String TAG = "AnalyticsLogger";
    /**
     * toEntity joins this prefix with each candidate simple name, so the trailing dot is needed.
     */
    private static final String MAPPER_PACKAGE = "com.lanterel.smartfarm.core.entity.metadata.mapstruct.";
    /** The entities whose mapper is named otherwise than the patterns toEntity tries first. */
    private static final Map<String, String> OTHER_MAPPER_NAMES = new HashMap<>();
    static {
        // Keys are entity simple names and values mapper simple names in MAPPER_PACKAGE; toEntity
        // tries an entry after its four name patterns.
        OTHER_MAPPER_NAMES.put("ActiveIngredientMaster", "IActiveIngredientsMasterDTOToModel");
        OTHER_MAPPER_NAMES.put("ActivityAttributesMaster", "IActivityAttributeMasterDTOToModel");
        OTHER_MAPPER_NAMES.put("ActivityPlan", "IScheduledActivityPlanMobileDTOMapper");
        OTHER_MAPPER_NAMES.put("ActivitySchedule", "IActivityScheduleLWDTOToModel");
        OTHER_MAPPER_NAMES.put("Alerts", "AlertMapper");
        OTHER_MAPPER_NAMES.put("CustomFormTypeReference", "ICustomFormTypeReferenceeDTOToModel");
        OTHER_MAPPER_NAMES.put("CustomReportConfig", "ICustomReportDtoModel");
        OTHER_MAPPER_NAMES.put("DisbursementRequestStatus", "IDisbursementRequestStatusDtoToModel");
        OTHER_MAPPER_NAMES.put("ElnoTorExpense", "ElnoTorExpensesMapper");
        OTHER_MAPPER_NAMES.put("ElnoTorHarvestSurveyData", "HarvestSurveyDataMapper");
        OTHER_MAPPER_NAMES.put("ElnoTorStages", "ElnoTorStageMapper");
        OTHER_MAPPER_NAMES.put("ElnoTorStripTests", "ElnoTorTorriVoMapper");
        OTHER_MAPPER_NAMES.put("Lands", "LandMapper");
        OTHER_MAPPER_NAMES.put("Suppliers", "SupplierMapper");
    }
    /**
     * Mean earth radius in metres; computeArea scales the unit-sphere result by its square.
     */
    private static final double EARTH_RADIUS = 6371009;

    private AnalyticsLogger() {
    }

    public static void logScreen(AppController app, String screenName, Activity activity) {
        // A null activity is logged as "null" instead of failing, e.g. "screen Home (null)"; app
        // is not used.
        Log.i(TAG, "screen " + screenName + " (" + (activity != null ? activity.getClass().getSimpleName() : null) + ")");
    }

    /**
     * Each log or track screen variant from here to logModuleAccess only forwards to logScreen, so
     * they all write the same kind of line.
     */
    public static void logScreenView(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void logModule(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void trackModule(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void trackScreen(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void logModuleVisit(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void logFeature(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void logModuleOpened(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void logModuleAccess(AppController app, String screenName, Activity activity) {
        logScreen(app, screenName, activity);
    }

    public static void logEvent(AppController app, Bundle params) {
        // The line shows the Bundle's string form; a null bundle is logged as "event null".
        Log.i(TAG, "event " + params);
    }

    public static void logActivity(Activity activity) {
        // Needs a non-null activity, since it reads the class name directly.
        Log.i(TAG, "activity " + activity.getClass().getSimpleName());
    }

    /**
     * Distance in metres from the location to the point; null when there is no location.
     */
    public static Double getDistance(Location location, Double latitude, Double longitude) {
        // Any missing value gives null instead of a distance, so callers must handle null.
        if (location == null || latitude == null || longitude == null) {
            return null;
        }
        float[] results = new float[1];
        // distanceBetween writes the distance in metres into results[0]; a one-element array
        // suffices when only the distance is needed.
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, results);
        return (double) results[0];
    }

    public static double getDistance(Location from, Location to) {
        // Metres, as Location.distanceTo returns them; neither location may be null.
        return from.distanceTo(to);
    }

    /**
     * Distance in kilometres between two points.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        // Metres are turned into kilometres, e.g. 2500 m gives 2.5.
        return results[0] / 1000.0;
    }

    /**
     * Area in square metres of the closed polygon on the earth's sphere (spherical excess).
     */
    public static double computeArea(List<LatLng> path) {
        int size = path.size();
        // Fewer than three points enclose no area.
        if (size < 3) {
            return 0;
        }
        double total = 0;
        // Starting from the last vertex makes the first step the closing edge from last back to
        // first.
        LatLng prev = path.get(size - 1);
        // This is the tangent of half the colatitude: latitude 0 gives tan(π/4) = 1, latitude 90
        // gives 0.
        double prevTanLat = Math.tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2);
        double prevLng = Math.toRadians(prev.longitude);
        for (LatLng point : path) {
            double tanLat = Math.tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2);
            double lng = Math.toRadians(point.longitude);
            double deltaLng = lng - prevLng;
            double t = tanLat * prevTanLat;
            // Each edge adds twice the signed angle of the spherical triangle it forms with the
            // pole; summed over the closed ring this gives the solid angle the polygon encloses on
            // the unit sphere.
            total += 2 * Math.atan2(t * Math.sin(deltaLng), 1 + t * Math.cos(deltaLng));
            prevTanLat = tanLat;
            prevLng = lng;
        }
        // abs makes clockwise and counter-clockwise rings give the same positive area; multiplying
        // by the radius squared turns it into square metres.
        return Math.abs(total * EARTH_RADIUS * EARTH_RADIUS);
    }

    /**
     * Shows sowing date plus the days after sowing typed in dasField, for the plot's crop; empty
     * when either is missing.
     */
    public static void updateRecommendedDate(AppController app, EditText dasField, TextView label, FarmerRecord plot) {
        String das = dasField.getText().toString().trim();
        // A null plot means no crop, which clears the label below.
        FarmerCrops crop = plot != null ? app.getDatabaseHelper().getElnoTorByRowId(plot.elnoTorId) : null;
        if (das.isEmpty() || crop == null || crop.getSowingDate() == null) {
            label.setText("");
            return;
        }
        Date sowingDate = DateUtils.parseDate(app, crop.getSowingDate());
        // The typed text must be a whole number: for sowing date D and "10" the label shows D plus
        // 10 days, while text such as "1.5" makes parseInt throw.
        label.setText(DateUtils.formatDisplayDate(app, DateUtils.addDays(sowingDate, Integer.parseInt(das))));
    }

    public static void updateRecommendedStartDate(AppController app, EditText dasField, TextView label, FarmerRecord plot) {
        // Same label as updateRecommendedDate, through the same code.
        updateRecommendedDate(app, dasField, label, plot);
    }

    /**
     * Converts each DTO to the entity class through that entity's mapstruct mapper
     * (I&lt;Entity&gt;DTOToModel, or &lt;Entity&gt;Mapper), keeping the order.
     */
    public static List<?> convertToEntities(DatabaseHelper helper, Class<?> entityClass, List<?> dtos) {
        List<Object> entities = new ArrayList<>();
        for (Object dto : dtos) {
            // A null DTO stays a null entry, so entry i of the result always matches entry i of
            // the input; an empty list gives an empty list.
            entities.add(dto == null ? null : toEntity(helper, entityClass, dto));
        }
        return entities;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toEntities(DatabaseHelper helper, Class<?> entityClass, List<?> dtos) {
        // The cast is unchecked: the caller chooses T, and the elements are not checked against
        // it.
        return (List<T>) convertToEntities(helper, entityClass, dtos);
    }

    /**
     * The entity class is named by the DTO's class name without its "DTO" suffix.
     */
    public static Object toEntity(DatabaseHelper helper, Object dto) {
        // (?i)dto$ drops a trailing DTO, Dto or dto, e.g. FarmerCropsDTO gives FarmerCrops; a name
        // without that suffix is used as is.
        String name = dto.getClass().getSimpleName().replaceAll("(?i)dto$", "");
        try {
            return toEntity(helper, Class.forName("com.lanterel.smartfarm.core.entity.models." + name), dto);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no entity for " + dto.getClass().getName(), e);
        }
    }

    public static Object toEntity(DatabaseHelper helper, Class<?> entityClass, Object dto) {
        String name = entityClass.getSimpleName();
        // For Lands, the order tried is ILandsDTOToModel, ILandsDTOtoModel, LandsDtoToModel,
        // LandsMapper, then LandMapper from OTHER_MAPPER_NAMES. The first class that loads and has
        // a matching mapToModel wins; a class without one falls through to the next candidate.
        String[] candidates = {"I" + name + "DTOToModel", "I" + name + "DTOtoModel", name + "DtoToModel", name + "Mapper",
                OTHER_MAPPER_NAMES.get(name)};
        for (String candidate : candidates) {
            if (candidate == null) {
                continue;
            }
            Class<?> mapperClass;
            try {
                mapperClass = Class.forName(MAPPER_PACKAGE + candidate);
            } catch (ClassNotFoundException e) {
                continue;
            }
            // Mappers.getMapper loads the mapstruct-generated implementation of the mapper
            // interface or abstract class.
            Object mapper = Mappers.getMapper(mapperClass);
            // Only BaseMapper subclasses receive the helper; any other mapper runs without it.
            if (mapper instanceof BaseMapper) {
                ((BaseMapper) mapper).setmDbHelper(helper);
            }
            for (Method method : mapperClass.getMethods()) {
                // isInstance picks an overload whose parameter accepts this DTO; if several do,
                // the first in getMethods order is used, and that order is not defined by the JVM.
                if (method.getName().equals("mapToModel") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(dto)) {
                    try {
                        return method.invoke(mapper, dto);
                    } catch (ReflectiveOperationException e) {
                        // Also wraps exceptions thrown by mapToModel itself, which reflection
                        // reports as InvocationTargetException.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached when no candidate class loads, or none of them has a fitting mapToModel.
        throw new IllegalArgumentException("no mapper from " + dto.getClass().getName() + " to " + entityClass.getName());
    }

    /**
     * Hands the caller's helper to the mapper before returning it, so the mapper's lookups use
     * that helper.
     */
    private static <M extends BaseMapper> M withHelper(Class<M> mapperClass, DatabaseHelper helper) {
        M mapper = Mappers.getMapper(mapperClass);
        mapper.setmDbHelper(helper);
        return mapper;
    }

    public static DisbursementDeliveryMapper disbursementDeliveryMapper(DatabaseHelper helper) {
        return withHelper(DisbursementDeliveryMapper.class, helper);
    }

    public static DisbursementRequestMapper disbursementRequestMapper(DatabaseHelper helper) {
        return withHelper(DisbursementRequestMapper.class, helper);
    }

    public static ElnoTorActivitiesMapper elnoTorActivitiesMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorActivitiesMapper.class, helper);
    }

    public static ElnoTorApplicationsMapper elnoTorApplicationsMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorApplicationsMapper.class, helper);
    }

    /**
     * Returns the same kind of mapper as elnoTorApplicationsMapper.
     */
    public static ElnoTorApplicationsMapper getApplicationsMapper(DatabaseHelper helper) {
        return elnoTorApplicationsMapper(helper);
    }

    public static ElnoTorHarvestAdditionalChargeMapper harvestAdditionalChargeMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorHarvestAdditionalChargeMapper.class, helper);
    }

    public static ElnoTorHarvestReestimateSurveyMapper harvestReestimateSurveyMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorHarvestReestimateSurveyMapper.class, helper);
    }

    public static ElnoTorHarvestScheduleGradeWiseMapper harvestScheduleGradeWiseMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorHarvestScheduleGradeWiseMapper.class, helper);
    }

    public static ElnoTorHarvestScheduleMapper harvestScheduleMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorHarvestScheduleMapper.class, helper);
    }

    /**
     * HarvestSurveyDataMapper is also the mapper OTHER_MAPPER_NAMES gives for
     * ElnoTorHarvestSurveyData.
     */
    public static HarvestSurveyDataMapper harvestSurveyDataMapper(DatabaseHelper helper) {
        return withHelper(HarvestSurveyDataMapper.class, helper);
    }

    public static ElnoTorHarvestsMapper harvestsMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorHarvestsMapper.class, helper);
    }

    public static ElnoTorHarvestsQualityMapper harvestsQualityMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorHarvestsQualityMapper.class, helper);
    }

    public static ElnoTorQualitySampleMapper qualitySampleMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorQualitySampleMapper.class, helper);
    }

    /**
     * ElnoTorTorriVoMapper is also the mapper OTHER_MAPPER_NAMES gives for the ElnoTorStripTests
     * entity.
     */
    public static ElnoTorTorriVoMapper stripTestsMapper(DatabaseHelper helper) {
        return withHelper(ElnoTorTorriVoMapper.class, helper);
    }

    public static FarmerSurveyMapper farmerSurveyMapper(DatabaseHelper helper) {
        return withHelper(FarmerSurveyMapper.class, helper);
    }

    public static SupplierLedgerMapper supplierLedgerMapper(DatabaseHelper helper) {
        return withHelper(SupplierLedgerMapper.class, helper);
    }

    /**
     * SupplierMapper is also the mapper OTHER_MAPPER_NAMES gives for the Suppliers entity.
     */
    public static SupplierMapper suppliersMapper(DatabaseHelper helper) {
        return withHelper(SupplierMapper.class, helper);
    }

    public static UserLedgerMapper userLedgerMapper(DatabaseHelper helper) {
        return withHelper(UserLedgerMapper.class, helper);
    }
}
