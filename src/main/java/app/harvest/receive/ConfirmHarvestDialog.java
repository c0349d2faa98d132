/*
 * Confirmation dialog shown before a harvest is saved. It reads the crop name, grade mode,
 * currency, SKU and USSD flags from its arguments. It then shows either a list of quality masters
 * (graded) or net quantity, SKU count and amount (non-graded). Confirm starts the host fragment's
 * SaveHarvestTask and cancel hands control back. The callback field must be set to a
 * HarvestEntryFragment before the dialog is shown, because every path that starts no save casts it
 * and calls enableOptionButton.
 */
package app.harvest.receive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.farmer.harvest.schedule.QualityMasterAdapter;
import app.util.PrefsHelper;

import java.util.List;

public class ConfirmHarvestDialog extends DialogFragment implements View.OnClickListener {

    public TextView cropNameView;
    public TextView quantityView;
    public TextView skuCountView;
    public TextView skuHeaderView;
    public TextView cancelButton;
    public TextView amountTitleView;
    public Button confirmButton;
    public RecyclerView harvestDetailsList;
    public String cropName;
    public boolean isGrade;
    public Double netQuantity;
    public Double bagCount;
    public boolean isSkuApplicable;
    public ConstraintLayout totalQuantityWrapper;
    public TextView amountPaidView;
    public Double harvestPrice;
    /**
     * Stays null unless the argument is non-empty; only then does the amount title get a currency
     * suffix.
     */
    public String currencyUnit;
    /**
     * Typed as HarvestActionHandler, but every use in this class casts it to HarvestEntryFragment.
     */
    public HarvestActionHandler callback;
    public BaseActivity baseActivity;
    public List<QualityMasterObj> qualityMasters;
    public boolean isUssdPaymentEnabled;

    @Override
    public void onClick(View v) {
        // Only the confirm and cancel views are registered with this listener; any other id falls
        // through and does nothing.
        switch (v.getId()){
            case R.id.confirmHarvest: {
                HarvestEntryFragment fragment = (HarvestEntryFragment) callback;
                // the harvest is saved only when the GPS check required by the company passes
                if (fragment.activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_harvest)) {
                    try {
                        // Both counters are set to -1 before the save task starts. If starting the
                        // task throws, the option button is re-enabled instead.
                        PrefsHelper.setSavedCount(fragment.getBaseActivity(), -1);
                        PrefsHelper.setSyncedCount(fragment.getBaseActivity(), -1);
                        fragment.new SaveHarvestTask().execute();
                    } catch (Exception e) {
                        fragment.enableOptionButton();
                    }
                } else {
                    fragment.enableOptionButton();
                }
                // The dialog is dismissed whether or not a save was started.
                dismiss();
                break;
            }
            case R.id.cancelHarvest:
                ((HarvestEntryFragment)callback).enableOptionButton();
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_harvest,container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
        // getArguments() must be non-null. getBoolean and getDouble return false and 0.0 for
        // missing keys, so a non-graded dialog with no totals passes 0.0 values on to the views.
        Bundle args = getArguments();
        isGrade = args.getBoolean("isGrade");
        cropName = args.getString("cropName");
        if(args.getString("currencyUnit")!=null && !args.getString("currencyUnit").isEmpty()) {
            currencyUnit = args.getString("currencyUnit");
        }
        isSkuApplicable = args.getBoolean("isSKUApplicable");
        if(isGrade){
            // Unchecked cast of the serialized list. A missing key yields null, which triggers the
            // early exit below.
            qualityMasters = (List<QualityMasterObj>) args.getSerializable("qualityMasterObj");
        } else {
            netQuantity = args.getDouble("netQuantity");
            bagCount = args.getDouble("bagstv");
            harvestPrice = args.getDouble("netHarvestPrice");
        }
        isUssdPaymentEnabled =args.getBoolean("isUssdPaymentEnabled");

        // A graded dialog without quality masters is not shown. It re-enables the option button,
        // dismisses, shows a toast, and returns before any view is bound.
        if(isGrade && qualityMasters==null){
            ((HarvestEntryFragment)callback).enableOptionButton();
            dismiss();
            baseActivity.showToast(R.string.msg_unableToSave);
            return;
        }

        amountTitleView = view.findViewById(R.id.tvAmountPaidTitle);
        cropNameView = view.findViewById(R.id.cropName);
        cancelButton = view.findViewById(R.id.cancelHarvest);
        confirmButton = view.findViewById(R.id.confirmHarvest);

        // Only the views of the active mode are looked up; the other mode's fields stay null, and
        // the later isGrade branches never touch them.
        if(isGrade){
            harvestDetailsList = view.findViewById(R.id.rvHarvestDetails);
            harvestDetailsList.setVisibility(View.VISIBLE);
        } else {
            totalQuantityWrapper = view.findViewById(R.id.totalQuantityWrapper);
            quantityView = view.findViewById(R.id.quanity);
            skuCountView = view.findViewById(R.id.noOfSku);
            skuHeaderView = view.findViewById(R.id.noOfSkuHeader);
            // Hidden SKU views are still filled with bagCount below.
            if(!isSkuApplicable){
                skuCountView.setVisibility(View.GONE);
                skuHeaderView.setVisibility(View.GONE);
            }
            amountPaidView = view.findViewById(R.id.tvAmountPaid);
            totalQuantityWrapper.setVisibility(View.VISIBLE);
        }

        // Back presses and outside taps do nothing, so the dialog closes only through confirm,
        // cancel or the early exit above.
        setCancelable(false);

        // With currency "USD" and USSD payment on, the title reads the amount_to_be_paid string
        // followed by " (USD)". Without a currency, the layout's title text is kept.
        if(currencyUnit!=null && !currencyUnit.isEmpty()) {
            if(isUssdPaymentEnabled){
                amountTitleView.setText(getString(R.string.amount_to_be_paid) + " (" + currencyUnit + ")");

            }
            else {
                amountTitleView.setText(getString(R.string.amount_paid) + " (" + currencyUnit + ")");
            }
        }
        cropNameView.setText(cropName);
        if(isGrade){
            QualityMasterAdapter qualityMasterAdapter = new QualityMasterAdapter(qualityMasters,baseActivity,isSkuApplicable);
            harvestDetailsList.setLayoutManager( new LinearLayoutManager(getActivity()));
            harvestDetailsList.setAdapter(qualityMasterAdapter);
        } else {
            FormTextUtils.setFormattedDouble(baseActivity,netQuantity,quantityView);
            FormTextUtils.setFormattedDouble(baseActivity, bagCount, skuCountView);
            FormTextUtils.setFormattedDouble(baseActivity,harvestPrice,amountPaidView);

        }

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

}
