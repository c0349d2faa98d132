/*
 * Shows a dialog fragment that lists plots from its arguments in a searchable RecyclerView and
 * sizes its window to 90% of the screen width and 80% of its height. onCreateDialog reads the
 * bundle keys selectedPlotLocalId and plotList before onViewCreated builds the PlotListAdapter
 * from them. Typing in the search view filters the adapter by name, and clearing the search
 * restores the full list. Row clicks go through the public callback field, which the caller must
 * set, and detaching reports onPickerDismissed(false) to the host activity.
 */
package app.elnotor.harvest;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInfoDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Dialog for picking a plot from a searchable list.
 */
public class PlotPickerDialog extends DialogFragment implements PlotListAdapter.PlotListener {

    /**
     * Receives the index of the chosen plot within the full plot list; invoked from
     * PlotListAdapter's row click handler.
     */
    public PlotSelectCallback callback;
    public ArrayList<PlotInfoDTO> plots;
    public int selectedPlotId;
    public String searchText;
    public RecyclerView plotListView;
    public PlotListAdapter adapter;
    public BaseActivity activity;
    public DismissListener dismissListener;


    /**
     * The host context must implement DismissListener, or this cast throws ClassCastException.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.dismissListener = (DismissListener) context;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, plots stays null and the list shows no rows.
        if (bundle != null && !bundle.isEmpty()) {
            this.selectedPlotId = bundle.getInt("selectedPlotLocalId");
            this.plots = bundle.getParcelableArrayList("plotList");
        }
        Dialog dialogWindow = super.onCreateDialog(savedInstanceState);
        Window window = dialogWindow.getWindow();
        // requestFeature has to be called before content is added to the window, which is why it
        // runs here and not after the view is inflated.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialogWindow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.dialog_show_plots,
                container,
                false);
    }

    public void onDetach() {
        super.onDetach();
        // Reports false on every detach, whether the close button or something else caused it.
        this.dismissListener.onPickerDismissed(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window sizing
        // is then skipped.
        if (d != null) {
            WindowManager windowManager = (WindowManager) d.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display currentDisplay = windowManager.getDefaultDisplay();
            Point size = new Point();
            int width;
            try {
                // The real size includes the system bars; where getRealSize does not exist, the
                // NoSuchMethodError fallback uses the older width getter.
                currentDisplay.getRealSize(size);
                width = size.x;
            } catch (NoSuchMethodError e) {
                width = currentDisplay.getWidth();
            }
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager windowManager2 = (WindowManager) d.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display d2 = windowManager2.getDefaultDisplay();
            int height;
            try {
                Point size2 = new Point();
                d2.getRealSize(size2);
                height = size2.y;
            } catch (NoSuchMethodError e) {
                height = d2.getHeight();
            }
            DisplayMetrics dm2 = new DisplayMetrics();
            windowManager2.getDefaultDisplay().getMetrics(dm2);
            WindowManager.LayoutParams params = d.getWindow().getAttributes();
            // Worked example: a 1080 x 2400 display gives a window 972 wide (1080 * 0.9) and 1920
            // tall (2400 * 0.8); the int casts drop any fraction.
            double pa = (double) height;
            Double.isNaN(pa);
            double d1 = pa * 0.8D;
            params.height = (int) d1;
            double pa2 = (double) width;
            Double.isNaN(pa2);
            double d2d = pa2 * 0.9D;
            params.width = (int) d2d;
            d.getWindow().setAttributes(params);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        plotListView = view.findViewById(R.id.rvPlotList);
        TextView closeButton = view.findViewById(R.id.closeButton);
        SearchView plotSearchView = view.findViewById(R.id.searchView);
        TextView title = view.findViewById(R.id.tvPlot);
        title.setText(getString(R.string.activities_plot_dialog_header));
        plotSearchView.setIconifiedByDefault(false);
        plotSearchView.setIconified(true);
        plotSearchView.setQueryHint(getResources().getString(R.string.activities_search_plot_hint));
        activity = (BaseActivity) getActivity();
        plotSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                PlotPickerDialog.this.searchText = newText;
                // A non-empty query goes through the asynchronous filter; a null or empty one
                // restores allPlots directly and refreshes at once.
                if (newText != null && !newText.isEmpty()) {
                    PlotPickerDialog.this.adapter.getFilter().filter(newText);
                } else {
                    PlotListAdapter adapter = PlotPickerDialog.this.adapter;
                    adapter.plots = adapter.allPlots;
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves SearchView's default handling in place.
                return false;
            }
        });
        closeButton.setOnClickListener(v -> dismiss());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        plotListView.setLayoutManager(layoutManager);
        plotListView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        plotListView.setItemAnimator(new DefaultItemAnimator());
        // Built here, after onCreateDialog has read the arguments, so plots and selectedPlotId are
        // already set.
        this.adapter = new PlotListAdapter(activity, plots, this.selectedPlotId);
        plotListView.setAdapter(adapter);
        // PlotListAdapter casts this listener back to PlotPickerDialog to reach callback when a
        // row is clicked.
        adapter.listener = PlotPickerDialog.this;
    }

    public interface PlotSelectCallback {
        void onPlotSelected(int index);
    }

    public interface DismissListener {
        void onPickerDismissed(Boolean dialogClose);
    }
}
