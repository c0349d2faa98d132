/*
 * Shows a one-time-password dialog that confirms a harvest payment or a disbursement handover. It
 * fills its texts from the fragment arguments, then asks for a code to be sent and later checked.
 * The arguments' jsonParams map is the shared request body. onCreateDialog triggers the first send
 * when the map is non-empty. Each resend or submit writes resendCount and otp into the map before
 * requestOtp serializes it for an OtpTask. The task reports back through the OtpCallback methods,
 * which restart the resend timer, show a toast, or hand the dialog to the listener on success;
 * dismissing the dialog cancels the timer.
 */
package app.accounts.disbursement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.ledger.report.OtpCallback;
import app.ledger.report.OtpTask;
import app.accounts.listeners.ResendOtpTimer;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

import org.json.JSONObject;

public class OtpConfirmDialog extends DialogFragment implements View.OnClickListener, OtpCallback {

    public BaseActivity activity;
    public AdvancedTextView cancelView, receivedByView, receivedFromView, mobileNumberView, timerView, subTitleView, saveView, titleView;
    public NumericEditText otpEditText;
    public String mobileNumber, userName, invCount, itemName, skuCount, payableAmount, farmerName, disbursementType, currencyUnit;
    public double cashAmount;
    /**
     * Assigned by the caller. It gets onNegativeFeedBack on cancel and onPositiveFeedBack with the
     * dialog once the code is verified; this class does not dismiss the dialog on success.
     */
    public IListener listener;
    public ResendOtpTimer resendTimer;
    public Dialog dialog;
    public boolean isHarvest;
    /**
     * Request body for every OtpTask. resendCount and otp are written into it in place, so a later
     * call carries whatever values earlier calls left, such as an otp still present when a resend
     * follows a failed submit.
     */
    public Map<String, Object> params;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();

        if (getArguments() != null) {
            Bundle data = getArguments();
            itemName = data.getString("itemName", "");
            skuCount = data.getString("skuCount", skuCount);
            userName = data.getString("user", "");
            mobileNumber = data.getString("mMobileNumber");
            farmerName = data.getString("farmerName");
            isHarvest = data.getBoolean("isHarvest", false);
            cashAmount = data.getDouble("cashAmount");
            currencyUnit = data.getString("currencyUnit");
            disbursementType = data.getString("disbursementType", "");
            payableAmount = data.getString("payable_amount", "");
            invCount = data.getString("invCount", "");
            // Unchecked cast: the serializable stored under jsonParams must be a Map, otherwise a
            // ClassCastException is thrown here.
            params = (Map<String, Object>) data.getSerializable("jsonParams");
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.otp_confirmation_dialog);
        Window window = dialog.getWindow();
        // Full screen width, with the height following the content.
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        timerView = dialog.findViewById(R.id.tvTimer);
        subTitleView = dialog.findViewById(R.id.tvSubTitle);
        titleView = dialog.findViewById(R.id.tvTitle);
        mobileNumberView = dialog.findViewById(R.id.atvMobileNumber);
        receivedByView = dialog.findViewById(R.id.atvReceivedBy);
        receivedFromView = dialog.findViewById(R.id.atvReceivedFrom);
        cancelView = dialog.findViewById(R.id.atvCancel);
        saveView = dialog.findViewById(R.id.atvSave);
        saveView.setText(getString(R.string.plantation_confirm));
        otpEditText = dialog.findViewById(R.id.tilOTPValue);
        // The watcher only changes the confirm button's opacity; the submit click checks for empty
        // input on its own.
        otpEditText.addTextChangedListener(otpWatcher);
        mobileNumberView.setText(String.format(getString(R.string.accounts_lbl_otp_sent), mobileNumber));

        // The first code is requested only when a non-empty request body was passed. resendCount
        // is 0 here and on submit, and 1 only for a tap on the timer view.
        if (params != null && !params.isEmpty()) {
            params.put("resendCount", 0);
            requestOtp(1);
        }

        if (isHarvest) {
            titleView.setText(getString(R.string.harvest_lbl_confirm_payment));
            receivedByView.setText(String.format(getString(R.string.accounts_lbl_received_by), userName));
            receivedFromView.setText(String.format(getString(R.string.harvest_lbl_received_from), farmerName, skuCount));
            subTitleView.setText(payableAmount);
        } else {
            titleView.setText(getString(R.string.accounts_lbl_confirm_delivery));
            receivedByView.setText(String.format(getString(R.string.accounts_lbl_received_by), farmerName));
            // Cash handovers show the amount; any other type shows the item name and SKU count.
            // With a non-empty invCount the subtitle shows invCount plus one, so "2" displays 3,
            // and invCount must parse as an integer or Integer.valueOf throws
            // NumberFormatException.
            if (disbursementType.equalsIgnoreCase("CASH")) {
                if (invCount.isEmpty()) {
                    subTitleView.setText(String.format(getString(R.string.accounts_lbl_cashDetail), currencyUnit, cashAmount));
                    receivedFromView.setText(String.format(getString(R.string.accounts_lbl_received_from), currencyUnit + " " + cashAmount, userName));
                } else {
                    subTitleView.setText(String.format(getString(R.string.accounts_lbl_subtype_multipleItems), Integer.toString(Integer.valueOf(invCount) + 1)));
                    receivedFromView.setText(String.format(getString(R.string.accounts_lbl_receivedItems_from), currencyUnit + " " + cashAmount, invCount, userName));
                }
            } else {
                if (invCount.isEmpty()) {
                    subTitleView.setText(String.format(getString(R.string.accounts_confirmation_dialog_subTitle), itemName, skuCount));
                    receivedFromView.setText(String.format(getString(R.string.accounts_lbl_received_from), itemName +
                            "(" + skuCount + ")", userName));
                } else {
                    subTitleView.setText(String.format(getString(R.string.accounts_lbl_subtype_multipleItems), Integer.toString(Integer.valueOf(invCount) + 1)));
                    receivedFromView.setText(String.format(getString(R.string.accounts_lbl_receivedItems_from), itemName +
                            "(" + skuCount + ")", invCount, userName));
                }
            }
        }
        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        timerView.setOnClickListener(this);
        dialog.show();
        // The timer writes into timerView and starts right after the dialog is shown; onOtpSent
        // starts it again and onDismiss cancels it.
        resendTimer = new ResendOtpTimer(120000, 1000);
        resendTimer.resendTextView = timerView;
        resendTimer.activity = activity;
        resendTimer.start();
        // Starts dimmed because the code field is empty; otpWatcher switches between 0.5 and 1.0
        // as text appears or is cleared.
        saveView.setAlpha(0.5f);
        return dialog;
    }

    // otpType 1 requests an OTP, 2 submits the entered one
    public final void requestOtp(int otpType) {
        // Serializes the whole shared map on each call, so the request reflects whatever
        // onCreateDialog or onClick wrote last.
        JSONObject jsonParams = new JSONObject(params);
        new OtpTask(activity, this, jsonParams.toString(), otpType).execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atvCancel:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_account_dismissOtpDialog));
                if (listener != null)
                    listener.onNegativeFeedBack();
                dialog.dismiss();
                break;
            case R.id.atvSave:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_account_submitOtpDialog));
                if (otpEditText != null && !FormTextUtils.isInputEmpty(otpEditText)) {
                    // A null from getInt is sent as 0.
                    int enteredOtp = otpEditText.getInt() != null ? otpEditText.getInt() : 0;
                    // Reset to 0 because a preceding tap on the timer view may have left it at 1.
                    params.put("resendCount", 0);
                    params.put("otp", enteredOtp);
                    requestOtp(2);
                }
                break;
            case R.id.tvTimer:
                // Requests a new code with resendCount 1 and leaves any earlier otp value in the
                // map.
                params.put("resendCount", 1);
                requestOtp(1);
                break;
        }
    }

    public TextWatcher otpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null && editable.length() > 0) {
                saveView.setAlpha(1.0f);
            } else {
                saveView.setAlpha(0.5f);
            }
        }
    };

    /**
     * Progress callbacks from OtpTask are forwarded to the hosting activity.
     */
    @Override
    public void showProgress(String message) {
        activity.showProgress(message);
    }

    @Override
    public void closeProgress() {
        activity.closeProgress();
    }

    @Override
    public void onOtpSent() {
        // A successful send restarts the countdown, for the first send and for each resend alike.
        resendTimer.start();
    }

    @Override
    public void onOtpVerified() {
        listener.onPositiveFeedBack(dialog);
    }

    @Override
    public void onOtpVerifyFailed() {
        activity.showToast(getString(R.string.incorrect_otp));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Cancelling here stops the timer from updating timerView after the dialog is gone.
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onOtpSendFailed() {
        mobileNumberView.setText(getString(R.string.accounts_lbl_otp_notSent));
        // After the sent-to message is replaced with the failure text, the timer's finish handling
        // runs at once instead of waiting out the countdown.
        resendTimer.onFinish();
    }
}
