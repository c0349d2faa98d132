/*
 * Fills the add-harvest receipt screen from harvest quality rows, harvest rows and additional
 * charges, and keeps a running signed total in harvest.totalAmount. The two loaders start together
 * and are awaited before any view is touched. Item rows come from the quality rows, or from one
 * row built from the raw harvests when there are none. Each charge detail is matched to a
 * configuration that supplies its name and transaction type. That type is compared with the credit
 * and debit lookup values to choose the amount's sign and its effect on the total, which the
 * footer then prints.
 */
package app.harvest.receive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges
import com.lanterel.smartfarm.core.entity.models.Crops
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import app.database.LocalDataRepository
import app.farmer.form.appendAndSetText
import app.farmer.form.appendAndSetTextPair
import app.farmer.form.newSelectQuery
import app.ui.ids.ViewIds
import app.util.DateUtils
import app.util.NumberFormatUtils
import db.query.QueryBuilder
import db.query.SelectQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Renders the add-harvest receipt of [harvest]. The harvest quality rows and the
 * additional charges are loaded in parallel on [kotlinx.coroutines.Dispatchers.IO]
 * within [scope]; header, item rows, additional charges and footer are then filled in.
 */
internal class HarvestReceiptRenderer(
    private val harvest: ReceiptAddHarvest,
    private val harvestQualities: List<*>?,
    private val crops: Crops?,
    private val unit: String?,
    private val harvests: List<ElnoTorHarvests>?
) {
    suspend fun render(scope: CoroutineScope) {
        // Both deferreds are started before either is awaited, so the quality load and the
        // charge-detail load run at the same time.
        val quality = scope.async(Dispatchers.IO) {
            withContext(Dispatchers.IO) { HarvestQualitiesLoader(harvest, harvestQualities.orEmpty()).load() }
        }
        val details = scope.async(Dispatchers.IO) {
            withContext(Dispatchers.IO) { HarvestDetailsLoader(harvest).load() }
        }
        val qties = quality.await()
        val details2 = details.await()
        // Totals are reset here because the charge loop below adds to and subtracts from
        // totalAmount in place, and the footer prints whatever value is left.
        harvest.totalAmount = 0.0
        harvest.totalWeight = 0.0
        // Update Header part
        appendAndSetText(
            StringBuilder().append(crops?.cropNameTrn ?: crops?.cropName).append(" - "),
            crops?.cropTypeDescTrn ?: crops?.cropTypeDesc,
            harvest.findViewById<AdvancedTextView>(ViewIds.tvCropVariety)
        )
        // Update Body part
        if(qties.isNullOrEmpty()) {
            // Fallback with no quality rows: all harvest rows are merged into one item row, and
            // nothing is added when harvests is null.
            harvests?.let { harvs ->
                var weight = 0.0
                var price = 0.0
                // Weight is summed across rows, while price is overwritten each time, so the last
                // row's price is used; rows of 10 at 2.0 and 5 at 3.0 give one row of 15 at 3.0.
                for (harvestRow in harvs) {
                    weight += harvestRow.harvestQuantity
                    price = harvestRow.harvestPrice
                }
                harvest.addItemRow(weight, price, unit, null)
            }
        } else {
            // One item row is added per quality row, labelled with its translated quality
            // description.
            qties.forEach {
                harvest.addItemRow(it.actualQuantity, it.pricePerUnit, unit, it.qualityDesTrn)
            }
        }
        /**
         * Update Body part additional charge value
         */
        if(details2.isNullOrEmpty().not()) {
            // collect transaction type lookup value for credit and debit
            val creditLabel =
                harvest.app?.databaseHelper?.getLookupValue(harvest.getString(R.string.lookUpValues_longCode_credit), harvest.getString(R.string.lookUpValues_tableName_transactionType))
            // Each lookup value's values string is later parsed as an Int and compared with a
            // charge configuration's transactionTypeId to tell credits from debits.
            val debitLabel =
                harvest.app?.databaseHelper?.getLookupValue(harvest.getString(R.string.lookUpValues_longCode_debit), harvest.getString(R.string.lookUpValues_tableName_transactionType))

            // Add additional charge item header container
            var itemView = (harvest.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_additional_charge_print_title, null)
            // The charge title row is added once, only when there is at least one charge detail,
            // before any charge rows.
            harvest.findViewById<LinearLayout>(ViewIds.llItemContainer).addView(itemView)

            for (details in details2) {
                // The configuration is looked up by AdditionalChargeId; if databaseHelper is null
                // or nothing matches, configuration is null, so the charge has no name and no
                // type.
                val configuration = harvest.app?.databaseHelper?.run {
                    val repository = LocalDataRepository<AdditionalChargeConfiguration>(harvest.baseContext)
                    val selectQuery: SelectQuery = newSelectQuery(AdditionalChargeConfiguration::class.java)
                    val query = QueryBuilder(selectQuery)
                    try {
                        query.equalTo("AdditionalChargeId", details.additionalChargeId)
                    } catch (e: IllegalAccessException) {
                    }
                    repository.findFirst(AdditionalChargeConfiguration::class.java, query)
                }
                // totalCharges comes from the detail's totalPrice, not from the configuration.
                val charges = AdditionalCharges().apply {
                    chargeTypeStr = configuration?.name
                    chargeType = configuration?.transactionTypeId
                    totalCharges = details.totalPrice
                }

                itemView = (harvest.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_add_harvest_additional_charge_print, null)

                itemView.findViewById<AdvancedTextView>(ViewIds.tvChargesType).text = charges.chargeTypeStr

                // A credit match shows the amount with "+" and a debit match shows it with "-". A
                // charge whose type matches neither, including a null type, shows only its name
                // with no amount or type label. If both lookups parse to the same number, the
                // credit branch wins.
                when {
                    creditLabel != null && creditLabel.values.toInt() == charges.chargeType -> {
                        appendAndSetTextPair(
                            StringBuilder().append(" ("),
                            harvest.creditLabel,
                            ")",
                            itemView.findViewById<AdvancedTextView>(ViewIds.tvTransactionType)
                        )
                        itemView.findViewById<AdvancedTextView>(ViewIds.tvAmount).text = "+ ${NumberFormatUtils.formatDouble(charges.totalCharges, harvest.app?.currentUser?.userLocale)}"
                    }
                    debitLabel != null && debitLabel.values.toInt() == charges.chargeType -> {
                        appendAndSetTextPair(
                            StringBuilder().append(" ("),
                            harvest.debitLabel,
                            ")",
                            itemView.findViewById<AdvancedTextView>(ViewIds.tvTransactionType)
                        )

                        itemView.findViewById<AdvancedTextView>(ViewIds.tvAmount).text = "- ${NumberFormatUtils.formatDouble(charges.totalCharges, harvest.app?.currentUser?.userLocale)}"
                    }
                }
                harvest.findViewById<LinearLayout>(ViewIds.llItemContainer).addView(itemView)
                // The same tests are run again after the row is added, to update the total. A
                // credit of 50 followed by a debit of 20 moves totalAmount by +30, and an
                // unmatched charge leaves it unchanged.
                when {
                    creditLabel != null && creditLabel.values.toInt() == charges.chargeType -> {
                        harvest.totalAmount += charges.totalCharges
                    }
                    debitLabel != null && debitLabel.values.toInt() == charges.chargeType -> {
                        harvest.totalAmount -= charges.totalCharges
                    }
                }
            }
        }

        // Update Footer
        harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalPrice).text = "${NumberFormatUtils.formatDouble(harvest.totalAmount, harvest.app?.currentUser?.userLocale)}"
        // totalWeight is printed as it stands after the reset above; nothing in this method adds
        // to it.
        harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalQty).text = "${NumberFormatUtils.formatDouble(harvest.totalWeight, harvest.app?.currentUser?.userLocale)}"
        harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalUnit).text = harvest.resources.getString(R.string.add_harvest_receipt_lbl_unit_placeholder).format(harvest.estimatedPricePerUnit)
        // The price-unit label is hidden first and only made visible again when a unit was given,
        // so a null unit leaves it hidden.
        harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalPriceUnit).visibility = View.GONE
        unit?.let {
            harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalPriceUnit).visibility = View.VISIBLE
            harvest.findViewById<AdvancedTextView>(ViewIds.tvTotalPriceUnit).text = harvest.resources.getString(R.string.add_harvest_receipt_lbl_unit_placeholder).format(it)
        }
        // The receipt date comes from the createdDate of the first harvest row only.
        harvest.findViewById<AdvancedTextView>(ViewIds.tvDateTime).text = DateUtils.formatDateTimeLong(harvest, harvests?.get(0)?.createdDate)
    }
}
