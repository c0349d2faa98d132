/*
 * Dialog with a searchable list of sub-varieties, sized to most of the screen. The list and the
 * preselected id arrive as arguments and feed SubVarietyAdapter, whose picks are forwarded to
 * selectionListener, and the close button calls closeListener. Both listeners are called without
 * null checks, so the caller must set them before the dialog is used.
 */
package app.lanlefen;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.SubVarietyInfoDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.ArrayList;

public class SubVarietyDialog extends DialogFragment implements
        SubVarietyAdapter.SelectionListener {

    public String searchQuery;

    // -- class variables
    public RecyclerView recyclerView;
    /**
     * Read from the subVarietyList argument in onCreateDialog; stays null without arguments.
     */
    public ArrayList<SubVarietyInfoDTO> subVarieties;
    /**
     * Read from the selectedSubVarietyId argument and passed to the adapter.
     */
    public int selectedSubVarietyId;
    public SelectionListener selectionListener;
    public CloseListener closeListener;
    public BaseActivity activity;
    public SubVarietyAdapter adapter;

    public interface SelectionListener {
        void onSubVarietySelected(int varietyID);
    }

    public interface CloseListener {
        void onClose();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // An empty bundle is treated like no bundle, leaving these fields at their defaults.
        if (arguments != null && !arguments.isEmpty()) {
            selectedSubVarietyId = arguments.getInt("selectedSubVarietyId");
            subVarieties = arguments.getParcelableArrayList("subVarietyList");
        }

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title removal must be requested before the window content is set, so it is done while
        // the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_plots, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart() {
        super.onStart();

        // Sizing is done in onStart, when the dialog window exists.
        Dialog dialog = getDialog();

        if (dialog != null) {

            WindowManager wm = (WindowManager) dialog.getContext()
                    .getSystemService(Activity.WINDOW_SERVICE);

            Display display = wm.getDefaultDisplay();

            Point size = new Point();

            int width;

            // getRealSize includes the system bars; where the method is missing, the older
            // getWidth is used instead.
            try {
                display.getRealSize(size);
                width = size.x;
            } catch (NoSuchMethodError e) {
                width = display.getWidth();
            }

            DisplayMetrics displaymetrics = new DisplayMetrics();

            wm.getDefaultDisplay().getMetrics(displaymetrics);

            WindowManager wm1 = (WindowManager) dialog.getContext()
                    .getSystemService(Activity.WINDOW_SERVICE);

            Display display1 = wm1.getDefaultDisplay();

            Point size1 = new Point();

            int height;

            try {
                display1.getRealSize(size1);
                height = size1.y;
            } catch (NoSuchMethodError e) {
                height = display1.getHeight();
            }

            DisplayMetrics displaymetrics1 = new DisplayMetrics();

            wm1.getDefaultDisplay().getMetrics(displaymetrics1);

            WindowManager.LayoutParams layoutParams = dialog.getWindow()
                    .getAttributes();

            // The window is set to 80% of the height and 90% of the width; a 1080 by 2340 display
            // gives 972 by 1872.
            layoutParams.height = (int) (height * 0.80);

            layoutParams.width = (int) (width * 0.90);

            dialog.getWindow().setAttributes(layoutParams);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rvPlotList);
        TextView buttonClose = view.findViewById(R.id.closeButton);
        SearchView searchView = view.findViewById(R.id.searchView);

        TextView accountScreenTitle = view.findViewById(R.id.tvPlot);

        accountScreenTitle.setText(getString(R.string.title_selectsubvariety));

        searchView.setIconifiedByDefault(false);
        searchView.setIconified(true);
        searchView.setQueryHint(getResources().getString(R.string.hint_searchsubvariety));
        activity = (BaseActivity) getActivity();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Keeps the latest query text.
                searchQuery = newText;

                // An empty query restores the adapter's full list; any other text runs a new
                // SubVarietyFilter on the adapter.
                if (newText == null || newText.isEmpty()) {
                    adapter.filteredItems = adapter.allItems;
                    adapter.notifyDataSetChanged();

                } else {
                    SubVarietyAdapter.SubVarietyFilter filter = adapter.new SubVarietyFilter(adapter);
                    filter.filter(newText);
                }
                // Returning false leaves default handling in place.
                return false;
            }
        });

        // closeListener must be set before this button is tapped.
        buttonClose.setOnClickListener(v -> closeListener.onClose());

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);

        // RecyclerView Configuration

        recyclerView.setLayoutManager(mLinearLayoutManager);
        // 1 is the vertical orientation, matching the linear layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is created here, after the search listener is attached; that listener uses
        // it only when query text changes.
        adapter = new SubVarietyAdapter(activity, subVarieties, selectedSubVarietyId);
        recyclerView.setAdapter(adapter);
        // The adapter reports picks to this dialog, which passes them on through
        // onSubVarietySelected.
        adapter.listener = this;
    }

    public void onSubVarietySelected(int varietyId) {
        selectionListener.onSubVarietySelected(varietyId);
    }
}
