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

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

import org.xmlpull.v1.XmlPullParser

/**
 * Throws NullPointerException when a is null instead of treating it as zero.
 */
fun addBoxedDouble(a: Double?, b: Double) = a!! + b
/**
 * A null prefix or suffix is appended as the text "null", as with every StringBuilder helper here.
 */
fun appendCharBetween(sb: StringBuilder, prefix: String?, ch: Char, suffix: String?) = sb.append(prefix).append(ch).append(suffix)
fun appendStringResource(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = sb.append(activity.getString(resId)).append(suffix)
fun appendSkuTypeName(master: SKUTypeMaster, sb: StringBuilder, suffix: String?): Double {
    sb.append(master.skuTypeName)
    sb.append(suffix)
    return master.capacity
}
fun appendTwoStrings(sb: StringBuilder, first: String?, second: String?) = sb.append(first).append(second).toString()
fun appendTranslated(db: LedgerQueries, id: Int, sb: StringBuilder, suffix: String?) = sb.append(db.getLedgerHeadId(id)).append(suffix)
fun appendTranslatedPair(db: LedgerQueries, firstId: Int, sb: StringBuilder, middle: String?, secondId: Int) = sb.append(db.getLedgerHeadId(firstId)).append(middle).append(db.getLedgerHeadId(secondId))
fun addTranslated(db: LedgerQueries, id: Int, list: MutableList<Int>) {
    list.add(db.getLedgerHeadId(id))
}
fun buildSizedMixed(initialCapacity: Int, prefix: String?, value1: Int, middle: String?, value2: Int) = StringBuilder(initialCapacity).append(prefix).append(value1).append(middle).append(value2).toString()
fun buildSizedPair(initialCapacity: Int, prefix: String?, suffix: String?) = StringBuilder(initialCapacity).append(prefix).append(suffix).toString()
fun buildSizedQuad(initialCapacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth).toString()
fun buildSizedTriple(initialCapacity: Int, first: String?, second: String?, third: String?) = StringBuilder(initialCapacity).append(first).append(second).append(third).toString()
/**
 * Offset 1 gives the last character: "abc" with 1 gives 'c'. Offset 0 or above the length throws
 * StringIndexOutOfBoundsException.
 */
fun charFromEnd(str: String, offset: Int) = str[str.length - offset]
/**
 * Integer arithmetic multiplies before dividing and truncates: 7, 3, 2, 1 gives 21 / 2 = 10, plus
 * 1 = 11. A zero denominator throws ArithmeticException; a product past Int.MAX_VALUE wraps.
 */
fun computeRatio(value: Int, numerator: Int, denominator: Int, base: Int) = (value * numerator / denominator) + base
/**
 * Example: value 2, count 3, multiplier 4, base 5 gives (3 + 2) * 4 + 5 = 25.
 */
fun computeScaledOffset(value: Int, count: Int, multiplier: Int, base: Int) = (count + value) * multiplier + base
/**
 * Concatenating a null operand writes "null", so concatFiveStrings(null, "a", ...) starts with
 * "nulla".
 */
fun concatFiveStrings(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) = first + second + third + fourth + fifth
fun concatMixedFour(first: String?, second: String?, value: Int, third: String?) = first + second + value + third
fun concatStringFragmentString(prefix: String?, value: Fragment?, suffix: String?) = prefix + value + suffix
fun concatStringIntPair(value1: String?, value2: Int) = value1 + value2
fun concatStringIntString(first: String?, value: Int, second: String?) = first + value + second
fun concatStringIntStringInt(first: String?, value1: Int, middle: String?, value2: Int) = first + value1 + middle + value2
fun concatStringLong(first: String?, value: Long) = first + value
fun concatStringObject(first: String?, value: Any?) = first + value
/**
 * The element is read before adding, so a bad index throws and leaves newPart unchanged.
 */
fun copyListItem(array: List<*>, index: Int, newPart: ArrayList<Any?>, result: Int, offset: Int): Int {
    newPart.add(array[index])
    return result + offset
}
/**
 * Layout params come from root; with root null, attachToRoot is ignored and the view is returned
 * unattached.
 */
fun inflateView(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean) = LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
/**
 * Example: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
fun interpolateLinear(value: Float, start: Float, scale: Float, offset: Float) = (value - start) * scale + offset
/**
 * Checks the raw text, so input of only spaces counts as not empty.
 */
fun isAdvancedInputEmpty(editText: AdvancedEditText) = editText.text.toString().isEmpty()
fun isInputEmpty(editText: NumericEditText) = editText.text.toString().isEmpty()
/**
 * A null string becomes "null" first: lengthPlus(null, 2) returns 6.
 */
fun lengthPlus(string: String?, offset: Int): Int = string.toString().length + offset
/**
 * Returns null both when the id is missing and when it maps to null.
 */
fun lookupById(spinner: MultiSelectSpinner, map: HashMap<Int?, String?>): String? = map[spinner.id]
fun logWarning(size: Int, prefix: String?, suffix: String?, tag: String?) = Log.w(tag, StringBuilder(size).append(prefix).append(suffix).toString())
fun newBuilderFourParts(capacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
fun newBuilderStrIntStr(first: String?, value: Int, second: String?) = StringBuilder().append(first).append(value).append(second)
fun newBuilderThree(first: String?, second: String?, third: String?) = StringBuilder().append(first).append(second).append(third)
fun parseLocalizedDouble(activity: AddReceivedHarvestActivity, value: String?) = NumberFormatUtils.parseNumber(value, activity.locale).toDouble()
/**
 * The put happens before the lookup; a missing key2 yields the string "null", not null.
 */
fun putAndLookup(dict: HashMap<String?, String?>, key1: String?, value: String?, dict2: HashMap<String?, Any?>, key2: String?): String {
    dict[key1] = value
    return dict2[key2].toString()
}
/**
 * A negative b converts by two's complement, so the sum wraps modulo 2^32: 10u plus -1 gives 9u.
 */
fun addUnsignedInt(a: UInt, b: Int): UInt = a + b.toUInt()
/**
 * An out-of-range index throws before transform is called.
 */
fun mapCharAt(str: CharSequence, index: Int, transform: (Char) -> Int?) = transform(str[index])
fun mapUByteAt(bytes: UByteArray, index: Int, transform: (UByte) -> Int) = transform(bytes[index])
fun mapUIntAt(bytes: UIntArray, index: Int, transform: (UInt) -> Int) = transform(bytes[index])
fun mapULongAt(bytes: ULongArray, index: Int, transform: (ULong) -> Int) = transform(bytes[index])
fun mapUShortAt(bytes: UShortArray, index: Int, transform: (UShort) -> Int) = transform(bytes[index])
/**
 * Any list already stored for binding is replaced, and the caller gets the new empty one.
 */
fun putNewList(bindings: MutableMap<Int, ArrayList<String>>, binding: Int): ArrayList<String> { val newValues = ArrayList<String>(); bindings[binding] = newValues; return newValues }
/**
 * In an insertion-ordered LinkedHashMap, re-putting an existing key keeps its original place in
 * iteration order.
 */
fun putNewListLinked(bindings: LinkedHashMap<Int, ArrayList<String>>, binding: Int): ArrayList<String> { val newValues = ArrayList<String>(); bindings[binding] = newValues; return newValues }
/**
 * Each element is written with toString; an empty list adds nothing between the builder's contents
 * and suffix.
 */
fun appendJoinedItems(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = sb.append(TextUtils.join(delimiter, values)).append(suffix).toString()
fun appendJoinedList(delimiter: String, values: ArrayList<String>, sb: StringBuilder, suffix: String?) = sb.append(TextUtils.join(delimiter, values)).append(suffix).toString()
fun appendPositionDescription(parser: XmlPullParser, sb: StringBuilder, suffix: String?) = sb.append(parser.positionDescription).append(suffix).toString()
/**
 * Strips leading and trailing characters up to U+0020, including control characters, but not other
 * Unicode spaces such as U+00A0.
 */
fun getTrimmedText(view: EditText) = view.text.toString().trim { it <= ' ' }
fun getTrimmedAdvancedText(view: AdvancedEditText) = view.text.toString().trim { it <= ' ' }
/**
 * Replaces any current layout manager; an orientation other than horizontal or vertical makes
 * LinearLayoutManager throw IllegalArgumentException.
 */
fun setLinearLayout(orientation: Int, reverseLayout: Boolean, view: RecyclerView) = view.setLayoutManager(LinearLayoutManager(view.context, orientation, reverseLayout))
fun setDefaultItemAnimator(view: RecyclerView) = view.setItemAnimator(DefaultItemAnimator())
fun cancelChannelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) = channel.cancelConsumed(cause)
/**
 * Replaces rather than merges any list already under formName, and returns the replaced list or
 * null.
 */
fun putSingletonList(keyValue: FormItem, form: LinkedHashMap<String?, ArrayList<FormItem>?>, formName: String?) = form.put(formName, ArrayList<FormItem>().apply { add(keyValue) })
/**
 * Mutates and returns the same form instance.
 */
fun copySurveyFields(isActive: Boolean, form: ElnoTorApplicationSurvey, dto: ElnoTorApplicationSurveyDTO) = form.apply { active = isActive; surveyClosed = dto.surveyClosed; surveyFormId = dto.surveyFormId }
fun setColoredText(activity: BaseActivity, colorId: Int, adapter: FormsApprovalAdapter, viewHolder: FormsApprovalAdapter.ItemViewHolder, text: String?) {
    val color = activity.resources.getColor(colorId)
    viewHolder.statusView.setText(text)
    viewHolder.statusView.setTextColor(color)
}
/**
 * sb is mutated and returned, so reusing one builder across calls accumulates earlier text.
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
 * The toast shows the whole builder, including anything it held before this call.
 */
fun showAttributeToastForAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
fun showAttributeToastForHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
fun showAttributeToastForReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
/**
 * The end index is searched in nameToRootTrn but cut from default; if prefix is absent, indexOf
 * gives -1 and substring throws.
 */
fun setSubstringToRoot(skuTypeMaster: GeoMaster, prefix: String, default: String, delimLength: Int, editText: EditText) = editText.setText(default.substring(delimLength, skuTypeMaster.nameToRootTrn.indexOf(prefix)))
fun setFormattedDoubleInput(activity: BaseActivity, amount: Double, editText: NumericEditText) =
    editText.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
fun setFormattedDouble(activity: BaseActivity, amount: Double, view: TextView) = view.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
fun setFormattedReceivedDouble(activity: EditReceiveHarvestActivity, amount: Double, view: TextView) = view.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
fun setTextColorRes(activity: BaseActivity, color: Int, labels: TextView) = labels.setTextColor(activity.resources.getColor(color))
/**
 * sb keeps the appended text after the hint is set.
 */
fun appendAndSetHint(sb: StringBuilder, prefix: String?, suffix: String?, view: TextInputLayout) = view.setHint(sb.append(prefix).append(suffix).toString())
fun appendAndSetText(sb: StringBuilder, prefix: String?, view: AdvancedTextView) = view.setText(sb.append(prefix).toString())
fun appendTranslatedBetween(sb: StringBuilder, prefix: String?, db: LedgerQueries, id: Int, suffix: String?) = sb.append(prefix).append(db.getLedgerHeadId(id)).append(suffix)
fun appendAndSetTextPair(sb: StringBuilder, first: String?, second: String?, view: AdvancedTextView) = view.setText(sb.append(first).append(second).toString())
fun appendThreeStrings(sb: StringBuilder, first: String?, second: String?, third: String?) = sb.append(first).append(second).append(third)
fun appendIntAndString(sb: StringBuilder, form: Int, model: String?) = sb.append(form).append(model).toString()
fun appendMinValue(sb: StringBuilder, prefix: String?, model: AdditionalAttributesModel, suffix: String?) = sb.append(prefix).append(DateUtils.to12HourTime(model.min)).append(suffix)
// Other names callers use for the functions above.
fun addLedgerHeadId(db: LedgerQueries, id: Int, list: MutableList<Int>) = addTranslated(db, id, list)
fun addTranslatedInt(db: LedgerQueries, id: Int, list: MutableList<Int>) = addTranslated(db, id, list)
fun appendAndSetPlaceName(geo: GeoMaster, prefix: String, default: String, delimLength: Int, editText: EditText) = setSubstringToRoot(geo, prefix, default, delimLength, editText)
fun appendAttributeLabel(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorActivityUpdate, resId: Int) = appendAttributeForUpdate(master, sb, defaultValue, activity, resId)
fun appendJoined(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = appendJoinedItems(delimiter, values, sb, suffix)
fun joinAndClose(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = appendJoinedItems(delimiter, values, sb, suffix)
fun appendLabel(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = appendStringResource(activity, resId, sb, suffix)
fun appendTranslated(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = appendStringResource(activity, resId, sb, suffix)
fun appendLedgerHeadIds(db: LedgerQueries, firstId: Int, sb: StringBuilder, middle: String?, secondId: Int) = appendTranslatedPair(db, firstId, sb, middle, secondId)
fun appendMinTime(sb: StringBuilder, prefix: String?, model: AdditionalAttributesModel, suffix: String?) = appendMinValue(sb, prefix, model, suffix)
fun appendSkuCapacity(master: SKUTypeMaster, sb: StringBuilder, suffix: String?) = appendSkuTypeName(master, sb, suffix)
fun copyNextItem(array: List<*>, index: Int, newPart: ArrayList<Any?>, result: Int, offset: Int) = copyListItem(array, index, newPart, result, offset)
fun inflate(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean) = inflateView(parent, layoutRes, root, attachToRoot)
fun isEmpty(editText: AdvancedEditText) = isAdvancedInputEmpty(editText)
fun isEmpty(editText: NumericEditText) = isInputEmpty(editText)
fun isBlank(editText: AdvancedEditText) = isAdvancedInputEmpty(editText)
fun isNumericInputEmpty(editText: NumericEditText) = isInputEmpty(editText)
fun setLinearLayoutManager(orientation: Int, reverseLayout: Boolean, view: RecyclerView) = setLinearLayout(orientation, reverseLayout, view)
fun showAttributeAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int) = showAttributeToastForAlert(master, sb, defaultValue, activity, resId)
fun showAttributeHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int) = showAttributeToastForHarvest(master, sb, defaultValue, activity, resId)
fun showAttributeReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int) = showAttributeToastForReestimate(master, sb, defaultValue, activity, resId)
fun showStatus(activity: BaseActivity, colorId: Int, adapter: FormsApprovalAdapter, viewHolder: FormsApprovalAdapter.ItemViewHolder, text: String?) = setColoredText(activity, colorId, adapter, viewHolder, text)
