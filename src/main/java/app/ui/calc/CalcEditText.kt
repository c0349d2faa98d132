/*
 * An EditText subclass that evaluates arithmetic formulas with exp4j, declaring each key of a
 * value map as a variable, binding its value and returning NaN whenever building or evaluating
 * throws. It also holds the token strings that CalcTextUpdater looks for in formulas, and an
 * override flag with a limit that the updater reads when deciding whether a result is short enough
 * to show.
 */
package app.ui.calc

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import net.objecthunter.exp4j.ExpressionBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.HashMap

open class CalcEditText : AppCompatEditText {

    val logTag = "BaseEditText"

    /**
     * Formula tokens: CalcTextUpdater checks formula text for these substrings and fills or skips
     * the matching map entries.
     */
    val plotAreaKey = "PLOTAREA"
    val yieldKey = "YIELD"
    val attributeKey = "Attribute"
    var job: Job?=null
    val coroutineScope = CoroutineScope(Dispatchers.Default)

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attr: AttributeSet) : super(ctx, attr)

    constructor(ctx: Context, attr: AttributeSet, defStyle: Int) : super(ctx, attr, defStyle)


    // Evaluates the formula on the IO dispatcher; missing values count as zero.
    suspend fun evaluateAsync(formula: String, values: HashMap<String, Double?>): Double {
        // A new map receives the values with nulls turned into 0.0, so the caller's map is not
        // modified.
        val values1 = HashMap<String, Double>()
            for ((key, value) in values) {
                values1.put(key, (value?:0.0))
            }


         var result = withContext(Dispatchers.IO) {
            var valueResult = Double.NaN
            try {
                // Every key is declared as a variable, whether or not the formula uses it. A
                // syntax error or an undeclared name makes build throw, and the empty catch leaves
                // the result NaN.
                val variables = values1.map { it.key }.toSet()
                val expressionBuilder = ExpressionBuilder(formula)
                expressionBuilder.variables(variables)
                val exp = expressionBuilder.build()
                exp.setVariables(values1)
                valueResult = exp.evaluate()
            } catch (e: Exception) {

            }
            valueResult
        }
       return result
    }

    /**
     * Blocking counterpart for maps without nulls, with the same rule that any exception yields
     * NaN.
     */
    fun evaluate(formula: String, values: HashMap<String, Double>): Double {
        var valueResult = Double.NaN
        try {
            val variables = values.map { it.key }.toSet()
            val expressionBuilder = ExpressionBuilder(formula)
            expressionBuilder.variables(variables)
            val exp = expressionBuilder.build()
            exp.setVariables(values)
            valueResult = exp.evaluate()

        } catch (e: Exception) {
        }
        return valueResult
    }


    /**
     * When true, CalcTextUpdater rejects results longer than 10 characters instead of 15, and its
     * toast shows overriddenFieldLimit.
     */
    var hasOverriddenField: Boolean = false
    var overriddenFieldLimit: Int = 10

}
