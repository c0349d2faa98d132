package app.dalmelor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.farmer.model.ApplicationOption;

import java.util.List;
import java.util.Map;

public class ApplyPlotSelectionClickListener implements View.OnClickListener {
    public final UnScheduledDalmeLorActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ApplyPlotSelectionClickListener(UnScheduledDalmeLorActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Compares each option's flag with selectedIdList. Newly checked ids are added and
        // start a LoadSelectedDataTask. Newly unchecked ids are removed. Unchanged entries are
        // left alone.
        for (Map.Entry entry : this.activity.galnoRelMap.entrySet()) {
            if (!this.activity.selectedIdList.contains(entry.getKey()) && ((ApplicationOption) entry.getValue()).selected) {
                ((Map) this.activity.chemicalMap).put(entry.getKey(), entry.getValue());
                ((List) this.activity.selectedIdList).add(entry.getKey());
                this.activity.new LoadSelectedDataTask((Integer) entry.getKey(), this.activity.cropTypeId).execute(new Void[0]);
            } else if (this.activity.selectedIdList.contains(entry.getKey()) && !((ApplicationOption) entry.getValue()).selected) {
                // The position is read before anything is removed. The id leaves
                // selectedIdList only after both adapter calls, because the second call looks
                // it up again.
                int removePosition = this.activity.selectedIdList.indexOf(entry.getKey());
                UnScheduledDalmeLorActivity.removeChemical(this.activity, (Integer) entry.getKey());
                this.activity.selectedPlansAdapter.notifyItemRemoved(removePosition);
                this.activity.selectedPlansAdapter.notifyItemRangeChanged(this.activity.selectedIdList.indexOf(entry.getKey()), this.activity.selectedChemicals.size());
                this.activity.selectedIdList.remove(entry.getKey());
            }
        }
        this.dialog.dismiss();
        // The note shows only while a chemical remains selected.
        if (this.activity.selectedIdList.size() > 0) {
            this.activity.noteText.setVisibility(View.VISIBLE);
        } else {
            this.activity.noteText.setVisibility(View.GONE);
        }
    }
}
