/*
 * Shows the invitee screen's villages as rows, each with a name and a remove button. All villages
 * stay in the list and in the count, but rows whose selected flag is false are bound hidden, so
 * only chosen villages appear. Each visible remove button gets a listener holding this adapter and
 * the row's position, which that listener uses to update the shared list.
 */
package app.event.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;

public class VillageAdapter extends RecyclerView.Adapter {
    /**
     * The list is shared with callers, and changes to isSelected show on the next bind.
     */
    public List<FarmerRecord> items;
    public Context context;

    public VillageAdapter(Context context, List<FarmerRecord> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows reuse the event subtype row layout, whose view ids the holder looks up.
        View view = FormTextUtils.inflateView(viewGroup, R.layout.event_subtype_row_label, viewGroup, false);
        return new VillageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VillageViewHolder villageHolder = (VillageViewHolder) holder;
        // The bind position is used for both the lookup and the remove listener.
        final int actualPosition = position;
        final FarmerRecord item = items.get(actualPosition);
        // Hidden rows still take a slot in the list. Both branches set every view's visibility, so
        // a recycled row never keeps a state from an earlier bind.
        if (!item.isSelected){
            villageHolder.rowLayout.setVisibility(View.GONE);
            villageHolder.nameView.setVisibility(View.GONE);
            villageHolder.removeButton.setVisibility(View.GONE);
        } else {
            villageHolder.rowLayout.setVisibility(View.VISIBLE);
            villageHolder.removeButton.setVisibility(View.VISIBLE);
            villageHolder.nameView.setVisibility(View.VISIBLE);
            villageHolder.nameView.setText(item.farmerNameTrn);
            villageHolder.removeButton.setOnClickListener(new InviteeVillageClickListener(this, actualPosition));
        }
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    /**
     * Holds the row's three views, found once by id when the holder is created.
     */
    public class VillageViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView nameView;
        public ImageView removeButton;
        public RelativeLayout rowLayout;

        public VillageViewHolder(View itemView) {
            super(itemView);
            nameView = (AdvancedTextView) itemView.findViewById(R.id.atv_subTypeName);
            removeButton = (ImageView) itemView.findViewById(R.id.iv_removeSubType);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.rl_farmerRow);
        }
    }
}
