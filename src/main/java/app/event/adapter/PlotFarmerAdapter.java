/*
 * Backs a ListView of farmers for an event demo plot, showing per row the name with code, geo
 * location, land name, crop text and a formatted date. Views are reused when the ListView passes
 * one in, but child views are looked up again on every bind. A null farmer list counts as empty.
 */
package app.event.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PlotFarmerAdapter extends BaseAdapter {

    public BaseActivity activity;
    public List<FarmerRecord> items = new ArrayList<>();

    public PlotFarmerAdapter(BaseActivity activity, List<FarmerRecord> farmers) {
        this.activity = activity;
        items = farmers;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.event_demo_plot_farmer_item, parent, false);
        }

        TextView name = convertView.findViewById(R.id.event_demo_plot_farmer_name);
        TextView address = convertView.findViewById(R.id.event_demo_plot_farmer_address);
        TextView landName = convertView.findViewById(R.id.event_demo_plot_landname);
        TextView cropName = convertView.findViewById(R.id.event_demo_plot_cropname);
        TextView sowingDate = convertView.findViewById(R.id.event_demo_plot_sowingdate);

        final FarmerRecord farmer = items.get(position);

        if (farmer != null) {

            // A null or empty code is replaced by the not-available label; for name " A " and code
            // "C1 " the text "A(C1)" is passed through activity.initCap.
            String farmerCode = (farmer.farmerCode != null && !farmer.farmerCode.equals("")) ? farmer.farmerCode.trim() : activity.getString(R.string.nalabel);
            String farmerName =  farmer.farmerName.trim() + "(" + farmerCode + ")";
            name.setText(activity.initCap(farmerName));

            // Null geo location, land name and crop parts fall back to empty text so trimming
            // never meets null.
            String farmerAddress = (farmer.geoLocation != null) ? farmer.geoLocation.trim() : "";
            address.setText(farmerAddress);

            String landNameOrDefault = (farmer.landName != null) ? farmer.landName.trim() : "";
            landName.setText(landNameOrDefault);

            String cropNameOrDefault;
            // The combined crop text uses getCropNameOrDefault and getPrimaryCropName only when
            // both are present; otherwise cropName and cropTypeName are joined with " - ", each
            // null part becoming empty.
            if(farmer.getCropNameOrDefault() != null && farmer.getPrimaryCropName() != null) {
                cropNameOrDefault = farmer.getCropNameOrDefault().trim() + " - " + farmer.getPrimaryCropName().trim();
            }
            else {
                cropNameOrDefault = FormTextUtils.concatThreeStrings(
                        (farmer.cropName != null) ? farmer.cropName.trim() : "",
                        " - ",
                        (farmer.cropTypeName != null) ? farmer.cropTypeName.trim() : ""
                );
            }
            cropName.setText(cropNameOrDefault);

            // The date row shows geoLocationCode formatted by DateUtils.formatDateTimeForDisplay,
            // and is hidden when there is no code or the formatted text is empty.
            String farmerGeoCode = (farmer.geoLocationCode != null) ? DateUtils.formatDateTimeForDisplay(this.activity, farmer.geoLocationCode) : "";
            if (!farmerGeoCode.isEmpty()) {
                // Visibility is set in both branches because a recycled row may have been hidden
                // or shown for its previous item.
                sowingDate.setVisibility(View.VISIBLE);
                sowingDate.setText(farmerGeoCode);
            } else {
                sowingDate.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
