/*
 * Refreshes the home menu list when message code 1 arrives, and ignores other codes or a missing
 * adapter.
 */
package app.ui.home.common;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

public class HomeUpdateHandler extends Handler {
    public final HomeActivity activity;

    /**
     * The default Handler constructor binds to the creating thread's Looper, so this must be built
     * on a thread that has one.
     */
    public HomeUpdateHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 refreshes the home list
        if (msg.what == 1) {
            RecyclerView.Adapter adapter = activity.menuAdapter;
            if (adapter!= null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
