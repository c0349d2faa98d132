/*
 * Records the receipt of one harvest that is not yet marked received. It loads the harvest by the
 * id passed in the intent, shows its date, quantity, crop and SKU details, and computes a final
 * quantity after a percentage deduction. When the harvest has per-grade quality rows,
 * LoadHarvestTask fills a list adapter with them and switches the screen to grade totals;
 * otherwise a single received quantity and bag count are used. quantityWatcher recomputes final
 * quantities and bag counts as the received quantity or deduction text changes, and the save
 * button runs a chain of checks before saveHarvest. saveHarvest writes the rows and the harvest
 * locally, marks it received and unsynced, logs a transaction and an analytics event, then
 * SaveHarvestTask sends it through the farm repository and closes the activity.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.SubVariety;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.ElnoTorHarvestsQualityObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.harvest.LocationPickerDialog;
import app.harvest.QuantityTextWatcher;
import app.harvest.LocationFieldClickListener;
import app.harvest.AmountFocusListener;
import app.harvest.HarvestDetailsClickListener;
import app.harvest.HarvestValueCallback;
import app.harvest.HarvestQualityAdapter;
import app.database.LocalDataRepository;
import app.database.ContentTransactionStore;
import db.query.SelectQuery;
import db.query.QueryBuilder;
import app.network.ApiClient;
import app.repository.FarmerRepositoryImpl;
import app.repository.FarmDataStore;
import app.util.ActionCodes;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.alertimage.TransactionBuilder;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the location dialog's listener; onDismissed stores whether a location was available in
 * locationAvailable.
 */
public class AddReceivedHarvestActivity extends BaseActivity
    implements LocationPickerDialog.LocationDialogListener {
  public static final String TAG = AddReceivedHarvestActivity.class.getSimpleName();
  public Button saveButton, locationButton;
  public NumericEditText deductionValue, totalHarvestBags, quantityReceived;
  public AdvancedTextView totalHarvestQuantityText, harvestQuantityText, harvestDateText,
      skuTypeAndCapacityText, formNameText;
  public AdvancedTextView receivedQtyText, finalQtyReceivedText, totalReceivedQtyGradeText,
      receivedQtyGradeText;
  public AdvancedTextView finalQtyGradeText;
  public AdvancedTextView totalSkuQtyGradeText;
  public AdvancedTextView totalFinalQtyGradeText;
  public LinearLayout headerLayout;
  public LinearLayout footerLayout;
  public LinearLayout receiveLayout;
  public LinearLayout finalQtyLayout;
  public LinearLayout skuCountLayout;
  public LinearLayout surveyFormLayout;
  public HarvestQualityAdapter qualityAdapter;
  public ApiClient connectivity;
  /**
   * Read from the isSubVarietyMasked extra, false when absent, and passed on to the farmer header.
   */
  public boolean subVarietyMasked;
  public List<ElnoTorHarvestsQuality> qualityList;
  /**
   * Local _id of the harvest, read from the ElnoTorHarvests_id extra; Bundle.getInt yields 0 when
   * that key is missing.
   */
  public int harvestRecordId;
  public SKUTypeMaster skuType;
  /**
   * Stays 0.0 when the harvest has no SKU type, because onCreate only assigns it when findSkuType
   * returns a type; bag counts are derived from it.
   */
  public double skuCapacity;
  /**
   * Static, so selectedLocation and locations are shared by every instance of this activity.
   * saveHarvest dereferences selectedLocation, which the save handler checks for null before any
   * save.
   */
  public static LocationMaster selectedLocation;
  public static List<LocationMaster> locations;
  /**
   * Written both by quantityWatcher on every text change and by saveHarvest, so it holds whichever
   * ran last.
   */
  public double finalQuantity;
  /**
   * Set only in LoadHarvestTask.onPostExecute, so it reads false until that task has delivered its
   * rows.
   */
  public boolean hasGrades;
  public ElnoTorHarvests harvest;
  public ListView farmerListView;
  /**
   * Both deductions are the crop's standard deduction; deductionWithGrades is set only when
   * quality rows exist, and confirmDeduction compares the entered value against the one matching
   * the screen's mode.
   */
  public float deductionWithGrades;
  public float deductionWithoutGrades;
  public boolean locationAvailable;

  private ElnoTorHarvests findHarvest() {
    // Loads the harvest from the mobile DB, only while it is not yet received.
    try {
      LocalDataRepository repository = new ContentTransactionStore<>(this);
      SelectQuery query = new SelectQuery();
      query.addTable(ElnoTorHarvests.class);
      query.setLimit(1);
      QueryBuilder where = new QueryBuilder(query);
      where.eq("_id", harvestRecordId);
      where.eq("Received", false);
      where.and(where, where);
      return (ElnoTorHarvests) repository.findFirst(ElnoTorHarvests.class, where);
    } catch (IllegalAccessException e) {
      // An IllegalAccessException from the query gives null, which callers treat the same as
      // having no harvest to receive.
      return null;
    }
  }

  /**
   * A skuTypeId of 0 means the harvest has no SKU type, so null is returned and skuCapacity keeps
   * its default.
   */
  public SKUTypeMaster findSkuType(ElnoTorHarvests harvest) {
    if (harvest != null && harvest.getSkuTypeId() != 0) {
      return getHelper().getSkuTypeMaster(harvest.getSkuTypeId());
    } else {
      return null;
    }
  }

  /**
   * Reads the extras, loads the harvest and SKU type, binds views and listeners, wires the save
   * handler and survey button, then fills the screen only when a harvest was found and finally
   * loads the static location list.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    setLocationRequired(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.receive_harvest);
    AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addReceiveHarvest), this);
    connectivity = new ApiClient(this);
    Bundle b = getIntent().getExtras();
    // With no extras there is no harvest id, so the activity closes and the rest of setup is
    // skipped.
    if (b == null) {
      this.finish();
      return;
    }
    harvestRecordId = getIntent().getExtras().getInt("ElnoTorHarvests_id");
    subVarietyMasked = getIntent().getExtras().getBoolean("isSubVarietyMasked", false);
    // May be null; the save handler then returns early and the detail block further down is
    // skipped.
    harvest = findHarvest();
    skuType = findSkuType(harvest);
    if (skuType != null) {
      skuCapacity = skuType.getCapacity();
    }
    setToolbar(R.string.receiveharvestdata);
    farmerListView = (ListView) findViewById(R.id.recived_haravest_farmer_list);
    harvestDateText = (AdvancedTextView) findViewById(R.id.harvest_date_tv);
    harvestQuantityText = (AdvancedTextView) findViewById(R.id.harvest_quantity_tv);
    totalHarvestQuantityText = (AdvancedTextView) findViewById(R.id.total_harvest_quantity);
    totalHarvestBags = (NumericEditText) findViewById(R.id.total_harvest_bags);
    locationButton = (Button) findViewById(R.id.location_bt);
    skuTypeAndCapacityText = (AdvancedTextView) findViewById(R.id.skuType_and_Capacity);
    saveButton = (Button) findViewById(R.id.save_receive_harvest);
    deductionValue = (NumericEditText) findViewById(R.id.deduction_value);
    receivedQtyText = (AdvancedTextView) findViewById(R.id.receivedQtytext);
    finalQtyReceivedText = (AdvancedTextView) findViewById(R.id.finalQtyreceived);
    quantityReceived = (NumericEditText) findViewById(R.id.quantityReceived);
    // Both the received quantity and the deduction fields feed quantityWatcher, so a change to
    // either recomputes the final quantity and the bag counts.
    quantityReceived.addTextChangedListener(quantityWatcher);
    if (deductionValue != null) {
      deductionValue.addTextChangedListener(quantityWatcher);
    }
    headerLayout = (LinearLayout) findViewById(R.id.harvest_header);
    footerLayout = (LinearLayout) findViewById(R.id.harvest_footer);
    receiveLayout = (LinearLayout) findViewById(R.id.receiveharvest);
    finalQtyLayout = (LinearLayout) findViewById(R.id.finalQty_layout);
    skuCountLayout = (LinearLayout) findViewById(R.id.skuCount_display);
    totalReceivedQtyGradeText =
        (AdvancedTextView) findViewById(R.id.total_received_qty_grd_txt);
    totalFinalQtyGradeText =
        (AdvancedTextView) findViewById(R.id.total_finalQty_grade_txt);
    totalSkuQtyGradeText =
        (AdvancedTextView) findViewById(R.id.total_sku_quantity_grd_txt);
    receivedQtyGradeText =
        (AdvancedTextView) findViewById(R.id.received_qty_grd_txt);
    finalQtyGradeText =
        (AdvancedTextView) findViewById(R.id.finalQty_grade_txt);

    surveyFormLayout = (LinearLayout) findViewById(R.id.llFilledSurveyFormBtn);
    formNameText = (AdvancedTextView) findViewById(R.id.atvHarvestFormName);

    if (totalHarvestQuantityText != null) {
      // quantityWatcher writes into this text, so each of its updates also fires this
      // QuantityTextWatcher.
      totalHarvestQuantityText.addTextChangedListener(new QuantityTextWatcher(this));
    }

    if (locationButton != null) {
      locationButton.setOnClickListener(new LocationFieldClickListener(this));
    }
    if (totalHarvestBags != null) {
      // Register Focus Listener
      totalHarvestBags.setOnFocusChangeListener(new AmountFocusListener(this));
    }

    // Checks run in a fixed order, and saveHarvest is called only when every check and all four
    // validity flags pass.
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Network availability is checked before any validation, so offline taps do nothing but
        // show the toast.
        if (!connectivity.isNetworkAvailable()) {
          showToast(R.string.internetNotWorking);
          return;
        }
        if (harvest == null) {
          return;
        }
        boolean isValid = true;
        // The per-grade checks run only when the harvest has quality rows. The grade flags are
        // reset on each tap, and once any row fails they stay false for the rest of that tap.
        if (!fetchQualities(harvest).isEmpty()) {
          allReceivedNonZero = true;
          allQtyNonZero = true;
          receivedWithinHarvest = true;
          int count = 0;
          if (qualityAdapter != null) {
            count = qualityAdapter.getCount();
          }
          // Each adapter row is checked; the row's final bag count is copied onto its quality
          // record before the checks.
          for (int i = 0; i < count; i++) {
            ElnoTorHarvestsQualityObj obj = qualityAdapter.getItemAt(i);
            ElnoTorHarvestsQuality qav = obj.getElnoTorHarvestsQuality();
            qav.setReceivedQuantity(qav.getReceivedQuantity());
            qav.setNoOfBagsInventoryReceived(obj.getFinalbags());
            // A row with a received quantity but no final bags, for example 40 received and 0
            // bags, clears allReceivedNonZero.
            if (qav.getReceivedQuantity() != 0.0 && obj.getFinalbags() == 0.0) {
              if (allReceivedNonZero) {
                allReceivedNonZero = false;
              }
            }
            // The opposite case, bags entered but 0 received, clears allQtyNonZero.
            if (qav.getReceivedQuantity() == 0.0 && obj.getFinalbags() != 0) {
              if (allQtyNonZero) {
                allQtyNonZero = false;
              }
            }
            if (!allReceivedNonZero) {
                showToast(getString(R.string.Sku_label) + " " + getString(R.string.can_not)
                        + " " + getString(R.string.zero) + " "
                        + getString(R.string.non_zero_receivedqty));
            }

            // A grade received above its actual quantity stops the whole tap at once, with a toast
            // naming that grade's quality description.
            if (qav.getReceivedQuantity() > qav.getActualQuantity()) {
              QualityMaster q = getHelper().getQualityMaster(qav.getQualityId());
              // show error message here...
              showToast(String.format(getString(R.string.harvest_recievedQuantityNotGreaterThanHarvestQuantityForGrade), q.getQualityDescTrn()));
              return;
            }
            if (!allQtyNonZero) {
                showToast(getString(R.string.receivedQty) + " " + getString(R.string.can_not)
                        + "  " + getString(R.string.zero));
            }
          }

          // When both the grade SKU total and the grade received total parse to 0, the save is
          // blocked through allReceivedNonZero.
          if (totalReceivedQtyGradeText != null && totalSkuQtyGradeText != null) {
            double totalSkuQuantity = NumberFormatUtils.parseNumber(
                totalSkuQtyGradeText.getText().toString(), getLocale()).doubleValue();
            if (totalSkuQuantity == 0.0 && NumberFormatUtils.parseNumber(
                totalReceivedQtyGradeText.getText().toString(), getLocale()).doubleValue() == 0.0) {
                showToast(getString(R.string.receivedQty) + " " + getString(R.string.and)
                        + " " + getString(R.string.Sku_label) + " " + getString(R.string.can_not)
                        + "  " + getString(R.string.zero));
              allReceivedNonZero = false;
            }
          }

          if (totalReceivedQtyGradeText != null) {
            double totalReceivedQty = NumberFormatUtils.parseNumber(
                totalReceivedQtyGradeText.getText().toString(), getLocale()).doubleValue();
            // A grade received total above the harvest's recorded quantity blocks the save through
            // receivedWithinHarvest.
            if (totalReceivedQty > harvest.getHarvestQuantity()) {
              receivedWithinHarvest = false;
              showToast(R.string.harvest_recievedQuantityNotGreaterThanHarvestQuantity);
            }
          }
        }
        // Parsed once here and reused by the range check and confirmDeduction below.
        double deduction = NumberFormatUtils.parseNumber(
            deductionValue.getText().toString(), getLocale()).doubleValue();

        List<ElnoTorHarvestsQuality> qualities = fetchQualities(harvest);
        // Only the first failing branch in this chain shows its toast. hasGrades picks which total
        // is tested: without grades the single computed total, with grades the final grade total;
        // for example, with no grades and a total of 0 the wrong_quantity toast is shown.
        if ((NumberFormatUtils.parseNumber(totalHarvestQuantityText.getText().toString(), getLocale()).doubleValue() == 0.0 && !hasGrades)
            || (NumberFormatUtils.parseNumber(totalFinalQtyGradeText.getText().toString(), getLocale()).doubleValue() == 0.0 && hasGrades)) {
          isValid = false;
          showToast(R.string.wrong_quantity);
        } else if (NumberFormatUtils.parseNumber(totalHarvestBags.getText().toString(), getLocale()).doubleValue() == 0.0) {
          isValid = false;
            showToast(getString(R.string.Sku_label) + " " + getString(R.string.can_not)
                    + "  " + getString(R.string.zero));
        } else if (NumberFormatUtils.parseNumber(totalSkuQtyGradeText.getText().toString(), getLocale()).doubleValue() == 0.0
            && NumberFormatUtils.parseNumber(totalFinalQtyGradeText.getText().toString(), getLocale()).doubleValue() != 0.0) {
          isValid = false;
              showToast(getString(R.string.Sku_label) + " " + getString(R.string.can_not)
                      + "  " + getString(R.string.zero));
        } else if (locationButton.getText().toString().equals(getString(R.string.select_location)) || selectedLocation == null) {
          showToast(R.string.enter_location);
          isValid = false;
        } else if (deduction > 100 || deduction < 0) {
          isValid = false;
          showToast(getString(R.string.msg_StandardDeductionValidation));
        } else if (!qualities.isEmpty()) {
          isValid = confirmDeduction(deduction, deductionWithGrades);
        } else if (qualities.isEmpty()) {
          isValid = confirmDeduction(deduction, deductionWithoutGrades);
        }

        if( isValid && allReceivedNonZero && allQtyNonZero && receivedWithinHarvest) {
          saveHarvest();
        }
      }
    });
    surveyFormLayout.setOnClickListener(new HarvestDetailsClickListener(this));

    List<ElnoTorHarvestSurveyData> harvestSurveyData = null;
    if (harvest != null && harvest.getElnoTorHarvestId() != null) {
      harvestSurveyData = getHelper().getHarvestSurveyData(harvest.getElnoTorHarvestId());
    }
    // The survey form button is hidden when the harvest has no id or no survey rows.
    if (harvestSurveyData == null || harvestSurveyData.isEmpty()) {
      surveyFormLayout.setVisibility(View.GONE);
    } else {
        // The label comes from the activity of the first survey row, looked up with CODE_ALT_TWO.
        ActivityMaster summaryScoreMaster = getHelper().getActivityMaster(harvestSurveyData.get(0).getActivityId(),
            ActionCodes.CODE_ALT_TWO);
      if (summaryScoreMaster != null) {
        formNameText.setText(summaryScoreMaster.getActivityNameTrn());
      }
    }
    if (harvest != null) {
      // Runs asynchronously, so the grade list, hasGrades and the SKU label appear after the rest
      // of this block has run.
      new LoadHarvestTask(harvest, farmerListView).execute();
      FarmerCrops elnoTor = getHelper().getElnoTor(harvest.getElnoTor_id());
      Farmers farmer = getHelper().getFarmer(elnoTor.getFarmer_id());
      Crops crop = getHelper().getCrop(elnoTor);
      String cropNameVariety = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
      Lands land = getHelper().getLand(elnoTor.getLand_id());
      SubVariety subVariety = null;
      if (elnoTor.getSubVarietyId() != null) {
        subVariety = getHelper().getSubVariety(elnoTor.getSubVarietyId());
      }
      // Stays empty when there is no sub-variety or its name is null or blank, so the header gets
      // an empty string.
      String subVarietyName = "";
      if (subVariety != null && subVariety.getSubVarietyNameTrn() != null && !subVariety
          .getSubVarietyNameTrn()
          .isEmpty()) {
        subVarietyName = subVariety.getSubVarietyNameTrn();
      }
      setHeaderWithFarmerDetails(farmer.getFirstName(), cropNameVariety, land.getLandName(),
          subVarietyName, subVarietyMasked);
      harvestDateText.setText(DateUtils.formatDateTimeForDisplay(this, harvest.getHarvestDate()));
      harvestQuantityText.setText(
          NumberFormatUtils.formatDouble(harvest.getHarvestQuantity(), getLocale())
              + " "
              + findUnit(harvest).getUnitNameTrn());
      List<ElnoTorHarvestsQuality> list = fetchQualities(harvest);
      // With grade rows the totals come from the grade list, so the single total and bag fields
      // are disabled.
      if (!list.isEmpty()) {
        totalHarvestQuantityText.setEnabled(false);
        totalHarvestBags.setEnabled(false);
        deductionWithGrades = (float) crop.getProcessStandardDeduction();
        String deductionWithGradesString = NumberFormatUtils.formatDouble(deductionWithGrades, getLocale());
        deductionValue.setText(deductionWithGradesString);

        receivedQtyGradeText.setText(getString(R.string.receivedQty) + "\n("
            + findUnit(harvest).getUnitNameTrn() + ")");
        finalQtyGradeText.setText(getString(R.string.finalqtyreceived) + "\n("
            + findUnit(harvest).getUnitNameTrn() + ")");
      }

      totalHarvestQuantityText.setText(
          NumberFormatUtils.formatDouble(harvest.getHarvestQuantity(), getLocale()));
      // Setting this text fires quantityWatcher, which overwrites the total quantity and bag
      // fields set around it.
      quantityReceived.setText(
          NumberFormatUtils.formatDouble(harvest.getHarvestQuantity(), getLocale()));
      totalHarvestBags.setText(NumberFormatUtils.formatDouble(harvest.getNoOfSacks(), getLocale()));

      receivedQtyText.setText(getString(R.string.receivedQty) + "("
          + findUnit(harvest).getUnitNameTrn() + "):");
      finalQtyReceivedText
          .setText(getString(R.string.finalqtyreceived) + "(" + findUnit(harvest).getUnitNameTrn() + "):");
      deductionWithoutGrades = (float) crop.getProcessStandardDeduction();
      String deductionWithoutGradesString = NumberFormatUtils.formatDouble(deductionWithoutGrades, getLocale());
      // Both deduction assignments use the same crop value. This last setText fires
      // quantityWatcher again, so the total shows the deducted quantity; for example a 200 harvest
      // with a 5 deduction shows 190.
      deductionValue.setText(deductionWithoutGradesString);
    }
    // Loaded once per onCreate into the static field shared by every instance.
    AddReceivedHarvestActivity.locations = getHelper().getLocations();

  }

  /**
   * Compares as floats, so a deduction typed as 2 equals a standard of 2.0f and returns true. Any
   * difference shows the less or more dialog with the standard value and returns false, for
   * example 2.5 against 2.0 shows the more dialog.
   */
  public final boolean confirmDeduction(double deduction, float standardDeduction) {
    if( (float) deduction < standardDeduction) {
      showDialog(getString(R.string.dialog_title_addReceiveHarvest_less, standardDeduction),
          getString(R.string.ok),
          getString(R.string.cancel));
      return false;
    }
    if( (float) deduction > standardDeduction) {
      showDialog(getString(R.string.dialog_title_addReceiveHarvest_more, standardDeduction),
          getString(R.string.ok),
          getString(R.string.cancel));
      return false;
    }
    return true;
  }

  /**
   * Saves locally along one of two paths, depending on whether the harvest has quality rows, then
   * logs and starts SaveHarvestTask.
   */
  public final void saveHarvest() {
    double quantity = 0;
    if (quantityReceived != null) {
      quantity = NumberFormatUtils.parseNumber(quantityReceived.getText().toString(), getLocale()).doubleValue();
    }
    // The single received quantity may not exceed the harvest's recorded quantity; nothing is
    // written when it does.
    if (quantity > harvest.getHarvestQuantity()) {
      showToast(R.string.harvest_recievedQuantityNotGreaterThanHarvestQuantity);
      return;
    }
    // The button stays disabled from here, so a second tap cannot start another save while this
    // one runs.
    saveButton.setEnabled(false);
    ContentTransactionStore harvestManager = new ContentTransactionStore<>(this);

    if (!fetchQualities(harvest).isEmpty())

    {
      ContentTransactionStore fchqm = new ContentTransactionStore<>(this);
      int count = 0;
      double receivedTotal = 0;
      if (qualityAdapter != null) {
        count = qualityAdapter.getCount();
        // Without an adapter, count and receivedTotal stay 0, so no rows are saved and the final
        // quantity is 0.
        receivedTotal = qualityAdapter.getTotalReceivedQuantity();
      }
      qualityList = new ArrayList<ElnoTorHarvestsQuality>();
      for (int i = 0; i < count; i++) {

        ElnoTorHarvestsQualityObj obj = qualityAdapter.getItemAt(i);
        ElnoTorHarvestsQuality qav = obj.getElnoTorHarvestsQuality();

        qav.setReceivedQuantity(qav.getReceivedQuantity());
        qav.setNoOfBagsInventoryReceived(obj.getFinalbags());
        // Each row takes the entered deduction when the field parses; otherwise the row keeps its
        // stored percentage.
        if (deductionValue != null && deductionValue.getDouble() != null) {
          qav.setStandardDeductionPercentage(deductionValue.getDouble());
        }

        //FinalQty is the received Qty considering the Standard deductions.
        qav.setFinalQuantity(computeFinalQuantity(qav.getReceivedQuantity(),
            qav.getStandardDeductionPercentage()));

        // Shown once per row whose SKU quantity changed.
        if (obj.getSkuQtyChanged()) {
          showToast(R.string.qtyandskudonotmatch);
        }

        qualityList.add(qav);
        // Each row is saved as it is processed, before the harvest itself.
        fchqm.save(qav);
      }
      // Marking the harvest received with sync false leaves it to be sent later, and findHarvest
      // no longer loads it.
      harvest.setReceived(true);
      harvest.setLocationId(selectedLocation.getLocationId());
      harvest.setLocation_id(selectedLocation.get_id());
      harvest.setReceivedHarvestSync(false);
      if (deductionValue != null) {
        harvest.setStandardDeductionPercentage(deductionValue.getDouble());
        // With grades, the harvest's final quantity is derived from the per-grade received
        // amounts.
        finalQuantity = computeFinalQuantity(receivedTotal, deductionValue.getDouble());
        harvest.setFinalQuantity(finalQuantity);
      } else {
        // Without a deduction field, 0 is applied and stored, so the final quantity equals the
        // received total.
        finalQuantity = computeFinalQuantity(receivedTotal, 0);
        harvest.setFinalQuantity(finalQuantity);
      }
      harvestManager.save(harvest);
      logReceiveEvent();
    } else {
      harvest.setReceived(true);
      // Without grades the received quantity is the single entered value.
      harvest.setReceivedQuantity(quantity);
      harvest.setLocationId(selectedLocation.getLocationId());
      harvest.setLocation_id(selectedLocation.get_id());
      harvest.setReceivedHarvestSync(false);
      if (deductionValue != null) {
        finalQuantity = computeFinalQuantity(quantity, deductionValue.getDouble());
        harvest.setFinalQuantity(finalQuantity);
      } else {
        finalQuantity = computeFinalQuantity(quantity, 0);
        harvest.setFinalQuantity(finalQuantity);
      }

      if (totalHarvestBags != null) {
        // The sack count is taken from the bag field, which quantityWatcher keeps in step with the
        // final quantity.
        harvest.setNoOfSacks(
            NumberFormatUtils.parseNumber(totalHarvestBags.getText().toString(), getLocale())
                .doubleValue());
      }
      harvestManager.save(harvest);
      logReceiveEvent();
    }
    // Set by changeWatcher; once true it triggers this toast on every later save.
    if (skuQtyChanged) {
      showToast(R.string.qtyandskudonotmatch);
    }
    LocalDataRepository farmerCropsDataRepository = new ContentTransactionStore<>(this);
    if (harvest == null) {
      return;
    }
    // Looked up only to supply the customValue of the analytics event below.
    FarmerCrops elnoTor =
        (FarmerCrops) farmerCropsDataRepository.findFirstBy(FarmerCrops.class, "_id",
            harvest.getElnoTor_id().intValue());
    // On the no-grade path this class never assigns qualityList, so it stays null unless a grade
    // save ran earlier.
    harvest.setElnoTorHarvestQualityList(qualityList);

    //Analytics events
    Bundle historyBundle = new Bundle();
    historyBundle.putString("category", getString(R.string.module_addReceiveHarvest));
    historyBundle.putString("label", getString(R.string.feature_save));
    historyBundle.putString("action", getString(R.string.action_click));
    historyBundle.putString("customType", "elnoTorId");
    historyBundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));
    AnalyticsLogger.logEvent(getApp(), historyBundle);

    // The result is set before the task starts, because the task finishes the activity when it
    // completes.
    setResult(RESULT_OK);
    SaveHarvestTask task = new SaveHarvestTask(harvest);
    task.execute();
  }

  /**
   * Records a transaction for this receipt with the current location, a fixed entity type and the
   * harvest's local _id as reference; it runs after the harvest has been saved.
   */
  public final void logReceiveEvent() {
    TransactionBuilder builder = new TransactionBuilder(AddReceivedHarvestActivity.this, getCurrentUser());

    builder.location = getCurrentLocation();
    builder.transactionName = getString(R.string.received_harvest_tran);
    builder.entityType = "ElnoTorHarvests";
    builder.referenceId = harvest.get_id();
    builder.buildTransaction();
  }

  /**
   * Dismisses the dialog, then calls saveHarvest directly; the save handler's checks are not run
   * again.
   */
  @Override public void onDialogOkButtonClick(DialogInterface dialog) {
    dialog.dismiss();
    saveHarvest();
  }

  @Override public void onDismissed(Boolean isLocationAvailable) {
    locationAvailable = isLocationAvailable;
  }

  /**
   * Also stores the given deduction on the harvest, so each call overwrites the harvest's
   * percentage. The result is (100 - deduction) / 100 * receivedQty, for example (100 - 5) / 100 *
   * 200 = 190.
   */
  public final Double computeFinalQuantity(double receivedQty, double deduction) {
    harvest.setStandardDeductionPercentage(deduction);
    return (100.0 - deduction) / 100.0 * receivedQty;
  }

  /**
   * A harvest whose _id is 0 or less gets a new empty list without a query, which every caller
   * reads as having no grades.
   */
  public final List<ElnoTorHarvestsQuality> fetchQualities(ElnoTorHarvests fch) {
    List<ElnoTorHarvestsQuality> qualities = new ArrayList<>();
    if (fch.get_id() > 0) {
      qualities = getHelper().getHarvestQualities(fch.get_id());
    }
    return qualities;
  }

  /**
   * Resolves the unit through the harvest's farmer crop and that crop's harvest unit id; each call
   * repeats these lookups.
   */
  public UnitMaster findUnit(ElnoTorHarvests fch) {
    FarmerCrops fc = (FarmerCrops) new ContentTransactionStore<>(this)
        .findFirstBy(FarmerCrops.class, "_id", fch.getElnoTor_id().intValue());
    Crops cropType = getHelper().getCrop(fc);
    return getHelper().getUnitMaster(cropType.getHarvestUnitId());
  }

  /**
   * Builds the grade rows off the main thread and then sets up the list and grade layouts on it.
   */
  public class LoadHarvestTask extends AsyncTask<Void, Void, List<ElnoTorHarvestsQualityObj>> {
    public ElnoTorHarvests harvest;

    public AddReceivedHarvestActivity activity = AddReceivedHarvestActivity.this;

    public ListView listView;

    public LoadHarvestTask(ElnoTorHarvests harvest, ListView farmerListView) {
      this.harvest = harvest;
      this.listView = farmerListView;
    }

    /**
     * Runs in the background; it only reads the quality rows and wraps each one for the adapter.
     */
    @Override public List<ElnoTorHarvestsQualityObj> doInBackground(Void... params) {
      List<ElnoTorHarvestsQuality> qualities = fetchQualities(harvest);
      List<ElnoTorHarvestsQualityObj> qaList = new ArrayList<>();

      for (ElnoTorHarvestsQuality q : qualities) {
        // Each row's received bags start at its actual bags, so an untouched row keeps the
        // harvested bag count.
        q.setNoOfBagsInventoryReceived(q.getActualBags());
        ElnoTorHarvestsQualityObj obj = new ElnoTorHarvestsQualityObj();
        obj.setElnoTorHarvestsQuality(q);
        qaList.add(obj);
      }
      return qaList;
    }

    /**
     * Runs on the main thread after doInBackground, so views and activity fields can be changed
     * here.
     */
    @Override public void onPostExecute(List<ElnoTorHarvestsQualityObj> qdvs) {
      super.onPostExecute(qdvs);
      SKUTypeMaster sku = findSkuType(harvest);
      if (sku != null) {
        // The label has the form type name, space, then the capacity followed directly by the unit
        // name in parentheses.
        String skuTypeAndCapacity = NumberFormatUtils.formatDouble(sku.getCapacity(), getLocale());
        UnitMaster um = getHelper().getUnitMaster(sku.getUnitId());
        skuTypeAndCapacity += um.getUnitNameTrn();
        skuTypeAndCapacity = sku.getSkuTypeName() + " (" + skuTypeAndCapacity + ")";
        skuTypeAndCapacityText.setText(skuTypeAndCapacity);
      }

      if (qdvs != null && !qdvs.isEmpty()) {
        // The adapter is seeded with the deduction as currently parsed; quantityWatcher later
        // updates its lossPercent.
        qualityAdapter = new HarvestQualityAdapter(AddReceivedHarvestActivity.this, qdvs,
            deductionValue.getDouble(), sku);
        qualityAdapter.listener = new HarvestValueCallback(this);
        listView.setAdapter(qualityAdapter);
        // Size the list so that all rows show without scrolling.
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        int desiredWidth = listView.getMeasuredWidth();
        // Each row is measured at the list's measured width and at the fixed listitem_size height,
        // and the heights are summed.
        for (int i = 0; i < adapter.getCount(); i++) {
          View listItem = adapter.getView(i, null, listView);
          listItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT));
          // Each row is measured at the list's width and at a fixed height, taken from
          // listitem_size, which is already in pixels.
          listItem.measure(View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec((int) (getResources().getDimension(R.dimen.listitem_size)), View.MeasureSpec.EXACTLY));
          totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1; three rows of 120 px with a 2 px
        // divider give 360 + 4 = 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        // Grade mode shows the grade header and footer and hides the single-quantity,
        // final-quantity and SKU count layouts.
        headerLayout.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);
        receiveLayout.setVisibility(View.GONE);
        finalQtyLayout.setVisibility(View.GONE);
        skuCountLayout.setVisibility(View.GONE);
        hasGrades = true;
      } else {
        listView.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        hasGrades = false;
      }

      // onCreate disables this field when grade rows exist, so this block fills the bag count only
      // in single-quantity mode.
      if (totalHarvestQuantityText != null && totalHarvestQuantityText.isEnabled()) {
        String totalQuantity = totalHarvestQuantityText.getText().toString();
        double tot = NumberFormatUtils.parseNumber(totalQuantity, getLocale()).doubleValue();
        if (tot > 0 && fetchQualities(harvest).isEmpty() && sku != null) {
          // The bag count is divideRoundUp of the total by the SKU capacity, formatted for the
          // locale.
          String sq = "" + NumberFormatUtils.divideRoundUp(tot, sku.getCapacity());
          if (totalHarvestBags != null) {
            totalHarvestBags.setText(NumberFormatUtils.formatNumericString(sq, getLocale()));
          }
        }
      }
    }
  }

  /**
   * Shows a progress message, sends the received harvest through the farm repository in the
   * background, then closes the progress and finishes the activity.
   */
  public class SaveHarvestTask extends AsyncTask<Void, Void, ElnoTorHarvestDTO> {
    public ElnoTorHarvests harvest;

    public SaveHarvestTask(ElnoTorHarvests harvest) {
      this.harvest = harvest;
    }

    @Override public void onPreExecute() {
      super.onPreExecute();
      showProgress(getString(R.string.updatingeventmessage));
    }

    @Override public ElnoTorHarvestDTO doInBackground(Void... params) {
      LocalDataRepository farmerCropsDataRepository = new
          ContentTransactionStore<>(AddReceivedHarvestActivity.this);
      FarmDataStore farmRepository = new FarmerRepositoryImpl(AddReceivedHarvestActivity.this);
      // A positive ElnoTorHarvestId means the record already has that id, so it is updated.
      // Otherwise it is created, and the returned DTO is used for an update only when it carries a
      // positive id.
      if (harvest.getElnoTorHarvestId() != null && harvest.getElnoTorHarvestId() > 0) {
        ElnoTorHarvestDTO dto = toDto(AddReceivedHarvestActivity.this, harvest, qualityList);
        farmRepository.updateElnoTorHarvest(dto, harvest.get_id());
      } else {
        ElnoTorHarvestDTO dto = toDto(AddReceivedHarvestActivity.this, harvest, qualityList);
        dto = farmRepository.saveElnoTorHarvest(dto, harvest.get_id());
        if (dto != null && dto.getElnoTorHarvestId() != null && dto.getElnoTorHarvestId() > 0) {
          farmRepository.updateElnoTorHarvest(dto, harvest.get_id());
        }
      }
      // The DTO is never returned, so onPostExecute always receives null.
      return null;
    }

    /**
     * Finishing here returns the RESULT_OK set in saveHarvest, after the repository calls have
     * completed.
     */
    @Override public void onPostExecute(ElnoTorHarvestDTO farmerDTO) {
      super.onPostExecute(farmerDTO);
      AddReceivedHarvestActivity.this.closeProgress();
      AddReceivedHarvestActivity.this.finish();
    }
  }

  /**
   * Maps the harvest to a DTO and attaches its quality rows mapped the same way.
   */
  public static ElnoTorHarvestDTO toDto(AddReceivedHarvestActivity activity, ElnoTorHarvests harvest, List<ElnoTorHarvestsQuality> qualityList) {
    ElnoTorHarvestDTO harvestDTO = AnalyticsLogger.harvestsMapper(activity.getHelper()).mapToDTO(harvest);
    List<ElnoTorHarvestsQuality> list;
    // With no quality list on the activity, such as after a save without grades, the rows are
    // reloaded from the local store by the harvest's _id.
    if (activity.qualityList == null || activity.qualityList.isEmpty()) {
      list = activity.getHelper().getHarvestQualities(harvest.get_id());
    } else {
      list = qualityList;
    }
    harvestDTO.setElnoTorHarvestQualityList(AnalyticsLogger.harvestsQualityMapper(activity.getHelper()).mapToDTO(list));
    return harvestDTO;
  }

//Total harvest quantity Changes

  public TextWatcher quantityWatcher = new TextWatcher() {
    // Runs on each change to the received quantity or deduction field and updates both the
    // single-quantity and the grade totals.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // A deduction or received quantity that does not parse is treated as 0.
      if(quantityReceived != null) {
        Float deduction = 0f;
        if (deductionValue.getFloat() != null) {
          deduction = deductionValue.getFloat();
        }
        double receivedQty = 0f;
        if (quantityReceived.getDouble() != null) {
          receivedQty = quantityReceived.getDouble();
        }
        // For example 200 received with a 5 deduction gives 200 * 0.95 = 190, which is shown as
        // the total and kept in the finalQuantity field.
        double finalQuantity = receivedQty * ((100 - deduction) / 100f);
        AddReceivedHarvestActivity.this.finalQuantity = finalQuantity ;
        totalHarvestQuantityText.setText(
            NumberFormatUtils.formatDouble(finalQuantity, getLocale()));
        // The bag count divides the final quantity by skuCapacity through divideRoundUp.
        String bags = "" + NumberFormatUtils.divideRoundUp((finalQuantity), skuCapacity);
        totalHarvestBags.setText(NumberFormatUtils.formatNumericString(bags, getLocale()));
      }

      // The grade total's final value uses the same formula on the received grade total, for
      // example 80 with a 10 deduction gives 72.
      if (totalReceivedQtyGradeText != null) {
        Double deduction = 0d;
        if (deductionValue.getDouble() != null) {
          deduction = deductionValue.getDouble();
        }
        double v = NumberFormatUtils.parseNumber(totalReceivedQtyGradeText.getText().toString(), getLocale())
            .doubleValue();
        double receivedQty = (100 - deduction) / 100 * v;
        totalFinalQtyGradeText.setText(NumberFormatUtils.formatDouble(receivedQty, getLocale()));

        // The SKU total is updated only when a positive capacity is known; otherwise the previous
        // text stays.
        if (skuCapacity > 0) {
          String bags = "" + NumberFormatUtils.divideRoundUp(receivedQty, skuCapacity);

          totalSkuQtyGradeText.setText(NumberFormatUtils.formatNumericString(bags, getLocale()));
        }

        // The new deduction is pushed into the adapter and the rows are redrawn so each grade
        // shows values after it.
        if (qualityAdapter != null) {
          qualityAdapter.lossPercent = deduction;
          qualityAdapter.notifyDataSetChanged();
        }
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  /**
   * Nothing in this class sets it back to false.
   */
  public boolean skuQtyChanged = false;
  /**
   * These flags are reset only in the save handler's grade branch; the save proceeds only while
   * all three are true.
   */
  public boolean allReceivedNonZero = true;
  public boolean allQtyNonZero = true;
  public boolean receivedWithinHarvest = true;

  /**
   * Marks that an edited text has changed; any change at all sets the flag.
   */
  public TextWatcher changeWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      skuQtyChanged = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };
}
