/*
 * Lists quality grades for harvest confirmation, keeping only grades that carry a quantity or a
 * bag count. The constructor filters the incoming list into a new list, and the adapter uses only
 * that list afterwards. Binding shows the grade description and the locale-formatted quantity.
 * When showBags is set it also shows the bag count; otherwise it hides the bag column and its
 * header.
 */
package app.farmer.harvest.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class QualityMasterAdapter extends RecyclerView.Adapter {
    BaseActivity activity;
    boolean showBags;

    List<QualityMasterObj> qualityMasters;

    public QualityMasterAdapter(List<QualityMasterObj> qualityMasters, BaseActivity activity, boolean showBags) {
        // A null list gives an empty adapter. Example: grades with (quantity 0, bags 2), (0, 0)
        // and (5, 0) keep the first and the third.
        List<QualityMasterObj> nonEmptyGrades = new ArrayList<>();
        if (qualityMasters != null) {
            for (QualityMasterObj master: qualityMasters) {
                if (master.getQuantity() > 0 || master.getNoofbags() > 0) {
                    nonEmptyGrades.add(master);
                }
            }
        }

        this.qualityMasters = nonEmptyGrades;
        this.activity = activity;
        this.showBags = showBags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.harvest_conformation, parent, false);
        return new QualityMasterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        QualityMasterViewHolder holder = (QualityMasterViewHolder) vh;
        QualityMasterObj QualityMasterObj = qualityMasters.get(position);
        holder.gradeName.setText(QualityMasterObj.getQualityMaster().getQualityDesc());
        // The quantity is turned into text first and then reformatted for the activity's locale.
        holder.quantityText.setText(NumberFormatUtils.formatNumericString(QualityMasterObj.getQuantity().toString(), activity.getLocale()));

        // showBags is fixed for the whole adapter, so every row takes the same branch.
        if (showBags) {
            FormTextUtils.setFormattedDouble(activity, QualityMasterObj.getNoofbags(), holder.bagsText);
        } else {
            holder.bagsText.setVisibility(View.GONE);
            holder.bagsHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return qualityMasters.size();
    }

    public class QualityMasterViewHolder extends RecyclerView.ViewHolder {
        TextView gradeName;
        TextView quantityText;

        TextView bagsText;
        TextView bagsHeader;

        public QualityMasterViewHolder(View view) {
            super(view);
            quantityText = (TextView) view.findViewById(R.id.quanity);
            bagsText = (TextView) view.findViewById(R.id.noOfSku);
            gradeName = (TextView) view.findViewById(R.id.tvGradeName);
            bagsHeader = (TextView) view.findViewById(R.id.noOfSkuHeader);
        }
    }
}
