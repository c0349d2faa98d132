/*
 * Non-cancelable dialog shown after a harvest is saved, offering a receipt and a way to finish.
 * The caller sets activity, farmerCrops, cropCode, ussdEnabled, lookupValues, ussdExtras and query
 * before showing it. When USSD is enabled and the lookup value parses to 1, OK opens the payment
 * mode screen, and the host activity finishes once that screen returns. Otherwise OK returns
 * RESULT_OK with the optional query and finishes. show commits its own transaction; if that throws
 * IllegalStateException, it shows a toast and takes the same finish path.
 */
package app.harvest.receive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest;

public class HarvestSuccessDialog extends DialogFragment implements View.OnClickListener {

    public TextView titleView;
    public Button okButton;
    public BaseActivity activity;
    public FarmerCrops farmerCrops;
    public String cropCode;
    public boolean ussdEnabled;
    public CompanyLookupValues lookupValues;
    public Bundle ussdExtras;
    public String query;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnOk:
                // Same condition that relabels this button in onViewCreated.
                // lookupValues.getValues() is parsed as an integer, so only a value of 1 selects
                // the payment path.
                if(ussdEnabled && lookupValues!=null && Integer.valueOf(lookupValues.getValues())== 1){
                    Intent paymentSelectionIntent = new Intent(getActivity(), PaymentModeSelectionActivity.class);
                    paymentSelectionIntent.putExtra("isHarvestPayment",true);
                    paymentSelectionIntent.putExtra("HarvestInfoUssd", ussdExtras);
                    // Request code 2929 is the one matched in onActivityResult.
                    startActivityForResult(paymentSelectionIntent,2929);
                }
                else {
                    Intent intent = new Intent();
                    // The query extra is added only when it is non-empty.
                    if(query!=null && !query.isEmpty()){
                        intent.putExtra("query",query);
                    }
                    if(getActivity()!=null){
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                    }
                }
                break;
            case R.id.tvDownload:
                // tvDownload is the clickable title view; farmerCrops must be set for this branch.
                ReceiptAddHarvest.start(activity,farmerCrops.getFarmer_id(),farmerCrops.getCropTypeId(),cropCode);
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.havest_success_dialog,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.tvDownload);
        okButton = view.findViewById(R.id.btnOk);
        if(ussdEnabled && lookupValues!=null && Integer.valueOf(lookupValues.getValues())== 1){
            okButton.setText(getString(R.string.make_payment));
        }
        setCancelable(false);
        titleView.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Commits a plain add transaction with a back-stack entry. commit throws
            // IllegalStateException once the host's state has been saved, and the catch then ends
            // the activity with RESULT_OK directly.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.addToBackStack(null);
            ft.commit();
        }catch (IllegalStateException exception){
            activity.showToast(R.string.savemessage);
            Intent intent = new Intent();
            if(query!=null && !query.isEmpty()){
                intent.putExtra("query",query);
            }
            if(activity!=null){
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the payment screen finishes the host activity.
        if(requestCode==2929){ // payment activity
            getActivity().finish();

        }
    }
}
