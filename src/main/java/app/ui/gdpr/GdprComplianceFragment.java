/*
 * Shows the first consent page. Its text is an intro, then the stored company name when company
 * details exist, then the compliance info, followed by agree and cancel buttons. The fragment
 * itself handles clicks on both buttons. Agreeing sets the hosting activity's agreed flag and asks
 * it to sync its pager. Cancelling opens a dialog that cannot be cancelled: its positive button
 * logs out through LogoutClickListener, and its negative button only closes it through
 * DialogDismissListener.
 */
package app.ui.gdpr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.gdpr.GdprActivity;

import androidx.appcompat.app.AlertDialog;

public class GdprComplianceFragment extends BaseFragment implements View.OnClickListener {
    public Button cancelButton;
    public Button agreeButton;

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, so only the two button ids wired in onCreateView do anything.
        switch (v.getId()) {
            case R.id.complainceBtnAgree :
                // The cast requires a GdprActivity host; any other host throws ClassCastException
                // here.
                GdprActivity activity = (GdprActivity) getBaseActivity();
                activity.agreed = true;
                activity.syncPager();
                break;
            case R.id.complainceBtnCancel :
                AlertDialog dialog = (new AlertDialog.Builder(getBaseActivity())).create();
                // Back presses and outside taps are ignored, so the user must pick one of the two
                // buttons.
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.gdpr_logout_dailog));
                // -1 and -2 are DialogInterface's positive and negative button slots.
                dialog.setButton(-1, getString(R.string.misc_logout), new LogoutClickListener(this));
                dialog.setButton(-2, getString(R.string.cancel), new DialogDismissListener(this, dialog));
                dialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_compliance, container, false);

        TextView compianceTxt = (TextView) view.findViewById(R.id.gdprComplianceTxt);
        Company company = Company.getCompanyDetails(getContext());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.gdpr_your_company));
        // With no stored company details, the text is the intro, a space and the info, with no
        // comma.
        if (company != null) {
            stringBuilder.append(", ");
            stringBuilder.append(company.getCompanyName());
        }
        stringBuilder.append(" ");
        stringBuilder.append(getString(R.string.gdpr_compliance_info));
        compianceTxt.setText(stringBuilder.toString());

        cancelButton = (Button) (view.findViewById(R.id.complainceBtnCancel));
        agreeButton = (Button) (view.findViewById(R.id.complainceBtnAgree));

        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);

        return view;
    }
}
