// cancelConsumed is internal to the coroutines library but published for inlining
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import com.fasterxml.jackson.core.JsonGenerator

import androidx.recyclerview.widget.DefaultItemAnimator

import java.io.IOException

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

import org.xmlpull.v1.XmlPullParser

object FormTextUtils {

/**
 * Throws NullPointerException when a is null instead of treating it as zero.
 */
@JvmStatic fun addBoxedDouble(a: Double?, b: Double) = a!! + b
/**
 * A null prefix or suffix is appended as the text "null", as with every StringBuilder helper here.
 */
@JvmStatic fun appendCharBetween(sb: StringBuilder, prefix: String?, ch: Char, suffix: String?) = sb.append(prefix).append(ch).append(suffix)
@JvmStatic fun appendStringResource(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = sb.append(activity.getString(resId)).append(suffix)
@JvmStatic fun appendSkuTypeName(master: SKUTypeMaster, sb: StringBuilder, suffix: String?): Double {
    sb.append(master.skuTypeName)
    sb.append(suffix)
    return master.capacity
}
@JvmStatic fun appendTwoStrings(sb: StringBuilder, first: String?, second: String?) = sb.append(first).append(second).toString()
@JvmStatic fun appendTranslated(db: LedgerQueries, id: Int, sb: StringBuilder, suffix: String?) = sb.append(db.getLedgerHeadId(id)).append(suffix)
@JvmStatic fun appendTranslatedPair(db: LedgerQueries, firstId: Int, sb: StringBuilder, middle: String?, secondId: Int) = sb.append(db.getLedgerHeadId(firstId)).append(middle).append(db.getLedgerHeadId(secondId))
@JvmStatic fun addTranslated(db: LedgerQueries, id: Int, list: MutableList<Int>) {
    list.add(db.getLedgerHeadId(id))
}
/**
 * initialCapacity only presizes the buffer and never changes the result; a negative value throws
 * NegativeArraySizeException.
 */
@JvmStatic fun buildSizedIntString(initialCapacity: Int, prefix: String?, value: Int) = StringBuilder(initialCapacity).append(prefix).append(value).toString()
@JvmStatic fun buildSizedMixed(initialCapacity: Int, prefix: String?, value1: Int, middle: String?, value2: Int) = StringBuilder(initialCapacity).append(prefix).append(value1).append(middle).append(value2).toString()
@JvmStatic fun buildSizedPair(initialCapacity: Int, prefix: String?, suffix: String?) = StringBuilder(initialCapacity).append(prefix).append(suffix).toString()
@JvmStatic fun buildSizedQuad(initialCapacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth).toString()
@JvmStatic fun buildSizedTriple(initialCapacity: Int, first: String?, second: String?, third: String?) = StringBuilder(initialCapacity).append(first).append(second).append(third).toString()
/**
 * Offset 1 gives the last character: "abc" with 1 gives 'c'. Offset 0 or above the length throws
 * StringIndexOutOfBoundsException.
 */
@JvmStatic fun charFromEnd(str: String, offset: Int) = str[str.length - offset]
/**
 * Integer arithmetic multiplies before dividing and truncates: 7, 3, 2, 1 gives 21 / 2 = 10, plus
 * 1 = 11. A zero denominator throws ArithmeticException; a product past Int.MAX_VALUE wraps.
 */
@JvmStatic fun computeRatio(value: Int, numerator: Int, denominator: Int, base: Int) = (value * numerator / denominator) + base
/**
 * Example: value 2, count 3, multiplier 4, base 5 gives (3 + 2) * 4 + 5 = 25.
 */
@JvmStatic fun computeScaledOffset(value: Int, count: Int, multiplier: Int, base: Int) = (count + value) * multiplier + base
/**
 * Concatenating a null operand writes "null", so concatFiveStrings(null, "a", ...) starts with
 * "nulla".
 */
@JvmStatic fun concatFiveStrings(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) = first + second + third + fourth + fifth
@JvmStatic fun concatFourStrings(first: String?, second: String?, third: String?, fourth: String?) = first + second + third + fourth
@JvmStatic fun concatIntAndString(value: Int, suffix: String?) = value.toString() + suffix
@JvmStatic fun concatMixedFour(first: String?, second: String?, value: Int, third: String?) = first + second + value + third
@JvmStatic fun concatStringFragmentString(prefix: String?, value: Fragment?, suffix: String?) = prefix + value + suffix
@JvmStatic fun concatStringIntPair(value1: String?, value2: Int) = value1 + value2
@JvmStatic fun concatStringIntString(first: String?, value: Int, second: String?) = first + value + second
@JvmStatic fun concatStringIntStringInt(first: String?, value1: Int, middle: String?, value2: Int) = first + value1 + middle + value2
@JvmStatic fun concatStringLong(first: String?, value: Long) = first + value
@JvmStatic fun concatStringObject(first: String?, value: Any?) = first + value
@JvmStatic fun concatThreeStrings(first: String?, second: String?, third: String?) = first + second + third
@JvmStatic fun concatTwoStrings(first: String?, second: String?) = first + second
/**
 * The element is read before adding, so a bad index throws and leaves newPart unchanged.
 */
@JvmStatic fun copyListItem(array: List<*>, index: Int, newPart: ArrayList<Any?>, result: Int, offset: Int): Int {
    newPart.add(array[index])
    return result + offset
}
@JvmStatic fun createItem(key: Class<*>) = SelectQuery().apply { addTable(key) }
@JvmStatic fun createItemWithType(key: Class<*>, type: Int) = SelectQuery().apply { addTable(key); limit = type }
@JvmStatic fun createNamedItem(key: Class<*>, name: String, ascending: Boolean) = SelectQuery().apply { addTable(key); addOrder(name, ascending) }
/**
 * Layout params come from root; with root null, attachToRoot is ignored and the view is returned
 * unattached.
 */
@JvmStatic fun inflateView(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean) = LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
/**
 * Example: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
@JvmStatic fun interpolateLinear(value: Float, start: Float, scale: Float, offset: Float) = (value - start) * scale + offset
/**
 * Checks the raw text, so input of only spaces counts as not empty.
 */
@JvmStatic fun isAdvancedInputEmpty(editText: AdvancedEditText) = editText.text.toString().isEmpty()
@JvmStatic fun isInputEmpty(editText: NumericEditText) = editText.text.toString().isEmpty()
/**
 * A null string becomes "null" first: lengthPlus(null, 2) returns 6.
 */
@JvmStatic fun lengthPlus(string: String?, offset: Int): Int = string.toString().length + offset
/**
 * Returns null both when the id is missing and when it maps to null.
 */
@JvmStatic fun lookupById(spinner: MultiSelectSpinner, map: HashMap<Int?, String?>): String? = map[spinner.id]
@JvmStatic fun logWarning(size: Int, prefix: String?, suffix: String?, tag: String?) = Log.w(tag, StringBuilder(size).append(prefix).append(suffix).toString())
@JvmStatic fun newBuilderFourParts(capacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
@JvmStatic fun newBuilderStrIntStr(first: String?, value: Int, second: String?) = StringBuilder().append(first).append(value).append(second)
@JvmStatic fun newBuilderThree(first: String?, second: String?, third: String?) = StringBuilder().append(first).append(second).append(third)
@JvmStatic fun newBuilderTwo(first: String?, second: String?) = StringBuilder().append(first).append(second)
@JvmStatic fun newBuilderFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
@JvmStatic fun parseLocalizedDouble(activity: AddReceivedHarvestActivity, value: String?) = NumberFormatUtils.parseNumber(value, activity.locale).toDouble()
/**
 * The put happens before the lookup; a missing key2 yields the string "null", not null.
 */
@JvmStatic fun putAndLookup(dict: HashMap<String?, String?>, key1: String?, value: String?, dict2: HashMap<String?, Any?>, key2: String?): String {
    dict[key1] = value
    return dict2[key2].toString()
}
/**
 * A negative b converts by two's complement, so the sum wraps modulo 2^32: 10u plus -1 gives 9u.
 */
@JvmStatic fun addUnsignedInt(a: UInt, b: Int): UInt = a + b.toUInt()
/**
 * An out-of-range index throws before transform is called.
 */
@JvmStatic fun mapCharAt(str: CharSequence, index: Int, transform: (Char) -> Int?) = transform(str[index])
@JvmStatic fun mapUByteAt(bytes: UByteArray, index: Int, transform: (UByte) -> Int) = transform(bytes[index])
@JvmStatic fun mapUIntAt(bytes: UIntArray, index: Int, transform: (UInt) -> Int) = transform(bytes[index])
@JvmStatic fun mapULongAt(bytes: ULongArray, index: Int, transform: (ULong) -> Int) = transform(bytes[index])
@JvmStatic fun mapUShortAt(bytes: UShortArray, index: Int, transform: (UShort) -> Int) = transform(bytes[index])
/**
 * Any list already stored for binding is replaced, and the caller gets the new empty one.
 */
@JvmStatic fun putNewList(bindings: MutableMap<Int, ArrayList<String>>, binding: Int): ArrayList<String> { val newValues = ArrayList<String>(); bindings[binding] = newValues; return newValues }
/**
 * In an insertion-ordered LinkedHashMap, re-putting an existing key keeps its original place in
 * iteration order.
 */
@JvmStatic fun putNewListLinked(bindings: LinkedHashMap<Int, ArrayList<String>>, binding: Int): ArrayList<String> { val newValues = ArrayList<String>(); bindings[binding] = newValues; return newValues }
@JvmStatic fun startBuilder(message: String?) = StringBuilder().append(message)
/**
 * Each element is written with toString; an empty list adds nothing between the builder's contents
 * and suffix.
 */
@JvmStatic fun appendJoinedItems(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = sb.append(TextUtils.join(delimiter, values)).append(suffix).toString()
@JvmStatic fun appendJoinedList(delimiter: String, values: ArrayList<String>, sb: StringBuilder, suffix: String?) = sb.append(TextUtils.join(delimiter, values)).append(suffix).toString()
@JvmStatic fun appendPositionDescription(parser: XmlPullParser, sb: StringBuilder, suffix: String?) = sb.append(parser.positionDescription).append(suffix).toString()
/**
 * Strips leading and trailing characters up to U+0020, including control characters, but not other
 * Unicode spaces such as U+00A0.
 */
@JvmStatic fun getTrimmedText(view: EditText) = view.text.toString().trim { it <= ' ' }
@JvmStatic fun getTrimmedAdvancedText(view: AdvancedEditText) = view.text.toString().trim { it <= ' ' }
/**
 * Replaces any current layout manager; an orientation other than horizontal or vertical makes
 * LinearLayoutManager throw IllegalArgumentException.
 */
@JvmStatic fun setLinearLayout(orientation: Int, reverseLayout: Boolean, view: RecyclerView) = view.setLayoutManager(LinearLayoutManager(view.context, orientation, reverseLayout))
@JvmStatic fun setDefaultItemAnimator(view: RecyclerView) = view.setItemAnimator(DefaultItemAnimator())
@JvmStatic fun cancelChannelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) = channel.cancelConsumed(cause)
@Throws(IOException::class)
@JvmStatic fun <T> sendAndIterate(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> {
    // The two client calls run in this order before the iterator is created; an IOException from
    // either means no iterator is returned.
    client.writeFieldName(message)
    client.writeStartArray()
    return values.iterator()
}
/**
 * Replaces rather than merges any list already under formName, and returns the replaced list or
 * null.
 */
@JvmStatic fun putSingletonList(keyValue: FormItem, form: LinkedHashMap<String?, ArrayList<FormItem>?>, formName: String?) = form.put(formName, ArrayList<FormItem>().apply { add(keyValue) })
/**
 * Mutates and returns the same form instance.
 */
@JvmStatic fun copySurveyFields(isActive: Boolean, form: ElnoTorApplicationSurvey, dto: ElnoTorApplicationSurveyDTO) = form.apply { active = isActive; surveyClosed = dto.surveyClosed; surveyFormId = dto.surveyFormId }
@JvmStatic fun setColoredText(activity: BaseActivity, colorId: Int, adapter: FormsApprovalAdapter, viewHolder: FormsApprovalAdapter.ItemViewHolder, text: String?) {
    val color = activity.resources.getColor(colorId)
    viewHolder.statusView.setText(text)
    viewHolder.statusView.setTextColor(color)
}
/**
 * sb is mutated and returned, so reusing one builder across calls accumulates earlier text.
 */
@JvmStatic fun appendAttributeForHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
@JvmStatic fun appendAttributeForAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
@JvmStatic fun appendAttributeForReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
@JvmStatic fun appendAttributeForUpdate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorActivityUpdate, resId: Int): StringBuilder =
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
/**
 * The toast shows the whole builder, including anything it held before this call.
 */
@JvmStatic fun showAttributeToastForAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
@JvmStatic fun showAttributeToastForHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
@JvmStatic fun showAttributeToastForReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int) {
    sb.append(master.attributeNameTrn).append(defaultValue).append(activity.getString(resId))
    activity.showToast(sb.toString())
}
/**
 * The end index is searched in nameToRootTrn but cut from default; if prefix is absent, indexOf
 * gives -1 and substring throws.
 */
@JvmStatic fun setSubstringToRoot(skuTypeMaster: GeoMaster, prefix: String, default: String, delimLength: Int, editText: EditText) = editText.setText(default.substring(delimLength, skuTypeMaster.nameToRootTrn.indexOf(prefix)))
@JvmStatic fun setFormattedDoubleInput(activity: BaseActivity, amount: Double, editText: NumericEditText) =
    editText.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
@JvmStatic fun setFormattedDouble(activity: BaseActivity, amount: Double, view: TextView) = view.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
@JvmStatic fun setFormattedReceivedDouble(activity: EditReceiveHarvestActivity, amount: Double, view: TextView) = view.setText(NumberFormatUtils.formatDouble(amount, activity.locale))
@JvmStatic fun setTextColorRes(activity: BaseActivity, color: Int, labels: TextView) = labels.setTextColor(activity.resources.getColor(color))
/**
 * sb keeps the appended text after the hint is set.
 */
@JvmStatic fun appendAndSetHint(sb: StringBuilder, prefix: String?, suffix: String?, view: TextInputLayout) = view.setHint(sb.append(prefix).append(suffix).toString())
@JvmStatic fun appendAndSetText(sb: StringBuilder, prefix: String?, view: AdvancedTextView) = view.setText(sb.append(prefix).toString())
@JvmStatic fun appendTranslatedBetween(sb: StringBuilder, prefix: String?, db: LedgerQueries, id: Int, suffix: String?) = sb.append(prefix).append(db.getLedgerHeadId(id)).append(suffix)
@JvmStatic fun appendAndSetTextPair(sb: StringBuilder, first: String?, second: String?, view: AdvancedTextView) = view.setText(sb.append(first).append(second).toString())
@JvmStatic fun appendThreeStrings(sb: StringBuilder, first: String?, second: String?, third: String?) = sb.append(first).append(second).append(third)
@JvmStatic fun appendIntAndString(sb: StringBuilder, form: Int, model: String?) = sb.append(form).append(model).toString()
@JvmStatic fun appendMinValue(sb: StringBuilder, prefix: String?, model: AdditionalAttributesModel, suffix: String?) = sb.append(prefix).append(DateUtils.to12HourTime(model.min)).append(suffix)
// Other names callers use for the functions above.
@JvmStatic fun addLedgerHeadId(db: LedgerQueries, id: Int, list: MutableList<Int>) = addTranslated(db, id, list)
@JvmStatic fun addTranslatedInt(db: LedgerQueries, id: Int, list: MutableList<Int>) = addTranslated(db, id, list)
@JvmStatic fun appendAndSetPlaceName(geo: GeoMaster, prefix: String, default: String, delimLength: Int, editText: EditText) = setSubstringToRoot(geo, prefix, default, delimLength, editText)
@JvmStatic fun appendAttributeLabel(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorActivityUpdate, resId: Int) = appendAttributeForUpdate(master, sb, defaultValue, activity, resId)
@JvmStatic fun appendJoined(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = appendJoinedItems(delimiter, values, sb, suffix)
@JvmStatic fun appendLabel(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = appendStringResource(activity, resId, sb, suffix)
@JvmStatic fun appendTranslated(activity: BaseActivity, resId: Int, sb: StringBuilder, suffix: String?) = appendStringResource(activity, resId, sb, suffix)
@JvmStatic fun appendLedgerHeadIds(db: LedgerQueries, firstId: Int, sb: StringBuilder, middle: String?, secondId: Int) = appendTranslatedPair(db, firstId, sb, middle, secondId)
@JvmStatic fun appendMinTime(sb: StringBuilder, prefix: String?, model: AdditionalAttributesModel, suffix: String?) = appendMinValue(sb, prefix, model, suffix)
@JvmStatic fun appendSkuCapacity(master: SKUTypeMaster, sb: StringBuilder, suffix: String?) = appendSkuTypeName(master, sb, suffix)
@JvmStatic fun builder(message: String?) = startBuilder(message)
@JvmStatic fun newBuilder(message: String?) = startBuilder(message)
@JvmStatic fun concat(value: Int, suffix: String?) = concatIntAndString(value, suffix)
@JvmStatic fun strAdd(first: String?, second: String?) = concatTwoStrings(first, second)
@JvmStatic fun concatToBuilder(first: String?, second: String?) = newBuilderTwo(first, second)
@JvmStatic fun copyNextItem(array: List<*>, index: Int, newPart: ArrayList<Any?>, result: Int, offset: Int) = copyListItem(array, index, newPart, result, offset)
@JvmStatic fun createQuery(key: Class<*>) = createItem(key)
@JvmStatic fun createQuery(key: Class<*>, type: Int) = createItemWithType(key, type)
@JvmStatic fun createQueryBuilder(key: Class<*>) = createItem(key)
@JvmStatic fun createQueryBuilder(key: Class<*>, type: Int) = createItemWithType(key, type)
@JvmStatic fun newQueryBuilder(key: Class<*>) = createItem(key)
@JvmStatic fun newQueryBuilder(key: Class<*>, type: Int) = createItemWithType(key, type)
@JvmStatic fun newSelectQuery(key: Class<*>) = createItem(key)
@JvmStatic fun newQuery(key: Class<*>) = createItem(key)
@JvmStatic fun queryFor(key: Class<*>) = createItem(key)
@JvmStatic fun selectQueryFor(key: Class<*>) = createItem(key)
@JvmStatic fun createSelectQuery(key: Class<*>) = createItem(key)
@JvmStatic fun createLimitedItem(key: Class<*>, type: Int) = createItemWithType(key, type)
@JvmStatic fun newQuerySpec(key: Class<*>, type: Int) = createItemWithType(key, type)
@JvmStatic fun createSortedItem(key: Class<*>, name: String, ascending: Boolean) = createNamedItem(key, name, ascending)
@JvmStatic fun buildSortedQuery(key: Class<*>, name: String, ascending: Boolean) = createNamedItem(key, name, ascending)
@JvmStatic fun inflate(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean) = inflateView(parent, layoutRes, root, attachToRoot)
@JvmStatic fun isEmpty(editText: AdvancedEditText) = isAdvancedInputEmpty(editText)
@JvmStatic fun isEmpty(editText: NumericEditText) = isInputEmpty(editText)
@JvmStatic fun isBlank(editText: AdvancedEditText) = isAdvancedInputEmpty(editText)
@JvmStatic fun isNumericInputEmpty(editText: NumericEditText) = isInputEmpty(editText)
@JvmStatic fun joinAndClose(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = appendJoinedItems(delimiter, values, sb, suffix)
@JvmStatic fun setLinearLayoutManager(orientation: Int, reverseLayout: Boolean, view: RecyclerView) = setLinearLayout(orientation, reverseLayout, view)
@JvmStatic fun showAttributeAlert(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AlertSurveyFormActivity, resId: Int) = showAttributeToastForAlert(master, sb, defaultValue, activity, resId)
@JvmStatic fun showAttributeHarvest(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: AddHarvestSurveyActivity, resId: Int) = showAttributeToastForHarvest(master, sb, defaultValue, activity, resId)
@JvmStatic fun showAttributeReestimate(master: ActivityAttributesMaster, sb: StringBuilder, defaultValue: String?, activity: ElnoTorHarvestReestimateSurveyActivity, resId: Int) = showAttributeToastForReestimate(master, sb, defaultValue, activity, resId)
@JvmStatic fun showStatus(activity: BaseActivity, colorId: Int, adapter: FormsApprovalAdapter, viewHolder: FormsApprovalAdapter.ItemViewHolder, text: String?) = setColoredText(activity, colorId, adapter, viewHolder, text)
@Throws(IOException::class)
@JvmStatic fun <T> startListField(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> = sendAndIterate(client, message, values)
}
