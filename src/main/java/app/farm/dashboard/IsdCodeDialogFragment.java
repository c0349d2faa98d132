package app.farm.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.core.entity.models.AllIsdCode;
import com.lanterel.smartfarm.core.entity.models.IsdCode;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.database.LocalDataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an ISD code and writes it into the field the caller sets after show(): isdCodeEditText
 * (sign-in, password reset) or isdCodeView (farmer profile). With allCodes the list is the global
 * one the sign-in screen pulls (get_isd_codes, table AllIsdCode); otherwise it is the company's
 * ISD codes from the master sync (table IsdCode).
 */
public class IsdCodeDialogFragment extends DialogFragment {
    public boolean allCodes;
    public AdvancedEditText isdCodeEditText;
    public AdvancedEditText isdCodeView;

    public IsdCodeDialogFragment() {
    }

    public IsdCodeDialogFragment(boolean allCodes) {
        this.allCodes = allCodes;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<String> codes = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (allCodes) {
            List<AllIsdCode> rows = new LocalDataRepository<AllIsdCode>(requireContext())
                    .findAllBySql(AllIsdCode.class, "SELECT * FROM AllIsdCode ORDER BY CountryName");
            for (AllIsdCode row : rows) {
                codes.add(row.getIsdCode());
                labels.add(row.getIsdCode() + "  " + row.getCountryName());
            }
        } else {
            List<IsdCode> rows = new LocalDataRepository<IsdCode>(requireContext())
                    .findAllBySql(IsdCode.class, "SELECT * FROM IsdCode ORDER BY CountryName");
            for (IsdCode row : rows) {
                codes.add(row.getIsdCode());
                labels.add(row.getIsdCode() + "  " + row.getCountryName());
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    AdvancedEditText target = isdCodeEditText != null ? isdCodeEditText : isdCodeView;
                    if (target != null) {
                        target.setText(codes.get(which));
                    }
                    dismiss();
                })
                .create();
    }
}
