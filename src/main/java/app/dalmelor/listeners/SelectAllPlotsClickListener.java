package app.dalmelor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.farmer.model.ApplicationOption;

import java.util.Map;

public class SelectAllPlotsClickListener implements View.OnClickListener {
    public final UnScheduledDalmeLorActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SelectAllPlotsClickListener(UnScheduledDalmeLorActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Sets each galnoRelMap entry's selected flag to whether its key is in selectedIdList,
     * so the entries match the current selection again. Then it dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        for (Map.Entry entry : this.activity.galnoRelMap.entrySet()) {
            if (this.activity.selectedIdList.contains(entry.getKey())) {
                ((ApplicationOption) entry.getValue()).selected = true;
                ((Map) this.activity.galnoRelMap).put(entry.getKey(), entry.getValue());
            } else {
                ((ApplicationOption) entry.getValue()).selected = false;
                ((Map) this.activity.galnoRelMap).put(entry.getKey(), entry.getValue());
            }
        }
        this.activity.productAdapter.notifyDataSetChanged();
        this.dialog.dismiss();
        // The note shows only while at least one chemical is selected.
        if (this.activity.selectedIdList.size() > 0) {
            this.activity.noteText.setVisibility(View.VISIBLE);
        } else {
            this.activity.noteText.setVisibility(View.GONE);
        }
    }
}
