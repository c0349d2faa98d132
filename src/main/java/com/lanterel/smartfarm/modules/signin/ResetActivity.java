/*
 * Drives a three-step password reset screen. First the user enters a mobile number or email and
 * requests a one-time code, then verifies the code, then sets a new password. Each step posts a
 * JSON request through sendRequest with request type 1, 2 or 3. onPostExecute for that type
 * unlocks the next step through showOtpStep or showPasswordStep. The steps share state in fields:
 * sending the code stores mobileOrEmail, isdCodeValue and passwordPolicyEnabled, and verifying
 * stores resetToken. Later requests read those values, so the steps only work in that order.
 */
package com.lanterel.smartfarm.modules.signin;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.PasswordPolicy;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ApiClient;
import app.farm.dashboard.IsdCodeDialogFragment;
import app.signin.AccountBlockedDialog;
import app.signin.MobileOrEmailWatcher;
import app.farm.core.ui.signin.NewPasswordWatcher;
import app.signin.ResendOtpTimer;
import app.signin.ResetButtonWatcher;
import app.signin.ResetFieldsWatcher;
import app.util.AppUtils;
import app.util.PrefsHelper;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so every view registered in onCreate is handled by
 * onClick's switch on the view id.
 */
public class ResetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A single dialog built once in onCreate and reused by showExitDialog, which overwrites its
     * message and buttons on each call.
     */
    public AlertDialog dialog;
    /**
     * Token from a verify response; it is passed to every ApiClient that sendRequest builds, and
     * it stays null until the first verify response with status 200 is parsed.
     */
    public String resetToken;
    /**
     * HTTP status of the last send or verify request as a string, written on the background thread
     * and read in onPostExecute; change-password requests return their status through the task
     * result instead.
     */
    public String responseCode;
    /**
     * When true, the back key opens the exit confirmation instead of closing the screen.
     */
    public boolean hasPendingChanges;
    public AlertDialog.Builder dialogBuilder;

    public TextInputLayout mobileNumberWrapper;
    public TextInputEditText mobileNumberEt;
    public TextInputLayout otpWrapper;
    public AdvancedTextView otpVerifiedText;
    public AdvancedTextView warningMessageText;
    public AdvancedTextView passwordRulesText;
    public TextInputEditText otpEt;
    public TextInputLayout newPasswordWrapper, confirmPasswordWrapper, isdCodeWrapper;
    public TextInputEditText newPasswordEt, confirmPasswordEt;
    public AdvancedEditText isdCodeEt;
    public ApiClient connectionHelper;
    public AdvancedTextView otpSentToText;
    public AdvancedTextView otpAttemptRemainingText;
    public AdvancedTextView counterText;
    public AdvancedTextView validPasswordText;
    public AdvancedTextView resendOtpText;
    /**
     * Identifier re-read from the field on each send; verify and change-password requests reuse
     * this stored value rather than the field's current text.
     */
    public String mobileOrEmail = "";
    /**
     * Set only on the SMS path of a send request, then included in the verify request.
     */
    public String isdCodeValue;
    /**
     * Attempt count from the last verify response; 4 minus this value gives the remaining-attempts
     * text.
     */
    public int otpAttemptCount;
    public Button verifyOtpButton, sendOtpButton, resetButton, cancelButton;
    public LinearLayout resendContainer;
    public CardView otpCard, changePasswordCard, mobileNumberCard;
    /**
     * Taken from a send response with status 200; it decides whether the reset click runs the
     * pattern check or only the 8-character minimum, and whether the rules text is shown.
     */
    public boolean passwordPolicyEnabled;
    /**
     * Chooses the SMS path, which needs an ISD code and sends mobileNumber, over the email path.
     */
    public boolean useSmsOtp;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etISDcode:
                isdCodeWrapper.setError(null);
                isdCodeWrapper.setErrorEnabled(false);
                // The dialog gets isdCodeEt right after show(); the fragment transaction commits
                // asynchronously, so the field is already set when the fragment's lifecycle
                // callbacks run.
                IsdCodeDialogFragment newFragment = new IsdCodeDialogFragment(true);
                newFragment.show(getSupportFragmentManager(), "ResetActivity");
                newFragment.isdCodeEditText = isdCodeEt;
                break;
            case R.id.send_otp_bt:
            // The resend link shares the send path, so a resend re-reads the identifier and ISD
            // code and goes through the same send response handling.
            case R.id.atv_resend_otp: {
                AppUtils.trackEvent(this, getString(R.string.module_resetPassword), getString(R.string.feature_sendOTP));
                if (connectionHelper.isNetworkAvailable()) {
                    // The trimmed text is stored here for the verify and change-password requests.
                    mobileOrEmail = mobileNumberEt.getText().toString().trim();
                    String actionSendOtp = getApplicationContext().getString(R.string.action_sendOtp);
                    HashMap<String, String> params = new HashMap<>();
                    if (useSmsOtp) {
                        isdCodeValue = isdCodeEt.getText().toString();
                        // An empty ISD code stops the send with a toast before any request is
                        // made.
                        if (isdCodeValue == null || isdCodeValue.isEmpty()) {
                            showToast(R.string.error_lbl_isd_code);
                            return;
                        }
                        params.put("mobileNumber", mobileOrEmail);
                        params.put("isdCode", isdCodeValue);
                        params.put("otpType", "SMS");
                    } else {
                        params.put("email", mobileOrEmail);
                        params.put("otpType", "Email");
                    }
                    params.put("source", "Mobile");
                    params.put("applicationName", "SmartFarm");
                    // Request type 1 makes onPostExecute parse the password policy and open the
                    // code step on status 200.
                    sendRequest(actionSendOtp, params, 1);
                } else {
                    showToast(getString(R.string.no_internet));
                }
                break;
            }
            case R.id.verify_otp_bt: {
                AppUtils.trackEvent(this, getString(R.string.module_resetPassword), getString(R.string.feature_verifyOTP));
                if (connectionHelper.isNetworkAvailable()) {
                    String actionVerifyOtp = getApplicationContext().getString(R.string.action_verifyOtp);
                    HashMap<String, String> params = new HashMap<>();
                    // The stored identifier goes into both mobileNumber and email, next to the ISD
                    // code saved by the last send, which is still null if only the email path has
                    // run.
                    params.put("mobileNumber", mobileOrEmail);
                    params.put("email", mobileOrEmail);
                    params.put("source", "Mobile");
                    params.put("isdCode", isdCodeValue);
                    params.put("applicationName", "smartFarm");
                    params.put("otp", otpEt.getText().toString().trim());
                    if (useSmsOtp) {
                        params.put("otpType", "SMS");
                    } else {
                        params.put("otpType", "Email");
                    }
                    sendRequest(actionVerifyOtp, params, 2);
                } else {
                    showToast(getString(R.string.no_internet));
                }
                break;
            }
            case R.id.resetBtn:
                AppUtils.trackEvent(this, getString(R.string.module_resetPassword), getString(R.string.feature_resetPassword));
                if (connectionHelper.isNetworkAvailable()) {
                    Pattern pattern;
                    Matcher matcher;
                    String passwordRegex;
                    // Both fields are compared after trimming; a mismatch sets an error on the
                    // confirm field and sends nothing.
                    if (!newPasswordEt.getText().toString().trim().equals(confirmPasswordEt.getText().toString().trim())) {
                        confirmPasswordWrapper.setError(getString(R.string.password_donotmatch));
                    } else if (!passwordPolicyEnabled && (newPasswordEt.getText().toString().trim().length() < 8 || confirmPasswordEt.getText().toString().trim().length() < 8)) {
                        break;
                    } else {
                        if (passwordPolicyEnabled) {
                            // Clears the mismatch error from an earlier click before the policy
                            // check.
                            confirmPasswordWrapper.setError("");
                            String password = newPasswordEt.getText().toString().trim();
                            // The pattern needs at least one digit, one lowercase letter, one
                            // uppercase letter and one of @#$%^&+=, no whitespace, and 8 to 20
                            // characters in all. For example, Farm@2024 passes, while farm@2024
                            // fails because it has no uppercase letter.
                            passwordRegex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,20}$";
                            pattern = Pattern.compile(passwordRegex);
                            matcher = pattern.matcher(password);
                            if (!matcher.matches()) {
                                showToast(getString(R.string.pasword_policy_info));
                                break;
                            }
                        }
                        String actionChangePassword = getApplicationContext().getString(R.string.action_changePassword);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("emailOrPhoneNumber", mobileOrEmail);
                        // The confirm field's text is sent; it equals the trimmed new password
                        // here because the mismatch case was handled above.
                        params.put("password", confirmPasswordEt.getText().toString().trim());
                        sendRequest(actionChangePassword, params, 3);
                    }
                } else {
                    showToast(getString(R.string.no_internet));
                }
                break;
            case R.id.cancelBtn:
                // Cancel always asks for confirmation, whatever hasPendingChanges holds.
                showExitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);

        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_resetPassword), ResetActivity.this);
        mobileNumberCard = findViewById(R.id.mobile_number_card);
        mobileNumberWrapper = findViewById(R.id.mobile_number_et_wrapper);
        mobileNumberEt = findViewById(R.id.mobile_number_et);
        sendOtpButton = findViewById(R.id.send_otp_bt);
        otpCard = findViewById(R.id.otp_card);
        otpWrapper = findViewById(R.id.otp_et_wrapper);
        otpEt = findViewById(R.id.otp_et);
        otpVerifiedText = findViewById(R.id.otp_verfied_tv);
        verifyOtpButton = findViewById(R.id.verify_otp_bt);
        changePasswordCard = findViewById(R.id.change_password_card);
        newPasswordWrapper = findViewById(R.id.new_password_et_wrapper);
        newPasswordEt = findViewById(R.id.new_password_et);
        confirmPasswordWrapper = findViewById(R.id.confirm_new_password_et_wrapper);
        confirmPasswordEt = findViewById(R.id.confirm_new_password_et);
        cancelButton = findViewById(R.id.cancelBtn);
        resetButton = findViewById(R.id.resetBtn);
        warningMessageText = findViewById(R.id.atvWarningMessage);
        passwordRulesText = findViewById(R.id.atvPasswordRules);
        isdCodeWrapper = findViewById(R.id.tilIsdCode);
        isdCodeEt = findViewById(R.id.etISDcode);
        validPasswordText = findViewById(R.id.atvValidPassword);
        resendContainer = findViewById(R.id.resend_container);
        otpSentToText = findViewById(R.id.atv_otp_sent_to);
        otpAttemptRemainingText = findViewById(R.id.atv_otp_attempt_remaining);
        resendOtpText = findViewById(R.id.atv_resend_otp);
        counterText = findViewById(R.id.atv_counter);

        // Every field and button shares this activity as listener; fields such as mobileNumberEt
        // and otpEt fall to the default case of onClick.
        mobileNumberEt.setOnClickListener(this);
        sendOtpButton.setOnClickListener(this);
        otpEt.setOnClickListener(this);
        verifyOtpButton.setOnClickListener(this);
        newPasswordEt.setOnClickListener(this);
        confirmPasswordEt.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        isdCodeEt.setOnClickListener(this);
        resendOtpText.setOnClickListener(this);

        // All three steps start dimmed to alpha 0.1 and disabled, and stay that way until other
        // code, such as showOtpStep and showPasswordStep, turns them on.
        sendOtpButton.setAlpha((float) 0.1);
        sendOtpButton.setEnabled(false);
        sendOtpButton.setText(getString(R.string.send_otp));
        otpCard.setAlpha((float) 0.1);
        otpEt.setEnabled(false);
        verifyOtpButton.setEnabled(false);
        verifyOtpButton.setAlpha((float) 0.1);
        changePasswordCard.setAlpha((float) 0.1);
        newPasswordEt.setEnabled(false);
        cancelButton.setEnabled(false);
        cancelButton.setAlpha((float) 0.1);
        resetButton.setEnabled(false);
        resetButton.setAlpha((float) 0.1);
        confirmPasswordEt.setEnabled(false);

        // Each watcher receives the activity, so it can reach the public fields above.
        mobileNumberEt.addTextChangedListener(new MobileOrEmailWatcher(this));
        otpEt.addTextChangedListener(new ResetButtonWatcher(this));
        newPasswordEt.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordEt.addTextChangedListener(new ResetFieldsWatcher(this));

        // The watcher is attached before this setText, so the prefilled identifier passes through
        // MobileOrEmailWatcher as if it were typed. A missing extra leaves mobileOrEmail null
        // until the next send reads the field.
        mobileOrEmail = getIntent().getStringExtra("mobileNumber");
        mobileNumberEt.setText(mobileOrEmail);

        dialogBuilder = new AlertDialog.Builder(this);
        dialog = dialogBuilder.create();

        // Used here only for network availability checks; each request builds its own ApiClient
        // inside sendRequest.
        connectionHelper = new ApiClient(this);
        setToolbar(R.string.reset_password_title);
    }

    @Override
    public void onBackPressed() {
        if (hasPendingChanges) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    // requestType: 1 = send OTP, 2 = verify OTP, 3 = change password
    public final void sendRequest(final String action, final Map<String,String> params, final int requestType) {
        // Runs the request on an AsyncTask. A progress dialog opens first, the HTTP call runs off
        // the main thread, and onPostExecute updates the UI and ends with closeProgress().
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress(getString(R.string.please_wait));
            }

            @Override
            public String doInBackground(Void... part) {
                String result = "";
                String json = String.valueOf(new JSONObject(params));
                // resetToken is read when the task runs, so change-password requests carry the
                // token saved by the verify step.
                ApiClient service = new ApiClient(ResetActivity.this, action, 2, false, resetToken);
                switch (requestType) {
                    case 1: {
                        try {
                            // For send and verify, the body text becomes the result and the status
                            // goes into responseCode; a null response leaves the result empty.
                            Response response = service.execute(json, 1);
                            if (response != null) {
                                result = response.body().string();
                                responseCode = String.valueOf(response.code());
                            }
                        } catch (Exception e) {
                            // the result stays empty
                            responseCode = null;
                        }
                        break;
                    }
                    case 2: {
                        try {
                            Response response = service.execute(json, 2);
                            if (response != null) {
                                result = response.body().string();
                                responseCode = String.valueOf(response.code());
                            }
                        } catch (IOException e) {
                            // the result stays empty
                        }
                        break;
                    }
                    case 3: {
                        try {
                        Response response = service.execute(json, 3);
                        if (response != null) {
                            // Only the status code is needed here, so it becomes the result and
                            // the response is closed without reading the body.
                            result = String.valueOf(response.code());
                            response.close();
                        }
                        } catch (IOException e) {
                            // the result stays empty
                        }
                        break;
                    }
                    default:
                        break;
                }
                return result;
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                switch (requestType) {
                    case 1: {
                        // On 200 the body is parsed into PasswordPolicy with LoganSquare; a parse
                        // failure shows a generic toast and the code step stays locked.
                        if (responseCode != null && responseCode.equals("200")) {
                            try {
                                PasswordPolicy passwordPolicyResponse = LoganSquare.parse(result, PasswordPolicy.class);
                                passwordPolicyEnabled = passwordPolicyResponse.isPasswordPolicyEnabled();
                                showOtpStep(ResetActivity.this);
                            } catch (Exception e) {
                                showToast(getString(R.string.somethingwentwrong));
                            }
                        } else if (responseCode != null && responseCode.equals("400")) {
                            try {
                                String errorMessage = new JSONObject(result).getString("message");
                                // Only this exact server message maps to the invalid-credentials
                                // toast; any other 400 message, or a body without a message, gives
                                // the generic toast.
                                if (errorMessage.equals("Invalid ISD code Please Check Your ISD Code")) {
                                    showToast(getString(R.string.mfa_invalid_credentials));
                                } else {
                                    showToast(getString(R.string.somethingwentwrong));
                                }
                            } catch (JSONException e) {
                                showToast(getString(R.string.somethingwentwrong));
                            }
                        } else {
                            // Any other status, including a null code after a failed call, marks
                            // the identifier field with the no-user-found error.
                            mobileNumberWrapper.setError(getString(R.string.no_user_found));
                        }
                        break;
                    }
                    case 2: {
                        try {
                            if (responseCode != null && responseCode.equals("200")) {
                                // All three keys are read before valid is checked, so a 200 body
                                // missing any of them throws JSONException and shows the
                                // server-down toast.
                                otpAttemptCount = new JSONObject(result).getInt("mobileOTPAttemptCount");
                                boolean isOtpValid = new JSONObject(result).getBoolean("valid");
                                resetToken = new JSONObject(result).getString("token");
                                // A valid code opens the password step and also stores the token
                                // in preferences.
                                if (isOtpValid) {
                                    showPasswordStep(ResetActivity.this);
                                    PrefsHelper.saveOtpToken(getApplicationContext(), resetToken);
                                } else {
                                    otpWrapper.setError(getString(R.string.incorrect_otp));
                                    // Remaining attempts are 4 minus the server's count and appear
                                    // only for values 1 to 3. For example, a count of 1 shows 3,
                                    // while a count of 0, or 4 and above, shows nothing.
                                    int attemptCount = 4 - otpAttemptCount;
                                    if (attemptCount < 4 && attemptCount > 0) {
                                        otpAttemptRemainingText.setVisibility(View.VISIBLE);
                                        otpAttemptRemainingText.setText(String.format(getString(R.string.otp_sent_attempt_text), String.valueOf(attemptCount)));
                                    }
                                }
                            } else if (responseCode != null && responseCode.equals("400")) {
                                String errmessage = new JSONObject(result).getString("message");
                                // A 400 with this exact message opens a non-cancelable
                                // blocked-account dialog built from these bundle arguments, and
                                // the method returns at once.
                                if (errmessage.equals("User Has Blocked")) {
                                    AccountBlockedDialog accountBlockedDialog = new AccountBlockedDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Header", getString(R.string.your_account_has_been_locked));
                                    bundle.putString("Desc", getString(R.string.account_blocked_text));
                                    bundle.putInt("Type", 2);
                                    bundle.putBoolean("ResetActivity", true);
                                    accountBlockedDialog.setArguments(bundle);
                                    accountBlockedDialog.setCancelable(false);
                                    accountBlockedDialog.show(getSupportFragmentManager(), "dialog");
                                    return;
                                } else {
                                    showToast(getString(R.string.server_down_error));
                                }
                            } else {
                                showToast(getString(R.string.server_down_error));
                            }
                        } catch (JSONException e) {
                            showToast(getString(R.string.server_down_error));
                        }
                        break;
                    }
                    case 3: {
                        // result holds the status code string here, or an empty string after an
                        // IOException, which takes the error branch.
                        if (result.equals("200")) {
                            showToast(R.string.password_changed);
                            finish();
                        } else {
                            confirmPasswordWrapper.setError(getString(R.string.server_down_error));
                        }
                        break;
                    }
                    default:
                        break;
                }
                closeProgress();
            }
        };

        task.execute();
    }

    /**
     * Reuses the dialog from onCreate and resets its message and both buttons on each call; Yes
     * finishes the activity and No only dismisses the dialog.
     */
    public final void showExitDialog() {
        dialog.setMessage(getString(R.string.reset_pwd_alert_message));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), (dialogInterface, i) -> finish());
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), (dialogInterface, i) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Unlocks the code step: it hides the identifier card and send button, shows the resend area,
     * and displays the masked identifier.
     */
    public static void showOtpStep(ResetActivity ctx) {
        ctx.otpCard.setAlpha((float) 1);
        ctx.otpEt.setEnabled(true);
        ctx.mobileNumberWrapper.setVisibility(View.GONE);
        ctx.sendOtpButton.setVisibility(View.GONE);
        ctx.mobileNumberCard.setVisibility(View.GONE);
        ctx.resendContainer.setVisibility(View.VISIBLE);
        String maskedString = ctx.mobileOrEmail;
        // Each word character followed by at least two more word characters becomes *, so
        // 9876543210 shows as ********10; the last two characters of each run of word characters
        // stay visible.
        String maskedOtpNumber = maskedString.replaceAll("\\w(?=\\w{2})", "*");
        ctx.otpSentToText.setText(ctx.getString(R.string.otp_sent_to) + maskedOtpNumber);
        ctx.otpAttemptRemainingText.setVisibility(View.GONE);
        // The timer is created with 60000 * 2 = 120000 and 1000, and a new one starts on every
        // successful send, resends included.
        new ResendOtpTimer(ctx, 60000 * 2, 1000).start();
    }

    /**
     * Locks the send and verify buttons, swaps the code field for the verified label, and enables
     * the password fields and the cancel button.
     */
    public static void showPasswordStep(ResetActivity ctx) {
        ctx.sendOtpButton.setVisibility(View.VISIBLE);
        ctx.sendOtpButton.setEnabled(false);
        ctx.sendOtpButton.setAlpha((float) 0.2);
        ctx.verifyOtpButton.setAlpha((float) 0.2);
        ctx.verifyOtpButton.setEnabled(false);
        ctx.otpWrapper.setVisibility(View.GONE);
        ctx.otpVerifiedText.setVisibility(View.VISIBLE);
        ctx.changePasswordCard.setAlpha((float) 1);
        ctx.newPasswordEt.setEnabled(true);
        ctx.confirmPasswordEt.setEnabled(true);
        ctx.cancelButton.setEnabled(true);
        ctx.cancelButton.setAlpha(1);
        ctx.resendContainer.setVisibility(View.GONE);
        if (ctx.passwordPolicyEnabled) {
            ctx.passwordRulesText.setVisibility(View.VISIBLE);
        }

        // The warning text always ends hidden, and the rules text is visible only when the policy
        // is enabled.
        if (!(ctx.passwordPolicyEnabled)) {
            ctx.warningMessageText.setVisibility(View.GONE);
            ctx.passwordRulesText.setVisibility(View.GONE);
        } else {
            ctx.warningMessageText.setVisibility(View.GONE);
            ctx.passwordRulesText.setVisibility(View.VISIBLE);
        }
    }
}
