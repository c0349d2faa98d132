package app.event.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * RecyclerView adapter listing farmers as invitees, each row with a checkbox. Selection is stored
 * in each FarmerRecord's isSelected field, so the list passed in is the state. The
 * SelectionListener gets the full list after every checkbox change.
 */
public class InviteeAdapter extends RecyclerView.Adapter {
    public List<FarmerRecord> invitees;
    public SelectionListener listener;

    /**
     * The list is kept by reference, so selection changes are written straight into the caller's
     * FarmerRecord objects.
     */
    public InviteeAdapter(List<FarmerRecord> invitees, SelectionListener listener) {
        this.invitees = invitees;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = FormTextUtils.inflateView(parent, R.layout.add_invitee_farmer_row, parent, false);
        return new InviteeViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteeViewHolder vh = (InviteeViewHolder) holder;
        int pos = position;
        final FarmerRecord invitee = invitees.get(pos);
        // The name line is shown as "name (code)".
        StringBuffer nameBuffer = new StringBuffer(invitee.farmerName).append(" ")
                .append("(").append(invitee.farmerCode).append(")");
        vh.nameView.setText(nameBuffer);
        vh.varietyView.setText(invitee.cropTypeName);
        vh.locationView.setText(invitee.geoLocation);
        // The new listener is attached before setChecked. If a recycled checkbox changes state
        // here, the callback therefore updates this row's invitee and not the farmer the view
        // showed before, and the SelectionListener is notified.
        vh.checkBox.setOnCheckedChangeListener(new InviteeCheckChangeListener(this, vh, invitee));
        if (invitee.isSelected) vh.checkBox.setChecked(true);
        else vh.checkBox.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return invitees.size();
    }

    /**
     * Receives the whole invitee list, not only the row that changed.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<FarmerRecord> farmers);
    }

    public class InviteeViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView nameView, varietyView, locationView;
        public CheckBox checkBox;

        public InviteeViewHolder(View inflate) {
            super(inflate);
            this.nameView = (AdvancedTextView) inflate.findViewById(R.id.atvEventInviteesName);
            this.locationView = (AdvancedTextView) inflate.findViewById(R.id.atvInviteeLocation);
            this.varietyView = (AdvancedTextView) inflate.findViewById(R.id.atvVariety);
            this.checkBox = (CheckBox) inflate.findViewById(R.id.cb_addInvitee);
            this.getAdapterPosition();
        }
    }
}
