/*
 * Handles a tap on a quality row by assigning that grade to the fragment's current grade field. It
 * rejects grades already in gradeLabels. It clears the quantity, net bags and price fields of the
 * grade chosen before. It then fills the price from bagsByQuality for the entry's position and may
 * start a batch pool load. Unless it returns early for a duplicate, it marks the fragment charged
 * and dismisses its progress dialog.
 */
package app.harvest.receive

import android.view.View
import android.widget.LinearLayout
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj
import com.lanterel.smartfarm.modules.views.NumericEditText

class QualityClickListener(private val adapter: QualityAdapter, private val item: QualityMasterObj) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = adapter.listener!! as HarvestEntryFragment
        val qualityMasterObj = item
        if (qualityMasterObj != null && qualityMasterObj.qualityMaster != null && qualityMasterObj.qualityMaster.qualityDesc != null) {
            val gradeName = qualityMasterObj.qualityMaster.qualityDesc
            // Each grade may be picked for only one entry, so a repeat shows an error and leaves
            // the fields untouched.
            if (fragment.gradeLabels!!.contains(gradeName)) {
                fragment.activity.showToast(R.string.harvest_grade_selection_error)
                return
            }

            if (fragment.gradeEdit!!.text.toString().isNotEmpty()) {  // Clear the entry fields of the previously selected grade
                fragment.gradeLabels!!.remove(fragment.gradeEdit!!.text.toString())
                // The entry row sits three parents above the grade field, and its sibling inputs
                // are looked up from there.
                val fgParent = fragment.gradeEdit!!.parent.parent.parent as LinearLayout
                val qBags = fgParent.findViewById<View>(R.id.tilQuantity) as NumericEditText
                val netBags = fgParent.findViewById<View>(R.id.netBags) as NumericEditText
                val tS = fgParent.findViewById<View>(R.id.netPrice) as NumericEditText
                qBags.setText("")
                netBags.setText("")
                tS.setText("")
            }
            fragment.gradeLabels!!.add(gradeName!!)
            fragment.gradeEdit!!.setText(gradeName)
            val entryView = fragment.gradeEdit!!.parent.parent.parent as LinearLayout
            val tS = entryView.findViewById<View>(R.id.netPrice) as NumericEditText
            val indexPosition = fragment.getGradeIndex(tS)
            val entryPosition = indexPosition
            // A negative or out-of-range index gives null here, so the price stays blank.
            val qualityObj = if (entryPosition >= 0 && fragment.qualityItems!!.size > entryPosition) fragment.qualityItems!![entryPosition] else null
            var tsValue: Double = 0.0
            if (qualityObj != null && qualityObj.qualityMaster != null) {
                val bags = fragment.bagsByQuality!![qualityObj!!.qualityMaster.cropTypeQualityMappingId]
                if (bags != null) {
                    tsValue = bags
                }
            }
            // A zero or missing value shows as empty rather than "0.0". For example, 12.5 shows as
            // "12.5".
            tS.setText(if (tsValue != 0.0) "" + tsValue else "")

            fragment.batchPosition = fragment.getGradeIndexFromText(fragment.gradeEdit!!)
            if (fragment.batchConfigExists!! && fragment.automaticBatch!!) {
                fragment.LoadBatchPoolTask().execute()
            }
        }
        fragment.isCharged = true
        fragment.progressDialog.dismiss()
    }
}
