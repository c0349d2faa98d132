/*
 * Feeds a RecyclerView of event action icons, each showing an image and an upper-cased label, and
 * reports taps to an OnIconClickListener. The context given to the constructor doubles as that
 * listener, and each bound row gets an ActionIconClickListener that looks up the icon id by
 * position when tapped.
 */
package app.event.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventActionIconList;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.ArrayList;

public class EventActionIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList <EventActionIconList> items;
    public Context context;
    public OnIconClickListener listener = null;

    /**
     * Callback for icon taps; actionId is the tapped item's getIconId(), not its position.
     */
    public interface OnIconClickListener {
        void onIconClick(int actionId, View view);
    }

    public EventActionIconAdapter(Context context, ArrayList <EventActionIconList> items) {
        super();
        this.context = context;
        // The context must implement OnIconClickListener or this cast throws ClassCastException;
        // the listener can later be replaced through the public field.
        this.listener = (OnIconClickListener) context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActionIconViewHolder actionIconViewHolder = (ActionIconViewHolder) viewHolder;
        final int position = i;

        // setting icon and label
        actionIconViewHolder.icon.setImageResource(items.get(i).getImageResourceID());
        // The no-argument toUpperCase uses the default locale.
        actionIconViewHolder.label.setText(items.get(i).getIconName().toUpperCase());

        // adjust label text size
        actionIconViewHolder.label.setTextSize(10F);
        // The one-argument setTextSize takes scaled pixels, and size and colour are reset on every
        // bind.
        actionIconViewHolder.label.setTextColor(
                context.getResources().getColor(R.color.grey13)
        );

        actionIconViewHolder.imageLayout.setOnClickListener(new ActionIconClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View eventActionIconView = FormTextUtils.inflateView(viewGroup, R.layout.custommenu, viewGroup, false);
        ActionIconViewHolder actionIconViewHolder = new ActionIconViewHolder(eventActionIconView);

        return actionIconViewHolder;
    }

    /**
     * Holds the clickable layout, label and icon found in the custommenu layout once per created
     * view.
     */
    public class ActionIconViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout imageLayout;
        public AdvancedTextView label;
        public ImageView icon;

        public ActionIconViewHolder(View eventActionIconView) {
            super(eventActionIconView);
            imageLayout = eventActionIconView.findViewById(R.id.imagelayout);
            label = eventActionIconView.findViewById(R.id.lable);
            icon = eventActionIconView.findViewById(R.id.imageingrid);
        }
    }
}
