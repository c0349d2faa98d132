/*
 * Switches the entry fragment's cards when a send mode is chosen in a spinner. It compares the
 * selected row's text with three localized strings: send OTP, QR code scanner and capture farmer
 * signature. Each match shows that mode's card and hides the others, and any other text changes
 * nothing.
 */
package app.harvest.receive;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;

import androidx.appcompat.widget.AppCompatTextView;

public class SendModeSelectListener implements AdapterView.OnItemSelectedListener {

    public final HarvestEntryFragment fragment;

    public SendModeSelectListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The selected row view must be an AppCompatTextView. Its displayed label is compared, so
        // matching follows the current locale's strings.
        CharSequence selection = ((AppCompatTextView) view).getText();
        String selectedMode = selection.toString();
        // Only this branch touches sendOtpLayout and dataLayout, and only the signature branch
        // shows signatureHintText. Other branches leave those views as earlier selections set
        // them.
        if (selectedMode.equals(fragment.getString(R.string.send_otp))) {
            fragment.cardSummary.setVisibility(View.VISIBLE);
            fragment.sendOtpLayout.setVisibility(View.VISIBLE);
            fragment.dataLayout.setVisibility(View.GONE);
            fragment.cardPrice.setVisibility(View.GONE);
            fragment.priceCard.setVisibility(View.GONE);
        } else if (selectedMode.equals(fragment.getString(R.string.qrCodeScanner))) {
            fragment.cardSummary.setVisibility(View.GONE);
            fragment.cardPrice.setVisibility(View.GONE);
            fragment.priceCard.setVisibility(View.VISIBLE);
        } else if (selectedMode.equals(fragment.getString(R.string.capture_farmer_signature))) {
            fragment.cardSummary.setVisibility(View.GONE);
            fragment.cardPrice.setVisibility(View.VISIBLE);
            fragment.signatureHintText.setVisibility(View.VISIBLE);
            fragment.priceCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
