/*
 * Runs the sign-in screen. It checks the entered username and password, and also an ISD code when
 * the username is all digits. It then runs SignInTask in the background and routes the server
 * reply to field errors, account-blocked dialogs, an OTP dialog or a LoginTask. ResendOtpTask
 * sends a code to the mobile number or the email address, switches to the OTP panel and starts a
 * two-minute OtpCountDownTimer. VerifyOtpTask checks the typed code and, on success, runs
 * SignInTask again as a token request. The click handler saves username, password and isdCode, and
 * SignInTask saves createTokenDto; the OTP tasks read both. When the view is set up,
 * IsdCodeLoadTask fetches ISD codes and stores them behind a progress dialog.
 */
package app.signin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.AllIsdCodeDTO;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;
import com.lanterel.smartfarm.core.entity.dto.ExceptionsDTO;
import com.lanterel.smartfarm.core.entity.dto.ValidOtpDto;
import com.lanterel.smartfarm.core.entity.models.AllIsdCode;
import com.lanterel.smartfarm.core.entity.models.GlobalIsdCode;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.signin.ResetActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.farm.dashboard.IsdCodeDialogFragment;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.repository.AuthApi;
import app.repository.FarmerRepositoryImpl;
import app.sync.EntitySyncBase;
import app.sync.MasterDataSyncer;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Static and shared by all instances; every LoginTask this fragment starts receives it, and it
     * stays null unless set elsewhere.
     */
    public static Location lastLocation = null;

    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;

    public TextInputEditText otpInput;
    public ApiClient authHelper;
    public Button signInButton;

    public TextInputLayout usernameLayout;
    public TextInputLayout passwordLayout;

    public AdvancedTextView forgotPasswordView;
    public View rootView;

    public TextView verifyOtpView;
    public TextView maskedNumberView;
    public TextView otpTimerView;
    public LinearLayout otpWrapper, credentialsWrapper;
    public TextInputLayout otpLayout;
    public AdvancedEditText isdCodeInput;
    public TextInputLayout isdCodeLayout;
    /**
     * Set by usernameWatcher to true when the username is digits only; an ISD code is then
     * required before sign-in.
     */
    public boolean isMobileLogin;
    public ProgressDialog progressDialog;
    public TextView otpAttemptCountView;

    /**
     * Holds the running OtpCountDownTimer so it can be cancelled on return from password reset, on
     * detach, after a valid OTP and when the account is blocked.
     */
    public CountDownTimer resendTimer;
    /**
     * Saved on each sign-in click so that VerifyOtpTask can send the same credentials and ISD code
     * in the second, token-request SignInTask.
     */
    public String username, password, isdCode;
    /**
     * Last token reply parsed by SignInTask; ResendOtpTask and VerifyOtpTask read it, so they
     * depend on a sign-in having succeeded first.
     */
    public CreateTokenDTO createTokenDto;
    public boolean mfaEnabled;
    public ReceiveOtpDialog otpDialog;
    /**
     * Cancels the countdown before hiding the OTP panel, so no further ticks rewrite the hidden
     * timer label.
     */
    public void showCredentials() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        otpWrapper.setVisibility(View.GONE);
        credentialsWrapper.setVisibility(View.VISIBLE);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every task uses this client for network checks and response inspection, so it must exist
        // before any click or task can run.
        this.authHelper = new ApiClient(getBaseActivity());

        // Extras on the launching intent trigger a farmer data refresh; any exception it throws is
        // caught so the rest of the view setup still runs.
        if (getBaseActivity().getIntent().getExtras() != null) {
            try {
                FarmerRepositoryImpl farmerRepository = new FarmerRepositoryImpl(getBaseActivity());
                farmerRepository.refreshData();
            } catch (Exception e) {

            }
        }

        // rootView was inflated in onCreateView, which runs before onActivityCreated, so these
        // lookups can rely on it.
        otpWrapper = (LinearLayout) rootView.findViewById(R.id.otp_ll_wrapper);
        credentialsWrapper = (LinearLayout) rootView.findViewById(R.id.credetialsWrapper);
        // The OTP panel starts hidden; in this class only a successful ResendOtpTask makes it
        // visible.
        otpWrapper.setVisibility(View.GONE);

        usernameLayout = (TextInputLayout)  rootView.findViewById(R.id.usernameWrapper);
        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.passwordWrapper);

        otpTimerView = (TextView) rootView.findViewById(R.id.tv_otpTimer);
        usernameInput = (TextInputEditText) rootView.findViewById(R.id.et_username);
        passwordInput = (TextInputEditText) rootView.findViewById(R.id.et_password);
        signInButton = (Button) rootView.findViewById(R.id.btnSignin);
        verifyOtpView = (TextView) rootView.findViewById(R.id.tvVerifyOtp);
        otpInput = (TextInputEditText) rootView.findViewById(R.id.et_otp);
        forgotPasswordView = (AdvancedTextView) rootView.findViewById(R.id.forgotPwd);
        isdCodeInput = (AdvancedEditText) rootView.findViewById(R.id.etISDcode);
        isdCodeLayout = (TextInputLayout) rootView.findViewById(R.id.tilIsdCode);
        otpAttemptCountView = (TextView) rootView.findViewById(R.id.otp_attempt_count);
        maskedNumberView = (TextView) rootView.findViewById(R.id.masked_number);
        otpLayout = (TextInputLayout) rootView.findViewById(R.id.otpWrapper);


        forgotPasswordView.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        verifyOtpView.setOnClickListener(this);
        otpTimerView.setOnClickListener(this);
        isdCodeInput.setOnClickListener(this);

        if (usernameInput != null) {
            usernameInput.addTextChangedListener(usernameWatcher);
        }

        // ISD codes are fetched each time the host activity is created, before the user can pick
        // one.
        new IsdCodeLoadTask().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one used when the reset screen is opened below; on return the
        // credential panel is restored whatever the result code.
        if (requestCode == 1000) {
            showCredentials();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignin:

                 username = usernameInput.getText().toString();
                 password = passwordInput.getText().toString();
                isdCode = FormTextUtils.getTrimmedAdvancedText(isdCodeInput);

                // The checks run in order username, password, ISD code, and only the first failure
                // is reported: with both fields empty, only the username error appears.
                boolean doLogin = true;

                if (usernameInput.getText().toString().isEmpty()) {
                    usernameInput.getText().toString().trim();
                    usernameInput.requestFocus();
                    usernameLayout.setError(getString(R.string.entername));
                    doLogin = false;
                } else {
                    usernameLayout.setErrorEnabled(false);
                    if (passwordInput.getText().toString().isEmpty()) {
                        passwordInput.requestFocus();
                        passwordLayout.setError(getString(R.string.enterpassowrd));
                        doLogin = false;
                    } else {
                        passwordLayout.setErrorEnabled(false);
                        // The ISD code is required only in mobile mode, and counts as missing when
                        // the trimmed value is null or the text is blank.
                        if (isMobileLogin  && (FormTextUtils.getTrimmedAdvancedText(isdCodeInput) == null || isdCodeInput.getText().toString().trim().isEmpty())) {
                            isdCodeInput.getText().toString().trim();
                            showToast(R.string.error_lbl_isd_code);
                            doLogin = false;
                        }
                    }
                }

                if (doLogin) {
                    // Network is checked here so the user gets a snackbar; SignInTask checks again
                    // in the background.
                    if (!this.authHelper.isNetworkAvailable()){
                        getBaseActivity().showSnackBar(getString(R.string.internetNotWorking));
                    } else {
                        // isTokenRequest false marks the first pass, whose reply may open the OTP
                        // dialog instead of logging in.
                        LoginFragment.SignInTask loginTask = new LoginFragment.SignInTask(isdCode, false);
                        loginTask.execute(username, password);
                    }

                }

                break;

            case R.id.forgotPwd:
                Intent intent;
                if (!TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
                    String mobileNumber = usernameInput.getText().toString();
                    try {
                        Long.parseLong(mobileNumber);
                        Log.i("", "user entered a number");
                        intent = new Intent(getBaseActivity(), ResetActivity.class);
                        intent.putExtra("mobileNumber", mobileNumber);
                        startActivityForResult(intent, 1000);
                    } catch (NumberFormatException e) {
                        //This number is not Long.
                        Log.i("", "user entered email id");
                        intent = new Intent(getBaseActivity(), ResetActivity.class);
                        intent.putExtra("mobileNumber", "");
                        startActivityForResult(intent, 1000);
                    }
                } else {
                    intent = new Intent(getBaseActivity(), ResetActivity.class);
                    intent.putExtra("mobileNumber", "");
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.tvVerifyOtp:
                // Verification sends whatever is currently in the OTP field together with
                // createTokenDto.
                new VerifyOtpTask().execute();
                break;
            case R.id.tv_otpTimer:
                // mfaEnabled is passed as the isMobile flag, so when it is true the code goes to
                // the mobile number and otherwise to the email address.
                new ResendOtpTask(createTokenDto, mfaEnabled).execute();
                break;
            case R.id.etISDcode:
                // Clears any earlier ISD error before the picker opens.
                isdCodeLayout.setError(null);
                isdCodeLayout.setErrorEnabled(false);
                IsdCodeDialogFragment dailog = new IsdCodeDialogFragment(true);
                // show() only commits a fragment transaction, so the field assigned on the next
                // line is already in place before the dialog's view is created.
                dailog.show(getFragmentManager(), TAG);
                dailog.isdCodeEditText = isdCodeInput;
                break;
        }
    }

    /**
     * On every edit the username error is cleared. Non-blank text then switches the form between
     * mobile mode (ISD field shown) and email-or-mobile mode.
     */
    public TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            usernameLayout.setError(null);

                // Blank text skips the mode switch, so clearing the field keeps whichever mode was
                // last set.
                if (usernameInput.getText().toString().trim() != null && !usernameInput.getText().toString().trim().isEmpty()) {
                    String username = usernameInput.getText().toString().trim();
                    Pattern pattern = Pattern.compile("^[0-9]*$");
                    boolean match = pattern.matcher(username).matches();

                    if(match){
                        isdCodeLayout.setVisibility(View.VISIBLE);
                        usernameLayout.setHint(getString(R.string.mobile_number_hint));
                        usernameInput.setHint(getString(R.string.mobile_number_hint));
                        isMobileLogin = true;
                    } else {
                        isdCodeLayout.setVisibility(View.GONE);
                        usernameInput.setHint(getString(R.string.mfa_email_or_mobile));
                        usernameLayout.setHint(getString(R.string.mfa_email_or_mobile));
                        isMobileLogin = false;
                    }
                }
            }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView  = inflater.inflate(R.layout.login, container, false);
        return this.rootView;
    }

    @Override
    public void onDetach() {
        // Stops the countdown before detaching so that onFinish, which does not check isAdded,
        // does not touch views after detach.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDetach();
    }

    /**
     * Sends the login request. On the first pass it decides between an error, the OTP step and a
     * direct login. As a token request after OTP verification, it only stores the token and starts
     * LoginTask.
     */
    public class SignInTask extends AsyncTask<String, Void, HashMap<String, Object>> {
        public String isdCode;
        // true when logging in again after the OTP has been verified
        public boolean isTokenRequest;

        public SignInTask(String isdCode, boolean isTokenRequest) {
            this.isdCode = isdCode;
            this.isTokenRequest =isTokenRequest;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getBaseActivity().showProgress(getString(R.string.loggingin));
        }

        @Override
        public HashMap<String, Object> doInBackground(String... params) {
            AuthApi authApi = new AuthApi(getBaseActivity(), getBaseActivity().getHelper());
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // Arguments arrive in the order given to execute(): username first, password second.
            String username = params[0], password = params[1], deviceId = null;
            // When offline, this empty map is returned as is, so onPostExecute gets a non-null map
            // and falls through to its success and bad-request checks.
            HashMap<String, Object> response = new HashMap<>();
            try {
                if (authHelper.isNetworkAvailable()) {
                    deviceId = ApiClient.getDeviceId(getActivity());
                    String isdCodeM = isdCode;
                    boolean isMobileNumber = isMobileLogin;
                    response = authApi.login(username, password, deviceId, isdCodeM);
                    // A null or empty login reply becomes null, which onPostExecute shows as a
                    // generic error under the password field.
                    if (response == null || response.isEmpty()) {
                        getString(R.string.unabletologin);
                        response = null;
                    }
                }
            } catch (Exception se) {
            }
            return response;
        }

        @Override
        public void onPostExecute(HashMap<String, Object> response) {
            // The progress indicator is closed before any branch, so it goes away whatever the
            // outcome.
            getBaseActivity().closeProgress();
            try {
                if (response == null) {
                    passwordLayout.setError(getString(R.string.somethingwentwrong));
                } else if (isTokenRequest) {
                    if (authHelper.isSuccess(response)) {
                        String tokenResponse = (String) authHelper.getResponse(response);
                        createTokenDto = LoganSquare.parse(tokenResponse, CreateTokenDTO.class);
                        PrefsHelper.saveAuthToken(getBaseActivity(), createTokenDto.getToken());
                        if (createTokenDto.getToken() == null || createTokenDto.getToken().isEmpty()) {
                            showToast(getString(R.string.somethingwentwrong));
                        } else {
                            new LoginTask(getBaseActivity(),lastLocation).execute();
                        }
                    }
                    else {
                        showToast(getString(R.string.somethingwentwrong));
                    }
                } else {
                    // First-pass order: an invalid password shows an error; MFA plus a required
                    // second step leads to the OTP dialog; otherwise LoginTask starts at once.
                    if (authHelper.isSuccess(response)) {
                        String tokenResponse = (String) authHelper.getResponse(response);
                        createTokenDto = LoganSquare.parse(tokenResponse, CreateTokenDTO.class);
                        PrefsHelper.saveAuthToken(getBaseActivity(), createTokenDto.getToken());
                        if (tokenResponse != null && !tokenResponse.isEmpty()) {
                            usernameLayout.setErrorEnabled(false);
                            passwordLayout.setErrorEnabled(false);
                            if (!createTokenDto.getPasswordValid()) {
                                passwordLayout.setError(getString(R.string.unabletologin));
                            } else if (createTokenDto.getMfaenabled() && createTokenDto.getTwoStepAuthenticationRequired()) {
                                // A null or empty value both count as missing; the OTP dialog
                                // needs at least one of mobile number or email.
                                boolean mobileNumberNull = !(createTokenDto.getMobileNumber() != null && !createTokenDto.getMobileNumber().isEmpty());
                                boolean emailNull = !(createTokenDto.getEmailId() != null && !createTokenDto.getEmailId().isEmpty());
                                if (mobileNumberNull && emailNull) {
                                    showToast(R.string.mobile_email_verification_err);
                                } else {
                                    // The dialog gets the whole token reply under the key
                                    // "CreateToken" and cannot be cancelled, so the user must
                                    // finish or leave it through its own controls.
                                    otpDialog = new ReceiveOtpDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("CreateToken", createTokenDto);
                                    otpDialog.setArguments(bundle);
                                    otpDialog.setCancelable(false);
                                    otpDialog.show(getChildFragmentManager(), "dialog");
                                }
                            } else {
                                new LoginTask(getBaseActivity(),lastLocation).execute();
                            }
                        } else {
                            passwordLayout.setError(getString(R.string.somethingwentwrong));
                        }
                    } else if (authHelper.isBadRequest(response)) {
                        ExceptionsDTO exception = LoganSquare.parse(authHelper.getErrorMessage(response), ExceptionsDTO.class);
                        if (exception.getMessage().equals("Invalid Password Please Check Your Password")) {
                            passwordLayout.setError(getString(R.string.unabletologin));
                        } else if (exception.getMessage().equals("Password Attempt Is More Than Three")) {
                            AccountBlockedDialog dialog = new AccountBlockedDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("Header", getString(R.string.mfa_wrong_password_dialog_header));
                            bundle.putString("Desc", getString(R.string.mfa_wrong_password_dialog_desc));
                            // Type 1 marks the too-many-password-attempts dialog; Type 2 below
                            // marks the blocked-account dialog.
                            bundle.putInt("Type", 1);
                            dialog.setArguments(bundle);
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                        } else if (exception.getMessage().equals("User Has Blocked")) {
                            AccountBlockedDialog dialog = new AccountBlockedDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("Header", getString(R.string.your_account_has_been_locked));
                            bundle.putString("Desc", getString(R.string.account_blocked_text));
                            bundle.putInt("Type", 2);
                            dialog.setArguments(bundle);
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                        } else if (exception.getMessage().equals("Input details are invalid") || exception.getMessage().equals("Invalid credential")) {
                            passwordLayout.setError(getString(R.string.mfa_invalid_credentials));
                        } else {
                            passwordLayout.setError(getString(R.string.somethingwentwrong));
                        }
                    } else {
                        passwordLayout.setError(getString(R.string.somethingwentwrong));
                    }
                }
            } catch (Exception e) {
                showToast(getString(R.string.server_down_error));
            }
        }
    }

    /**
     * Declared as a raw AsyncTask, so the result travels as Object and is cast back to the
     * response map in onPostExecute.
     */
    public class VerifyOtpTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            final AuthApi authApi = new AuthApi(getBaseActivity(), getBaseActivity().getHelper());
            HashMap<String, Object> verifyOtpResponse = null;
            try {
                // If the call throws JSONException, null is returned, which onPostExecute reports
                // as a server-down error.
                verifyOtpResponse = authApi.verifyOtp(otpInput.getText().toString(), createTokenDto, mfaEnabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return verifyOtpResponse;
        }

        @Override
        public void onPostExecute(Object o) {
            HashMap<String, Object> response = (HashMap<String, Object>) o;
            super.onPostExecute(response);
            try {
                if (response != null && !response.isEmpty()) {
                    if (authHelper.isSuccess(response)) {
                        String verifyOtpResponse = (String) authHelper.getResponse(response);
                        ValidOtpDto validOtpDto = LoganSquare.parse(verifyOtpResponse, ValidOtpDto.class);
                        if (validOtpDto != null) {
                            // A valid code stores the OTP token, stops the countdown and sends the
                            // saved username, password and ISD code again with isTokenRequest
                            // true.
                            if (validOtpDto.getValid()) {
                                PrefsHelper.saveOtpToken(getContext(), validOtpDto.getToken());
                                resendTimer.cancel();
                                new SignInTask(isdCode, true).execute(username, password);
                            } else {
                                otpLayout.setError(getString(R.string.incorrect_otp));
                                showToast(getString(R.string.incorrect_otp));

                                // attempts left out of 4
                                int count = 4 - validOtpDto.getMobileOTPAttemptCount();
                                // The count is shown only after at least one attempt: an attempt
                                // count of 1 gives 4 - 1 = 3 and is shown, while 0 gives 4 and
                                // stays hidden.
                                if (count < 4) {
                                    otpAttemptCountView.setVisibility(View.VISIBLE);
                                    otpAttemptCountView.setText(String.format(getString(R.string.otp_sent_attempt_text), String.valueOf(count)));
                                }
                            }
                        }
                    } else if (authHelper.isBadRequest(response)) {
                        String errorString = authHelper.getErrorMessage(response);
                        ExceptionsDTO exceptionMessage = LoganSquare.parse(errorString, ExceptionsDTO.class);
                        // Only the blocked-account message gets its own handling: the attempt
                        // counter is hidden, the countdown stopped and a Type 2 dialog shown.
                        if (exceptionMessage.getMessage().equals("User Has Blocked")) {
                            otpAttemptCountView.setVisibility(View.GONE);
                            resendTimer.cancel();
                            AccountBlockedDialog dialog = new AccountBlockedDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("Header", getString(R.string.your_account_has_been_locked));
                            bundle.putString("Desc", getString(R.string.account_blocked_text));
                            bundle.putInt("Type", 2);
                            dialog.setArguments(bundle);
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                        } else {
                            showToast(getString(R.string.server_down_error));
                        }
                    } else {
                        showToast(getString(R.string.server_down_error));
                    }
                } else {
                    showToast(getString(R.string.server_down_error));
                }
            } catch (Exception e) {
                showToast(getString(R.string.server_down_error));
            }
        }
    }
    /**
     * Requests a new OTP through AuthApi.sendOtp. isMobile selects the mobile number with a true
     * flag, or the email address with a false flag, and the ISD code is sent in both cases.
     */
    public class ResendOtpTask extends AsyncTask {
        public CreateTokenDTO tokenDto;
        public boolean isMobile;

        public ResendOtpTask(CreateTokenDTO tokenDto,boolean isMobile) {
            this.tokenDto = tokenDto;
            this.isMobile = isMobile;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            AuthApi authApi = new AuthApi(getBaseActivity(), getBaseActivity().getHelper());
            HashMap<String, Object> resendOtpResponse = null;
            try {
                // With a null tokenDto no request is made and null is returned, which
                // onPostExecute reports with the server-down toast.
                if (tokenDto != null && isMobile) {
                    resendOtpResponse = authApi.sendOtp(tokenDto.getMobileNumber(), true, tokenDto.getIsdCode());
                } else if (tokenDto != null && !isMobile) {
                    resendOtpResponse = authApi.sendOtp(tokenDto.getEmailId(), false, tokenDto.getIsdCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resendOtpResponse;
        }

        @Override
        public void onPostExecute(Object o) {
            HashMap<String, Object> response = (HashMap<String, Object>) o;
            super.onPostExecute(response);
            if (response != null) {
                // On success the form switches to the OTP panel, the old code is cleared and a
                // 120000 ms countdown ticking every 1000 ms starts, so the label counts down from
                // 02:00.
                if (authHelper.isSuccess(response)) {
                    credentialsWrapper.setVisibility(View.GONE);
                    otpWrapper.setVisibility(View.VISIBLE);
                    otpInput.setText("");

                    // start() returns the timer itself, so the stored reference is the running one
                    // that later cancel() calls stop.
                    resendTimer = new OtpCountDownTimer(LoginFragment.this, 120000L, 1000L).start();
                    otpDialog.dismiss();
                } else {
                    showToast(R.string.server_down_error);
                }
            } else {
                showToast(R.string.server_down_error);
            }
        }
    }
    /**
     * Downloads the ISD code list and saves it locally, holding a non-cancelable progress dialog
     * while it runs.
     */
    public class IsdCodeLoadTask extends AsyncTask<Void, Void, Void>{
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            String message = getString(R.string.please_wait);
            try {
                // A new dialog is built only when none is showing, and it is shown only while the
                // fragment is attached.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
                    progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage(message);
                    if (isAdded()) {
                        progressDialog.show();
                    }
                }
            } catch (RuntimeException e) {
            }
        }

        @Override
        public Void doInBackground(Void... params) {

            // The syncer supplies the context for the URL string and the ApiClient used for the
            // request and its checks.
            EntitySyncBase isdSyncer = new MasterDataSyncer(getContext());

            String isdCodeUrlStr = isdSyncer.context.getString(R.string.get_isd_codes);

            if(isdSyncer.apiClient.isNetworkAvailable()) {

                HashMap<String, Object> response = null;
                try {
                    response = isdSyncer.apiClient.getTyped(isdCodeUrlStr, GlobalIsdCode.class, false);

                    // Saving happens only when the reply is a success and carries a body;
                    // otherwise nothing is stored.
                    if(isdSyncer.apiClient.isSuccess(response) && isdSyncer.apiClient.getResponse(response) != null){
                        GlobalIsdCode globalIsdCode = (GlobalIsdCode) isdSyncer.apiClient.getResponse(response);

                        if(globalIsdCode != null) {
                            ArrayList servIsdCode = new ArrayList<>();
                            List<AllIsdCodeDTO> isdCodeResultDTOList =  globalIsdCode.getIsdCodeResultDTOList();
                            // Each server entry is copied into a fresh AllIsdCodeDTO holding only
                            // the ISD code and country name, and the list is saved as AllIsdCode.
                            for(AllIsdCodeDTO isdCodeResultDTO : isdCodeResultDTOList){
                                AllIsdCodeDTO result = new AllIsdCodeDTO();
                                result.setIsdCode(isdCodeResultDTO.getIsdCode());
                                result.setCountryName(isdCodeResultDTO.getCountryName());
                                servIsdCode.add(result);
                            }
                            isdSyncer.saveWithChildren(AllIsdCode.class, servIsdCode);
                        }
                    }

                } catch (Exception ex) {
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismisses only a dialog that is still showing while the fragment is attached, then
            // drops the reference so the next load builds a new one.
            if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
                try {
                    progressDialog.dismiss();
                } catch (RuntimeException e) {
                }
                progressDialog = null;
            }
        }
    }

}
