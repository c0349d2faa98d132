/*
 * Screen for re-estimating a plot's harvest: it shows the current harvest date, quantity and
 * delivery date, takes new values, a reason, a comment, an optional crop stage and optional survey
 * answers, and saves them as a new harvest reestimate record. onActivityCreated binds the views
 * and starts background tasks that load the crop stages and the reason list, and onClick handles
 * the save and the pickers. Saving validates the input in onClick, builds the record with
 * buildReestimate, and stores it either for this plot alone (SaveReestimateTask) or for every plot
 * held in the static GalnoRelStore (SubmitToPlotsTask). Survey answers return through
 * onActivityResult and are kept in reestimateSurveys until a save writes them. Each save also
 * records a user transaction through createUserTransaction.
 */
package app.harvest.reestimate;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorHarvestReestimateMapper;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimateSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;
import com.lanterel.smartfarm.core.utils.TableUtil;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.FarmerRepositoryImpl;
import app.common.ui.ActivityCallback;
import app.harvest.receive.StageAdapter;
import app.harvest.lookup.LookupValuesAdapter;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.alertimage.TransactionBuilder;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import org.mapstruct.factory.Mappers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HarvestReestimateFragment extends BaseFragment implements View.OnClickListener, ActivityCallback {

  public static final String TAG = HarvestReestimateFragment.class.getSimpleName();
  /**
   * Intent extra key for the plot's local row id, sent to the plot selection screen from both
   * selectplotstext and the post-clone dialog.
   */
  public static String FARMER_CROP_LOCAL_ID_KEY = "elnoTorLocalId";
  /**
   * Intent extra key for the owning farmer's local id, sent alongside FARMER_CROP_LOCAL_ID_KEY.
   */
  public static String FARMER_LOCAL_ID_KEY = "farmerLocalId";
  /**
   * True once at least one reestimate row exists for this plot, which makes the screen's "current"
   * values come from the latest reestimate instead of the plot's own expected values.
   */
  public boolean hasExistingReestimate = false;
  public View rootView;
  public Bundle arguments;
  public String formName;
  /**
   * Survey answers returned by the survey activity; null or empty until the form has been filled,
   * and written with the reestimate on save.
   */
  public List<ElnoTorHarvestReestimateSurvey> reestimateSurveys;
  public CustomFormMapping customFormMapping;
  /**
   * Attribute whose survey answer, when present, fills and locks the new quantity field in
   * onActivityResult.
   */
  public ActivityAttributeDataType overriddenAttributeDataType;
  /**
   * Attributes of the mapped survey form; filled in place by FormLoadTask, sent to the survey
   * activity, and checked on save for mandatory entries.
   */
  public List<ActivityAttributeDataType> attributeDataTypes = new ArrayList<>();
  public Button saveButton, newHarvestDateButton,
      newDeliveryDateButton;
  public AdvancedTextView currentHarvestDateView, currentHarvestQuantityView,
      currentDeliveryDateView;
  /**
   * Reason picked in the spinner; the placeholder entry at index 0 carries only the "select" text
   * and no short code.
   */
  public LookupValues selectedReason;
  public AdvancedEditText commentEditText;
  public NumericEditText newHarvestQuantityEditText;
  public Spinner reasonSpinner;
  /**
   * Plot being re-estimated, loaded by local id from the fragment arguments and reloaded in
   * SaveReestimateTask.
   */
  public FarmerCrops elnoTor;
  public int elnoTorServerId, elnoTorLocalId;
  public LinearLayout formNameWrapper;
  /**
   * Latest reestimate of this plot, loaded only when hasExistingReestimate is true and null
   * otherwise.
   */
  public ElnoTorHarvestReestimate existingReestimate;
  /**
   * Both stores are created lazily by the save tasks on their first run.
   */
  public TransactionStore<ElnoTorHarvestReestimate> reestimateRepository;
  public TransactionStore<ElnoTorHarvestReestimateSurvey> surveyRepository;
  public LinearLayout copyPlotsLayout;
  public AdvancedTextView selectPlotsText, formNameText;
  public AdvancedEditText stageEditText;
  public LinearLayout stageNameWrapper;
  /**
   * Stage picked in the stage dialog; null when nothing or the "select none" entry was chosen.
   */
  public Stages selectedStage;
  /**
   * Stage list shared with the stage dialog, which inserts a "select none" entry at its head.
   */
  public List<StagesObj> stages = new ArrayList<>();
  public StageAdapter stageAdapter;


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    AnalyticsLogger.logScreen(getBaseActivity().getApp(), getString(R.string.module_editHarvestReestimate), getBaseActivity());
    arguments = getArguments();
    if (arguments != null) {
      elnoTorServerId = arguments.getInt("elnoTorServerId");
      elnoTorLocalId = arguments.getInt("elnoTorLocalId");
      elnoTor = getBaseActivity().getHelper().getElnoTorByLocalId(elnoTorLocalId);
    }
    // clear any previous on load
    GalnoRelStore.clearAll();
    currentHarvestDateView = (AdvancedTextView) rootView.findViewById(R.id.current_harvest_date_tv);
    currentHarvestQuantityView = (AdvancedTextView) rootView
        .findViewById(R.id.current_harvest_quantity_tv);
    newHarvestDateButton = (Button) rootView.findViewById(R.id.new_harvest_date_bt);
    newHarvestQuantityEditText = rootView.findViewById(R.id.new_harvest_quantity_et);
    reasonSpinner = rootView.findViewById(R.id.reestimate_reason_sp);
    saveButton = (Button) rootView.findViewById(R.id.save_harvest_reestimation);
    commentEditText = rootView.findViewById(R.id.reestimate_comment_et);
    newDeliveryDateButton = rootView.findViewById(R.id.btnNewDeliveryDate);
    currentDeliveryDateView = rootView.findViewById(R.id.atvCurrentDeliveryDate);
    copyPlotsLayout = (LinearLayout) rootView.findViewById(R.id.copy_plots_ll);
    selectPlotsText = (AdvancedTextView) rootView.findViewById(R.id.selectplotstext);
    formNameText = rootView.findViewById(R.id.atvFormName);
    stageEditText = rootView.findViewById(R.id.etStage);
    formNameWrapper = rootView.findViewById(R.id.llFormNameWrapper);
    stageNameWrapper = rootView.findViewById(R.id.llStageNameWrapper);

    // Runs before the click listener below is set, but the stage list fills only in onPostExecute,
    // so an early tap sees an empty list and gets the no-stage toast.
    new StagesLoadTask().execute();
    stageEditText.setOnClickListener(view -> {
      if (stages == null || stages.isEmpty()) {
        showToast(R.string.toast_no_stage_found);
        return;
      }
      BaseActivity context = getBaseActivity();

      {
        // localData is the same list object as the stages field, so the entry inserted below stays
        // in the field for later openings.
        List<StagesObj> localData = stages;
        if (localData == null || localData.isEmpty()) {
          return;
        }
        // The "select none" entry is added only when it is not already first, so opening the
        // dialog several times adds it once, e.g. stages [A, B] become [none, A, B] on the first
        // open and stay so afterwards.
        if (!localData.get(0).getStages().getStageName().equals(getString(R.string.select_none))) {
          StagesObj stage = new StagesObj();
          Stages stageObject = new Stages();
          stageObject.setStageName(getString(R.string.select_none));
          stage.setStages(stageObject);
          localData.add(0, stage);
        }

        Dialog dialogCardType = new Dialog(context);
        dialogCardType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCardType.setContentView(R.layout.dialog_show_skutype);

        RecyclerView rvCardType = dialogCardType.findViewById(R.id.rvSkuType);
        TextView tvClose = dialogCardType.findViewById(R.id.closeButton);
        SearchView searchView = dialogCardType.findViewById(R.id.searchView);
        TextView tvSkuHeading = dialogCardType.findViewById(R.id.tvSkuType);

        tvSkuHeading.setText(context.getString(R.string.lbl_select_stage_dialog));
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(true);
        searchView.setQueryHint(getResources().getString(R.string.lbl_search_stage_dialog));
        // Typing in the search box filters the stage adapter created below through
        // SearchQueryListener.
        searchView.setOnQueryTextListener(new SearchQueryListener());

        tvClose.setOnClickListener(v -> dialogCardType.dismiss());

        stageAdapter = new StageAdapter(context, localData);
        rvCardType.setLayoutManager(new LinearLayoutManager
            (context, LinearLayoutManager.VERTICAL, false));
        rvCardType.addItemDecoration(new DividerItemDecoration(getBaseActivity(),
            DividerItemDecoration.VERTICAL));
        rvCardType.setItemAnimator(new DefaultItemAnimator());
        // The dialog listener gets this fragment and the dialog so that a tap can record the stage
        // and close the dialog.
        stageAdapter.listener = new app.harvest.reestimate.PlotDialogListener(HarvestReestimateFragment.this, dialogCardType);
        rvCardType.setAdapter(stageAdapter);
        dialogCardType.show();
        context.hideSoftKeyboard();
      }
    });
    newHarvestDateButton.setOnClickListener(this);
    newDeliveryDateButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
    selectPlotsText.setOnClickListener(this);
    reasonSpinner.setOnItemSelectedListener(new LookupSelectionListener());
    formNameText.setOnClickListener(this);

    // Only the presence of rows matters here; the row shown is fetched separately as the latest
    // reestimate.
    LocalDataRepository contentDataRepository = new ContentTransactionStore(getBaseActivity());
    List<ElnoTorHarvestReestimate> reestimates = contentDataRepository
        .findAllBy(ElnoTorHarvestReestimate.class, "ElnoTor_id",
            elnoTorLocalId);
    if (reestimates != null && !reestimates.isEmpty()) {
      hasExistingReestimate = true;
    }
    if (hasExistingReestimate) {
      existingReestimate = getBaseActivity().getHelper()
          .getLatestHarvestReestimate(elnoTorLocalId);
    }
    if (hasExistingReestimate) {
      currentHarvestDateView.setText(
          DateUtils.formatDateTimeForDisplay(getBaseActivity(),
              existingReestimate.getNewHarvestDate()));
      currentHarvestQuantityView.setText(NumberFormatUtils
          .formatDouble(existingReestimate.getNewHarvestQuantity(),
              getBaseActivity().getLocale()));
      currentDeliveryDateView.setText(
          DateUtils.formatDateTimeForDisplay(getBaseActivity(),
              existingReestimate.getNewDeliveryDate()));
    } else {
      currentHarvestDateView.setText(
          DateUtils.formatDateTimeForDisplay(getBaseActivity(),
              elnoTor.getExpectedHarvestDate()));
      currentDeliveryDateView.setText(
          DateUtils.formatDateTimeForDisplay(getBaseActivity(),
              elnoTor.getExpectedDeliveryDate()));
      double expectedQuantity = calculateExpectedQuantity();
      currentHarvestQuantityView
          .setText(NumberFormatUtils.formatDouble(expectedQuantity,
              getBaseActivity().getLocale()));
    }
    // The plot-copy option is hidden by default in the layout state used here and is only shown
    // when cloning of forms is enabled.
    if (EvvoVikHelper.isCloneFormsEnabled(getBaseActivity().getHelper())) {
      copyPlotsLayout.setVisibility(View.VISIBLE);
    }
    //Show Unit of measurement
    Crops crop = getBaseActivity().getHelper().getCropForElnoTor(elnoTor);
    UnitMaster uom = getBaseActivity().getHelper().getUnitMaster(crop.getHarvestUnitId());
    // The unit name gets a leading space so it can be appended directly after the number, and it
    // is an empty string when the crop has no unit record.
    String cropUOM = uom != null ? " " + uom.getUnitNameTrn() : "";
    currentHarvestQuantityView.append(cropUOM);
    newHarvestQuantityEditText.setHint(getString(R.string.quantitylabel) + " (" + cropUOM + ")");
    new ReasonsLoadTask().execute();
  }

  /**
   * Returns the plot's expected quantity reduced by the summed affected-area percentages of its
   * active alerts. Alerts with an area of 0 or less are skipped. For example, an expected 200 with
   * active alerts of 10 and 15 gives a cumulative 25, so 200 - 0.25 * 200 = 150. With no alerts
   * the expected quantity is returned unchanged, and totals above 100 give a negative result. If
   * the query throws IllegalAccessException, the alerts gathered so far are used.
   */
  public final double calculateExpectedQuantity() {
    double expectedQuantity;
    LocalDataRepository contentDataRepository = new ContentTransactionStore(getBaseActivity());
    SelectQuery alertsQuery = FormTextUtils
        .createItem(Alerts.class);
    QueryBuilder alertsQueryBuilder = new QueryBuilder(alertsQuery);
    double cumulative = 0;
    try {
      alertsQueryBuilder.equalTo("Active", 1);
      alertsQueryBuilder.equalTo("ElnoTor_id", elnoTor.get_id());
      alertsQueryBuilder.and(alertsQueryBuilder, alertsQueryBuilder);
      List<Alerts> elnoTorAlerts;
      elnoTorAlerts = contentDataRepository.findAll(Alerts.class, alertsQueryBuilder);
      for (Alerts aI : elnoTorAlerts) {
        if (aI.getAreaAffected() > 0) {
          cumulative += aI.getAreaAffected();
        }
      }

    } catch (IllegalAccessException ignored) {
      //Illegal Access Exception
    }
    // reduce the expected quantity by the total affected area percentage of active alerts
    expectedQuantity =
        elnoTor.getExpectedQuantity() - ((cumulative / 100) * elnoTor
            .getExpectedQuantity());
    return expectedQuantity;
  }

  /**
   * Click listener for the stage selection dialog
   */
  class PlotDialogListener implements StageAdapter.StageSelectionCallback {

    private Dialog dialog;

    public PlotDialogListener(Dialog dialog) {
      this.dialog = dialog;
    }

    public void onClick(StageAdapter.StageViewHolder holder, StagesObj selectedItem) {
      // Compared case-insensitively against the same string used to create the "select none" entry
      // in onActivityCreated.
      if (!selectedItem.getStages().getStageName()
          .equalsIgnoreCase(getString(R.string.select_none))) {
        selectedStage = selectedItem.getStages();
      } else {
        selectedStage = null;
      }
      stageEditText.setText(selectedItem.getStages().getStageNameTrn());
      dialog.dismiss();
    }
  }


  class SearchQueryListener implements SearchView.OnQueryTextListener {

    @Override
    public boolean onQueryTextChange(String newText) {
      if (stageAdapter != null) {
        stageAdapter.getFilter().filter(newText);
      }
      return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
      return false;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent geoOj) {
    super.onActivityResult(requestCode, resultCode, geoOj);
    if (requestCode == 10025
        && resultCode == android.app.Activity.RESULT_OK) {
      Bundle args = geoOj.getBundleExtra("extraData");
      if (args != null) {
        reestimateSurveys = (List<ElnoTorHarvestReestimateSurvey>) args
            .getSerializable("reestimateSurveyData");
        if (overriddenAttributeDataType != null && customFormMapping != null
            && customFormMapping.getActivityId() != 0) {
          if (overriddenAttributeDataType != null) {
            for (ElnoTorHarvestReestimateSurvey as : reestimateSurveys) {
              if (overriddenAttributeDataType
                  .getAttributeDataTypeId() == as.getAttributeDataTypeId().intValue()) {
                if (Double.parseDouble(as.getAttributeValue()) < 0) {
                  newHarvestQuantityEditText.setText(getString(R.string.zero));
                } else {
                  newHarvestQuantityEditText.setText(
                      NumberFormatUtils
                          .formatNumericString(as.getAttributeValue(),
                              getBaseActivity().getLocale()));
                }
                newHarvestQuantityEditText.setFocusable(false);
              }
            }
          }
        } else {
          newHarvestQuantityEditText.setText("");
          newHarvestQuantityEditText.setFocusable(true);
        }

      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.new_harvest_date_bt:
        DatePickers.showDatePickerWithRange(getBaseActivity(), newHarvestDateButton, null, null);
        break;
      case R.id.btnNewDeliveryDate:
        // A delivery date can only be picked after a harvest date, because the harvest date's
        // start-of-day millis is passed to the picker as a range bound.
        if (newHarvestDateButton != null && newHarvestDateButton.getText().toString()
            .equals(getString(R.string.select_date_lv))) {
          showToast(R.string.requiredHarvestDate);
        } else {

          Long newHarvestDate = DateUtils.startOfDayAppZoneMillis(getBaseActivity(),
              newHarvestDateButton.getText().toString());
          DatePickers.showDatePickerWithRange(getBaseActivity(), newDeliveryDateButton
              , null, newHarvestDate);
        }
        break;
      case R.id.save_harvest_reestimation:
        // Logs a save-click analytics event tagged with the plot's server id before any validation
        // runs.
        Bundle bundle=new Bundle();
        bundle.putString("category", getString(R.string.module_editHarvestReestimate));
        bundle.putString("label",getString(R.string.feature_save));
        bundle.putString("action",getString(R.string.action_click));
        bundle.putString("customType","elnoTorId");
        bundle.putString("customValue",String.valueOf(elnoTor.getElnoTorId()));
        AnalyticsLogger.logEvent(getBaseActivity().getApp(),bundle);
        boolean isStageMandatory=false;
        boolean isFormDataValid = false;
        // When a stage is chosen but no survey was filled, the save is blocked if any form
        // attribute is mandatory.
        if(selectedStage != null && (reestimateSurveys == null || reestimateSurveys.isEmpty())){
          for (ActivityAttributeDataType ad : attributeDataTypes) {
            boolean isRequired=ad.isMandatory();
            if(isRequired) {
              isStageMandatory = true;
              break;
            }
          }
          if(isStageMandatory){
            showToast(getString(R.string.fillMandatoryFieldsInSurveyForm));
            return;
          }
        }

        // Validation is tried in order: both the new date and the quantity are missing, then the
        // new date is before sowing, then the quantity is invalid, then nothing has changed. Only
        // the last branch can set isFormDataValid.
        if ((newHarvestDateButton.getText().toString().isEmpty()||newHarvestDateButton.getText().toString().equals(getString(R.string.select_date_lv)))&&FormTextUtils.isInputEmpty(newHarvestQuantityEditText)) {
          //check if the dates are specified
          getBaseActivity().showToast(R.string.required_reestimate_data);
        } else if(!newHarvestDateButton.getText().toString().equals(getString(R.string.select_date_lv))&&!newHarvestDateButton.getText().toString().isEmpty()&&DateUtils
                .parseDateWithZone(getBaseActivity(),newHarvestDateButton.getText().toString(),true).compareTo(DateUtils.parseDateWithZone(getBaseActivity(),elnoTor.getSowingDate(),false))==-1)
        {
          // The message is worded as a plantation date or a sowing date depending on the crop
          // kind, and the compared date is the sowing date either way.
          if (AppUtils.isPlantationCrop(getBaseActivity(), elnoTor)){
            getBaseActivity().showToast(R.string.new_reestimated_date_before_plantation_date);
          }else{
            getBaseActivity().showToast(R.string.new_reestimated_date_before_sowing_date);
          }
        }
        else {
          // Stays 0.0 when the quantity field is empty, so an empty field passes the negative
          // check below.
          Double newHarvestQuantity = 0.0;
          double currentHarvestQuantity = 0.0;
          if (!FormTextUtils.isInputEmpty(newHarvestQuantityEditText)) {
            try {
              newHarvestQuantity = newHarvestQuantityEditText.getDouble();
            } catch(NumberFormatException e) {
              getBaseActivity().showToast(R.string.invalid_quantity);
              return;
            }
          }

          if ((newHarvestQuantity == null) || newHarvestQuantity.doubleValue() < 0.0) {
            getBaseActivity().showToast(getString(R.string.wrong_expected_harvest_quantity));
          } else {
            if (currentHarvestQuantityView != null) {
              currentHarvestQuantity = NumberFormatUtils
                  .parseNumber(currentHarvestQuantityView.getText().toString(),
                      getBaseActivity().getLocale()).doubleValue();
            }
            // Rejects the save when the date, quantity and delivery date all equal the current
            // values, e.g. the date chosen equals the shown date, 150 equals 150, and the delivery
            // dates match. The comparison is by displayed text.
            if (!newHarvestDateButton.getText().toString().equals(getString(R.string.select_date_lv)) && !FormTextUtils
                .isInputEmpty(newHarvestQuantityEditText) && currentHarvestDateView != null
                && newHarvestDateButton.getText().toString()
                .equals(currentHarvestDateView.getText().toString()) && newHarvestQuantity
                .doubleValue() == currentHarvestQuantity
                && newDeliveryDateButton != null && !newDeliveryDateButton.getText().toString().equals(getString(R.string.select_date_lv))
                && currentDeliveryDateView != null
                && newDeliveryDateButton.getText().toString()
                .equals(currentDeliveryDateView.getText().toString())) {
              getBaseActivity().showToast(getString(R.string.data_same_error));
            } else if (newHarvestDateButton.getText().toString().equals(getString(R.string.select_date_lv)) && !FormTextUtils
                .isInputEmpty(newHarvestQuantityEditText) && existingReestimate!=null && newHarvestQuantity
                .doubleValue() == existingReestimate.getNewHarvestQuantity()) {
              getBaseActivity().showToast(getString(R.string.date_not_selected_and_quantity_same));
            }else{
              long newHarvestDate = DateUtils.startOfDayAppZoneMillis(getActivity(), newHarvestDateButton.getText().toString());
              long currentDate = DateUtils.startOfDayAppZoneMillis(getActivity(), currentHarvestDateView.getText().toString());
              // Valid when a quantity was entered or the chosen date's day differs from the
              // current date's day, both taken as start-of-day millis in the app zone.
              if (!FormTextUtils.isInputEmpty(newHarvestQuantityEditText) || (DateUtils.compareMillisDates(newHarvestDate,currentDate) != 0))
              {
                isFormDataValid = true;
              }else{
                getBaseActivity().showToast(getString(R.string.expected_quantity_not_selected_and_same_date));
              }
            }
          }
        }
        if (isFormDataValid) {
          // With cloning enabled and plots selected, the save goes through the clone confirmation
          // dialog instead, and the return keeps the single-plot save from running as well.
          if (EvvoVikHelper.isCloneFormsEnabled(getBaseActivity().getHelper())) {
            if (EvvoVikHelper.hasSelectedPlots()) {
              // show continue with submission
              EvvoVikHelper.showCloneConfirmDialog(getActivity(), new app.harvest.reestimate.PlotSelectionCallback(this),
                  getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
              return;
            }
          }
          // Selections spanning several plot groups are refused with a toast.
          if (EvvoVikHelper.hasMultipleSelectedGroups()) {
            showToast(R.string.clone_noplots_lbl);
            return;
          }
          // The single-plot path builds one record for this screen's plot and hands it to
          // SaveReestimateTask.
          ElnoTorHarvestReestimate elnoTorHarvestReestimate = buildReestimate(
              elnoTorServerId, elnoTorLocalId);
          new SaveReestimateTask().execute(elnoTorHarvestReestimate);
        }

        break;

      case R.id.selectplotstext:
        // Opens plot selection for the same crop type; on return, onResume shows how many plots
        // are held in GalnoRelStore.
        Intent singleCropIntent = new Intent(getBaseActivity(), GalnoRelActivity.class);
        //get some data for building the plots like the crop id since this is for a single crop
        singleCropIntent.putExtra("cropTypeId", elnoTor.getCropTypeId());
        singleCropIntent
            .putExtra(FARMER_CROP_LOCAL_ID_KEY, elnoTor.get_id());
        singleCropIntent
            .putExtra(FARMER_LOCAL_ID_KEY, elnoTor.getFarmer_id());
        singleCropIntent.putExtra("plot_clonning", "harvest_reestimate");
        startActivity(singleCropIntent);
        break;

      case R.id.atvFormName:
        // The fragment's own arguments bundle is reused as the extras, so the keys put here stay
        // in it for later launches.
        Intent reestimateFormIntent = new Intent(getBaseActivity(), ElnoTorHarvestReestimateSurveyActivity.class);

        if (reestimateSurveys != null && !reestimateSurveys.isEmpty()) {
          // Editing is allowed only when answers already exist, and those answers are passed back
          // so the form can show them.
          arguments.putBoolean("editForm", Boolean.TRUE);
          arguments.putSerializable("reEstimateSurveyData", (Serializable) reestimateSurveys);
        } else { // disable editing since we have no data
          arguments.putBoolean("editForm", Boolean.FALSE);

        }
        arguments.putBoolean("hasOverriddenField", overriddenAttributeDataType != null);
        arguments.putString("formName", formName);
        arguments.putSerializable("ActivityAttributeDataType", (Serializable) attributeDataTypes);
        arguments.putInt("elnoTorId", elnoTor.get_id());
        arguments.putInt("planId", elnoTor.getHarvestPlanId());
        arguments.putInt("cropTypeId", elnoTor.getCropTypeId());
        reestimateFormIntent.putExtras(arguments);
        // The result is handled in onActivityResult under the same request code.
        startActivityForResult(reestimateFormIntent, 10025);
        break;

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The root view is kept in a field because onActivityCreated looks up every child view through
    // it.
    rootView = inflater.inflate(R.layout.edit_harvest_reestimate, container, false);
    return rootView;
  }

  /**
   * Builds a harvest reestimate object
   *
   * @param elnoTorId the elnoTorId (remote id) of the plot
   * @param elnoTorLocalId the elnoTorLocalId of the plot
   * @return the instance built here
   */
  public final ElnoTorHarvestReestimate buildReestimate(Integer elnoTorId,
      Integer elnoTorLocalId) {

    ElnoTorHarvestReestimate harvestReestimate = new ElnoTorHarvestReestimate();
    harvestReestimate.setElnoTorId(elnoTorId);
    harvestReestimate.setReestimateDate(DateUtils.formatCurrentDate(getBaseActivity()));

    if (FormTextUtils.isInputEmpty(newHarvestQuantityEditText) && hasExistingReestimate) {
      harvestReestimate.setNewHarvestQuantity(existingReestimate.getNewHarvestQuantity());
    } else if (FormTextUtils.isInputEmpty(newHarvestQuantityEditText) && !hasExistingReestimate) {
      double newHarvestQuantity = calculateExpectedQuantity();
      harvestReestimate.setNewHarvestQuantity(newHarvestQuantity);
    } else {
      // An entered negative value leaves the quantity unset on the record.
      double harvestQty = newHarvestQuantityEditText.getDouble();
      if (harvestQty >= 0) {
        harvestReestimate.setNewHarvestQuantity(newHarvestQuantityEditText.getDouble());
      }
    }

    if (!selectedReason.getValues().equals(getString(R.string.select))) {
      harvestReestimate.setReestimateReason(Integer.parseInt(selectedReason.getShortCode()));
    }
    // The "select date" label or an empty button both mean no new date was picked.
    if (newHarvestDateButton != null &&
        (newHarvestDateButton.getText().toString().equals(getString(R.string.select_date_lv)) ||
        newHarvestDateButton.getText().toString().isEmpty())) {
      if (hasExistingReestimate) {
        if (currentHarvestDateView != null) {
          // The existing-reestimate fallback re-reads the displayed current date and converts it
          // back to a date string, instead of reading the stored reestimate.
          harvestReestimate.setNewHarvestDate(DateUtils.formatDateString(
              getBaseActivity(), currentHarvestDateView.getText().toString()));
        }
      } else {
        harvestReestimate.setNewHarvestDate(elnoTor.getExpectedHarvestDate());
      }
    } else {
      if (newHarvestDateButton != null) {
        harvestReestimate.setNewHarvestDate(DateUtils.formatDateString(
            getBaseActivity(), newHarvestDateButton.getText().toString()));
      }
    }
    if (newDeliveryDateButton != null && (newDeliveryDateButton.getText().toString()
        .equals(getString(R.string.select_date_lv)) || newDeliveryDateButton.getText().toString()
        .isEmpty())) {
      if (hasExistingReestimate) {
        if (currentDeliveryDateView != null) {
          harvestReestimate.setNewDeliveryDate(DateUtils.formatDateString(
              getBaseActivity(), currentDeliveryDateView.getText().toString()));

        }
      } else {
        harvestReestimate.setNewDeliveryDate(elnoTor.getExpectedDeliveryDate());
      }
    } else {
      if (newDeliveryDateButton != null) {
        harvestReestimate.setNewDeliveryDate(DateUtils.formatDateString(
            getBaseActivity(), newDeliveryDateButton.getText().toString()));
      }
    }
    if (commentEditText != null && commentEditText.getText() != null) {
      harvestReestimate.setComments(commentEditText.getText().toString());
    }
    // Only a stage with a positive id is stored, so the "select none" placeholder never reaches
    // the record.
    if ((selectedStage != null) && (selectedStage.getStageId() > 0)) {
      harvestReestimate.setStageId(selectedStage.getStageId());
    }
    harvestReestimate.setClientId(AppUtils.generateUuid());
    harvestReestimate.setSynced(false);
    harvestReestimate.setActive(true);
    // this is set locally
    harvestReestimate.setElnoTor_id(elnoTorLocalId);

    // Creation and last-modified dates are stamped by the base activity as the last step.
    getBaseActivity().setCreateDateAndLastModifiedDate(harvestReestimate);
    return harvestReestimate;
  }


  /**
   * Looks up the first custom form mapping for the farmer, the crop and ActionCodes.CODE_ALT_FOUR,
   * then loads that form's attributes and translated activity name and the overridden attribute.
   * Nothing is loaded unless both ids are positive. onPostExecute replaces attributeDataTypes in
   * place and shows the form name row only when attributes were found.
   */
  public class FormLoadTask extends AsyncTask<Void, Void, List<ActivityAttributeDataType>> {

    public int cropId, farmerId;

    public FormLoadTask(int cropId, int farmerId) {
      this.cropId = cropId;
      this.farmerId = farmerId;
    }

    @Override
    public List<ActivityAttributeDataType> doInBackground(Void[] voids) {
      List<ActivityAttributeDataType> typesFormMapping = new ArrayList<>();

      if ((cropId > 0) && (farmerId > 0)) {
        List<CustomFormMapping> mappingsFormToCheck = getBaseActivity().getHelper()
            .getCustomFormMappings(
                farmerId, ActionCodes.CODE_ALT_FOUR, cropId);
        if (mappingsFormToCheck != null && !mappingsFormToCheck.isEmpty()) {
          // Only the first mapping returned is used.
          customFormMapping = mappingsFormToCheck.get(0);
          if (customFormMapping != null) {
            typesFormMapping = getBaseActivity().getHelper()
                .getActivityAttributeDataTypes(customFormMapping.getActivityId());
            int activityId = customFormMapping.getActivityId();
            formName = getBaseActivity().getHelper().findActivityMaster(activityId)
                .getActivityNameTrn();
          }
          overriddenAttributeDataType = getBaseActivity().getHelper()
              .findActivityAttributeDataType(customFormMapping.getActivityId(),
                  1);
        }
      }

      // An empty list here makes onPostExecute hide the form name row.
      return typesFormMapping;
    }

    @Override
    public void onPostExecute(List<ActivityAttributeDataType> avAttributeDataTypes) {
      super.onPostExecute(avAttributeDataTypes);
      if (avAttributeDataTypes != null && !avAttributeDataTypes.isEmpty()) {
        attributeDataTypes.clear();
        attributeDataTypes.addAll(avAttributeDataTypes);
        formNameText.setText(formName);
        formNameWrapper.setVisibility(View.VISIBLE);
      } else {
        formNameWrapper.setVisibility(View.GONE);
      }
      getBaseActivity().closeProgress();
    }

    @Override
    public void onPreExecute() {
      getBaseActivity().showProgress(getString(R.string.please_wait));
    }

  }

  /**
   * Loads the stages of the plot's crop type; it returns null when the plot is missing or its crop
   * type id is not positive. onPostExecute shows the stage row and adds the stages to the shared
   * list only when some were found.
   */
  public class StagesLoadTask extends AsyncTask<Void, Void, List<StagesObj>> {

    @Override
    public List<StagesObj> doInBackground(Void[] args) {
      List<StagesObj> stageList = null;
      if ((elnoTor != null) && (elnoTor.getCropTypeId() > 0)) {
        stageList = getBaseActivity().getHelper().getCropStages(elnoTor.getCropTypeId());
      }
      return stageList;
    }

    @Override
    public void onPostExecute(List<StagesObj> stageListTemp) {
      super.onPostExecute(stageListTemp);
      getBaseActivity().closeProgress();
      if (stageListTemp == null || stageListTemp.isEmpty()) {
        showToast(R.string.toast_no_stage_found);
      } else {
        stageNameWrapper.setVisibility(View.VISIBLE);
        // Adds to the existing list instead of replacing it, because the stage dialog and the
        // adapter work on that same list object.
        stages.addAll(stageListTemp);
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
    getBaseActivity().showProgress(getString(R.string.please_wait));
    }

    }

  /**
   * Loads the reasons from the harvest-reestimate lookup table and puts a placeholder entry
   * holding only the "select" text first. buildReestimate skips the reason when this placeholder
   * is selected.
   */
  public class ReasonsLoadTask extends AsyncTask<String, Void, List<LookupValues>> {

    @Override
    public List<LookupValues> doInBackground(String[] unused) {
      List<LookupValues> results = new ArrayList<>();
      // Without an activity, an empty list is returned and the spinner keeps its old adapter.
      if (getBaseActivity() != null) {
        results = getBaseActivity().getHelper().
            getLookupValuesByTable(getBaseActivity().getString(R.string.lookUpValues_harvest_reestimate_reason));
        LookupValues initialValue = new LookupValues();
        initialValue.setValues(getBaseActivity().getString(R.string.select));
        results.add(0,initialValue);
      }
      return results;
    }

    @Override
    public void onPostExecute(List<LookupValues> resultList) {
      super.onPostExecute(resultList);
      getBaseActivity().closeProgress();
      if (resultList != null && !resultList.isEmpty()) {
        reasonSpinner.setAdapter(new LookupValuesAdapter(getBaseActivity(), resultList));
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      if (getBaseActivity() != null) {
        getBaseActivity().showProgress(getString(R.string.please_wait));
      }
    }
  }

  /**
   * Saves one reestimate for this screen's plot and the survey answers linked to it. It then
   * records the user transaction and hands a DTO of the record and its surveys to the farmer
   * repository with a description. onPostExecute resets the inputs and asks the activity to
   * refresh its content.
   */
  public class SaveReestimateTask
      extends AsyncTask<ElnoTorHarvestReestimate, Void, ElnoTorHarvestReestimate> {

    @Override
    public ElnoTorHarvestReestimate doInBackground(
        ElnoTorHarvestReestimate[] elnoTorHarvestReestimates) {
      if (reestimateRepository == null) {
        reestimateRepository = new ContentTransactionStore<>(getBaseActivity());
      }
      if (surveyRepository == null) {
        surveyRepository = new ContentTransactionStore<>(getBaseActivity());
      }
      // Reloads the plot so that the farmer id and local id written to the record come from the
      // stored plot.
      elnoTor = getBaseActivity().getHelper().getElnoTorByLocalId(elnoTorLocalId);
      elnoTorHarvestReestimates[0].setFarmers_id(elnoTor.getFarmer_id());
      elnoTorHarvestReestimates[0].setElnoTor_id(elnoTor.get_id());
      if ((selectedStage != null) && (selectedStage.getStageId() > 0)) {
        elnoTorHarvestReestimates[0].setStageId(selectedStage.getStageId());
      }
      ElnoTorHarvestReestimate elnoTorHarvestReestimate =
          reestimateRepository
              .insert2(elnoTorHarvestReestimates[0]);
      DatabaseHelper databaseHelper = getBaseActivity().getHelper();
      // SQLite's last_insert_rowid() gives the rowid of the latest insert on the connection the
      // helper opens. The loop keeps the value from the last row read, and that value becomes the
      // transaction's reference id.
      String getLastInsertQry = "SELECT last_insert_rowid () From "
          + TableUtil.getTableName(ElnoTorHarvestReestimate.class) + " LIMIT 1";
      Cursor c = databaseHelper.openDatabase().rawQuery(getLastInsertQry, null);
      int lastRowInsertId = 0;
      while (c.moveToNext()) {
        lastRowInsertId = c.getInt(0);
      }
      c.close();
      Farmers farmer = getBaseActivity().getHelper().getFarmerByRowId(
          elnoTor.getFarmer_id());
      if (reestimateSurveys != null && !reestimateSurveys.isEmpty()) {
        for (ElnoTorHarvestReestimateSurvey survey : reestimateSurveys) {
          // Each survey answer is linked to the reestimate's local id from insert2 before it is
          // inserted.
          survey.setElnoTorHarvestReestimate_Id(elnoTorHarvestReestimate.get_id());
          surveyRepository.insert2(survey);
        }
      }

      // Passed false for isPlotClone, so skipSave is off for this single-plot transaction.
      createUserTransaction(HarvestReestimateFragment.this, farmer, elnoTor, false,
          lastRowInsertId);

      saveSurveyData(elnoTorHarvestReestimate, elnoTor);

      return elnoTorHarvestReestimate;
    }

    /**
     * Maps the saved record to a DTO with the database helper set on the mapper and attaches the
     * survey answers mapped by the survey mapper. The result goes to the farmer repository
     * together with the record's local id and a translated description.
     */
    private void saveSurveyData(ElnoTorHarvestReestimate elnoTorHarvestReestimate, FarmerCrops crops) {
      FarmerRepositoryImpl farmerRepository = new FarmerRepositoryImpl(getBaseActivity());
      DatabaseHelper mHelper = getBaseActivity().getHelper();
      ElnoTorHarvestReestimateMapper mapper = Mappers.getMapper(ElnoTorHarvestReestimateMapper.class);
      mapper.setmDbHelper(mHelper);
      ElnoTorHarvestReestimateDTO dto = mapper.mapToDTO(elnoTorHarvestReestimate);
      AnalyticsLogger.harvestReestimateSurveyMapper(getBaseActivity().getHelper()).mapToDTO(reestimateSurveys);
      dto.setElnoTorHarvestReEstimateSurvey(AnalyticsLogger.harvestReestimateSurveyMapper(getBaseActivity().getHelper()).mapToDTO(reestimateSurveys));
      String description = getString(R.string.transaction_saveElnoTorHarvestReestimate);
      farmerRepository.saveHarvestReestimate(dto, elnoTorHarvestReestimate.get_id(), description);
    }

    @Override
    public void onPostExecute(ElnoTorHarvestReestimate elnoTorHarvestReestimate) {
      super.onPostExecute(elnoTorHarvestReestimate);
      getBaseActivity().closeProgress();
      getBaseActivity().showToast(R.string.savemessage);

      newHarvestDateButton.setText(getString(R.string.select_date_lv));
      newHarvestQuantityEditText.setText("");
      commentEditText.setText("");
      reasonSpinner.setSelection(0);

      getBaseActivity().hideSoftKeyboard();
      getBaseActivity().onContentUpdate();

    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      getBaseActivity().showProgress(getString(R.string.please_wait));

    }

  }

  @Override
  public void onResume() {
    super.onResume();

    if (GalnoRelStore.getPlotCount() > 0) {
      Resources res = getResources();
      selectPlotsText.setText(String.format(res.getString(R.string.clone_plotSelection_lbl),
          GalnoRelStore.getPlotCount()));
    } else {
      selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
    }
  }

  /**
   * Copies the reestimate to every plot in GalnoRelStore.sortedPlotsByKey. For each plot it marks
   * the plot's previous latest reestimate unsynced and inactive, builds and inserts a new record,
   * links the survey answers to it, and builds a user transaction with skipSave on. The
   * deactivated records and the transactions are collected and saved in two batches after the
   * loop, and progress reports the running plot count.
   */
  public class SubmitToPlotsTask extends AsyncTask<Object, Integer, Object> {

    public List<UserTransactions> userTransactions = new ArrayList<>();
    public List<ElnoTorHarvestReestimate> reestimates;

    public SubmitToPlotsTask() {
      reestimates = new ArrayList<>();
    }

    @Override
    public Object doInBackground(Object[] unused) {
      int i = 0;
      if (reestimateRepository == null) {
        reestimateRepository = new ContentTransactionStore<>(getBaseActivity());
      }
      for (Map.Entry<PlotKey, List<GalnoRelObj>> plotKeyListEntry : GalnoRelStore.sortedPlotsByKey
          .entrySet()) {
        List<GalnoRelObj> galnoRelList = plotKeyListEntry.getValue();
        for (GalnoRelObj plot : galnoRelList) {
          i++;
          Integer farmerId = plot.farmerId;
          Integer farmerLocalId = plot.farmerLocalId;
          Integer elnoTorLocalId = plot.elnoTorLocalId;
          Integer elnoTorId = plot.elnoTorId;

          // deactivate the current reestimate of the plot so the new one replaces it
          BaseFragment fragment = HarvestReestimateFragment.this;
          // The per-plot local id is used here, not the screen's own plot id.
          int plotElnoTorLocalId = elnoTorLocalId;
          if (fragment.getBaseActivity() != null && fragment.getBaseActivity().getHelper() != null) {
            ElnoTorHarvestReestimate previousReestimate = fragment.getBaseActivity().getHelper()
                .getLatestHarvestReestimate(plotElnoTorLocalId);
            if (previousReestimate != null) {
              previousReestimate.setSynced(false);
              previousReestimate.setActive(false);
              reestimates.add(previousReestimate);
            }
          }
          ElnoTorHarvestReestimate elnoTorHarvestReestimate = buildReestimate(
              elnoTorId, elnoTorLocalId);

          elnoTorHarvestReestimate.setFarmers_id(farmerLocalId);


          // The record must be inserted first because its new local id is needed both to link the
          // surveys and for the transaction's reference id.
          elnoTorHarvestReestimate = reestimateRepository
              .insert2(elnoTorHarvestReestimate);
          int savedReestimateId = elnoTorHarvestReestimate.get_id();
          if (reestimateSurveys != null && !reestimateSurveys.isEmpty()) {
            // The same survey objects are repointed to each plot's new record and given new client
            // UUIDs before each batch save, so every plot's save writes them with that plot's ids.
            for (ElnoTorHarvestReestimateSurvey surveyInsert : reestimateSurveys) {
              surveyInsert.setElnoTorHarvestReestimate_Id(savedReestimateId);
              surveyInsert.setClientId(AppUtils.generateUuid());
            }
            reestimateRepository
                .saveAll(ElnoTorHarvestReestimateSurvey.class,
                    reestimateSurveys);
          }

          Farmers farmer = new Farmers();
          farmer.set_id(farmerLocalId);
          farmer.setFarmerId(farmerId);

          FarmerCrops elnoTor = new FarmerCrops();
          elnoTor.setElnoTorId(elnoTorId);
          elnoTor.set_id(elnoTorLocalId);

          UserTransactions tf = createUserTransaction(HarvestReestimateFragment.this, farmer,
              elnoTor, true,
              elnoTorHarvestReestimate
                  .get_id());

          userTransactions.add(tf);
          onProgressUpdate(i);
        }
      }
      // save User Transactions with this plot ids
      LocalDataRepository contentDataRepository = new ContentTransactionStore(getBaseActivity());
      // Transactions are saved here in one batch because createUserTransaction was told to skip
      // saving for clone copies.
      contentDataRepository.saveAll(UserTransactions.class, userTransactions);
      contentDataRepository.saveAll(ElnoTorHarvestReestimate.class, reestimates);
      // update the last in progress
      onProgressUpdate(GalnoRelStore.getPlotCount());

      return null;
    }

    @Override
    public void onPostExecute(Object unused) {
      super.onPostExecute(unused);
      getBaseActivity().closeProgressHorizontal();

      EvvoVikHelper.showMoreDialog(getActivity(), new EvvoVikHelper.PlotCloneCallback() {
                @Override
                public void onConfirm() {
                  // go to plot selection for the selected crop
                  Intent singleCropIntent = new Intent(getBaseActivity(), GalnoRelActivity.class);
                  //get some data for building the plots like the crop id since this is for a single crop
                  singleCropIntent.putExtra("cropTypeId", elnoTor.getCropTypeId());
                  singleCropIntent
                      .putExtra(FARMER_CROP_LOCAL_ID_KEY, elnoTor.get_id());
                  singleCropIntent
                      .putExtra(FARMER_LOCAL_ID_KEY, elnoTor.getFarmer_id());
                  singleCropIntent.putExtra("plot_clonning", "harvest_reestimate");
                  startActivity(singleCropIntent);
                }

                @Override
                public void onCancel() {
                  getBaseActivity().hideSoftKeyboard();
                  //refresh the list
                  getBaseActivity().onContentUpdate();

                }
              }, getString(R.string.formSuccessfullySubmittedToPlots),
          getString(R.string.copyThisForm));
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // The horizontal progress maximum is the number of plots in GalnoRelStore, matching the
      // count reported after each plot.
      getBaseActivity()
          .showProgressHorizontal(getString(R.string.please_wait), GalnoRelStore.getPlotCount());

    }
  }

  class LookupSelectionListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
      // Reads the item from the spinner instead of using the position argument. The spinner
      // normally reports position 0 once its adapter is set, so this holds the placeholder until
      // the user picks a reason.
      selectedReason = ((LookupValues) reasonSpinner.getSelectedItem());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
  }

  @Override
  public void onActivity(BaseActivity activity) {
    activity.hideSoftKeyboard();
  }

  /**
   * Builds a user transaction for a ElnoTorHarvestReestimate row. recordId is the local row id
   * of that reestimate, and isPlotClone marks copies made for other plots.
   */
  public static UserTransactions createUserTransaction(HarvestReestimateFragment fragment,
      Farmers farmer, FarmerCrops elnoTor, boolean isPlotClone, int recordId) {
    // Fills the transaction builder with the plot, the farmer, the current location, the
    // translated transaction name, and the entity type "ElnoTorHarvestReestimate". skipSave is set
    // to isPlotClone, so clone transactions are only built here and their caller saves them.
    TransactionBuilder transactionBuilder = new TransactionBuilder(fragment.getBaseActivity());
    transactionBuilder.elnoTor = elnoTor;
    transactionBuilder.farmer = farmer;
    transactionBuilder.skipSave = isPlotClone;
    transactionBuilder.transactionName = fragment.getString(R.string.harvest_reestimate_tran);
    transactionBuilder.entityType = "ElnoTorHarvestReestimate";
    transactionBuilder.referenceId = recordId;
    transactionBuilder.location = fragment.getBaseActivity().getCurrentLocation();
    return transactionBuilder.buildTransaction();
  }

  /**
   * Activity callback that starts SubmitToPlotsTask, copying the reestimate to every plot held in
   * GalnoRelStore.
   */
  class PlotSelectionCallback implements ActivityCallback {

    @Override
    public void onActivity(BaseActivity activity) {
      new SubmitToPlotsTask().execute();
    }
  }
}
