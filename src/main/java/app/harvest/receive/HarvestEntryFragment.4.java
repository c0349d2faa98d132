package app.harvest.receive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accounts.listeners.ResendOtpTimer;
import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.elnotor.harvest.Marker;
import app.ledger.report.OtpCallback;
import app.payment.ui.PaymentLedgerActivity;
import app.repository.FarmDataStore;
import app.sync.MasterDataSyncer;
import app.util.AppUtils;
import app.util.DateUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback,
        SelectionDialog.DialogListener, ChargeAdapter.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    public LookupValues chargeLookupType;

    public LookupValues addChargeType;

    public String transactionNumber;
    public int farmerId;
    public Farmers farmer;
    public VehicleMaster vehicle;
    public Map<String, Object> extras = new HashMap<>();
    public boolean isDirty = false;

    public Dialog progressDialog;

    public List<PriceMaster> priceMasters;

    public boolean harvestSettled;

    public HashMap<Integer, Double> bagsByQuality = new HashMap<>();

    public int scheduleId;

    public FarmerCrops elnoTor;
    public boolean attachFile;
    public LinearLayout authTypeWrapper;
    public Spinner authSpinner;
    public boolean isSignatureEnabled;

    public AdvancedEditText gradeEdit;
    public AdvancedEditText harvestDateInput;
    public AdvancedEditText advanceInput;
    public AdvancedEditText balanceInput;
    public AdvancedEditText attribute1Field;
    public AdvancedEditText attribute2Field;
    public AdvancedEditText attribute3Field;
    public TextInputEditText labourersField;
    public NumericEditText amountEditText;
    public NumericEditText bagsField;
    public AdvancedTextView summaryText;
    public NumericEditText priceField;
    public NumericEditText bagsInput;
    public EditText editText;
    public TextView signatureHintText;
    public ChargeAdapter chargeAdapter;
    /**
     * While true, tapping a grade field opens the grade picker.
     */
    public boolean isCharged = Boolean.TRUE;

    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public boolean hasAdditionalCharges;
    public RadioButton existingBatchRadio;
    public boolean automaticBatch;
    public boolean datePrefix;
    public boolean bagsEnabled;

    public PaymentLedgerActivity activity;
    public boolean autoBatchLoaded;

    public AdvancedTextView balanceView;
    public AdvancedTextView addHarvestButton;
    public boolean autoReceive;

    public CardView gradeCard;
    public CardView cardPrice;
    public CardView cardSummary;
    public CardView priceCard;

    public RadioButton batchRadioButton;
    public String batchMode;

    public List<AdditionalChargeConfiguration> chargeConfigurations = new ArrayList<>();
    public boolean isEditable;
    public boolean authCheckPending;

    public boolean isReadOnly;
    public ElnoTorHarvests harvest;
    public List<AdditionalCharges> additionalCharges = new ArrayList<>();
    public ResendOtpTimer dataHelper;

    /**
     * -1 means no grade row is selected for a batch action.
     */
    public int batchPosition = -1;
    public RadioButton automaticRadio;
    /**
     * A percentage applied to received quantity when the harvest is received automatically.
     */
    public Double standardDeduction = 0.0;
    public LinearLayout balanceLayout;
    public LinearLayout bagsLayout;
    public LinearLayout contentLayout;
    public LinearLayout gradeContainer;

    public boolean batchConfigExists;
    public FarmDataStore harvestRepository;
    public boolean fixedRate;
    public String batchHint;
    public double totalQuantity;
    public SKUTypeMaster skuType;
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();

    /**
     * Pulls the supplier ledger for one harvest off the main thread and refreshes the total text
     * only when the pull reports true.
     */
    public class HarvestCheckTask extends AsyncTask<Void, Void, Boolean> {
        public int harvestId;
        public MasterDataSyncer repository;

        public HarvestCheckTask(int harvestId, Context context) {
            this.harvestId = harvestId;
            repository = new MasterDataSyncer(context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            Boolean result = repository.pullSupplierLedger(harvestId);

            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) updateTotalText();
        }
    }

    /**
     * Adds one grade row and wires its batch, quantity, bag and price inputs. The row is attached
     * to the container first so that the index lookups in its listeners find it.
     */
    public final void addGradeRow() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = inflater
                .inflate(R.layout.field_add_grade, null);
        gradeContainer.addView(view);

        final AppCompatImageView deleteGrade = view.findViewById(R.id.iv_delete);
        final AdvancedEditText gradeEdt = view.findViewById(R.id.aetGrade);
        final NumericEditText qtyEdit = view.findViewById(R.id.tilQuantity);
        final NumericEditText netPrice = view.findViewById(R.id.netPrice);
        final NumericEditText seedBagsEdit = view.findViewById(R.id.netBags);
        final TextInputLayout seedPrice = view.findViewById(R.id.tilPrice);
        final TextInputLayout seedQtyHint = view.findViewById(R.id.tilQty);
        final TextInputLayout seedBagsHint = view.findViewById(R.id.tilBag);

        if (bagsEnabled) {
            seedBagsHint.setVisibility(View.VISIBLE);
            seedBagsEdit.setVisibility(View.VISIBLE);
        } else {
            seedBagsHint.setVisibility(View.GONE);
            seedBagsEdit.setVisibility(View.GONE);
        }

        final LinearLayout batchLay = view.findViewById(R.id.batchLayoutGrade);
        final RadioButton autoBatchNumberRadioButton = view
                .findViewById(R.id.automaticRadioButtonGrade);
        final RadioButton manualBatchNumberRadioButton = view
                .findViewById(R.id.manualRadioButtonGrade);
        final RadioButton existingBatchNumberRadioButton = view
                .findViewById(R.id.existingBatchNumberRadioButtonGrade);
        final TextView existingBatchTV = view.findViewById(R.id.existingBatchSelectionTVGrade);
        final AdvancedEditText batchNumberEditText = view.findViewById(R.id.bathNumberEditTextGrade);
        final EditText txtExitingBatch = view.findViewById(R.id.batchExistingBatchNumberEditText);

        // The batch section shows only when batch configuration exists and there is no schedule.
        // The balance section shows whenever a schedule id is set.
        if (!batchConfigExists) {
            batchLay.setVisibility(View.GONE);
            if (scheduleId == 0) {
                balanceLayout.setVisibility(View.GONE);
            } else {
                balanceLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (scheduleId == 0) {
                balanceLayout.setVisibility(View.GONE);
                batchLay.setVisibility(View.VISIBLE);
            } else {
                batchLay.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        }

        // "Manual" and "Automatic" switch which radio and input are visible. Any other value, or
        // null, leaves the layout defaults. In automatic mode the batch pool is loaded until
        // autoBatchLoaded is set.
        if (batchMode != null) {
            if (batchMode.equalsIgnoreCase("Manual")) {
                manualBatchNumberRadioButton.setVisibility(View.VISIBLE);
                autoBatchNumberRadioButton.setVisibility(View.GONE);
                batchNumberEditText.setVisibility(View.VISIBLE);
            } else if (batchMode.equalsIgnoreCase("Automatic")) {
                autoBatchNumberRadioButton.setVisibility(View.VISIBLE);
                manualBatchNumberRadioButton.setVisibility(View.GONE);
                batchNumberEditText.setVisibility(View.GONE);
                if (!autoBatchLoaded) {
                    new LoadBatchPoolTask(null).execute();
                }
            }
        }
        manualBatchNumberRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The row index is found through this row's existing-batch button, which every
                // radio in the row shares. The cleared batch number and date make manual entry
                // replace any earlier choice.
                batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, existingBatchNumberRadioButton);
                qualityItems.get(batchPosition).setBatchNumber(null);
                qualityItems.get(batchPosition).setBatchCreationDate(null);
                existingBatchNumberRadioButton.setChecked(false);
                existingBatchTV.setVisibility(View.GONE);
                batchNumberEditText.setText("");
                batchNumberEditText.setVisibility(View.VISIBLE);
                txtExitingBatch.setVisibility(View.GONE);

            }
        });
        existingBatchNumberRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An existing batch may be chosen only after this row has a grade; otherwise the
                // radio is unchecked again.
                if (!StringUtils
                        .isEmpty(findGradeEditText(HarvestEntryFragment.this, existingBatchNumberRadioButton).getText()
                                .toString())) {
                    batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, existingBatchNumberRadioButton);
                    qualityItems.get(batchPosition).setBatchNumber(null);
                    qualityItems.get(batchPosition).setBatchCreationDate(null);
                    manualBatchNumberRadioButton.setChecked(false);
                    autoBatchNumberRadioButton.setChecked(false);
                    existingBatchTV.setVisibility(View.VISIBLE);
                    batchNumberEditText.setVisibility(View.GONE);
                    automaticBatch = false;
                    // Setting this stops later automatic-mode rows from reloading the batch pool.
                    autoBatchLoaded = true;
                } else {
                    showToast(R.string.selectseedgrade);
                    existingBatchNumberRadioButton.setChecked(false);
                }

            }
        });
        updateQuantityHint(seedQtyHint);
        updateHarvestPriceHint(seedPrice);

        if (batchHint != null && batchHint.length() > 0) {
            seedBagsHint.setHint(batchHint);
        }

        qtyEdit.addTextChangedListener(new HarvestQuantityWatcher(this, qtyEdit, seedBagsEdit));
        seedBagsEdit.addTextChangedListener(new BagCountWatcher(this, seedBagsEdit));
        netPrice.addTextChangedListener(new NumericPriceWatcher(this, netPrice));
        batchNumberEditText
                .addTextChangedListener(new BatchNumberWatcher(this, netPrice, batchNumberEditText));

        // gradeEdit points at the newest row's grade field. A click repoints it, so the picked
        // grade lands in the clicked row.
        gradeEdit = gradeEdt;
        final List<QualityMasterObj> qualities = this.qualityItems;
        gradeEdt.setOnClickListener((v) -> {
            gradeEdit = ((AdvancedEditText) v);

            // isCharged gates the picker. It is cleared below, so no further picker opens until it
            // is set back to true.
            if (isCharged && qualities != null) {
                progressDialog = new Dialog(activity);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.dialog_show_skutype);
                TextView dialogHeader = progressDialog.findViewById(R.id.tvSkuType);
                dialogHeader.setText(getResources().getString(R.string.grade));

                final SearchView searchView = progressDialog.findViewById(R.id.searchView);
                searchView.setQueryHint(getString(R.string.harvest_search_grade));
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(true);
                searchView.setOnQueryTextListener(new PlotSearchListener(this));

                TextView closeButton = progressDialog.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new DialogDismissClickListener(this, progressDialog));

                if (!qualities.isEmpty()) {
                    for (QualityMasterObj obj : qualities) {
                        QualityMaster qualityMaster = obj.getQualityMaster();
                        // A translated description, when present, becomes the search filter text;
                        // otherwise the existing filter text stays.
                        if (qualityMaster.getQualityDescTrn() != null && !StringUtils.isEmpty(qualityMaster.getQualityDescTrn())) {
                            obj.setFilterText(qualityMaster.getQualityDescTrn());
                        }
                    }
                }

                chargeAdapter = new ChargeAdapter(qualities);

                //Initializing recyclerview
                RecyclerView dialogListRecyclerView = progressDialog.findViewById(R.id.rvSkuType);

                //Setting layout manager
                dialogListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

                //Setting divider decoration
                dialogListRecyclerView.addItemDecoration(
                        new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
                );

                dialogListRecyclerView.setItemAnimator(new DefaultItemAnimator());

                chargeAdapter.listener = this;
                //Setting the adapter
                dialogListRecyclerView.setAdapter(chargeAdapter);

                isCharged = Boolean.FALSE;

                progressDialog.show();
                progressDialog.setOnCancelListener(new ReceiptCancelListener(this));

                activity.hideSoftKeyboard();
            }
        });

        deleteGrade.setOnClickListener(removeGradeListener);
        existingBatchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils
                        .isEmpty(findGradeEditText(HarvestEntryFragment.this, existingBatchNumberRadioButton).toString())) {
                    // The row's button and index are stored before the list opens, so the chosen
                    // batch is written to this row.
                    batchRadioButton = existingBatchNumberRadioButton;
                    batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, batchRadioButton);
                    showExistingBatches(HarvestEntryFragment.this);
                } else {
                    showToast(R.string.selectseedgrade);
                }

            }
        });
        autoBatchNumberRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                existingBatchNumberRadioButton.setChecked(false);
                existingBatchTV.setVisibility(View.GONE);
                txtExitingBatch.setVisibility(View.GONE);
                batchNumberEditText.setVisibility(View.GONE);
                automaticBatch = true;
                // The index comes from the existing-batch button because all three radios belong
                // to the same row.
                batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, existingBatchNumberRadioButton);
                new LoadBatchPoolTask(null).execute();
            }
        });

        // A lone row cannot be deleted. With two or more rows, every row's delete icon is shown.
        if (gradeContainer.getChildCount() == 1) {
            deleteGrade.setVisibility(View.GONE);
        } else {
            setDeleteVisibility(View.VISIBLE);
        }
        gradeContainer.invalidate();
    }

    /**
     * Saves one ElnoTorHarvests record per grade with a positive quantity, all under the same
     * transaction number. Additional charges are saved once before the loop, and their ledgers are
     * posted once after it.
     */
    public final void saveHarvest() throws IOException, SQLException {
        double price;

        double totalPrice = amountEditText.getDouble() == null ? 0.0 : amountEditText.getDouble();

        if (bagsEnabled) {
            bagsField.getDouble();
        }

        price = priceField.getDouble() == null ? 0.0 : priceField.getDouble();

        String sta = balanceInput.getText().toString();
        String attribute1 = attribute1Field.getText().toString();
        String attribute2 = attribute2Field.getText().toString();
        String attribute3 = attribute3Field.getText().toString();

        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            saveAdditionalCharges();
        }

        for (int i = 0; i < qualityItems.size(); i++) {
            List<ElnoTorHarvestsQuality> qualityTemp1 = new ArrayList<>();

            // Grades with zero or negative quantity produce no record.
            if (qualityItems.get(i).getQuantity() <= 0) {
                continue;
            }

            final ElnoTorHarvests obj = new ElnoTorHarvests();
            obj.setHarvestQuantity(qualityItems.get(i).getQuantity());
            obj.setTransactionNumber(transactionNumber);
            obj.setCreatedDate(DateUtils.formatCurrentDate(activity));
            obj.setElnoTor_id(this.elnoTor.get_id());
            obj.setElnoTorId(this.elnoTor.getElnoTorId());
            obj.setSynced(false);
            obj.setActive(true);
            obj.setHarvestSettled(this.harvestSettled);
            obj.setClientId(AppUtils.generateUuid());

            String noOfLabourers = labourersField.getText().toString();
            obj.setSta(sta);
            obj.setStaDate(DateUtils.formatDateString(activity, advanceInput.getText().toString()));
            if (!StringUtils.isEmpty(noOfLabourers)) {
                // Labourer count is optional; text that is not an integer makes Integer.valueOf
                // throw NumberFormatException.
                obj.setNoOfLabourers(Integer.valueOf(noOfLabourers));
            }
            obj.setHarvestDate(
                    DateUtils.formatDateString(activity, harvestDateInput.getText().toString()));

            // The schedule link is set only for a positive schedule id; 0 means an unscheduled
            // harvest.
            if (this.scheduleId > 0) {
                obj.setElnoTorHarvestScheduleId(this.scheduleId);
            }

            obj.setHarvestPrice(price);
            if (hasAdditionalCharges) {
                double totalPrice1 = getTotalValue();
                double totalPrices = totalPrice1 + computeAdditionalCharges();
                obj.setTotalHarvestPrice(totalPrices);
                obj.setTotalPrice(totalPrices);
            } else {
                obj.setTotalHarvestPrice(getTotalValue());
                obj.setTotalPrice(getTotalValue());
            }
            obj.setNoOfSacks(getTotalBags());
            obj.setAttribute1(attribute1);
            obj.setAttribute2(attribute2);
            obj.setAttribute3(attribute3);
            if (skuType != null) {
                obj.setSkuTypeId(skuType.getSkuTypeId());
            }
            if (autoReceive) {
                obj.setReceivedHarvestSync(false);
            }
            obj.setVehicleId(vehicle == null ? null : vehicle.getVehicleId());
            final ElnoTorHarvestsQuality quality;
            QualityMasterObj qualityItem = qualityItems.get(i);
            // This always holds after the skip above, so every saved record gets exactly one
            // quality row.
            if (qualityItem.getQuantity() >= 0) {
                quality = new ElnoTorHarvestsQuality();
                quality.setElnoTorHarvest_id(obj.get_id());
                quality.setActualQuantity(qualityItem.getQuantity());
                if (autoReceive) {
                    quality.setReceivedQuantity(qualityItem.getQuantity());
                    // The final quantity has the standard deduction applied only when the harvest
                    // is received in the same step.
                    quality.setFinalQuantity(applyDeduction(qualityItem.getQuantity()));
                    quality.setStandardDeductionPercentage(standardDeduction);
                }
                if (bagsEnabled) {
                    // intValue truncates fractional bags, so 2.7 is stored as 2.
                    quality.setActualBags(qualityItem.getNoofbags().intValue());
                } else {
                    quality.setActualBags(0);
                }
                quality.setQualityId(qualityItem.getQualityMaster().getQualityId());
                quality.setUsedBags(0.0);
                quality.setUsedQuantity(0.0);
                quality.setPricePerUnit(qualityItem.getPrice());
                // This provisional total is kept only when the grade has no positive price;
                // otherwise it is replaced just below.
                quality.setTotalPrice(totalPrice * price);
                quality.setBatchNumber(qualityItem.getBatchNumber());
                quality.setBatchCreationDate(qualityItem.getBatchCreationDate());
                quality.setQualityId(qualityItem.getQualityMaster().getQualityId());
                if (qualityItem.getPrice() != null && qualityItem.getPrice() > 0) {
                    if (hasAdditionalCharges) {
                        // The grade's price plus its net per-unit charges, times its quantity. For
                        // example, price 20, charges 1.5 and quantity 10 give 200 + 15 = 215.
                        double totalQualityPrice =
                                ((qualityItem.getPrice() * qualityItem.getQuantity()) + getNetChargesPerUnit() * qualityItem.getQuantity());
                        quality.setTotalPrice(totalQualityPrice);
                    } else {
                        quality.setTotalPrice(qualityItem.getPrice() * qualityItem.getQuantity());
                    }
                }
                qualityTemp1.add(quality);
            }


            // The record is persisted before the qualities, the transaction and the DTO are built,
            // because they read its local id through this.harvest.
            this.harvest = obj;
            persistHarvest(harvestRepository, this.harvest);

            // Quality rows are written only in grade-wise mode; otherwise they are built but
            // dropped.
            if (isGradeWise() && qualityTemp1.size() > 0) {
                saveQualities(this.harvest, qualityTemp1);
            }

            FarmerCrops crops = activity.getHelper()
                    .getElnoTorByLocalId(obj.getElnoTor_id());

            final TransactionBuilder trans = new TransactionBuilder(activity);
            trans.crops = crops;
            trans.farmer = this.farmer;
            trans.activityName = getString(R.string.harvest_tran); //activity name
            trans.refTableName = "ElnoTorHarvests"; //refTableName
            trans.refId = this.harvest.get_id(); //refID
            trans.location = activity.getCurrentLocation(); //location
            trans.build();

            ElnoTorHarvestDTO dto = toHarvestDTO(obj);
            dto.setReceivedHarvestSync(false);
            if (attachFile) {
                dto.setFileDTO(getFileMasterDtos(obj.get_id()));
            }

            // A null result or a non-positive server id leaves the local record unsynced.
            ElnoTorHarvestDTO saved = harvestRepository.postHarvest(dto, obj.get_id());

            // The received-harvest post runs only after the harvest post returned a result, and
            // its result replaces saved for the sync check below.
            if (autoReceive && saved != null) {
                final TransactionBuilder trans2 = new TransactionBuilder(activity);
                trans2.crops = crops;
                trans2.farmer = this.farmer;
                trans2.activityName = getString(R.string.received_harvest_tran); //activity name
                trans2.refTableName = "ElnoTorHarvests"; //refTableName
                trans2.refId = this.harvest.get_id(); //refID
                trans2.location = activity.getCurrentLocation(); //location
                trans2.build();

                saved = harvestRepository.postReceivedHarvest(saved, this.harvest.get_id());
            }

            // On a positive server id the record is saved again with the id and marked synced.
            if (saved != null && saved.getElnoTorHarvestId() > 0) {
                obj.setSynced(true);
                obj.setElnoTorHarvestId(saved.getElnoTorHarvestId());

                DatabaseHelper dbHelper = activity.getHelper();

                new ContentTransactionStore<>(dbHelper.elnoTorHarvestsDao).save(obj);
            }

            if (isSettlementEnabled()) {
                double bagsValue = getBagsValue();
                double amountValue = getAmountValue() + computeAdditionalCharges();

                // Three ledger amounts. The first is the amount plus charges minus the bags value,
                // e.g. 1000 + 50 - 100 = 950. The second is the bags value. The third is the
                // record's total price without charges. They are posted once per saved grade
                // record.
                postHarvestLedgers(amountValue - bagsValue, bagsValue,
                        obj.getTotalHarvestPrice() - computeAdditionalCharges());
            }
            // The result is overwritten on every pass, so the caller receives the local id of the
            // last saved record.
            Intent i1 = new Intent();
            i1.putExtra("harvestLocalId", this.harvest.get_id());
            activity.setResult(Activity.RESULT_OK, i1);
        }

        // Charge ledgers are posted once per save, not once per grade, and only when settlement is
        // enabled.
        if (isSettlementEnabled()) {
            if (additionalCharges != null && !additionalCharges.isEmpty()) {
                postAdditionalChargeLedgers(additionalCharges);
            }
        }

    }

    /**
     * Zeroes quantity, bags and price, along with their previous values, on every grade. Batch
     * fields are left unchanged, and a null list is a no-op.
     */
    public void resetGrades() {
        if (this.qualityItems == null) {
            return;
        }
        for (int i = 0, n = this.qualityItems.size(); i < n; i++) {
            this.qualityItems.get(i).setQuantity(0.0);
            this.qualityItems.get(i).setPreviousQuantity(0.0);
            this.qualityItems.get(i).setNoofbags(0.0);
            this.qualityItems.get(i).setPreviousBags(0.0);
            this.qualityItems.get(i).setPrice(0.0);
        }
    }

    /**
     * The auth type is locked while an auth check is pending or a file or signature is required.
     * Half alpha marks it as disabled.
     */
    public final void updateEditState() {
        if (authCheckPending || attachFile || isSignatureEnabled) {
            authTypeWrapper.setClickable(false);
            authSpinner.setEnabled(false);
            authSpinner.setClickable(false);
            authTypeWrapper.setAlpha(0.5f);
        } else {
            authTypeWrapper.setClickable(true);
            authSpinner.setEnabled(true);
            authSpinner.setClickable(true);
            authTypeWrapper.setAlpha(1.0f);
        }
    }

    public final void enableOptionButton() {
        addHarvestButton.setAlpha(1.0f);
        addHarvestButton.setClickable(true);
        addHarvestButton.setEnabled(true);
    }

    /**
     * Net per-unit charge for a grade. Charges whose type matches addChargeType add to it and
     * those matching chargeLookupType subtract from it. Any other or null type is ignored, and a
     * null per-unit amount counts as 0. For example, add 2.0 and deduct 0.5 gives 1.5.
     * addChargeType must be set and hold digits whenever a charge has a type, or the lookup
     * throws.
     */
    public final double getNetChargesPerUnit() {

        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            double netCharges = 0;

            for (AdditionalCharges charges : additionalCharges) {
                if (charges.getChargeType() != null && charges.getChargeType()
                        .equals(Integer.valueOf(addChargeType.getValues()))) {
                    netCharges += charges.getChargesPerUnit() == null ? 0.0 : charges.getChargesPerUnit();
                } else if (charges.getChargeType() != null && charges.getChargeType()
                        .equals(Integer.valueOf(chargeLookupType.getValues()))) {
                    netCharges -= charges.getChargesPerUnit() == null ? 0.0 : charges.getChargesPerUnit();
                }
            }
            return netCharges;
        }
        return 0.0;
    }
}
