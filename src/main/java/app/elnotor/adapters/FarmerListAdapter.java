/*
 * Shows a list of farmers with photo, name and code, father name, district and address. Each bind
 * wires the row to a FarmerListItemClickListener, which casts this adapter's listener to
 * HarvestListFragment. The constructor leaves listener unset, so the owner must assign it before a
 * row is tapped.
 */
package app.elnotor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.util.ImageLoadTask;

import java.util.List;

public class FarmerListAdapter extends RecyclerView.Adapter {

	public interface FarmerListListener {
	}

	public final BaseActivity activity;
	public List<FarmerRecord> farmers;
	public FarmerListListener listener;

	public FarmerListAdapter(BaseActivity activity, final List<FarmerRecord> farmers) {
		this.activity = activity;
		this.farmers = farmers;
	}

	public class FarmerListViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout mainContent;
		public CircularImageView farmerPhotoView;
		public AdvancedTextView farmerNameView;
		public AdvancedTextView fatherNameView;
		public AdvancedTextView fatherTitleView;
		public AdvancedTextView districtView;
		public AdvancedTextView geoView;

		public FarmerListViewHolder(final View itemView) {
			super(itemView);
			mainContent = (RelativeLayout) itemView.findViewById(R.id.main_content);
			farmerPhotoView = (CircularImageView) itemView.findViewById(R.id.civ_farmerPhoto);
			farmerNameView = (AdvancedTextView) itemView.findViewById(R.id.tv_farmerName);
			fatherNameView = (AdvancedTextView) itemView.findViewById(R.id.tv_fatherName);
			fatherTitleView = (AdvancedTextView) itemView.findViewById(R.id.txtfathertitle);
			districtView = (AdvancedTextView) itemView.findViewById(R.id.tv_district);
			geoView = (AdvancedTextView) itemView.findViewById(R.id.tv_farmerGeo);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = FormTextUtils.inflateView(parent, R.layout.farmerlistview, parent, false);
		return new FarmerListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final FarmerListViewHolder farmerListHolder = ((FarmerListViewHolder) holder);
		// The farmer is read at the bind position, which the click listener also receives.
		FarmerRecord farmer = farmers.get(position);

		// A null entry gets no text, images or listeners set in this bind.
		if(farmer != null) {

			String fatherName = farmer.fatherName;

			// Here both a null and an empty code fall back to the not-available label. farmerName
			// must be non-null because it is trimmed.
			String farmerCode = (farmer.farmerCode != null && !farmer.farmerCode.isEmpty()) ?
					farmer.farmerCode :
					activity.getString(R.string.nalabel);

			// The address is trimmed, and an empty one shows "--". For example, "  Main road "
			// becomes "Main road".
			String farmerAddress = "";

			if (farmer.farmerAddress != null && !farmer.farmerAddress.isEmpty()) {
				farmerAddress = farmer.farmerAddress.trim();
			}

			FormTextUtils.appendAndSetText(
					new StringBuilder().append(activity.initCap(farmer.farmerName.trim()))
							.append(" (").append(farmerCode), ")",
					farmerListHolder.farmerNameView);

			// The father name row is hidden when there is no father name
			if ((farmer.fatherName != null) && !fatherName.isEmpty()) {
				fatherName = fatherName.trim();

				// Both views are made visible again here because a recycled row may have had them
				// hidden by an earlier bind. The name is trimmed before display.
				farmerListHolder.fatherTitleView.setVisibility(View.VISIBLE);
				farmerListHolder.fatherNameView.setVisibility(View.VISIBLE);

				farmerListHolder.fatherNameView.setText(fatherName);
			} else {
				farmerListHolder.fatherTitleView.setVisibility(View.GONE);
				farmerListHolder.fatherNameView.setVisibility(View.GONE);
			}

			farmerListHolder.districtView.setText(farmer.geoLocation);
			farmerListHolder.geoView.setText(farmerAddress.isEmpty() ? "--" : farmerAddress);

			// The photo loads through ImageLoadTask from the activity's photo path. With no file
			// name, the add-farmer image is shown instead.
			if((farmer.farmerPhoto != null) && !farmer.farmerPhoto.isEmpty()) {
				ImageLoadTask task = new ImageLoadTask(activity.getPhotoPath() + farmer.farmerPhoto,
						farmerListHolder.farmerPhotoView);
				task.execute();
			}
			else {
				farmerListHolder.farmerPhotoView.setImageResource(R.drawable.add_farmer);
			}

			// The listener captures the record and the bind position, which are forwarded to
			// queryFarmerCrops on tap.
			farmerListHolder.mainContent.setOnClickListener(new FarmerListItemClickListener(this, farmer, position));
		}

	}

	@Override
	public int getItemCount() {
		// The count is the full list size, null entries included.
		return farmers.size();
	}

}
