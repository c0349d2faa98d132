/*
 * Opens a product search dialog for the unscheduled plan screen when galnoRelMap has entries;
 * otherwise it only shows a no-application toast. The dialog's list and its adapter are stored on
 * the activity so other handlers can reach them. The search view's query and close listeners and
 * the dialog's two buttons get handlers that hold the activity, and the button handlers also hold
 * the dialog.
 */
package app.dalmelor.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.dalmelor.history.DalmeLorSearchAdapter;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class PlanProductDialogListener implements View.OnClickListener{
    public final UnScheduledDalmeLorActivity activity;

    public PlanProductDialogListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.galnoRelMap.size() > 0) {
            final AlertDialog.Builder ProductDialog = new AlertDialog.Builder(activity);

            ProductDialog.setView(R.layout.dialog_input_plan_products);
            // Not cancelable, so Back presses and taps outside don't dismiss the dialog.
            ProductDialog.setCancelable(false);
            final AlertDialog dialog = ProductDialog.create();
            // show() comes before the findViewById calls because an AlertDialog built from a
            // layout id inflates its content only when it is shown; earlier lookups would find no
            // views.
            dialog.show();
            SearchView searchView = dialog.findViewById(R.id.searchChemical);
            activity.productList = (RecyclerView) dialog.findViewById(R.id.rvChemicalListDialog);
            TextView cancelText = dialog.findViewById(R.id.cancel);
            Button addplotText = dialog.findViewById(R.id.addProduct);
            RecyclerView.LayoutManager chemicalManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            activity.productList.setLayoutManager(chemicalManager);
            // The adapter gets a copy of the map's current values, so later changes to
            // galnoRelMap don't reach it.
            activity.productAdapter = new DalmeLorSearchAdapter(new ArrayList<>(activity.galnoRelMap.values()),
                    new UnScheduledPlanHolder(activity));
            activity.productList.setAdapter(activity.productAdapter);
            // The search field starts expanded but without focus.
            searchView.setIconifiedByDefault(false);
            searchView.setIconified(false);
            searchView.clearFocus();
            searchView.setQueryHint(activity.getString(R.string.search_products));
            // The inner search_plate background is made transparent only when the view has one.
            View searchPlate = searchView.findViewById(R.id.search_plate);
            if (searchPlate != null) {
                searchPlate.setBackgroundColor(Color.TRANSPARENT);
            }
            searchView.setOnQueryTextListener(new SearchQueryListener(activity));
            searchView.setOnCloseListener(new SearchCloseListener(activity, searchView));

            // The cancel text and the add button each get their handler together with this dialog.
            cancelText.setOnClickListener(new SelectAllPlotsClickListener(activity, dialog));
            addplotText.setOnClickListener(new ApplyPlotSelectionClickListener(activity, dialog));
        } else {
            activity.showToast(activity.getString(R.string.no_application_found));
        }
    }
}
