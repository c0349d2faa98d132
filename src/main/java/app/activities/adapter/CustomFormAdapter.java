/*
 * Lists ActivityMaster custom forms in a RecyclerView. Each row gets a filled-form icon when
 * ElnoTorActivities.getCustomFormCount reports at least one entry for that activity and the
 * adapter's elnoTorId. Tapping a row opens ElnoTorActivityUpdate for that form, taking the crop,
 * farmer, plot and elnoTor id extras from the listener. The listener must be a
 * FillCustomFormFragment.
 */
package app.activities.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.activities.fragments.FillCustomFormFragment;

import java.util.List;

public class CustomFormAdapter extends RecyclerView.Adapter {
    public CustomFormListener listener;
    public List<ActivityMaster> customForms;
    /**
     * Used only for the filled-icon count; the tap intent takes its elnoTor_id from the fragment
     * instead.
     */
    public int elnoTorId;
    public BaseActivity baseActivity;

    public CustomFormAdapter(BaseActivity activity, List<ActivityMaster> activites, int elnoTorId) {
        this.baseActivity = activity;
        customForms = activites;
        this.elnoTorId = elnoTorId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomFormViewHolder viewHolder = (CustomFormViewHolder) holder;
        ActivityMaster activityMaster = customForms.get(position);
        // The count is fetched again on every bind, so the icon reflects entries saved since the
        // last bind: a count of 0 shows single_entry_form, and 1 or more shows
        // single_entry_form_filled.
        int customFormCount = ElnoTorActivities.getCustomFormCount(baseActivity, activityMaster.getActivityId(), elnoTorId);
        viewHolder.iconImage.setImageResource(customFormCount > 0 ? R.drawable.single_entry_form_filled : R.drawable.single_entry_form);
        viewHolder.nameText.setText(activityMaster.getActivityNameTrn());
        viewHolder.container.setOnClickListener(view -> {
            FillCustomFormFragment fragment = (FillCustomFormFragment) listener;
            // An activity id of 0 only gets the cannoteditactivity toast.
            if (activityMaster != null && activityMaster.getActivityId() != 0) {
                Intent intent = new Intent(fragment.getActivity(), ElnoTorActivityUpdate.class);
                // Local id 0 with customForm 1 and the master's activity id names no existing
                // entry. The schedule list passes a row's local id instead.
                intent.putExtra("elnoTorActivitiesLocalId", 0);
                intent.putExtra("activityMasterId", activityMaster.getActivityId());
                intent.putExtra("cropName", fragment.cropName);
                intent.putExtra("farmerName", fragment.farmerName);
                intent.putExtra("customForm", 1);
                intent.putExtra("plot", fragment.plot);
                intent.putExtra("elnoTor_id", fragment.elnoTorId);
                // The result comes back to the fragment under request code 1.
                fragment.startActivityForResult(intent, 1);
            } else {
                fragment.showToast(R.string.cannoteditactivity);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        View view = inflater.inflate(R.layout.custom_form_item, parent, false);
        return new CustomFormViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return customForms.size();
    }


    public interface CustomFormListener {

    }

    public class CustomFormViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public AdvancedTextView nameText;
        public ImageView iconImage;

        public CustomFormViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llCustomForm);
            nameText = itemView.findViewById(R.id.tv_formName);
            iconImage = itemView.findViewById(R.id.custom_formImage);
        }
    }
}
