/*
 * Runs one OTP send or verify request off the main thread and reports the outcome to an
 * OtpCallback. onPreExecute shows progress, and doInBackground posts the stored value to the
 * action that requestType selects. onPostExecute then maps the response map to at most one outcome
 * callback and closes progress afterwards.
 */
package app.ledger.report;

import android.content.Context;
import android.os.AsyncTask;

import com.lanterel.smartfarm.R;

import app.network.ApiClient;

import java.util.HashMap;

/** Sub-class of AsyncTask
 * */
public class OtpTask extends AsyncTask<Void, Void, Object> {

    public final int requestType;
    public final OtpCallback callback;
    public final String mobileNumber;
    public final ApiClient otpClient;
    public String actionName;
    public final String progressMessage;
    /**
     * AsyncTask to make OTP request
     *
     * @param otpParam value sent with the OTP request
     * @param requestType 1 to send an OTP, 2 to verify one
     */
    public OtpTask(Context context, OtpCallback callback, String otpParam, int requestType) {
        // A requestType other than 1 or 2 leaves actionName null.
        this.requestType = requestType;
        this.mobileNumber = otpParam;
        this.callback = callback;
        this.otpClient = new ApiClient(context);
        progressMessage = context.getString(R.string.please_wait);
        switch (requestType) {
            case 1:
                actionName = context.getString(R.string.action_featureSendOtp);
                break;
            case 2:
                actionName = context.getString(R.string.action_featureVerifyOtp);
                break;
        }
    }

    @Override
    public Object doInBackground(Void... params) {
        return this.otpClient.postBody(actionName, this.mobileNumber, false);
    }

    @Override
    public void onPostExecute(Object createResult) {
        // The result is cast to a HashMap before any null check, so doInBackground must return a
        // HashMap or null.
        super.onPostExecute((HashMap<String, Object>) createResult);
        if (createResult != null && !((HashMap<String, Object>) createResult).isEmpty()) {
            switch (this.requestType) {
                case 1:
                    if (this.otpClient.isSuccess((HashMap<String, Object>) createResult)) {
                        this.callback.onOtpSent();
                    } else {
                        this.callback.onOtpSendFailed();
                    }
                    break;
                case 2:
                    if (this.otpClient.isSuccess((HashMap<String, Object>) createResult)) {
                        this.callback.onOtpVerified();
                    } else if (this.otpClient.isFailure((HashMap<String, Object>) createResult)) {
                        this.callback.onOtpVerifyFailed();
                    }
                    break;
            }
        } else if (this.requestType == 1) {
            this.callback.onOtpSendFailed();
        } else if (this.requestType == 2) {
            this.callback.onOtpVerifyFailed();
        }
        // Runs on every path, so the progress shown in onPreExecute is always dismissed.
        this.callback.closeProgress();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.callback.showProgress(this.progressMessage);
    }
}
