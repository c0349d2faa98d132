// cancelConsumed is internal to the coroutines library but published for inlining
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster
import com.lanterel.smartfarm.core.entity.models.AdditionalAttributesModel
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey
import com.lanterel.smartfarm.core.entity.models.GeoMaster
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster
import com.lanterel.smartfarm.modules.base.BaseActivity
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity
import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity
import com.lanterel.smartfarm.modules.views.AdvancedEditText
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import com.lanterel.smartfarm.modules.views.NumericEditText
import com.google.android.material.textfield.TextInputLayout

import app.drafts.pager.FormsApprovalAdapter
import app.forms.FormItem
import app.ledger.report.LedgerQueries
import app.ui.calc.MultiSelectSpinner
import app.util.DateUtils
import app.util.NumberFormatUtils
import db.query.SelectQuery
import androidx.recyclerview.widget.DefaultItemAnimator

import java.io.IOException

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

import org.xmlpull.v1.XmlPullParser

/**
 * Looks up the string resource in the activity and appends it, then the suffix. Both appends write
 * into the caller's builder and return it, so calls can chain. A null suffix is appended as the
 * text "null", as StringBuilder does for a null String.
 */
fun appendStringResource(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = sb.append(activity.getString(resId)).append(suffix)
/**
 * Appends the integer that getLedgerHeadId returns for id, then the suffix. For example, if the
 * lookup yields 7 and the suffix is ": ", the builder gains "7: ".
 */
fun appendTranslated(db: LedgerQueries, id: Int, sb: StringBuilder, suffix: String?) = sb.append(db.getLedgerHeadId(id)).append(suffix)
/**
 * Runs two getLedgerHeadId lookups, firstId and then secondId, and places middle between them.
 * Results 3 and 9 with middle "-" append "3-9".
 */
fun appendTranslatedPair(db: LedgerQueries, firstId: Int, sb: StringBuilder, middle: String?, secondId: Int) = sb.append(db.getLedgerHeadId(firstId)).append(middle).append(db.getLedgerHeadId(secondId))
/**
 * Adds the looked-up id to the end of list rather than id itself; addLedgerHeadId and
 * addTranslatedInt both forward here.
 */
fun addTranslated(db: LedgerQueries, id: Int, list: MutableList<Int>) {
    list.add(db.getLedgerHeadId(id))
}
/**
 * Parses value with the activity's locale through NumberFormatUtils, then converts the parsed
 * number to Double. What happens on null or malformed text is decided by parseNumber.
 */
fun parseLocalizedDouble(activity: AddReceivedHarvestActivity, value: String?) = NumberFormatUtils.parseNumber(value, activity.locale).toDouble()
/**
 * Writes text into the row's status view and then colours that same view.
 */
fun setColoredText(activity: BaseActivity, colorId: Int, adapter: FormsApprovalAdapter, viewHolder: FormsApprovalAdapter.ItemViewHolder, text: String?) {
    // Resolves the colour resource id to an actual colour int first, because setTextColor takes a
    // colour value, not a resource id.
    val color = activity.resources.getColor(colorId)
    viewHolder.statusView.setText(text)
    viewHolder.statusView.setTextColor(color)
}
/**
 * Builds attributeNameTrn, then defaultValue, then the resource string. For example, "Yield" + " "
 * + "is required" gives "Yield is required". The four appendAttributeFor variants differ only in
 * which activity type supplies getString.
 */
fun appendAttributeForHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
fun appendAttributeForAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
fun appendAttributeForReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
fun appendAttributeForUpdate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorActivityUpdate, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
/**
 * Appends the same text as appendAttributeForAlert, then shows the builder's whole contents as a
 * toast. Anything already in sb before the call becomes part of the message.
 */
fun showAttributeToastForAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
/**
 * Harvest-screen counterpart of showAttributeToastForAlert; the toast shows all of sb, not only
 * the text added here.
 */
fun showAttributeToastForHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
/**
 * Re-estimate-screen counterpart of the same append-then-toast sequence, with the same
 * whole-builder message.
 */
fun showAttributeToastForReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
/**
 * Formats amount with the activity's locale and sets the result on the numeric input, replacing
 * whatever text it held.
 */
fun setFormattedDoubleInput(activity: BaseActivity, amount: Double, editText: NumericEditText) =
    editText.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
fun setFormattedDouble(activity: BaseActivity, amount: Double, view: TextView) = view.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
/**
 * Same locale formatting as setFormattedDouble, but typed to the received-harvest edit screen.
 */
fun setFormattedReceivedDouble(activity: EditReceiveHarvestActivity, amount: Double, view: TextView) = view.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
/**
 * Converts the colour resource id to a colour int through the activity's resources before setting
 * it on the label.
 */
fun setTextColorRes(activity: BaseActivity, color: Int, labels: TextView) = labels.setTextColor(activity.resources.getColor(color))
/**
 * Unlike appendTranslated, the builder is the first parameter and a prefix comes before the
 * lookup. For example, prefix "(", lookup 4 and suffix ")" append "(4)".
 */
fun appendTranslatedBetween(sb: StringBuilder, prefix: String?, db: LedgerQueries, id: Int, suffix: String?) = sb.append(prefix).append(db.getLedgerHeadId(id)).append(suffix)
/**
 * This function and addTranslatedInt are plain forwards to addTranslated, so all three names
 * behave identically.
 */
fun addLedgerHeadId(db: LedgerQueries, id: Int, list: MutableList<Int>) = addTranslated(db, id, list)
fun addTranslatedInt(db: LedgerQueries, id: Int, list: MutableList<Int>) = addTranslated(db, id, list)
/**
 * Forwards to appendAttributeForUpdate with its arguments unchanged.
 */
fun appendAttributeLabel(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorActivityUpdate, resId: Int) = appendAttributeForUpdate(master, sb, defaultValue, activity, resId)
/**
 * appendLabel and the activity overload of appendTranslated both forward to appendStringResource.
 * Kotlin picks the overload by the first argument's type, BaseActivity or LedgerQueries.
 */
fun appendLabel(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = appendStringResource(activity, resId, sb, suffix)
fun appendTranslated(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = appendStringResource(activity, resId, sb, suffix)
/**
 * Forwards to appendTranslatedPair, keeping the firstId, middle, secondId order.
 */
fun appendLedgerHeadIds(db: LedgerQueries, firstId: Int, sb: StringBuilder, middle: String?, secondId: Int) = appendTranslatedPair(db, firstId, sb, middle, secondId)
/**
 * This function and the next two forward to the matching showAttributeToastFor function, so each
 * shows a toast as a side effect.
 */
fun showAttributeAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int) = showAttributeToastForAlert(master, sb, defaultValue, activity, resId)
fun showAttributeHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int) = showAttributeToastForHarvest(master, sb, defaultValue, activity, resId)
fun showAttributeReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int) = showAttributeToastForReestimate(master, sb, defaultValue, activity, resId)
/**
 * Forwards to setColoredText with the same arguments.
 */
fun showStatus(activity: BaseActivity, colorId: Int, adapter: FormsApprovalAdapter, viewHolder: FormsApprovalAdapter.ItemViewHolder, text: String?) = setColoredText(activity, colorId, adapter, viewHolder, text)
/**
 * Uses the field's get operator to read its boolean bit out of the packed integer passed as group.
 */
fun getCheckedFlag(indices: Flags.BooleanFlagField, group: Int): Boolean = indices[group]
/**
 * Forwards to the coroutines library's cancelConsumed, which cancels the receive channel and
 * carries cause along when one is given.
 */
fun cancelChannelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) = channel.cancelConsumed(cause)
