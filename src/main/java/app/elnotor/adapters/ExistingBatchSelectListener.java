/*
 * Finishes the batch selection screen with the tapped batch number as its result. It reaches the
 * activity through the adapter's listener, which must be an
 * ExistingBatchNumberActivity.ResultListener.
 */
package app.elnotor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.elnotor.harvest.FilterEntry;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ExistingBatchNumberActivity;

public class ExistingBatchSelectListener implements View.OnClickListener {
	public final ExistingBatchNumberAdapter adapter;
	public final FilterEntry batchNumber;
	public ExistingBatchSelectListener(ExistingBatchNumberAdapter adapter, FilterEntry batchNumber) {
		this.adapter = adapter;
		this.batchNumber = batchNumber;
	}
	@Override
	public void onClick(final View v) {
		String batchNumberValue = batchNumber.label;
		ExistingBatchNumberActivity.ResultListener resultListener = (ExistingBatchNumberActivity.ResultListener) adapter.listener;
		// Return the selected batch number to the caller and close the activity
		Intent intent = new Intent();
		ExistingBatchNumberActivity.getResultKey();
		// The caller must read the result under this exact key; only the batch label is returned.
		intent.putExtra("exiting_batch_number_selected", batchNumberValue);
		resultListener.activity.setResult(Activity.RESULT_OK, intent);
		resultListener.activity.finish();
	}
}
