/*
 * Click handler that stores an EditCropActivity and passes it to that class's static
 * updateSowingDateView on each click.
 */
package app.lanlefen;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

public class EditCropSaveClickListener implements View.OnClickListener {
    public final EditCropActivity activity;

    public EditCropSaveClickListener(EditCropActivity editCropActivity) {
        this.activity = editCropActivity;
    }

    public void onClick(View view) {
        EditCropActivity.updateSowingDateView(this.activity);
    }
}
