// The part of FormTextUtils that works on the app's widgets and entities (the same JVM class
// FormTextUtils); it needs no screen class.
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO
import com.lanterel.smartfarm.core.entity.models.AdditionalAttributesModel
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey
import com.lanterel.smartfarm.core.entity.models.GeoMaster
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster
import com.lanterel.smartfarm.modules.views.AdvancedEditText
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import com.lanterel.smartfarm.modules.views.NumericEditText

import app.forms.FormItem
import app.ui.calc.MultiSelectSpinner
import app.util.DateUtils

fun appendSkuTypeName(master: SKUTypeMaster, sb: StringBuilder, suffix: String?): String {
    sb.append(master.skuTypeName)
    sb.append(suffix)
    return master.capacity.toString()
}
/**
 * Checks the raw text, so input of only spaces counts as not empty.
 */
fun isAdvancedInputEmpty(editText: EditText) = editText.text.toString().isEmpty()
fun isInputEmpty(editText: NumericEditText) = editText.text.toString().isEmpty()
/**
 * Returns null both when the id is missing and when it maps to null.
 */
fun lookupById(spinner: MultiSelectSpinner, map: HashMap<Int?, String?>): String? = map[spinner.id]
fun getTrimmedAdvancedText(view: AdvancedEditText) = view.text.toString().trim { it <= ' ' }
/**
 * Replaces rather than merges any list already under formName, and returns the replaced list or
 * null.
 */
fun putSingletonList(keyValue: FormItem, form: MutableMap<String?, List<FormItem>?>, formName: String?) = form.put(formName, ArrayList<FormItem>().apply { add(keyValue) })
/**
 * Mutates and returns the same form instance.
 */
fun copySurveyFields(isActive: Boolean, form: ElnoTorApplicationSurvey, dto: ElnoTorApplicationSurveyDTO) = form.apply { active = isActive; surveyClosed = dto.surveyClosed; surveyFormId = dto.surveyFormId }
/**
 * The end index is searched in nameToRootTrn but cut from default; if prefix is absent, indexOf
 * gives -1 and substring throws.
 */
fun setSubstringToRoot(skuTypeMaster: GeoMaster, prefix: String, default: String, delimLength: Int, editText: EditText) = editText.setText(default.substring(delimLength, skuTypeMaster.getNameToRootTrn().indexOf(prefix)))
/**
 * sb keeps the appended text after the hint is set.
 */
fun appendAndSetHint(sb: StringBuilder, prefix: String?, suffix: String?, view: TextInputLayout) = view.setHint(sb.append(prefix).append(suffix).toString())
fun appendAndSetText(sb: StringBuilder, prefix: String?, view: AdvancedTextView) = view.setText(sb.append(prefix).toString())
fun appendAndSetTextPair(sb: StringBuilder, first: String?, second: String?, view: AdvancedTextView) = view.setText(sb.append(first).append(second).toString())
fun appendMinValue(sb: StringBuilder, prefix: String?, model: AdditionalAttributesModel, suffix: String?) = sb.append(prefix).append(DateUtils.to12HourTime(model.min)).append(suffix)
fun appendAndSetPlaceName(geo: GeoMaster, prefix: String, default: String, delimLength: Int, editText: EditText) = setSubstringToRoot(geo, prefix, default, delimLength, editText)
fun appendMinTime(sb: StringBuilder, prefix: String?, model: AdditionalAttributesModel, suffix: String?) = appendMinValue(sb, prefix, model, suffix)
fun appendSkuCapacity(master: SKUTypeMaster, sb: StringBuilder, suffix: String?) = appendSkuTypeName(master, sb, suffix)
fun isEmpty(editText: AdvancedEditText) = isAdvancedInputEmpty(editText)
fun isEmpty(editText: NumericEditText) = isInputEmpty(editText)
fun isBlank(editText: AdvancedEditText) = isAdvancedInputEmpty(editText)
fun isNumericInputEmpty(editText: NumericEditText) = isInputEmpty(editText)
