package app.farm.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.models.Users;

import app.database.ContentTransactionStore;
import app.util.DateUtils;

/**
 * Asks for the mobile number of a farmer who has none (shown with the tag "UPDATE_MOBILE_NUMBER"),
 * prefilled with the ISD code of the farmer's geo master. A number of 5 to 15 digits is stored on
 * the farmer with MobileSynced false, so the sync sends it as transaction_updateFarmerMobile, and a
 * user transaction for the farmer is written. The callback then gets onMobileUpdated(mobile, isdCode);
 * closing the dialog reports true through onVisibilityChanged (cancel) and onDialogDismissed, so the
 * caller may show it again.
 */
public class ContactNumberDialog extends DialogFragment {

    public interface ContactDialogCallback {
        void onMobileUpdated(String mobileNumber, String isdCode);

        void onDialogDismissed(Boolean visible);

        void onVisibilityChanged(Boolean visible);
    }

    public ContactDialogCallback callback;

    public static ContactNumberDialog newInstance(String firstName, String isdCode, int farmerLocalId,
            ContactDialogCallback callback) {
        ContactNumberDialog dialog = new ContactNumberDialog();
        Bundle args = new Bundle();
        args.putString("firstName", firstName);
        args.putString("isdCode", isdCode);
        args.putInt("farmerLocalId", farmerLocalId);
        dialog.setArguments(args);
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        final EditText isdCodeText = new EditText(context);
        isdCodeText.setInputType(InputType.TYPE_CLASS_PHONE);
        isdCodeText.setText(requireArguments().getString("isdCode"));
        final EditText mobileText = new EditText(context);
        mobileText.setId(R.id.mobile_number_et);
        mobileText.setInputType(InputType.TYPE_CLASS_PHONE);
        mobileText.setHint(R.string.mobile_number_hint);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(isdCodeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(mobileText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(requireArguments().getString("firstName"))
                .setView(layout)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The save button is wired after show so that an invalid number keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String mobile = mobileText.getText().toString().trim();
            if (mobile.length() < 5 || mobile.length() > 15) {
                mobileText.setError(getString(R.string.mobiledigitvalidationnew));
                return;
            }
            String isdCode = isdCodeText.getText().toString().trim();
            saveMobile(mobile, isdCode);
            if (callback != null) {
                callback.onMobileUpdated(mobile, isdCode);
            }
            dismiss();
        }));
        return dialog;
    }

    /** Stores the number on the farmer and writes the user transaction the mobile push sends with it. */
    private void saveMobile(String mobile, String isdCode) {
        AppController app = (AppController) requireContext().getApplicationContext();
        Farmers farmer = app.getDatabaseHelper().getFarmer(requireArguments().getInt("farmerLocalId"));
        farmer.setMobileNumber(mobile);
        farmer.setIsdCode(isdCode);
        farmer.setMobileSynced(false);
        new ContentTransactionStore<Farmers>(app).save(farmer);

        Users user = app.getCurrentUser();
        if (user != null) {
            UserTransactions transaction = new UserTransactions();
            transaction.setCapturedDate(DateUtils.formatCurrentDate(app));
            transaction.setTransactionName(getString(R.string.edit_farmer));
            transaction.setUserId(user.getUserId());
            transaction.setFarmerId(farmer.getFarmerId());
            transaction.setFarmer_id(farmer.get_id());
            transaction.setEntityType("Farmers");
            transaction.setReferenceId(farmer.get_id());
            new ContentTransactionStore<UserTransactions>(app).insert2(transaction);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onVisibilityChanged(true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDialogDismissed(true);
        }
    }
}
