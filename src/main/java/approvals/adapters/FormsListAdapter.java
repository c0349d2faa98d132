/*
 * Lists FormItems as read-only rows using the same row layout as the approvals list, with no
 * headers, selection or click handling. Each row shows the form name plus one or two detail lines
 * chosen by form type, each built from a label resource, a " : " separator and the form's value.
 */
package approvals.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.forms.FormItem;
import app.farmer.form.FormTextUtils;

import java.util.List;

public class FormsListAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    /**
     * Rows to show; must not be null, since getItemCount reads its size directly.
     */
    public List<FormItem> items;

    public FormsListAdapter (BaseActivity context, List<FormItem> items) {
        this.activity = context;
        this.items = items;
    }

    /**
     * Every position uses the single content row type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.approvals_froms_content_row, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument to index items.
        int cIndex = ((ContentViewHolder) holder).getAdapterPosition();
        FormItem item = items.get(cIndex);

        ((ContentViewHolder) holder).formName.setText(item.formName);
        String formName = item.formName;
        String plotOrFarmerCodeName = "";
        String farmnerOrUserName = "";
        ((ContentViewHolder) holder).plotOrFarmerCode.setVisibility(View.VISIBLE);

        // FarmerSurvey shows farmer name and code, CustomForm and ScheduledActivity farmer name
        // and plot, UserSurvey the user role with the code line hidden; an unknown type leaves
        // both detail lines empty.
        switch (item.formType) {
            case "FarmerSurvey":
                StringBuilder surveyFarmerBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.farmer_label, surveyFarmerBuilder, " : ");
                farmnerOrUserName = surveyFarmerBuilder.append(item.farmerName).toString();
                StringBuilder farmerCodeBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.farmerfilter_hint_farmercode, farmerCodeBuilder, " : ");
                plotOrFarmerCodeName = farmerCodeBuilder.append(item.farmerCode).toString();
                break;

            case "CustomForm":
                StringBuilder customFarmerBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.farmer_label, customFarmerBuilder, " : ");
                farmnerOrUserName = customFarmerBuilder.append(item.farmerName).toString();
                StringBuilder customPlotBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.plot, customPlotBuilder, " : ");
                plotOrFarmerCodeName = customPlotBuilder.append(item.plotName).toString();
                break;
            case "UserSurvey":
                StringBuilder userRoleBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.label_userRole, userRoleBuilder, " : ");
                farmnerOrUserName = userRoleBuilder.append(item.userRole).toString();
                ((ContentViewHolder) holder).plotOrFarmerCode.setVisibility(View.GONE);
                break;

            case "ScheduledActivity":
                StringBuilder activityFarmerBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.farmer_label, activityFarmerBuilder, " : ");
                farmnerOrUserName = activityFarmerBuilder.append(item.farmerName).toString();
                StringBuilder activityPlotBuilder = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.plot, activityPlotBuilder, " : ");
                plotOrFarmerCodeName = activityPlotBuilder.append(item.plotName).toString();
                break;
        }

        ((ContentViewHolder) holder).plotOrFarmerCode.setText(plotOrFarmerCodeName);
        ((ContentViewHolder) holder).formName.setText(formName);
        ((ContentViewHolder) holder).farmerOrUser.setText(farmnerOrUserName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three text views that binding writes into.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView formName;
        public AdvancedTextView plotOrFarmerCode;
        public AdvancedTextView farmerOrUser;
        public LinearLayout agentCallLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // The agent call area is hidden once here, since this list never shows it and binding
            // never touches it.
            agentCallLayout = (LinearLayout) itemView.findViewById(R.id.llAgentCallLayout);
            agentCallLayout.setVisibility(View.GONE);
            formName = (AdvancedTextView) itemView.findViewById(R.id.atvFormName);
            AdvancedTextView agentName = (AdvancedTextView) itemView.findViewById(R.id.atvAgentName);
            plotOrFarmerCode = (AdvancedTextView) itemView.findViewById(R.id.atvPlotOrFarmerCode);
            farmerOrUser = (AdvancedTextView) itemView.findViewById(R.id.atvFarmerOrUser);
        }
    }
}
