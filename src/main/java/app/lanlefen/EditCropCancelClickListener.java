/*
 * Click handler that stores an EditCropActivity and passes it to that class's static
 * updatePruningDateView on each click.
 */
package app.lanlefen;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

public class EditCropCancelClickListener implements View.OnClickListener {
    public final EditCropActivity activity;

    public EditCropCancelClickListener(EditCropActivity editCropActivity) {
        this.activity = editCropActivity;
    }

    public void onClick(View view) {
        EditCropActivity.updatePruningDateView(this.activity);
    }
}
