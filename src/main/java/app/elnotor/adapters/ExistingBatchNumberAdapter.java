/*
 * Lists existing batch numbers from FilterEntry records; each card shows the batch label, harvest
 * quantity, crop variety note and assignment date. Tapping the info icon opens a detail dialog
 * through BatchInfoClickListener. Tapping the card returns that batch to the caller through
 * ExistingBatchSelectListener. The listener passed in must be an
 * ExistingBatchNumberActivity.ResultListener, since the select listener casts it.
 */
package app.elnotor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.elnotor.harvest.FilterEntry;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.util.List;

public class ExistingBatchNumberAdapter extends RecyclerView.Adapter {

	public BaseActivity activity;
	public List<FilterEntry> batchNumbers;
	public ExistingBatchListener listener;
	/**
	 * Read by BatchInfoClickListener and passed on to the detail dialog; stored boxed from the
	 * constructor's primitive argument.
	 */
	public Boolean isGrade;

	public interface ExistingBatchListener {
	}

	public ExistingBatchNumberAdapter(final BaseActivity activity,
									  final List<FilterEntry> batchNumbers, final ExistingBatchListener listener, final boolean isGrade) {
		this.activity = activity;
		this.batchNumbers = batchNumbers;
		this.listener = listener;
		this.isGrade = isGrade;
	}

	public class ExistingBatchViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;
		public AdvancedTextView batchNumberView;
		public AdvancedTextView cropVarietyView;
		public AdvancedTextView assignmentDateView;
		public AdvancedTextView harvestQuantityView;
		public CardView cardView;

		public ExistingBatchViewHolder(final View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.imageView);
			batchNumberView = (AdvancedTextView) itemView.findViewById(R.id.atvBatchNumber);
			cropVarietyView = (AdvancedTextView) itemView.findViewById(R.id.atvCropVariety);
			assignmentDateView = (AdvancedTextView) itemView.findViewById(R.id.atvAssignmentDate);
			harvestQuantityView = (AdvancedTextView) itemView.findViewById(R.id.atvHarvestQuantity);
			cardView = (CardView) itemView.findViewById(R.id.harvestItemCardView);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = FormTextUtils.inflateView(parent, R.layout.existing_batch_number_list, parent, false);
		return new ExistingBatchViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		ExistingBatchViewHolder batchNumberHolder = ((ExistingBatchViewHolder) holder);
		// FilterEntry fields are reused here: label is the batch number, amount the quantity, note
		// the crop variety and value the assignment date. amount must be non-null because it is
		// unboxed with doubleValue.
		FilterEntry batchNumber = batchNumbers.get(position);
		batchNumberHolder.batchNumberView.setText(batchNumber.label);
		batchNumberHolder.harvestQuantityView.setText(NumberFormatUtils.formatDouble(batchNumber.amount.doubleValue(), activity.getLocale()));
		batchNumberHolder.cropVarietyView.setText(batchNumber.note);
		batchNumberHolder.assignmentDateView.setText(DateUtils.formatDateTimeForDisplay(activity, batchNumber.value));
		// New listeners are created on each bind, so a recycled card acts on the batch it
		// currently shows.
		batchNumberHolder.imageView.setOnClickListener(new BatchInfoClickListener(this, batchNumber));
		batchNumberHolder.assignmentDateView.setText(DateUtils.formatDateTimeForDisplay(activity, batchNumber.value));
		batchNumberHolder.cardView.setOnClickListener(new ExistingBatchSelectListener(this, batchNumber));
	}

	@Override
	public int getItemCount() {
		// Every entry gets a row; nothing is filtered out.
		return batchNumbers.size();
	}
}
