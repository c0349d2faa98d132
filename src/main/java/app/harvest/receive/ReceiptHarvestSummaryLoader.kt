/*
 * Fills the harvest receipt summary from two lists loaded through ReceiptReceiveHarvest, taking
 * header fields from the first item of one list and adding one row per item of the other.
 * loadSummary is an extension on CoroutineScope, so it must be called inside a scope. Both loads
 * run on the IO dispatcher, and all view writes go through harvest's findViewById and getString.
 * The running totals on harvest are zeroed first, rows are added through harvest.addItemRow, and
 * only then are the totals read back into the footer views.
 */
package app.harvest.receive

import android.view.View
import androidx.constraintlayout.widget.Group
import app.ui.ids.ViewIds
import app.util.NumberFormatUtils
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptReceiveHarvest
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Holds no state of its own; every value it reads or writes lives on the harvest instance passed
 * in.
 */
class ReceiptHarvestSummaryLoader(private val harvest: ReceiptReceiveHarvest) {

    /**
     * Both lists load in parallel on the IO dispatcher and are awaited before any view is touched,
     * so view work runs on the caller's dispatcher. Views are looked up on the receipt activity.
     */
    suspend fun CoroutineScope.loadSummary() {
        val harvestItemsDeferred = async(Dispatchers.IO) {
            harvest.loadReceiveListItems()
        }
        val qualityItemsDeferred = async(Dispatchers.IO) {
            harvest.loadQualityItems()
        }
        // If either load throws, await rethrows the exception and nothing below runs, so neither
        // the totals nor the views change.
        val harvestItems = harvestItemsDeferred.await()
        val qualityItems = qualityItemsDeferred.await()

        // Reset the running totals before the rows are added
        harvest.totalReceivedQty = 0.0
        harvest.totalQty = 0.0
        harvest.totalSkuCount = 0.0

        // When both lists are empty, only the totals are zeroed and every view keeps its previous
        // content.
        if (harvestItems.isNotEmpty() || qualityItems.isNotEmpty()) {

            // Init common variables
            var batchNumber: String? = ""
            var unitNameTrn: String? = ""
            var deductionPercentage: Double = 0.0
            var totalHarvestText: String = ""
            var skuTypeName = ""
            var cropCode = ""
            var skuCapacity: Double = 0.0

            // Header values come from harvestItems whenever it has items, even if qualityItems
            // also has items. In that case the rows are built from qualityItems but use the first
            // harvest item's deduction and capacity.
            if (harvestItems.isNotEmpty()) {
                val firstItem = harvestItems[0]

                // Sums harvestQuantity over all items, for example 12.5 and 7.5 give 20.0, which
                // is kept as the text "20.0" and formatted later.
                var totalHarvestAmount = 0.0
                harvestItems.forEach {
                    totalHarvestAmount += it.harvestQuantity.toDouble()
                }

                totalHarvestText = totalHarvestAmount.toString()
                unitNameTrn = firstItem.unitNameTrn
                deductionPercentage = firstItem.standardDeductionPercentage
                cropCode = firstItem.locationName
                skuCapacity = firstItem.skuCapacity

                val cropTypeDescTrn = firstItem.cropTypeDescTrn
                // The crop label joins the name and the type description with a hyphen, giving
                // "Tomato-Cherry" for "Tomato" and "Cherry", or just "Tomato" when the description
                // is null or blank.
                batchNumber = if (cropTypeDescTrn.isNullOrBlank()) {
                    firstItem.cropNameTrn
                } else {
                    "${firstItem.cropNameTrn}-$cropTypeDescTrn"
                }

                skuTypeName = firstItem.skuTypeName

            } else if (qualityItems.isNotEmpty()) {
                val firstItem = qualityItems[0]

                var totalHarvestAmount = 0.0
                qualityItems.forEach {
                    totalHarvestAmount += it.harvestQuantity.toDouble()
                }

                totalHarvestText = totalHarvestAmount.toString()
                unitNameTrn = firstItem.unitNameTrn
                deductionPercentage = firstItem.standardDeductionPercentage
                // A null location keeps the empty-string default instead of assigning null.
                cropCode = firstItem.locationName ?: cropCode
                skuCapacity = firstItem.skuCapacity

                val cropNameTrn = firstItem.cropNameTrn
                val cropTypeDescTrn = firstItem.cropTypeDescTrn
                batchNumber = if (cropTypeDescTrn.isNullOrBlank()) {
                    cropNameTrn
                } else {
                    "${firstItem.cropNameTrn}-$cropTypeDescTrn"
                }

                skuTypeName = firstItem.skuTypeName
            }

            // Batch number stays hidden unless shown below
            harvest.findViewById<Group>(ViewIds.gpBatchNumber).visibility = View.GONE

            // Shows the combined crop label built above; the separate batch number view is filled
            // further down from other sources.
            harvest.findViewById<AdvancedTextView>(ViewIds.tvCropVariety).text = harvest.getString(R.string.lbl_receive_harvest_item_value, batchNumber)
            harvest.findViewById<AdvancedTextView>(ViewIds.tvHarvestQuantity).apply {
                // The summed Double is passed as its toString text; userLocale is null when app or
                // currentUser is null.
                val formattedTotalHarvest = NumberFormatUtils.formatNumericString(totalHarvestText, harvest.app?.currentUser?.userLocale)
                text = StringBuilder()
                    .append(harvest.getString(R.string.lbl_receive_harvest_item_value, formattedTotalHarvest))
                    .append(" ")
                    .append(unitNameTrn)
                    .toString()
            }
            harvest.findViewById<AdvancedTextView>(ViewIds.tvStandardDeduction).text =
                harvest.getString(R.string.lbl_receive_harvest_item_value, NumberFormatUtils.formatDouble(deductionPercentage, harvest.app?.currentUser?.userLocale))

            harvest.findViewById<AdvancedTextView>(ViewIds.tvLocation).text = harvest.getString(R.string.lbl_receive_harvest_item_value, cropCode)

            // Quality items decide the row source and swap the label texts, whichever list
            // supplied the header.
            if (qualityItems.isNotEmpty()) {
                harvest.findViewById<AdvancedTextView>(ViewIds.tvSkuTypeLabel).text = harvest.getString(R.string.receive_harvest_edit_harvest_grade)
                harvest.findViewById<AdvancedTextView>(ViewIds.tvGradeLabel).text = harvest.getString(R.string.sku_type)
                harvest.findViewById<AdvancedTextView>(ViewIds.tvGrade).text =  harvest.getString(R.string.lbl_receive_harvest_item_value, skuTypeName)
                harvest.findViewById<Group>(ViewIds.gpGrade).visibility = View.VISIBLE

                // Each iteration overwrites the batch group's visibility and text, so the last
                // quality item decides what is shown at the end.
                qualityItems.forEach {
                    if (it.batchNumber.isNullOrBlank()) {
                        harvest.findViewById<Group>(ViewIds.gpBatchNumber).visibility = View.GONE
                    } else {
                        harvest.findViewById<Group>(ViewIds.gpBatchNumber).visibility = View.VISIBLE
                        harvest.findViewById<AdvancedTextView>(ViewIds.tvBatchNumber).text = harvest.getString(R.string.lbl_receive_harvest_item_value, it.batchNumber)
                    }


                    val qualityDesc = it.qualityDesc
                    val rcvQty = it.receivedQuantity
                    // Uses the shared deductionPercentage and skuCapacity taken from the header's
                    // first item for every row, unlike the harvest branch, which uses each item's
                    // own values.
                    val totRcvQty = harvest.calculateNetQuantity(it.receivedQuantity, deductionPercentage)
                    val totSkuCount = NumberFormatUtils.roundedDivide(totRcvQty, skuCapacity)

                    harvest.addItemRow(qualityDesc, rcvQty.toDouble(), totRcvQty.toDouble(), totSkuCount)
                }
            } else {
                harvest.findViewById<AdvancedTextView>(ViewIds.tvSkuTypeLabel).text = harvest.getString(R.string.sku_type)
                harvest.findViewById<Group>(ViewIds.gpGrade).visibility = View.GONE

                // This branch reads harvest.batchNumber, not the local crop label of the same
                // name.
                if (harvest.batchNumber.isNullOrBlank()) {
                    harvest.findViewById<Group>(ViewIds.gpBatchNumber).visibility = View.GONE
                } else {
                    harvest.findViewById<Group>(ViewIds.gpBatchNumber).visibility = View.VISIBLE
                    harvest.findViewById<AdvancedTextView>(ViewIds.tvBatchNumber).text = harvest.getString(R.string.lbl_receive_harvest_item_value, harvest.batchNumber)
                }

                harvestItems.forEach {
                    // The row label is the SKU type name, a line break, then the locale-formatted
                    // capacity and unit in parentheses.
                    val qualityDesc = "${it.skuTypeName}\n (${NumberFormatUtils.formatDouble(it.skuCapacity, harvest.app?.currentUser?.userLocale)} ${it.unitNameTrn})"
                    val rcvQty = it.receivedQuantity
                    // Each harvest row uses its own deduction percentage and SKU capacity.
                    val totRcvQty = harvest.calculateNetQuantity(it.receivedQuantity, it.standardDeductionPercentage)
                    val totSkuCount = NumberFormatUtils.roundedDivide(totRcvQty, it.skuCapacity)

                    harvest.addItemRow(qualityDesc, rcvQty.toDouble(), totRcvQty.toDouble(), totSkuCount)
                }
            }

            // Both column labels use the unit of the header's first item, even if later items
            // carry a different unit.
            harvest.findViewById<AdvancedTextView>(ViewIds.tvReceiveQtyLabel).text = harvest.getString(R.string.lbl_receipt_receive_qty, unitNameTrn)
            harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalQtyLabel).text = harvest.getString(R.string.lbl_receipt_total_qty, unitNameTrn)

            // The totals are read only after every addItemRow call has run, so they show whatever
            // those calls left on harvest after the reset above.
            harvest.findViewById<AdvancedTextView>(ViewIds.tvReceiveQtyTotal).text = NumberFormatUtils.formatDouble(harvest.totalReceivedQty, harvest.app?.currentUser?.userLocale)
            harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalQtyTotal).text = NumberFormatUtils.formatDouble(harvest.totalQty, harvest.app?.currentUser?.userLocale)
            harvest.findViewById<AdvancedTextView>(ViewIds.tvSKUTotal).text = NumberFormatUtils.formatDouble(harvest.totalSkuCount, harvest.app?.currentUser?.userLocale)
        }
    }
}
