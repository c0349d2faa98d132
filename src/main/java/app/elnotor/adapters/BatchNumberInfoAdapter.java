/*
 * Shows one card per batch-number info record: the farmer's photo, name, code, address and plot,
 * the harvest quantity and date, unit price, SKU type and number of SKUs. The list passed in is
 * used as is, so the item count and positions follow it directly. Each bind first blanks every
 * text view, then fills only the fields that are present. It also loads the farmer's photo from
 * external storage through Picasso.
 */
package app.elnotor.adapters;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.BatchNumberInfo;

import app.farmer.form.FormTextUtils;
import app.util.CircleTransform;
import app.util.DateUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class BatchNumberInfoAdapter extends RecyclerView.Adapter {

	public BaseActivity activity;
	public List<BatchNumberInfo> batchInfos;

	public BatchNumberInfoAdapter(final BaseActivity activity, final List<BatchNumberInfo> batchInfo) {
		this.activity = activity;
		this.batchInfos = batchInfo;
	}

	public class BatchNumberViewHolder extends RecyclerView.ViewHolder {

		public ImageView photoView;
		public TextView farmerNameView;
		public TextView farmerIdView;
		public TextView addressView;
		public TextView plotView;
		public TextView harvestQuantityView;
		public TextView harvestDateView;
		public TextView unitPriceView;
		public TextView skuTypeView;
		public TextView noOfSkuView;

		public BatchNumberViewHolder(final View itemView) {
			super(itemView);
			photoView = (ImageView) itemView.findViewById(R.id.ivFarmerImage);
			farmerNameView = (TextView) itemView.findViewById(R.id.tvFarmerName);
			farmerIdView = (TextView) itemView.findViewById(R.id.tvFarmerId);
			addressView = (TextView) itemView.findViewById(R.id.tvAddress);
			plotView = (TextView) itemView.findViewById(R.id.tvPlot);
			harvestQuantityView = (TextView) itemView.findViewById(R.id.tvHarvestQuantity);
			harvestDateView = (TextView) itemView.findViewById(R.id.tvHarvestDate);
			unitPriceView = (TextView) itemView.findViewById(R.id.tvUnitPrice);
			skuTypeView = (TextView) itemView.findViewById(R.id.tvSkuType);
			noOfSkuView = (TextView) itemView.findViewById(R.id.tvNoOfSku);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = FormTextUtils.inflateView(parent, R.layout.batch_number_info_adapter, parent, false);
		return new BatchNumberViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, final int position) {

		final BatchNumberViewHolder holder = ((BatchNumberViewHolder) genericHolder);
		// position indexes batchInfos directly, so the list must not change without the adapter
		// being notified.
		final BatchNumberInfo info = batchInfos.get(position);

		// Each field is set only when present. A missing value leaves the view empty.
		holder.farmerNameView.setText("");
		// Clearing first matters because views are recycled. Without it, a row with a missing
		// field would show the value left by an earlier row.
		holder.farmerIdView.setText("");
		holder.addressView.setText("");
		holder.plotView.setText("");
		holder.harvestQuantityView.setText("");
		holder.harvestDateView.setText("");
		holder.unitPriceView.setText("");
		holder.noOfSkuView.setText("");
		holder.skuTypeView.setText("");
		if ((info.firstName != null) && !info.firstName.isEmpty()) {
			holder.farmerNameView.setText(info.firstName);
		}
		if ((info.cropexFarmerCode != null) && !info.cropexFarmerCode.isEmpty()) {
			holder.farmerIdView.setText(info.cropexFarmerCode);
		}
		if ((info.nameToRoot != null) && !info.nameToRoot.isEmpty()) {
			holder.addressView.setText(info.nameToRoot);
		}
		if ((info.landName != null) && !info.landName.isEmpty()) {
			holder.plotView.setText(info.landName);
		}
		// The quantity and sack count go through setFormattedDouble rather than being set as raw
		// text.
		if ((info.harvestQuantity != null) && !info.harvestQuantity.toString().isEmpty()) {
			FormTextUtils.setFormattedDouble(activity, info.harvestQuantity, holder.harvestQuantityView);
		}
		if ((info.harvestDate != null) && !info.harvestDate.isEmpty()) {
			holder.harvestDateView.setText(DateUtils.formatDateTimeForDisplay(activity, info.harvestDate));
		}
		if ((info.harvestPrice != null) && !info.harvestPrice.isEmpty()) {
			holder.unitPriceView.setText(info.harvestPrice);
		}

		if ((info.noOfSacks != null) && !info.noOfSacks.toString().isEmpty()) {
			FormTextUtils.setFormattedDouble(activity, info.noOfSacks, holder.noOfSkuView);
		}

		// The SKU type shows only when both the name and the capacity exist. For example, name
		// "Sack" and capacity 50 give "Sack ( 50 ) ".
		if (null != info.capacity && (info.skuTypeName != null) && !info.skuTypeName.isEmpty()) {
			holder.skuTypeView.setText(info.skuTypeName + " ( " + info.capacity + " ) ");
		}

		// farmerLocalId must be non-null because it is unboxed. The photo file name comes from the
		// FileMaster record for that farmer in the farmer master table.
		final FileMaster fileMaster = activity.getHelper().getSignatureFile(info.farmerLocalId.intValue(),
				activity.getString(R.string.tabletype_farmerMaster));
		// With no FileMaster record, the path ends at the photo directory itself, with no file
		// name appended.
		final File file = new File(Environment.getExternalStorageDirectory(),
				activity.getString(R.string.photopath) + ((fileMaster == null) ? "" : fileMaster.getFileName()));

		// Load the farmer photo as a 65x65 circle, with a default image until it is available
		final RequestCreator request = Picasso.get().load(file);
		request.noFade();
		request.placeholder(R.drawable.ic_farmer_image_default);
		// resize takes pixels, so the image is 65 by 65 pixels at any screen density. into gets no
		// callback, so load success or failure is not reported.
		request.resize(65, 65);
		request.transform(new CircleTransform());
		request.into(holder.photoView, null);

	}

	@Override
	public int getItemCount() {
		// The count is the full list size; unlike the charges adapter, no entries are filtered
		// out.
		return batchInfos.size();
	}
}
