/*
 * Binds one harvest re-estimate record onto a card layout through Android data binding. The
 * constructor maps the inflated view tree into a 26-slot array and hands those slots to the parent
 * binding class. setObj stores a record and marks it dirty, and the framework later calls
 * executeBindings, which copies the record's fields into eight text views. mDirtyFlags is the
 * state these steps share, guarded by the binding's own lock: any set bit means a rebind is
 * pending, and executeBindings clears the bits.
 */
package app.harvest.reestimate

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding

import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateObj
import com.lanterel.smartfarm.modules.views.AdvancedTextView

import app.util.DateUtils

class HarvestReEstimateBinding private constructor(d: androidx.databinding.DataBindingComponent, view: View, os: Array<Any?>) :
    HarvestReEstimateCardBinding(d, view, 0,
        os[9] as CardView, os[19] as Guideline?, os[17] as Guideline?, os[10] as LinearLayout?,
        os[14] as LinearLayout?, os[18] as Guideline?, os[7] as AdvancedTextView?, os[4] as AdvancedTextView?,
        os[13] as TextView?, os[23] as AdvancedTextView?, os[21] as AdvancedTextView?, os[5] as AdvancedTextView?,
        os[20] as AdvancedTextView?, os[16] as AdvancedTextView?, os[22] as AdvancedTextView?,
        os[15] as AdvancedTextView?, os[24] as AdvancedTextView?, os[3] as AdvancedTextView?,
        os[1] as AdvancedTextView?, os[6] as AdvancedTextView?, os[12] as TextView?,
        os[2] as AdvancedTextView?, os[8] as AdvancedTextView?, os[11] as View?, os[25] as WebView?) {
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. setObj sets bit 0x1 and invalidateAll sets bit 0x2.
     */
    var mDirtyFlags: Long = -1

    /**
     * Slot 0 of the mapped array is the root view.
     */
    val rootLayout: RelativeLayout = os[0] as RelativeLayout

    /**
     * The root and the views written in executeBindings have their tags cleared once mapping has
     * used them. The binding is then stored on the root under the data binding tag so it can be
     * found from the view, and invalidateAll schedules the first bind.
     */
    init {
        rootLayout.tag = null
        dateText.tag = null
        areaText.tag = null
        weightText.tag = null
        countText.tag = null
        totalText.tag = null
        statusText.tag = null
        noteText.tag = null
        valueText.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Slots 9 to 25 are filled by matching the view IDs listed in sViewsWithIds. Slots 0 to 8 have
     * no entry there, so mapBindings fills them from the views' binding tags.
     */
    constructor(d: androidx.databinding.DataBindingComponent, view: View) : this(d, view, Companion.mapBindings(d, view, 26))

    /**
     * Sets bit 0x1 and requests a rebind; the views are updated in the next executeBindings pass,
     * not here. Passing null leaves the views showing their previous text, because every block in
     * executeBindings skips a null record.
     */
    public override fun setObj(obj: HarvestReEstimateObj?) {
        this.mObj = obj
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. executeBindings() treats both bits
            // alike, so the refresh still happens.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }


    /**
     * Reads and clears the flags in one locked step. A setObj that arrives while the views are
     * being written sets a fresh bit and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var l = 0L
        synchronized(this) {
            l = mDirtyFlags
            mDirtyFlags = 0
        }
        val obj = mObj
        //0x3L
        if (l.and(3L) != 0L) {
            if (obj != null) {
                // A null or empty comments string shows the lbl_NA resource text. For example,
                // comments "" puts that label into dateText.
                val tmpText = obj.comments
                if (tmpText == null || tmpText.isEmpty()) {
                    dateText.setText(dateText.context.getString(R.string.lbl_NA))
                } else {
                    dateText.setText(obj.comments)
                }
            }

            if (obj != null) {
                // newHarvestDate is formatted with no empty check, unlike the delivery date below.
                areaText.setText(DateUtils.formatDateTimeForDisplay(
                    areaText.context,
                    obj.newHarvestDate
                ))
            }

            if (obj != null) {
                val deliveryDate = obj.newDeliveryDate
                if (deliveryDate == null || deliveryDate.isEmpty()) {
                    weightText.setText(weightText.context.getString(R.string.lbl_NA))
                } else {
                    weightText.setText(DateUtils.formatDateTimeForDisplay(
                        weightText.context,
                        obj.newDeliveryDate
                    ))
                }
            }

            if (obj != null) {
                countText.setText(obj.newHarvestQuantity.toString())
            }

            if (obj != null) {
                totalText.setText(DateUtils.formatDateTimeForDisplay(
                    totalText.context,
                    obj.reestimateDate
                ))
            }

            if (obj != null) {
                val reason = obj.reason
                if (reason == null || reason.isEmpty()) {
                    statusText.setText(statusText.context.getString(R.string.lbl_NA))
                } else {
                    statusText.setText(obj.reason)
                }
            }

            if (obj != null) {
                val stageName = obj.stageName
                if (stageName == null || stageName.isEmpty()) {
                    noteText.setText(noteText.context.getString(R.string.lbl_NA))
                } else {
                    noteText.setText(obj.stageName)
                }
            }

            // Only the first survey form's name is shown. A null or empty list leaves valueText
            // unchanged.
            if (obj != null && obj.surveyDataObj != null && !obj.surveyDataObj!!.isEmpty()) {
                valueText.setText(obj.surveyDataObj!![0].formName.toString())
            }
        }
    }

    companion object {

        /**
         * Maps layout view IDs to slots in the binding array. These views go to the parent class
         * but are never written by this class.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cvForms, 9)
            sViewsWithIds.put(R.id.llFormsInfo, 10)
            sViewsWithIds.put(R.id.viewLineRight, 11)
            sViewsWithIds.put(R.id.tvShow, 12)
            sViewsWithIds.put(R.id.tvHide, 13)
            sViewsWithIds.put(R.id.llFormsInfoBody, 14)
            sViewsWithIds.put(R.id.tvLblStage, 15)
            sViewsWithIds.put(R.id.tvLblQty, 16)
            sViewsWithIds.put(R.id.guidelineVerticalCenter, 17)
            sViewsWithIds.put(R.id.startGuideline, 18)
            sViewsWithIds.put(R.id.endGuideline, 19)
            sViewsWithIds.put(R.id.tvLblHarvestDate, 20)
            sViewsWithIds.put(R.id.tvLblDeliverDate, 21)
            sViewsWithIds.put(R.id.tvLblReason, 22)
            sViewsWithIds.put(R.id.tvLblComments, 23)
            sViewsWithIds.put(R.id.tvLblSurveyForm, 24)
            sViewsWithIds.put(R.id.wvHistoryInfo, 25)
        }

        /**
         * Allocates one slot per view (26 here) and lets ViewDataBinding fill the array. The final
         * true marks this as the root mapping pass.
         */
        private fun mapBindings(
            d: androidx.databinding.DataBindingComponent,
            view: View,
            bindings: Int
        ): Array<Any?> {
            val b = arrayOfNulls<Any>(bindings)
            ViewDataBinding.mapBindings(d, view, b, null, sViewsWithIds, true)
            return b
        }
    }
}
