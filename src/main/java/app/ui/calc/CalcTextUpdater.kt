/*
 * Recomputes a calculated field. update fills any missing PLOTAREA and YIELD inputs from local
 * data, evaluates the formula through the edit text, rounds and length-checks the result, and then
 * writes it or clears the field. The supplied TextWatcher is detached first and reattached at the
 * end, so the text written here does not reach it. Entries added to the values map stay there, so
 * later calls on the same map skip the lookups.
 */
package app.ui.calc

import android.text.TextWatcher
import app.database.LocalDataRepository
import db.query.QueryBuilder
import app.farmer.form.createItem
import app.util.NumberFormatUtils
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.application.AppController
import com.lanterel.smartfarm.core.entity.models.Crops
import com.lanterel.smartfarm.core.entity.models.FarmerCrops
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule
import com.lanterel.smartfarm.modules.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

class CalcTextUpdater(
    val editText: CalcEditText,
    val calculatedValuesUpdater: TextWatcher,
    val formula: String,
    val values: HashMap<String, Double?>,
    val plotId: Int,
    private val planId: Int,
    private val cropTypeId: Int
) {

    suspend fun update() {

        editText.removeTextChangedListener(calculatedValuesUpdater)
        if (formula.contains(editText.plotAreaKey)) {

            //Plot Area
            if (!values.containsKey(editText.plotAreaKey)) {
                // Audited rows give the audited area and other rows the recorded area, while a
                // missing row gives 0.0. A key that is already present is kept, even with a null
                // value, which evaluation then treats as zero.
                val elnoTor: FarmerCrops? =
                    (editText.context as BaseActivity).helper.getElnoTorByRowId(
                        plotId
                    )
                var area = 0.0
                if (elnoTor != null && elnoTor.isCropAudited) {
                    area = elnoTor.auditedDoubleArea
                } else if (elnoTor != null && !elnoTor.isCropAudited) {
                    area = elnoTor.doubleArea
                }
                values[editText.plotAreaKey] = area
            }
        }

        if (formula.contains(editText.yieldKey)) {

            //Yield
            if (!values.containsKey(editText.yieldKey)) {
                var expectedQuantityPerAcre = 0.0

                // A positive planId uses the plan's harvest schedule. Zero or a negative value
                // falls back to the crop type's default quantity.
                if (planId > 0) {
                    expectedQuantityPerAcre = findHarvestScheduleExpectedQuantityPerAcre()
                } else {
                    expectedQuantityPerAcre = findCropQuantityPerAcre()
                }

                values[editText.yieldKey] = expectedQuantityPerAcre

            }
        }
        // The result is NaN if the formula cannot be built or evaluated.
        val firstResult = (withContext(Dispatchers.Default) {
            editText.evaluateAsync(formula, values)!!
        })

        var valueResult = BigDecimal.ZERO

        try {
            // NaN and zero leave valueResult at BigDecimal.ZERO. A result whose plain string has a
            // point is rounded to at most four decimals with US symbols, for example 2.345678
            // gives "2.3457". 1.0E10 becomes 10000000000, which has no point and so stays
            // unrounded. An infinite result throws inside BigDecimal and is caught here, leaving
            // zero.
            if (!firstResult!!.isNaN() && BigDecimal(firstResult)?.compareTo(BigDecimal.ZERO) != 0) {

                valueResult = BigDecimal(firstResult?.toString())

                var isScientific = valueResult.toPlainString().contains(".", true)

                if (isScientific) {
                    val decimalFormat = DecimalFormat(".####", DecimalFormatSymbols(Locale.US))

                    valueResult = BigDecimal(decimalFormat.format(firstResult))
                }
            }
        } catch (e: Exception) {
        }

        // Only a NaN result empties the field, while a zero result continues to the length check.
        if (firstResult == null || firstResult?.isNaN()!!) {

            editText.setText("")

        } else {

            // Length counts the sign and the point. For example, 1234567890.5 has 12 characters:
            // it is shown normally but rejected when hasOverriddenField is set.
            if (if (editText.hasOverriddenField) valueResult.toPlainString().length > 10 else valueResult.toPlainString().length > 15) {
                // Too long to show: clear the field and tell the user the limit
                editText.setText("")

                if (editText.hasOverriddenField) {
                    (editText.context as BaseActivity).showToast(
                        editText.context?.getString(
                            R.string.toast_calculatedValuemaxcharLimit,
                            editText.overriddenFieldLimit
                        )
                    )
                } else {

                    (editText.context as BaseActivity).showToast(
                        editText.context?.getString(R.string.toast_calculatedValuemaxcharLimit, 15)
                    )
                }
            } else {


                // If the formula contains the attribute token, the first key other than PLOTAREA
                // or YIELD that appears in the formula and has a value writes the result and stops
                // the loop. Matching keys with null values clear the field, and the text is left
                // as it is when no key matches. Without the token, the result is written once per
                // map entry, so an empty map writes nothing.
                for ((key, value) in values) {
                    if (formula.contains(editText.attributeKey)) {

                        if (key != editText.plotAreaKey && key != editText.yieldKey && value != null && formula.contains(
                                key
                            )
                        ) {
                            // allowNegative is set true only around each programmatic setText and
                            // reset right after it.
                            DecimalInputFilter.allowNegative = true

                            editText.setText(
                                NumberFormatUtils.formatDecimal(
                                    valueResult,
                                    ((editText.context.applicationContext as AppController).currentUser?.userLocale)
                                            ?: null
                                )
                            )
                            DecimalInputFilter.allowNegative = false
                            break

                        } else if (key != editText.plotAreaKey && key != editText.yieldKey && value == null && formula.contains(
                                key
                            )
                        ) {
                            DecimalInputFilter.allowNegative = true
                            editText.setText("")
                            DecimalInputFilter.allowNegative = false
                        }

                    } else {
                        DecimalInputFilter.allowNegative = true
                        editText.setText(
                            NumberFormatUtils.formatDecimal(
                                valueResult,
                                ((editText.context.applicationContext as AppController).currentUser?.userLocale)
                            )
                        )
                        DecimalInputFilter.allowNegative = false

                    }
                }

            }
        }

        editText.addTextChangedListener(calculatedValuesUpdater)
    }

    /**
     * Takes the first Crops row whose CropTypeId equals cropTypeId. A missing row or a null
     * quantity gives 0.0.
     */
    private fun findCropQuantityPerAcre(): Double {

        val helper = (editText.context as BaseActivity).helper
        var expectedQuantityPerAcre =
            (LocalDataRepository<Crops>(helper.dataSource).findFirstBy(
                Crops::class.java,
                "CropTypeId",
                cropTypeId
            ) as Crops?)?.expectedQuantityPerAcre
                ?: 0.0
        return expectedQuantityPerAcre
    }

    /**
     * Takes the first HarvestSchedule with PlanId equal to planId. If equalTo throws
     * IllegalAccessException, the query runs without that condition. A missing row or a null
     * quantity returns 0.0.
     */
    private fun findHarvestScheduleExpectedQuantityPerAcre(): Double {
        var expectedQuantityPerAcre = 0.0

        val helper = (editText.context as BaseActivity).helper
        val localDataRepo = LocalDataRepository<HarvestSchedule>(helper.dataSource)
        val queryBuilder =
            QueryBuilder(createItem(HarvestSchedule::class.java))
        try {
            queryBuilder.equalTo("PlanId", planId)
        } catch (e: IllegalAccessException) {
        }
        val harvestSchedule: HarvestSchedule? =
            localDataRepo.findFirst(HarvestSchedule::class.java, queryBuilder) as HarvestSchedule?

        if (harvestSchedule != null && harvestSchedule != null && harvestSchedule.expectedQuantityPerAcre != null) {
            expectedQuantityPerAcre =
                harvestSchedule.expectedQuantityPerAcre
        }
        return expectedQuantityPerAcre
    }

}
