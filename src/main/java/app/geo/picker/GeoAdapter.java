/*
 * Shows GeoMaster entries in a RecyclerView and narrows them by search text. The adapter keeps two
 * lists: allItems, the full list given at construction, and filteredItems, the list actually bound
 * to rows, which GeoFilter replaces on each search. Each row shows the leading part of the geo's
 * comma-separated name-to-root text. Each row also gets a GeoClickListener that reads geoLevel and
 * listener from this adapter, so listener must be set before any row is clicked.
 */
package app.geo.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.List;

public class GeoAdapter extends RecyclerView.Adapter<GeoAdapter.GeoViewHolder> implements Filterable {

    /**
     * Starts as the same list object as allItems and is swapped by GeoFilter.publishResults.
     */
    public List<GeoMaster> filteredItems;

    public String geoLevel;
    public GeoAdapter.GeoAdapterCallback listener;
    /**
     * When true, rows show the name plus its first parent; otherwise they show only the name.
     */
    public boolean showParents;
    public List<GeoMaster> allItems;


    public class GeoViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public GeoViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.skuTypeName);
        }
    }


    public interface GeoAdapterCallback {
    }

    /**
     * Instantiates a new geo adapter.
     *  @param activity      the activity
     * @param geoMasterList the geo master list
     * @param geoLevel      the geo level handed on when an item is clicked
     * @param showParents   whether the parent name is shown along with the name
     */
    public GeoAdapter(final BaseActivity activity, final List<GeoMaster> geoMasterList, String geoLevel, boolean showParents) {
        filteredItems = geoMasterList;
        allItems=geoMasterList;
        this.geoLevel=geoLevel;
        this.showParents=showParents;

    }


    @Override
    public GeoAdapter.GeoViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = FormTextUtils.inflateView(parent, R.layout.skutype_row_item, parent, false);
        return new GeoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final GeoAdapter.GeoViewHolder holder, final int position) {
        final GeoMaster tag = filteredItems.get(position);
        if(showParents) {
            // For example, with name-to-root text "Town,State,Country", showParents cuts at the
            // second comma to give "Town,State", and otherwise it cuts at the first comma to give
            // "Town".
            int indexof=tag.getNameToRootTrn().indexOf(",");
            holder.nameView.setText(tag.getNameToRootTrn().substring(0, tag.getNameToRootTrn().indexOf(",",indexof+1)));
        }else {
            holder.nameView.setText(tag.getNameToRootTrn().substring(0, tag.getNameToRootTrn().indexOf(",")));
        }
        // A new listener is made on each bind, holding the geo bound now, so a recycled row
        // reports the geo it currently shows.
        holder.nameView.setOnClickListener(new GeoClickListener(GeoAdapter.this, tag));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count follows the current search.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new GeoFilter(this);
    }


}
