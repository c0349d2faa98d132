/*
 * RecyclerView adapter for choosing application products, with filtering. Rows labelled
 * Fertilizer, Organic or Pesticide are drawn as category headers, all others as products with a
 * checkbox. getItemCount, getItemViewType and binding all read filteredTypes, which the filter
 * replaces, while allTypes stays the full list. Checkbox presses go to ProductCheckListener, which
 * reaches the activity through listener, so listener must be an UnScheduledPlanHolder.
 */
package app.dalmelor.history;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

import java.util.ArrayList;
import java.util.List;

import app.farmer.model.ApplicationOption;

public class DalmeLorSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * These two values are what getItemViewType returns and what onCreateViewHolder switches on to
     * pick a layout.
     */
    public static final int APPLICATION_TYPE = 100;
    private static final int PRODUCTS = 200;
    /**
     * view holders
     */

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public final DalmeLorSearchAdapter adapter;
        public TextView nameText;
        public CheckBox checkBox;

        public ProductViewHolder(View v) {
            super(v);
            // The holder keeps the outer adapter so ProductCheckListener can reach the adapter's
            // listener from the holder alone.
            this.adapter = DalmeLorSearchAdapter.this;
            nameText = (TextView) v.findViewById(R.id.productNameTV);
            checkBox = (CheckBox) v.findViewById(R.id.productNameCheckBox);
        }
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public TypeViewHolder(View v) {
            super(v);
            label = (TextView) v.findViewById(R.id.applicationTypeTV);
        }
    }

    /**
     * Static, so it reaches the adapter through the explicit field rather than an enclosing
     * instance.
     */
    public static class ApplicationSearchFilter extends Filter {

        public final DalmeLorSearchAdapter adapter;

        public ApplicationSearchFilter(DalmeLorSearchAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The search text is lowercased and trimmed; labels get the same treatment below, so "
            // UREA " matches a label "Urea 46". A null constraint throws here.
            final String c = constraint.toString().toLowerCase().trim();
            // Filter runs performFiltering on a worker thread, so query is assigned off the UI
            // thread.
            adapter.query = c;
            final List<ApplicationOption> result;
            if (c.isEmpty()) {
                // An empty search hands back allTypes itself, not a copy, so the filtered and full
                // lists become the same object again.
                result = adapter.allTypes;
            } else {
                ArrayList<ApplicationOption> filteredList = new ArrayList<>();
                for (ApplicationOption row : adapter.allTypes) {
                    final String name = row.label.toLowerCase().trim();
                    // Headers are filtered like products, so "fert" keeps the Fertilizer header
                    // while most searches drop every header.
                    if (name.contains(c)) {
                        filteredList.add(row);
                    }
                }
                // filteredTypes is left untouched here; publishResults assigns the list on the
                // UI thread and notifies.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.count = result.size();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(final CharSequence constraint,
                                   final FilterResults results) {
            if (results.values != null) {
                // The assignment and the notify that follows run on the UI thread, where the
                // adapter's lists are read.
                adapter.filteredTypes = (List<ApplicationOption>) results.values;
            } else if (adapter.filteredTypes != null && adapter.filteredTypes.isEmpty()) {
                adapter.query.isEmpty();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The full list given to the constructor; filtering reads it but never changes it.
     */
    public List<ApplicationOption> allTypes;

    /**
     * Starts as the same list object as allTypes and is replaced on each published filter result.
     */
    public List<ApplicationOption> filteredTypes;

    public interface SearchSelectionListener {
    }

    public SearchSelectionListener listener;
    /**
     * Holds the last normalized search text; it is "" until the first filter runs.
     */
    public String query;

    public DalmeLorSearchAdapter(List<ApplicationOption> allTypes,
                                        final SearchSelectionListener listener) {
        query = "";
        this.allTypes = allTypes;
        this.filteredTypes = allTypes;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // An unknown viewType would return null, but getItemViewType only yields the two constants
        // above.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case APPLICATION_TYPE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_type_layout, parent, false);
                viewHolder = new DalmeLorSearchAdapter.TypeViewHolder(v);
                break;
            case PRODUCTS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_application_plan, parent, false);
                viewHolder = new DalmeLorSearchAdapter.ProductViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Header detection compares labels ignoring case, so "FERTILIZER" is a header too; every
        // other label is a product.
        if (filteredTypes.get(position).label.equalsIgnoreCase("Fertilizer")
                || filteredTypes.get(position).label.equalsIgnoreCase("Organic")
                || filteredTypes.get(position).label.equalsIgnoreCase("Pesticide")) {
            return APPLICATION_TYPE;
        } else {
            return PRODUCTS;
        }
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter; its only state is the adapter reference.
        return new ApplicationSearchFilter(this);
    }


    @Override
    public int getItemCount() {
        return filteredTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {

        switch (holder.getItemViewType()) {
            case APPLICATION_TYPE:
                ApplicationOption types = filteredTypes.get(position);
                DalmeLorSearchAdapter.TypeViewHolder categoryHolder =
                        (DalmeLorSearchAdapter.TypeViewHolder) holder;
                // A null entry leaves a recycled holder showing its previous label.
                if (types != null) {
                    categoryHolder.label.setText(types.label);
                }
                break;
            case PRODUCTS:
                ApplicationOption option = filteredTypes.get(position);
                DalmeLorSearchAdapter.ProductViewHolder productViewHolder =
                        (DalmeLorSearchAdapter.ProductViewHolder) holder;
                if (option != null) {
                    productViewHolder.nameText.setText(option.label);
                    if (option.selected) {
                        productViewHolder.nameText.setTypeface(null, Typeface.BOLD);
                        // setChecked runs while the previous bind's listener is still attached;
                        // that listener ignores the change because the box is not pressed.
                        productViewHolder.checkBox.setChecked(true);
                    } else {
                        productViewHolder.nameText.setTypeface(null, Typeface.NORMAL);
                        productViewHolder.checkBox.setChecked(false);
                    }
                }
                // The listener is replaced on every bind so a press always updates this row's
                // option.
                productViewHolder.checkBox.setOnCheckedChangeListener(new ProductCheckListener(productViewHolder, option));
                break;
        }
    }
}
