/*
 * Fills one farmer row per list entry: text fields are set or cleared, optional rows are hidden, a
 * circular photo is loaded from external storage with Picasso, and a nested list shows the
 * farmer's quality attributes. onCreateViewHolder inflates the row and FarmerViewHolder looks up
 * its views once, then onBindViewHolder writes one item into those cached views. The
 * attributeAdapter field is shared by binding and holder construction.
 */
package app.elnotor.adapters;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.survey.forms.AttributeListAdapter;
import app.util.CircleTransform;
import app.main.common.ui.modules.farmers.model.FarmerListItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists farmers with their harvest details, photo and quality attributes.
 */
public class LinkedHarvestFarmerAdapter extends RecyclerView.Adapter {
	/**
	 * Holds the same list the caller passed in, not a copy; every bind and getItemCount read it
	 * directly, so changes to it need the matching RecyclerView notify calls.
	 */
	public List<FarmerListItem> farmers;
	public BaseActivity context;
	public AttributeListAdapter attributeAdapter;
	
	public LinkedHarvestFarmerAdapter(BaseActivity context, List<FarmerListItem> farmers) {
		this.farmers = farmers;
		this.context = context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View farmerView = FormTextUtils.inflateView(parent, R.layout.farmer_list_view, parent, false);
		return new FarmerViewHolder(farmerView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FarmerViewHolder farmerHolder = (FarmerViewHolder) holder;
		// The position must be inside farmers. A null entry skips every step below, so a recycled
		// holder keeps the previous farmer's values.
		FarmerListItem farmerItem = farmers.get(position);
		if (farmerItem != null) {
			// Each field has an else branch because holders are recycled. Without it, a farmer
			// missing a value would show the value of the farmer this holder last displayed.
			if (!StringUtils.isEmpty(farmerItem.name)) {
				farmerHolder.nameText.setText(farmerItem.name);
			} else {
				farmerHolder.nameText.setText("");
			}
			// Address, SKU type and SKU count hide their views when absent. Name, id, quantity,
			// date and plot are cleared when absent.
			if (!StringUtils.isEmpty(farmerItem.address)) {
				farmerHolder.addressText.setText(farmerItem.address);
				farmerHolder.addressText.setVisibility(View.VISIBLE);
			} else {
				farmerHolder.addressText.setVisibility(View.GONE);
			}
			if (!StringUtils.isEmpty(farmerItem.farmerId)) {
				farmerHolder.idText.setText(farmerItem.farmerId);
			} else {
				farmerHolder.idText.setText("");
			}
			if (!StringUtils.isEmpty(farmerItem.harvestQuantity)) {
				farmerHolder.harvestQuantityText.setText(farmerItem.harvestQuantity);
			} else {
				farmerHolder.harvestQuantityText.setText("");
			}
			if (!StringUtils.isEmpty(farmerItem.harvestDate)) {
				farmerHolder.harvestDateText.setText(farmerItem.harvestDate);
			} else {
				farmerHolder.harvestDateText.setText("");
			}
			if (!StringUtils.isEmpty(farmerItem.plot)) {
				farmerHolder.plotText.setText(farmerItem.plot);
			} else {
				farmerHolder.plotText.setText("");
			}
			if (!StringUtils.isEmpty(farmerItem.skuType)) {
				farmerHolder.skuTypeText.setText(farmerItem.skuType);
				farmerHolder.skuTypeText.setVisibility(View.VISIBLE);
				farmerHolder.skuTypeLabel.setVisibility(View.VISIBLE);
			} else {
				farmerHolder.skuTypeText.setVisibility(View.GONE);
				farmerHolder.skuTypeLabel.setVisibility(View.GONE);
			}
			// Only null is checked here, so an empty skuCount still shows the label with a blank
			// value.
			if (farmerItem.skuCount != null) {
				farmerHolder.skuCountText.setText(farmerItem.skuCount);
				farmerHolder.skuCountText.setVisibility(View.VISIBLE);
				farmerHolder.skuCountLabel.setVisibility(View.VISIBLE);
			} else {
				farmerHolder.skuCountText.setVisibility(View.GONE);
				farmerHolder.skuCountLabel.setVisibility(View.GONE);
			}
			// The photo file is external storage + the photopath string + the item's path. A null
			// path becomes "", giving just the photo directory.
			String photoPath = farmerItem.photoPath != null ? farmerItem.photoPath : "";
			File location = new File(
					Environment.getExternalStorageDirectory(),
					context.getString(R.string.photopath) + photoPath
			);
			// Loading is asynchronous, and the placeholder shows until the file arrives. fit()
			// scales the image to the ImageView's measured size before CircleTransform crops it.
			// The null callback means no load result is reported back.
			RequestCreator req = Picasso.get().load(location);
			req.noFade();
			req.placeholder(R.drawable.ic_farmer_image_default);
			req.fit();
			req.transform(new CircleTransform());
			req.into(farmerHolder.farmerImage, null);
			// Null or empty qualities hide the label and detach the nested adapter, so a recycled
			// row drops the attributes of the farmer it showed before.
			if (farmerItem.qualities != null && farmerItem.qualities.size() > 0) {
				farmerHolder.attributeLabel.setVisibility(View.VISIBLE);
				// A new attribute adapter and layout manager are made on each bind. The field
				// keeps only the latest adapter.
				attributeAdapter = new AttributeListAdapter(farmerItem.qualities);
				LinearLayoutManager manager = new LinearLayoutManager(context);
				farmerHolder.attributeList.setLayoutManager(manager);
				farmerHolder.attributeList.setAdapter(attributeAdapter);
			} else {
				farmerHolder.attributeLabel.setVisibility(View.GONE);
				farmerHolder.attributeList.setAdapter(null);
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// farmers must not be null. Null entries are counted and show as unbound rows.
		return farmers.size();
	}
	
	/**
	 * Declared as an inner class, not static, so its constructor can read the outer
	 * attributeAdapter field.
	 */
	public class FarmerViewHolder extends RecyclerView.ViewHolder {
		
		public ImageView farmerImage;
		public TextView nameText;
		public TextView idText;
		public TextView addressText;
		public TextView harvestQuantityText;
		public TextView harvestDateText;
		public TextView plotText;
		public TextView skuTypeText;
		public TextView skuCountText;
		public LinearLayout attributeLabel;
		public RecyclerView attributeList;
		public TextView skuTypeLabel;
		public TextView skuCountLabel;
		
		public FarmerViewHolder(View itemView) {
			super(itemView);
			farmerImage = (ImageView) itemView.findViewById(R.id.ivFarmerImage);
			nameText = (TextView) itemView.findViewById(R.id.tvFarmerName);
			idText = (TextView) itemView.findViewById(R.id.tvFarmerId);
			addressText = (TextView) itemView.findViewById(R.id.tvAddress);
			TextView plotLabel = (TextView) itemView.findViewById(R.id.tvPlotLabel);
			plotText = (TextView) itemView.findViewById(R.id.tvPlot);
			harvestQuantityText = (TextView) itemView.findViewById(R.id.tvHarvestQuantity);
			harvestDateText = (TextView) itemView.findViewById(R.id.tvHarvestDate);
			// There is no cast here; findViewById's generic return type is inferred from the
			// TextView field.
			skuTypeLabel = itemView.findViewById(R.id.skuTypeLabel);
			skuTypeText = (TextView) itemView.findViewById(R.id.tvSkuType);
			skuCountText = (TextView) itemView.findViewById(R.id.tvNoOfSku);
			skuCountLabel = itemView.findViewById(R.id.numberOfSKUsLabel);
			attributeList = (RecyclerView) itemView.findViewById(R.id.rvAttributelist);
			attributeLabel = (LinearLayout) itemView.findViewById(R.id.llAttributeLabel);
			// At construction this is whatever the latest bind left in the field, or null before
			// any bind with qualities.
			attributeList.setAdapter(attributeAdapter);
		}
	}
}
