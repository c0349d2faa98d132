/*
 * Shows a list of alert types in an untitled dialog that fills the screen width and three quarters
 * of its height. Each call to show builds a fresh Dialog and view. It then hands the list, the
 * activity and the dialog to an AlertTypeAdapter, with this object as its callback, and shows the
 * dialog unless the activity is finishing. With a null or empty list no dialog appears: the
 * activity shows a toast and finishes instead. The close icon cancels the dialog and then notifies
 * closeListener.
 */
package alerts.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

public class AlertTypeDialog implements View.OnClickListener, AlertTypeAdapter.AlertTypeSelectionCallback {

    public Dialog dialog;
    public BaseActivity activity;
    public CloseListener closeListener;
    public AlertTypeSelectListener selectListener;

    // View Fields
    public View dialogView;
    public ImageView closeButton;
    public RecyclerView recyclerView;

    /**
     * Only stores the activity; the dialog, its views and the adapter are created later, on each
     * call to show.
     */
    public AlertTypeDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void show(List<AlertType> alertTypes) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not dismiss the dialog, so it closes only through an
        // explicit cancel, such as the close icon's handler.
        dialog.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own size is not applied; the window size
        // is set explicitly below instead.
        dialogView = inflater.inflate(R.layout.list_alert_type, null);
        dialog.setContentView(dialogView);

        recyclerView = dialogView.findViewById(R.id.rvAlertType);
        closeButton = dialogView.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this);

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        double height = activity.getResources().getDisplayMetrics().heightPixels;
        // The window is 75% of the screen height, so a 1920 px tall screen gives 1440 px. A width
        // of MATCH_PARENT fills the screen width.
        height = 0.75 * height;
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);

        if (alertTypes == null || alertTypes.isEmpty()) {
            activity.showToast(R.string.alerttypesnotfound);
            // Ending the activity here means this screen offers no alert type to pick when the
            // list is null or empty.
            activity.finish();
        } else {
            if(!alertTypes.isEmpty()) {
                AlertTypeAdapter adapter = new AlertTypeAdapter(alertTypes, activity, dialog);
                adapter.callback = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setAdapter(adapter);
            }
            // Guards against attaching a dialog window to an activity that is already finishing.
            if(!activity.isFinishing())
                dialog.show();

        }
    }

    @Override
    public void onClick(View v) {
        // closeListener must be set before the icon is tapped, since it is called right after the
        // dialog is cancelled.
        if (v.getId() == R.id.ivClose) {
            dialog.cancel();
            closeListener.onClose();
        }
    }

    public interface AlertTypeSelectListener {
        void onSelect(AlertType alertType);
    }

    public interface CloseListener {
        void onClose();
    }
}
