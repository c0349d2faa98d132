/*
 * Returns the additional charges stored for the fragment's receipt number, or null without a
 * database helper.
 */
package app.harvest.receive

import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest

class HarvestDetailsLoader(private val harvest: ReceiptAddHarvest) {
    suspend fun load() = harvest.app?.databaseHelper?.getAdditionalCharges(harvest.receiptNumber)
}
