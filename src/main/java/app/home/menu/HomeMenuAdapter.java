package app.home.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.ui.home.common.UserOperationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home menu grid with one tile per user operation; clicks go to the listener, which starts out as
 * the activity.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder> {
	public HomeActivity activity;
	public int colorIndex = 0;
	public int gradientIndex = 1;
	public int unreadCount;

    public List<UserOperation> operations = new ArrayList<>();
    public UserOperationListener listener = null;

	public HomeMenuAdapter(HomeActivity activity, List<UserOperation> operations, int unreadCount) {
		this.activity = activity;
        this.listener = activity;
		this.operations = operations;
		this.unreadCount = unreadCount;
	}

	public static class MenuViewHolder extends RecyclerView.ViewHolder {
		public ImageView featureImageView;
		public AdvancedTextView featureNameView;
		public AdvancedTextView unreadCountView;

		public MenuViewHolder(View view) {
			super(view);
			unreadCountView = (AdvancedTextView)view.findViewById(R.id.tv_unreadCount);
			featureNameView = (AdvancedTextView)view.findViewById(R.id.tvfeatureName);
			featureImageView = (ImageView)view.findViewById(R.id.imgFeature);
		}
	}

	@Override
	public int getItemCount() {
		return operations.size();
	}

	@Override
	public void onBindViewHolder(MenuViewHolder holder, int position) {
		int i = position;
		try {
			final UserOperation operation = operations.get(i);
			if (operation.getFunctionalityName() != null) {
				// The icon is looked up by name, e.g. functionality "Survey" gives drawable
				// "survey_default".
				String Name = String.format("%s_default",operation.getFunctionalityName().toLowerCase());
				final int defaultId = activity.getResources().getIdentifier(Name, "drawable", activity.getPackageName());
				holder.featureNameView.setText(operation.getDescriptionTrn());
				holder.featureImageView.setImageResource(defaultId);

				// The badge shows only on the tile whose untranslated description is exactly "User
				// Survey", and only for a non-zero count.
				if (operation.getDescription().equals("User Survey") && unreadCount != 0) {
					holder.unreadCountView.setVisibility(View.VISIBLE);
					holder.unreadCountView.setText(Integer.toString(unreadCount));
				} else {
					holder.unreadCountView.setVisibility(View.INVISIBLE);
				}
			} else {
				// Tiles without a functionality name keep their slot but hide all content.
				holder.featureNameView.setVisibility(View.GONE);
				holder.featureImageView.setVisibility(View.GONE);
				holder.unreadCountView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		// Tiles bound in order cycle through the four menu gradients
		if (i == colorIndex) {
			// gradientIndex cycles 1 to 4, e.g. positions 0 to 4 get gradients 1, 2, 3, 4, 1.
			if (gradientIndex == 1) {
				holder.itemView.setBackgroundResource(R.drawable.home_menu_gradient_1);
				gradientIndex++;
			} else if (gradientIndex == 2) {
				holder.itemView.setBackgroundResource(R.drawable.home_menu_gradient_2);
				gradientIndex++;
			} else if (gradientIndex == 3) {
				holder.itemView.setBackgroundResource(R.drawable.home_menu_gradient_3);
				gradientIndex++;
			} else if (gradientIndex == 4) {
				holder.itemView.setBackgroundResource(R.drawable.home_menu_gradient_4);
				gradientIndex = 1;
			} else {
				gradientIndex++;
			}
			colorIndex++;
		}
		// An odd last tile gets the default gradient
		if (operations.size()==colorIndex) {
			if (colorIndex %2 != 0) {
				holder.itemView.setBackgroundResource(R.drawable.home_menu_gradient_default);
			}
		}
		// Uses the bound position read at the start of the bind.
		holder.itemView.setOnClickListener(new MenuClickListener(this, i));
	}

	@Override
	public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = FormTextUtils.inflateView(parent,R.layout.recyclerdrawerimage,
				parent, false);
		return new MenuViewHolder(v);
	}
}
