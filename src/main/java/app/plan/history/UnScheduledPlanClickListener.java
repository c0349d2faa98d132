/*
 * Opens UnScheduledDalmeLorActivity when its view is clicked, copying the fragment's plan and crop
 * details into the intent extras.
 */
package app.plan.history;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class UnScheduledPlanClickListener implements View.OnClickListener
{
	public final UnScheduledPlanFragment fragment;
	
	public UnScheduledPlanClickListener(UnScheduledPlanFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(this.fragment.activity, UnScheduledDalmeLorActivity.class);
		intent.putExtra("elnoTor_id", this.fragment.elnoTorId);
		intent.putExtra("cropName", this.fragment.cropName);
		intent.putExtra("farmerName", this.fragment.farmerName);
		intent.putExtra("plot", this.fragment.plot);
		// subVarietyName travels under the key subVarietyNameTrn, the same key the fragment reads
		// it from.
		intent.putExtra("subVarietyNameTrn", this.fragment.subVarietyName);
		intent.putExtra("isSubVarietyMasked", this.fragment.isSubVarietyMasked);
		intent.putExtra("cropTypeId", this.fragment.cropTypeId);
		// Started from the fragment so the result reaches its onActivityResult under code 12001.
		this.fragment.startActivityForResult(intent, 12001);
	}
}
