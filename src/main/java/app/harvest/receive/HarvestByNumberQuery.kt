/*
 * Fetches every ElnoTorHarvests row whose TransactionNumber equals the fragment's receipt number,
 * using a ContentTransactionStore built on the helper's appController; returns null when app or
 * database helper is missing.
 */
package app.harvest.receive

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest
import app.database.ContentTransactionStore

class HarvestByNumberQuery(private val harvest: ReceiptAddHarvest) {
    suspend fun load(): List<ElnoTorHarvests>? =
        harvest.app?.databaseHelper
            ?.let { ContentTransactionStore<ElnoTorHarvests>(it.appController).findAllBy(ElnoTorHarvests::class.java, "TransactionNumber", harvest.receiptNumber) as List<ElnoTorHarvests>? }
}
