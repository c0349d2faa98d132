/*
 * Shows one flat list in which PlotKey entries become farmer header rows and other entries, read
 * as GalnoRelObj, become plot rows. getItemViewType tags each position as 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder and the
 * item by that same tag. Plot rows show the land name and a remove icon that is hidden for objects
 * whose enabled flag is false. Each icon is wired to a PlotRemoveListener given this adapter and
 * the row's object.
 */
package app.evvovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;

import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PlotConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFarmerSelectListener {
        void onFarmerSelected(PlotKey plotKey);
    }

    /**
     * Mixed list: PlotKey entries are farmer headers and all other entries are plot rows. The
     * constructor replaces this empty default with the caller's list.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public OnFarmerSelectListener listener;

    /**
     * The caller's list is kept by reference, not copied, so changes made to it show up after a
     * notify call.
     */
    public PlotConfirmAdapter(ArrayList<Object> items, boolean isEditing, OnFarmerSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 inflates the farmer header layout. Type 1 and any other value use the plot layout
        // with PlotConfirmHolder.
        switch (viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.item_plot_confirm_farmer, parent, false);
                return new FarmerConfirmHolder(v1);
            case 1:
                View v2 = inflater.inflate(R.layout.item_plot_confirm_plot, parent, false);
                return new PlotConfirmHolder(v2);
            default:
                View v3 = inflater.inflate(R.layout.item_plot_confirm_plot, parent, false);
                return new PlotConfirmHolder(v3);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a PlotKey is treated as a plot row, so onBindViewHolder casts it to
        // GalnoRelObj.
        if (items.get(position) instanceof PlotKey) return 0;
        if (items.get(position) instanceof GalnoRelObj) return 1;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, which matches what getItemViewType returned for
        // this position when the holder was created.
        switch (holder.getItemViewType()) {
            case 0:
                bindFarmer((FarmerConfirmHolder) holder, position);
                break;
            case 1:
                PlotConfirmHolder plotConfirmHolder = (PlotConfirmHolder) holder;
                GalnoRelObj obj = (GalnoRelObj) items.get(position);
                // Visibility is reset first because holders are recycled. A holder last bound to a
                // disabled plot would otherwise keep its icon hidden for an enabled one.
                plotConfirmHolder.removeIcon.setVisibility(View.VISIBLE);

                if (!obj.enabled) plotConfirmHolder.removeIcon.setVisibility(View.GONE);
                plotConfirmHolder.nameText.setText(obj.landName);
                LinkedHashMap<PlotKey, List<GalnoRelObj>> plotMap = GalnoRelStore.sortedPlotsByKey;
                // A new listener is attached on every bind, so the icon always acts on the object
                // now shown in this row and not on an earlier one.
                plotConfirmHolder.removeIcon.setOnClickListener(new PlotRemoveListener(this, obj));
                break;
            default:
                bindFarmer((FarmerConfirmHolder) holder, position);
                break;
        }
    }

    public final void bindFarmer(FarmerConfirmHolder holder, int position) {
        PlotKey key = (PlotKey) items.get(position);
        // For a key built by PlotSelectAdapter.buildFarmerInfo, farmerId holds the farmer's name
        // and cropCode the farmer code, so the row reads like name(code).
        holder.nameText.setText(key.farmerId + "(" + key.cropCode + ")");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
