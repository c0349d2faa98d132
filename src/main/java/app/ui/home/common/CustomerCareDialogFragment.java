/*
 * Shows customer care contacts in a dialog sized to 80% of the screen width. The list arrives in
 * the arguments under customerList as a serialized List. It is handed to a CustomerCareAdapter in
 * a vertical RecyclerView. The host context must implement CustomerCareResultListener: it is
 * captured on attach and receives false on detach.
 */
package app.ui.home.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.List;

public class CustomerCareDialogFragment extends DialogFragment {

    /**
     * Set only from the arguments in onCreateView.
     */
    public List<CustomerCare> customerCares;
    public CustomerCareResultListener listener;

    public CustomerCareDialogFragment() {}

    public interface CustomerCareResultListener {
        void onResult(Boolean result);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the interface.
        listener = (CustomerCareResultListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, customerCares keeps its earlier value, which is null on a new
        // fragment.
        if (getArguments() != null) {
            Bundle bundle=getArguments();
            customerCares = (List<CustomerCare>) bundle.getSerializable("customerList");
        }
        View view = inflater.inflate(R.layout.dialog_customer_list, container, false);
        RecyclerView customerListView = (RecyclerView) view.findViewById(R.id.customerCareListView);
        // The host activity must be a BaseActivity, since the adapter uses its helper and its call
        // method.
        CustomerCareAdapter customerCareAdapter = new CustomerCareAdapter((BaseActivity) getActivity(),customerCares);
        customerListView.setAdapter(customerCareAdapter);
        customerListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Sends false on every detach.
        listener.onResult(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is embedded rather than shown as a dialog, so
        // sizing is then skipped.
        if (dialog != null) {
            int width = getActualWidth();
            getActualHeight();
            // The dialog takes 80% of the screen width
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide; the cast
            // drops any fraction.
            attributes.width = (int) (width * 0.8);
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Reads the full physical width through getRealSize. Falls back to the older getWidth if that
     * method is missing at runtime.
     */
    private int getActualWidth() {
        int width;
        WindowManager windowManager = (WindowManager) getDialog().getContext().getSystemService
                (Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        try {
            Point point = new Point();
            display.getRealSize(point);
            width = point.x;
        } catch (NoSuchMethodError e) {
            width = display.getWidth();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return width;
    }

    /**
     * Works like getActualWidth but returns the physical height.
     */
    private int getActualHeight() {
        int height;
        WindowManager windowManager = (WindowManager) getDialog().getContext().getSystemService
                (Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        try {
            Point point = new Point();
            display.getRealSize(point);
            height = point.y;
        } catch (NoSuchMethodError e) {
            height = display.getHeight();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return height;
    }
}
