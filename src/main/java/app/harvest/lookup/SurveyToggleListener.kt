package app.harvest.lookup

import android.view.View
import android.widget.TextView
import app.ui.ids.ViewIds
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateObj

/**
 * Toggles one row's survey body from that row's own visibility. Each expand
 * rebuilds the HTML from the item captured at bind time.
 */
class SurveyToggleListener(private val adapter: HarvestReEstimateAdapter, private val holder: HarvestReEstimateAdapter.ViewHolder, private val item: HarvestReEstimateObj) : View.OnClickListener {
	override fun onClick(view: View?) {
		if (holder.binding.llFormsInfoBody.visibility != View.VISIBLE) {
			holder.binding.llFormsInfoBody.visibility = View.VISIBLE
			holder.binding.llFormsInfo.findViewById<TextView>(ViewIds.tvShow).visibility = View.GONE
			holder.binding.llFormsInfo.findViewById<TextView>(ViewIds.tvHide).visibility = View.VISIBLE
			adapter.bindSurveyData(item, holder)
		} else {
			holder.binding.llFormsInfoBody.visibility = View.GONE
			holder.binding.llFormsInfo.findViewById<TextView>(ViewIds.tvShow).visibility = View.VISIBLE
			holder.binding.llFormsInfo.findViewById<TextView>(ViewIds.tvHide).visibility = View.GONE
		}
	}
}
