/*
 * Filters a CropListAdapter's full crop list by a case-insensitive substring match and hands the
 * result back to that adapter for redisplay.
 */
package app.lanlefen;

import android.widget.Filter;

import com.lanterel.smartfarm.core.entity.dto.CropInfoDTO;

import java.util.ArrayList;

public class CropFilter extends Filter {
    public final CropListAdapter owner;

    public CropFilter(CropListAdapter owner) {
        this.owner = owner;
    }

    /**
     * An empty query returns the full list itself. Otherwise a crop matches when "trimmed
     * name-trimmed type", lowercased, contains the query; for example, 'ce-b' matches name 'Rice'
     * with type 'Basmati'.
     */
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String lowerCase = charSequence.toString().toLowerCase();
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (lowerCase.isEmpty()) {
            filterResults.values = this.owner.allCrops;
        } else {
            ArrayList arrayList = new ArrayList();
            for (CropInfoDTO next : this.owner.allCrops) {
                if ((next.getCropName().trim() + "-" + next.getCropTypeDesc().trim()).toLowerCase().contains(lowerCase)) {
                    arrayList.add(next);
                }
            }
            filterResults.values = arrayList;
        }
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Replaces only the visible list, so allCrops stays intact for later queries.
        this.owner.filteredCrops = (ArrayList) filterResults.values;
        this.owner.notifyDataSetChanged();
    }
}
