/*
 * Callback for OTP send and verify outcomes, plus progress show and close.
 */
package app.ledger.report;

import com.lanterel.smartfarm.modules.base.IProgress;

public interface OtpCallback extends IProgress {

    void onOtpVerified();

    void onOtpSendFailed();

    void onOtpSent();

    void onOtpVerifyFailed();
}
