/*
 * Binds a list of FarmerRecord invitees into RecyclerView rows showing name with code, geo
 * location and crop type. The constructor takes a raw List, so elements are treated as
 * FarmerRecord only when a row is bound and read.
 */
package app.event.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;

import java.util.List;

public class EventInviteeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FarmerRecord> invitees;

    /**
     * The list is kept by reference, so later changes to it show up once the adapter is notified.
     */
    public EventInviteeAdapter(List invitees) {
        super();
        this.invitees = invitees;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder invViewHolder, int i) {
        InviteeViewHolder viewHolder = (InviteeViewHolder) invViewHolder;
        FarmerRecord invitee = invitees.get(i);

        // Name and code form one label; for name A and code C12 the text is "A (C12)".
        StringBuffer name = new StringBuffer(invitee.farmerName).append(" ").append("(")
                                            .append(invitee.farmerCode).append(")");

        viewHolder.name.setText(name);
        viewHolder.location.setText(invitee.geoLocation);
        viewHolder.variety.setText(invitee.cropTypeName);
    }

    @Override
    public int getItemCount() {
        return invitees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = FormTextUtils.inflateView(viewGroup, R.layout.event_invitees_row, viewGroup, false);
        InviteeViewHolder viewHolder = new InviteeViewHolder(view);

        return viewHolder;
    }

    /**
     * Looks up the three text views once per inflated row so binding only sets text.
     */
    public class InviteeViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView name;
        public AdvancedTextView location;
        public AdvancedTextView variety;

        public InviteeViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.atvEventInviteesName);
            location = view.findViewById(R.id.atvInviteeLocation);
            variety = view.findViewById(R.id.atvVariety);
        }
    }
}
