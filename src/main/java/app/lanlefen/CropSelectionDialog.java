/*
 * A dialog for picking a crop from a searchable list. onCreateDialog reads the crop list and the
 * selected id from the arguments. onStart sizes the window to 90% of the display width and 80% of
 * its height. onViewCreated wires the search box, the close button and a CropListAdapter. Typing
 * filters the list, an emptied box restores it, and a row click reaches this dialog's
 * CropSelectedListener with the crop's index in the full list. The host must set listener and
 * closeListener before the user taps.
 */
package app.lanlefen;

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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CropInfoDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.ArrayList;

public class CropSelectionDialog extends DialogFragment implements CropListAdapter.CropSelectionListener {
    /**
     * Called from CropListAdapter's row click with the crop's index in cropList.
     */
    public CropSelectedListener listener;
    public RecyclerView recyclerView;
    public ArrayList<CropInfoDTO> cropList;
    /**
     * Handed to the adapter as the crop type id to highlight.
     */
    public int selectedPlotLocalId;
    public CropListAdapter adapter;
    public BaseActivity activity;
    public CloseListener closeListener;
    public String searchQuery;

    public interface CropSelectedListener {
        void onCropSelected(int selectedCropId);
    }

    public interface CloseListener {
        void onClose();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments cropList stays null, and the adapter then shows no rows.
        if (args != null && !args.isEmpty()) {
            selectedPlotLocalId = args.getInt("selectedPlotLocalId");
            cropList = args.getParcelableArrayList("cropList");
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done right after creation.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_plots, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //setup our popup
            WindowManager wm = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            Point realSize = new Point();

            int width;
            try {
                // getRealSize gives the full display size; on NoSuchMethodError the older getWidth
                // is used instead.
                d.getRealSize(realSize);
                width = realSize.x;
            } catch (NoSuchMethodError ignored) {
                width = d.getWidth();
            }
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);

            WindowManager w_md = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
            d = w_md.getDefaultDisplay();
            Point realSize2 = new Point();
            int height;
            try {
                d.getRealSize(realSize2);
                height = realSize2.y;
            } catch (NoSuchMethodError ignored) {
                height = d.getHeight();
            }
            DisplayMetrics metric_dm = new DisplayMetrics();
            w_md.getDefaultDisplay().getMetrics(metric_dm);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // For example, a 1080 x 1920 display gives a 972 x 1536 dialog.
            params.height = (int) (height * 0.8);
            params.width = (int) (width * 0.9);
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize our popup
        recyclerView = view.findViewById(R.id.rvPlotList);
        TextView closeButton = view.findViewById(R.id.closeButton);
        SearchView searchView = view.findViewById(R.id.searchView);
        TextView plotText = view.findViewById(R.id.tvPlot);
        plotText.setText(getString(R.string.title_selectcroptype));
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(true);
        searchView.setQueryHint(getResources().getString(R.string.hint_searchcroptype));
        activity = (BaseActivity) getActivity();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, because
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                // Non-empty text goes through CropFilter; empty text restores the full list at
                // once, without a filter pass.
                if (newText != null && !newText.isEmpty()) {
                    adapter.getFilter().filter(newText);
                } else {
                    adapter.filteredCrops = adapter.allCrops;
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        closeButton.setOnClickListener( v -> {
                // The host's closeListener decides what closing means; the dialog does not dismiss
                // itself here.
                closeListener.onClose();
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);  // layout manager for RecyclerView
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The query listener above reads this adapter only once text changes, which happens after
        // this line has run.
        adapter = new CropListAdapter(activity, cropList, selectedPlotLocalId);
        recyclerView.setAdapter(adapter);
        // The adapter's row click reaches this dialog's listener through this reference.
        adapter.listener = this;
    }
}
