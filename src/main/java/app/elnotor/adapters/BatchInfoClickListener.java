/*
 * Opens a batch-number detail dialog when the info icon on a row of ExistingBatchNumberAdapter is
 * tapped. The row's batch label and the adapter's grade flag are passed as fragment arguments.
 */
package app.elnotor.adapters;

import android.os.Bundle;
import android.view.View;

import app.elnotor.harvest.FilterEntry;
import app.harvest.receive.BatchNumberInfoFragment;

public class BatchInfoClickListener implements View.OnClickListener {
	public final ExistingBatchNumberAdapter adapter;
	public final FilterEntry batchNumber;
	public BatchInfoClickListener(ExistingBatchNumberAdapter adapter, FilterEntry batchNumber) {
		this.adapter = adapter;
		this.batchNumber = batchNumber;
	}
	@Override
	public void onClick(final View v) {
		BatchNumberInfoFragment batchNumberInfoFragment = new BatchNumberInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("batchNumber", batchNumber.label);
		// isGrade is a Boolean and is unboxed here, so it must not be null.
		bundle.putBoolean("isGrade",adapter.isGrade);

		batchNumberInfoFragment.setArguments(bundle);
		batchNumberInfoFragment.show(adapter.activity.getSupportFragmentManager(),"batchInfo");
	}
}
