/*
 * Shows user operations as a menu of icon and label rows and routes taps to an
 * OperationClickListener. The context doubles as the listener, and each row's icon is found by a
 * name built from its functionality name. On a tap, MenuItemClickListener carries the row position
 * back so that name can be looked up.
 */
package app.common.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.List;

public class UserOperationAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<UserOperation> operations;
    public OperationClickListener listener = null;

    public UserOperationAdapter(Context context, List<UserOperation> operations) {
        this.context = context;
        // The context is cast to OperationClickListener, so the constructor throws
        // ClassCastException unless the context implements that interface.
        this.listener = (OperationClickListener) context;
        this.operations = operations;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        final int currentPosition = position;
        if (operations.get(position).getFunctionalityName() != null) {
            menuViewHolder.label.setVisibility(View.VISIBLE);
            // The drawable name is the functionality name plus "_default", so a name "harvest"
            // looks up the drawable harvest_default. getIdentifier returns 0 when no such drawable
            // exists.
            String imageName = String.format("%s_default", operations.get(position).getFunctionalityName());
            int resID = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            menuViewHolder.icon.setImageResource(resID);
            // The icon is tinted by multiplying its colours with trueGreen.
            menuViewHolder.icon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.trueGreen), PorterDuff.Mode.MULTIPLY);
            menuViewHolder.label.setText(operations.get(position).getDescriptionTrn());

        } else {
            menuViewHolder.label.setText("");
        }
        // The click listener is attached on every bind, including rows without a functionality
        // name; taps on those rows report a null key.
        menuViewHolder.layout.setOnClickListener(new MenuItemClickListener(this, currentPosition));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.custommenu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView icon;
        public AdvancedTextView label;

        public MenuViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.imagelayout);
            label = (AdvancedTextView) view.findViewById(R.id.lable);
            icon = (ImageView) view.findViewById(R.id.imageingrid);


        }
    }

    public interface OperationClickListener {
        public void onItemClick(String key, View view);
    }
}
