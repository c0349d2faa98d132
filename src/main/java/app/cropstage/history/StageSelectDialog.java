/*
 * Single-choice dialog listing stage names for AddCropStageFragment. Names are built from stages
 * in the same order, so a tapped position indexes both lists; a tap writes the stage id into the
 * fragment's selectedStageId, puts the name on the fragment's static stageButton and dismisses.
 * The listener must be an AddCropStageFragment, because it is cast to one.
 */
package app.cropstage.history;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;
import java.util.List;

public class StageSelectDialog extends DialogFragment {

    public CropStageMarker listener;
    public List<Stages> stages;
    public static final String TAG = StageSelectDialog.class.getSimpleName();
    public int stageId;
    /**
     * Stays -1 until a row is tapped.
     */
    public int selectedIndex = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AdvancedTextView tv = new AdvancedTextView(getContext());

        tv.setText(R.string.stagetitle);
        tv.setGravity(Gravity.CENTER);
        builder.setCustomTitle(tv);

        List<String> stageNames = new ArrayList<>();
        if (stages != null) {
            for (Stages stage : stages) {
                String stageName = stage.getStageNameTrn();
                stageNames.add(stageName);
            }
        }
        builder.setSingleChoiceItems(stageNames.toArray(new String[0]), -1,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty list there is nothing to select, but the tap still
                        // dismisses.
                        if (!stageNames.isEmpty()) {
                            stageId = stages.get(which).getStageId();
                            selectedIndex = which;
                            String stageName = stageNames.get(which);
                            ((AddCropStageFragment) listener).selectedStageId = stageId;
                            AddCropStageFragment.stageButton.setText(stageName);
                        }
                        dialog.dismiss();
                    }
                });

        //Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();
        if (!getActivity().isFinishing()) {
            dialog.getListView().setItemChecked(selectedIndex, true);
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        // Re-applies the checked row each time the dialog starts.
        dialog.getListView().setItemChecked(selectedIndex, true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // an IllegalStateException while adding the dialog is ignored
        try {
            // Adds the dialog through a plain transaction; commit throws IllegalStateException
            // once the host state is saved, and in that case the dialog is not shown.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException ignored) {
        }
    }
}
