/*
 * Shows one row per farmer crop record in the harvest list: photo, name and code, plot, cropped
 * area or plant count, crop names, and a call button. The constructor initialises
 * UnitConversionHelper so that binds can convert and label areas. Each bind attaches a
 * CallButtonClickListener and an ElnoTorItemClickListener carrying the record and its position.
 * Both cast this adapter's callListener and itemListener to HarvestListFragment, so those fields
 * must hold that fragment before any tap.
 */
package app.elnotor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import app.data.query.UnitConversionHelper;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.util.ImageLoadTask;
import app.util.NumberFormatUtils;

import java.util.List;

public class ElnoTorAdapter extends RecyclerView.Adapter {

	public final BaseActivity activity;
	public List<FarmerRecord> farmers;
	public ElnoTorCallListener callListener;
	public ElnoTorItemListener itemListener;
	public String photoBasePath;
	/**
	 * When true, an existing sub-variety is replaced by a masking label in the crop line.
	 */
	public boolean maskSubVariety;
	/**
	 * Written on every bind and read later in the same bind, so it describes only the row most
	 * recently bound.
	 */
	public boolean isPlantation;

	public interface ElnoTorCallListener {
	}

	public interface ElnoTorItemListener {
	}

	public class ElnoTorViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout mainContent;
		public CircularImageView farmerPhotoView;
		public AdvancedTextView farmerNameView;
		public AdvancedTextView plotView;
		public AdvancedTextView areaView;
		public AdvancedTextView cropNameView;
		public ImageView callButton;

		public ElnoTorViewHolder(final View itemView) {
			super(itemView);
			mainContent = (RelativeLayout) itemView.findViewById(R.id.main_content);
			farmerPhotoView = (CircularImageView) itemView.findViewById(R.id.civ_farmerPhotoElnoTor);
			farmerNameView = (AdvancedTextView) itemView.findViewById(R.id.tv_farmerName);
			plotView = (AdvancedTextView) itemView.findViewById(R.id.plotnotv);
			areaView = (AdvancedTextView) itemView.findViewById(R.id.areacropped);
			cropNameView = (AdvancedTextView) itemView.findViewById(R.id.cropnametv);
			callButton = (ImageView) itemView.findViewById(R.id.btnCall);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = FormTextUtils.inflateView(parent, R.layout.elnotor, parent, false);
		return new ElnoTorViewHolder(view);
	}

	public ElnoTorAdapter(BaseActivity activity, final List<FarmerRecord> farmers, final boolean maskSubVariety) {
		this.activity = activity;
		this.farmers = farmers;
		this.maskSubVariety = maskSubVariety;

		// UnitConversionHelper is initialised before the unit name is read. photoBasePath holds
		// that area unit name and is appended after each area value.
		UnitConversionHelper.init(activity.getApp());
		photoBasePath = UnitConversionHelper.getAreaUnitName();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		final ElnoTorViewHolder elnoTorHolder = ((ElnoTorViewHolder) holder);
		// The row is read at the bind position, and the same index is passed to both
		// click listeners.
		final int i = position;
		FarmerRecord farmerInfo = farmers.get(i);

		// A null record gets no text, images or listeners set in this bind.
		if(farmerInfo != null){
			if ((farmerInfo.mobileNumber != null) && !farmerInfo.mobileNumber.isEmpty()) {
				elnoTorHolder.callButton.setImageResource(R.drawable.ic_call_green);
			} else {
				elnoTorHolder.callButton.setImageResource(R.drawable.ic_call_gray);
			}

			// A record counts as a plantation only when fatherNameTrn equals "Plantation-Plant"
			// exactly; a null value gives false.
			isPlantation = farmerInfo.fatherNameTrn != null ? farmerInfo.fatherNameTrn.equals("Plantation-Plant") : false;

			elnoTorHolder.callButton.setOnClickListener(new CallButtonClickListener(this, farmerInfo, i));

			// A null code shows the not-available label, while an empty code is kept as is.
			// farmerName must be non-null because it is trimmed.
			final String farmerCode =
					(farmerInfo.farmerCode == null) ? activity.getString(R.string.nalabel) : farmerInfo.farmerCode;

			FormTextUtils.appendAndSetText(
					new StringBuilder().append(activity.initCap(farmerInfo.farmerName.trim()))
							.append(" (").append(farmerCode), ")",
					elnoTorHolder.farmerNameView);

			elnoTorHolder.plotView.setText(farmerInfo.landName);

			// Plantations show a plant count, other crops the cropped area
			if(!isPlantation){
				// The area source depends on farmerSortIndex: 1 reads farmerCodeTrn, and any other
				// value reads croppedArea. The parsed number is converted to the configured area
				// unit, then formatted for the locale and followed by a space and the unit name.
				Double cropArea = NumberFormatUtils.parseDoubleSafe(
						(farmerInfo.farmerSortIndex == 1) ? farmerInfo.farmerCodeTrn : farmerInfo.croppedArea);
				cropArea = UnitConversionHelper.toAreaUnits(cropArea);
				FormTextUtils.appendAndSetText(new StringBuilder()
								.append(NumberFormatUtils.formatDouble(cropArea, activity.getLocale())).append(" "),
						photoBasePath,
						elnoTorHolder.areaView);
			}else{
				// Plantation rows show extraInfo as a locale-formatted number followed by the
				// plant unit name.
				FormTextUtils.appendAndSetText(new StringBuilder()
								.append(NumberFormatUtils.formatNumericString(farmerInfo.extraInfo, activity.getLocale()))
								.append(" "), UnitConversionHelper.plantUnitName,
						elnoTorHolder.areaView);
			}

			// With a sub-variety present, the crop line has three parts, such as "A | B | mask
			// label" when masking and "A | B | sub-variety" otherwise. Without a sub-variety it
			// has only two parts.
			if (maskSubVariety) {
				if (!(farmerInfo.getSubVarietyOrDefault()==null) && !(farmerInfo.getSubVarietyOrDefault().isEmpty())) {
					elnoTorHolder.cropNameView.setText(
							farmerInfo.getCropNameOrDefault() + " | " + farmerInfo.getPrimaryCropName() + " | " + activity.getString(
									R.string.farmer_crops_subvariety_masking));
				} else {
					elnoTorHolder.cropNameView.setText(
							farmerInfo.getCropNameOrDefault() + " | " + farmerInfo.getPrimaryCropName());
				}
			} else {
					if (!(farmerInfo.getSubVarietyOrDefault()==null) && !(farmerInfo.getSubVarietyOrDefault().isEmpty())) {
						elnoTorHolder.cropNameView.setText(
								farmerInfo.getCropNameOrDefault() + " | " + farmerInfo.getPrimaryCropName() + " | " + farmerInfo.getSubVarietyOrDefault());
					} else {
						elnoTorHolder.cropNameView.setText(
								farmerInfo.getCropNameOrDefault() + " | " + farmerInfo.getPrimaryCropName());
					}

			}
			// ImageLoadTask loads the photo from the activity's photo path plus the file name.
			// With no file name, the default add-farmer image is shown.
			if((farmerInfo.farmerPhoto != null) && !farmerInfo.farmerPhoto.isEmpty()) {
				ImageLoadTask task = new ImageLoadTask(activity.getPhotoPath() + farmerInfo.farmerPhoto,
						elnoTorHolder.farmerPhotoView);
				task.execute();
			}
			else {
					elnoTorHolder.farmerPhotoView.setImageResource(R.drawable.add_farmer);
			}

			elnoTorHolder.mainContent.setOnClickListener(new ElnoTorItemClickListener(this, farmerInfo, i));
		}

	}

	@Override
	public int getItemCount() {
		return farmers.size();
	}

}
