/*
 * Fills a list of farmer rows for picking a farmer to issue or return inventory. getView recycles
 * rows through a view holder, fills name, father name, code and address, and flags farmers whose
 * id is not positive with an unsynced icon. A tap on a synced farmer opens the transaction screen
 * for that farmer and closes the list. A tap on an unsynced farmer only shows a message. The click
 * path casts selectionListener to FarmerListActivityHolder, so that field must hold such a holder
 * before any row is tapped.
 */
package app.elnotor.inventory.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.inventory.TransactionActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class FarmerListAdapter extends BaseAdapter {

    /**
     * List backing the rows; getCount, getItem and getView all read it directly.
     */
    public List<Farmers> farmers = null;
    public final BaseActivity activity;
    public FarmerSelectionListener selectionListener;
    
    public FarmerListAdapter(BaseActivity activity, List<Farmers> farmers) {
        this.activity = activity;
        this.farmers = farmers;
    }

    @Override
    public int getCount() {
        return farmers.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions at or past the end return null instead of throwing, so for a list of 3,
        // getItem(3) is null.
        return i < farmers.size() ? farmers.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position, not a farmer id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FarmerViewHolder farmerViewHolder;
        final Farmers farmer = farmers.get(i);
        // A fresh row is inflated only when there is no recycled view; the holder stored in the
        // tag saves repeated findViewById calls.
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.genericfarmerlist, viewGroup, false);
            farmerViewHolder = new FarmerViewHolder(view);
            view.setTag(farmerViewHolder);
        } else {
            farmerViewHolder = (FarmerViewHolder) view.getTag();
        }

        // A missing first name, or the literal text "null" in any case, is blanked and written
        // back to the model, so the trim and initCap below get a string.
        if (farmer.getFirstName() == null || farmer.getFirstName().toLowerCase().equals("null")) {
            farmer.setFirstName("");
        }
        farmerViewHolder.nameView.setText(activity.initCap(farmer.getFirstName().trim()));
        farmerViewHolder.fatherNameView.setText(farmer.getFatherName().trim());
        // A null farmer code is shown as the localized "not available" label.
        final String farmerCode = farmer.getFarmerCode() == null ? activity.getString(R.string.nalabel) : farmer.getFarmerCode();
        farmerViewHolder.codeView.setText(farmerCode.trim());
        farmerViewHolder.districtView.setText(farmer.getAddress1().trim());
        // Only ids above zero count as synced; zero or negative ids show the unsynced icon. For
        // example, id 0 or -4 shows the icon and id 12 hides it.
        if(farmer.getFarmerId() != 0 && farmer.getFarmerId() > 0) {
            farmerViewHolder.unsyncedIcon.setVisibility(View.GONE);
        } else {
            farmerViewHolder.unsyncedIcon.setVisibility(View.VISIBLE);
            farmerViewHolder.unsyncedIcon.setImageResource(R.drawable.ic_unsynced_data);
        }
        farmerViewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The listener is read at tap time, not bind time, so it only has to be set before
                // the first tap.
                FarmerListActivityHolder holder = (FarmerListActivityHolder) selectionListener;
                if(farmer.getFarmerId() != 0 && farmer.getFarmerId() > 0) {
                    Intent traIntent = new Intent(holder.activity,TransactionActivity.class);
                    // The extra carries the farmer's local _id, not the positive farmerId checked
                    // above.
                    traIntent.putExtra("farmer_Id", farmer.get_id());
                    holder.activity.startActivity(traIntent);
                    // Finishing the list means Back from the transaction screen does not return
                    // here.
                    holder.activity.finish();
                } else {
                    holder.activity.showSnackBar(R.string.msg_syncFarmerToIssue_returnInventory);
                }
            }
        });
        return view;
    }
    
    /**
     * Marker type with no methods; the adapter only uses it as a holder for the activity.
     */
    public interface FarmerSelectionListener {
    
    }

    /**
     * Caches the child views of one genericfarmerlist row; containerView receives the click
     * listener.
     */
    public class FarmerViewHolder {
        public AdvancedTextView nameView;
        public AdvancedTextView fatherNameView;
        public AdvancedTextView codeView;
        public AdvancedTextView districtView;
        public RelativeLayout containerView;
        public ImageView unsyncedIcon;

        public FarmerViewHolder(View view) {
            containerView = (RelativeLayout) view.findViewById(R.id.farmerinfo);
            codeView = (AdvancedTextView) view.findViewById(R.id.farmercode);
            districtView = (AdvancedTextView) view.findViewById(R.id.farmerdistrict);
            nameView = (AdvancedTextView) view.findViewById(R.id.farmer_name);
            fatherNameView = (AdvancedTextView) view
                    .findViewById(R.id.fathername);
            unsyncedIcon = (ImageView) view.findViewById(R.id.ivUnSyncedData);
        }

    }
}
