/*
 * Builds Android input views for form fields from a type name, and links numeric fields so that
 * calculated ones recompute when their inputs change. createView maps the type string to a widget.
 * createFieldView wraps it: for number and calculator fields it either registers a formula-driven
 * editor in numericEditors or records a plain input's value in doubleValues under its tag. Those
 * two collections are shared by every field one factory builds, so they connect only fields made
 * by the same instance. The listener fields must be set before createView runs, because spinners,
 * date fields and time fields call them only once, while being built.
 */
package app.util

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.application.AppController
import com.lanterel.smartfarm.modules.views.AdvancedEditText
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import com.lanterel.smartfarm.modules.views.NumericEditText

import app.ui.calc.CalcEditText
import app.ui.calc.CalcTextUpdater
import app.ui.calc.DecimalInputFilter
import app.ui.calc.MultiSelectSpinner

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormViewFactory {
    /**
     * Editors of calculated fields. Every change to a plain numeric input clears each of them to
     * force a recalculation.
     */
    @JvmField
    var numericEditors: MutableList<CalcEditText> = mutableListOf()
    /**
     * Current values of plain numeric inputs, keyed by field tag; null means the input is empty. A
     * second field with the same tag overwrites the first entry.
     */
    @JvmField
    var doubleValues: HashMap<String, Double?> = HashMap()
    /**
     * Applied to calculated editors only when they are built, so changing these later does not
     * affect fields already created.
     */
    var hasOverride = false
    var overrideLimit = 0

    @JvmField
    var spinnerListener: SpinnerListener? = null
    @JvmField
    var multiSelectListener: MultiSelectListener? = null
    @JvmField
    var dateListener: DateListener? = null
    @JvmField
    var timeListener: TimeListener? = null

    constructor()
    constructor(hasOverride: Boolean, overrideLimit: Int) {
        this.hasOverride = hasOverride
        this.overrideLimit = overrideLimit
    }

    /**
     * Returns null for an unrecognised type. Matching ignores case, so "Decimal" and "DECIMAL"
     * both give the numeric layout. The data argument is not read here; it is only passed on to
     * the spinner listeners.
     */
    fun createView(
        context: Context, id: Int, type: String, text: String?,
        editable: Boolean, data: Any?, hint: String?, maxCharacterLimit: Int
    ): View? {

        // 40 is a height in dp converted to pixels. At density 2.0 each field is 80 px tall.
        val density = context.resources.displayMetrics.density

        when (type.lowercase()) {
            "varchar", "nvarchar", "nchar", "text" -> return createEditTextField(
                context,
                id,
                (density * 40).toInt(),
                text,
                16f,
                false,
                Gravity.CENTER_VERTICAL,
                EditorInfo.IME_FLAG_NO_ENTER_ACTION,
                InputType.TYPE_CLASS_TEXT,
                hint,
                maxCharacterLimit
            )
            "decimal", "float", "number", "calculator" -> {
                val height = (density * 40).toInt()
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val linearLayout = inflater.inflate(
                    R.layout.advance_label_numeric_edit_text,
                    null
                ) as LinearLayout
                val aetInput = linearLayout.findViewById<NumericEditText>(R.id.aetInput)
                val appController = context.applicationContext as AppController
                // Input is limited to 15 characters in total, and DecimalInputFilter is built from
                // the current user's locale.
                aetInput.filters = arrayOf(
                    DecimalInputFilter(aetInput.getUserLocale(appController.currentUser), true),
                    InputFilter.LengthFilter(15)
                )
                val tvLabel = linearLayout.findViewById<AdvancedTextView>(R.id.tvLabel)
                // After this line the view can no longer be found by R.id.aetInput, which is why
                // createFieldView reaches it by child index instead.
                aetInput.id = id
                aetInput.setSingleLine()
                aetInput.gravity = Gravity.CENTER_VERTICAL
                aetInput.setText(text)
                aetInput.textSize = 16f
                aetInput.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                tvLabel.setTextColor(ContextCompat.getColor(context, R.color.trueGreen))
                aetInput.height = height
                // Opens a phone-class keyboard rather than a number one, while the filters above
                // decide which text is accepted.
                aetInput.inputType = InputType.TYPE_CLASS_PHONE
                aetInput.setTextAppearance(context, R.style.NumericEditText_DecimalNumber_style)
                tvLabel.text = hint
                if (hint == null || hint.isEmpty()) {
                    tvLabel.visibility = View.GONE
                }
                return linearLayout
            }
            "int", "bigint", "smallint" -> return createEditTextField(
                context,
                id,
                (density * 40).toInt(),
                text,
                16f,
                true,
                Gravity.CENTER_VERTICAL,
                EditorInfo.IME_FLAG_NO_ENTER_ACTION,
                InputType.TYPE_CLASS_NUMBER,
                hint,
                maxCharacterLimit
            )
            "dropdown" -> {
                // A dropdown that is not editable falls out of the when and is built as the
                // checkbox below.
                if (editable) {
                    return Spinner(context).apply {
                        this.id = id
                        this.prompt = text
                        // The listener runs after the id and prompt are set, before the spinner
                        // has a parent. Nothing in this class gives the spinner an adapter, so its
                        // items come only from the listener.
                        spinnerListener?.onSpinnerBound(this, data)
                    }
                }
            }
            "multiselect" -> {
                if (editable) {
                    val multiSelectSpinner = MultiSelectSpinner(context)
                    multiSelectSpinner.id = id
                    multiSelectSpinner.prompt = text
                    multiSelectSpinner.isFocusableInTouchMode = true
                    multiSelectListener?.onMultiSelectBound(multiSelectSpinner, data)
                    return multiSelectSpinner
                }
            }
            "bit" -> {
            }
            "datetime" -> {
                // The field accepts no typing: TYPE_NULL, no focus and a null key listener leave
                // dateListener as the only way to fill it.
                val height = (density * 40).toInt()
                return EditText(context).apply {
                    this.id = id
                    setSingleLine()
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = 16f
                    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    setHintTextColor(ContextCompat.getColor(context, R.color.grey1))
                    this.height = height
                    inputType = InputType.TYPE_NULL
                    setText(text)
                    isFocusable = false
                    keyListener = null
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.calendar_icon, 0)
                    // Uses integer division. A 60 px field (density 1.5) gives 60 / 40 * 5 = 5 px,
                    // and an 80 px field gives 10 px.
                    compoundDrawablePadding = height / 40 * 5
                    dateListener?.onDateFieldBound(this)
                }
            }
            "label" -> return createLabelView(
                context,
                15f,
                Gravity.CENTER_VERTICAL,
                R.color.dark_grey,
                text
            )
            "time" -> {
                // Built like the datetime field; only the icon differs, and it calls timeListener
                // instead of dateListener.
                val height = (density * 40).toInt()
                return EditText(context).apply {
                    this.id = id
                    setSingleLine()
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = 16f
                    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    setHintTextColor(ContextCompat.getColor(context, R.color.grey1))
                    this.height = height
                    inputType = InputType.TYPE_NULL
                    setText(text)
                    isFocusable = false
                    keyListener = null
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_access_time, 0)
                    compoundDrawablePadding = height / 40 * 5
                    timeListener?.onTimeFieldBound(this)
                }
            }
            else -> return null
        }
        // Bit fields, and dropdown or multiselect fields that are not editable, become a checkbox
        return CheckBox(context).apply {
            this.id = id
            gravity = Gravity.CENTER_VERTICAL
            // The field text becomes the checkbox label, and no checked state is set from it.
            this.text = text
        }
    }

    /**
     * Builds the view with createView and then, only for number and calculator fields, links it
     * into the shared calculation. Decimal and float fields get the same layout but no linking.
     * farmId, planId and cropId are only handed to CalcTextUpdater.
     */
    fun createFieldView(
        context: Context, id: Int, type: String, text: String?,
        editable: Boolean, data: Any?, hint: String?, formula: String?,
        isCalculated: Boolean, tag: String, maxCharacterLimit: Int, farmId: Int, planId: Int, cropId: Int
    ): View? {
        val view =
            createView(context, id, type, text, editable, data, hint, maxCharacterLimit)
        if (type.equals("number", ignoreCase = true) || type.equals(
                "calculator",
                ignoreCase = true
            )
        ) {
            // Index 1 relies on the layout holding the editor as its second child. A missing child
            // gives null, and the field is returned unlinked.
            val editText =
                (view as LinearLayout).getChildAt(1) as NumericEditText?
            if (editText != null) {
                // A field counts as calculated only when it has a formula and isCalculated is
                // true; a formula alone still makes a plain input.
                if (formula != null && isCalculated) {
                    // Disabled so the user cannot type over the computed value.
                    editText.isEnabled = false
                    if (hasOverride) {
                        editText.hasOverriddenField = true
                        editText.overriddenFieldLimit = overrideLimit
                    }
                    editText.addTextChangedListener(object : TextWatcher {

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        // Each text change cancels the previous job and starts a new one on the
                        // main thread, so if update suspends, only the latest change finishes
                        // recalculating. Clearing this editor from another field's watcher also
                        // arrives here.
                        override fun afterTextChanged(s: Editable?) {
                            val watcher = this
                            // Restart the pending recalculation of the formula
                            editText.job?.cancel()
                            editText.job = editText.coroutineScope.launch(Dispatchers.Main) {
                                CalcTextUpdater(
                                    editText,
                                    watcher,
                                    formula,
                                    doubleValues,
                                    farmId,
                                    planId,
                                    cropId
                                ).update()
                            }
                        }
                    })
                    numericEditors.add(editText)
                } else {
                    // Seeds the map with the initial text, so formulas see prefilled inputs before
                    // any edit; an empty field starts as null.
                    if (editText.text != null && editText.text!!.isNotEmpty()) {
                        doubleValues[tag] = editText.double
                    } else {
                        doubleValues[tag] = null
                    }
                    // The watcher reads this tag back on each change, so replacing the tag changes
                    // which map entry is updated, and setting it to null stops the updates.
                    editText.tag = tag
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val tag = editText.tag as String?
                            if (tag != null) {
                                val appController = context.applicationContext as AppController
                                // An emptied field stores null rather than removing the key, so
                                // the tag stays in the map.
                                if (s.toString().isEmpty()) {
                                    doubleValues[tag] = null
                                } else {
                                    // Parsed with the current user's locale, not the device
                                    // default.
                                    val value = NumberFormatUtils.parseNumber(
                                        s.toString(),
                                        appController.currentUser.userLocale
                                    )
                                    doubleValues[tag] = value.toDouble()
                                }

                                // Clearing every calculated editor fires that editor's own
                                // afterTextChanged, which relaunches its formula against the
                                // updated map. This is how a change in one input reaches every
                                // calculated field.
                                for (numericEditText in numericEditors) {
                                    numericEditText.setText("")
                                }
                            }
                        }
                    })
                }
            }
        }
        return view
    }

    /**
     * Returns the whole inflated LinearLayout, not the edit text. Callers find the input through
     * the id given here.
     */
    fun createEditTextField(
        context: Context,
        id: Int,
        height: Int,
        text: String?,
        textSize: Float,
        singleLine: Boolean,
        gravity: Int,
        imeOptions: Int,
        inputType: Int,
        hint: String?,
        maxCharacterLimit: Int
    ): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val linearLayout = inflater.inflate(
            R.layout.advance_label_edit_text,
            null
        ) as LinearLayout
        val aetInput = linearLayout.findViewById<AdvancedEditText>(R.id.aetInput)
        val tvLabel = linearLayout.findViewById<AdvancedTextView>(R.id.tvLabel)
        aetInput.id = id
        aetInput.setSingleLine(singleLine)
        aetInput.gravity = gravity
        aetInput.setText(text)
        aetInput.textSize = textSize
        aetInput.imeOptions = imeOptions
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.trueGreen))
        aetInput.height = height
        aetInput.inputType = inputType
        // 1 is InputType.TYPE_CLASS_TEXT, so only the text types get the character limit; the
        // integer types pass TYPE_CLASS_NUMBER and get no length filter. A limit of 0 would accept
        // no characters.
        if (inputType == 1) {
            aetInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacterLimit))
        }
        tvLabel.text = hint
        // The label shows only when there is hint text; a null or empty hint hides it with GONE,
        // so it takes no space.
        if (hint == null || hint.isEmpty()) {
            tvLabel.visibility = View.GONE
        }
        return linearLayout
    }

    /**
     * color is a resource ID resolved through ContextCompat, not a packed colour value.
     */
    fun createLabelView(
        context: Context,
        size: Float,
        gravity: Int,
        color: Int,
        text: String?
    ): TextView {
        return TextView(context).apply {
            // textSize is read as sp, so the 15f passed for labels stays 15sp at any
            // density.
            textSize = size
            this.gravity = gravity
            setTextColor(ContextCompat.getColor(context, color))
            this.text = text
        }
    }

    /**
     * backgroundColor is a colour resource ID, and layoutParams are applied as given.
     */
    fun createLayout(
        context: Context,
        layoutParams: LinearLayout.LayoutParams,
        orientation: Int,
        gravity: Int,
        backgroundColor: Int
    ): LinearLayout {
        return LinearLayout(context).apply {
            this.layoutParams = layoutParams
            this.orientation = orientation
            this.gravity = gravity
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }
    }

    /**
     * Called from createView with the field's data argument so the caller can fill the spinner;
     * data is passed through unchanged.
     */
    interface SpinnerListener {
        fun onSpinnerBound(spinner: Spinner, data: Any?)
    }

    interface MultiSelectListener {
        fun onMultiSelectBound(spinner: MultiSelectSpinner, data: Any?)
    }

    /**
     * Receives the read-only date field once, when it is built.
     */
    interface DateListener {
        fun onDateFieldBound(editText: TextView)
    }

    interface TimeListener {
        fun onTimeFieldBound(editText: TextView)
    }

    companion object {
        @JvmStatic
        fun isDropdown(type: String): Boolean {
            return type.equals("dropdown", ignoreCase = true)
        }

        @JvmStatic
        fun isMultiSelect(type: String): Boolean {
            return type.equals("multiselect", ignoreCase = true)
        }

        /**
         * Treats bit as a label type, although createView turns bit into a checkbox.
         */
        @JvmStatic
        fun isLabelType(type: String): Boolean {
            return type.equals("label", ignoreCase = true)
                    || type.equals("bit", ignoreCase = true)
        }

        /**
         * Accepts only the fourteen names listed. createView also handles label, bit and bigint,
         * but this returns false for them.
         */
        @JvmStatic
        fun isKnownType(type: String): Boolean {
            return (type.equals("varchar", ignoreCase = true)
                    || type.equals("nvarchar", ignoreCase = true)
                    || type.equals("nchar", ignoreCase = true)
                    || type.equals("decimal", ignoreCase = true)
                    || type.equals("float", ignoreCase = true)
                    || type.equals("int", ignoreCase = true)
                    || type.equals("smallint", ignoreCase = true)
                    || type.equals("dropdown", ignoreCase = true)
                    || type.equals("number", ignoreCase = true)
                    || type.equals("text", ignoreCase = true)
                    || type.equals("datetime", ignoreCase = true)
                    || type.equals("multiselect", ignoreCase = true)
                    || type.equals("calculator", ignoreCase = true)
                    || type.equals("time", ignoreCase = true))
        }
    }
}
