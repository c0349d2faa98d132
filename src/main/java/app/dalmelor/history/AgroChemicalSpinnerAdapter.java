/*
 * Feeds a dropdown with agro-chemical entries, each shown as its translated name followed by a
 * bracketed label. The constructor copies the given list and sorts it with
 * AgroChemicalTypeComparator, so every position read later follows type id, then name. getView
 * looks up the type name through the activity's helper and picks the bracketed text: the highlight
 * lookup's values when its short code matches the type name ignoring case, otherwise the
 * selectable lookup's values on the same test, otherwise the type name itself.
 */
package app.dalmelor.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AgroChemicalSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public BaseActivity activity;
    public LookupValues highlightLookup;
    public LookupValues selectableLookup;
    public List<AgroChemicalDetailsObj> items;

    public AgroChemicalSpinnerAdapter(BaseActivity activity, List<AgroChemicalDetailsObj> agroChemicalDetailsObjs, LookupValues highlightLookup, LookupValues selectableLookup) {
        this.activity = activity;
        // Copying into a new ArrayList means the sort below reorders only the adapter's list, not
        // the one the caller passed in.
        items = new ArrayList<>(agroChemicalDetailsObjs);
        this.highlightLookup = highlightLookup;
        this.selectableLookup = selectableLookup;
        // Sorting happens once, here; later changes to items are not re-sorted.
        Collections.sort(items, new AgroChemicalTypeComparator(this));
    }

    @Override public int getCount() {
        return items.size();
    }

    /**
     * The adapter keeps its own copy of the list, sorted by type then name when constructed.
     * Positions read through getItem, getItemId and getView follow that sorted order.
     */
    @Override public Object getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        // The item id is the chemical's own id rather than the position, so two entries with the
        // same chemical id report the same item id.
        return items.get(position).getAgroChemicalDetails().getAgroChemicalId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a missing one is inflated, with attachToRoot false
        // so the spinner attaches it itself.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(activity).inflate(R.layout.sharedautotextdropdownlist, parent,
                    false);
        }
        AdvancedTextView nameTxt = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
        AgroChemicalDetails agroChemicalDetails = items.get(position).getAgroChemicalDetails();
        // The type is looked up per row through the activity helper, so each bind costs one
        // lookup; a missing type would throw on getAgroChemicalTypeNameTrn.
        String agroChemicalTypeName = activity.getHelper().getAgroChemicalType(agroChemicalDetails.getAgroChemicalTypeId()).getAgroChemicalTypeNameTrn();
        String agroChemicalName = agroChemicalDetails.getNameTrn();
        // The highlight lookup is tested first, so when both lookups carry the same short code the
        // highlight values win. Matching ignores case: a type name of "abc" matches a short code
        // of "ABC".
        if (highlightLookup != null && agroChemicalTypeName != null && agroChemicalTypeName.equalsIgnoreCase(highlightLookup.getShortCode())) {
            nameTxt.setText(new StringBuilder().append(agroChemicalName).append(" (").append(highlightLookup.getValues()).append(")").toString());
        } else if (selectableLookup != null && agroChemicalTypeName != null && agroChemicalTypeName.equalsIgnoreCase(selectableLookup.getShortCode())) {
            nameTxt.setText(new StringBuilder().append(agroChemicalName).append(" (").append(selectableLookup.getValues()).append(")").toString());
        } else {
            // A null type name lands here and, through string concatenation, is shown as "(null)"
            // after the name.
            nameTxt.setText(agroChemicalName + " (" + agroChemicalTypeName + ")");
        }
        return convertView;
    }
}
