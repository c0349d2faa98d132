/*
 * Reads the currency name from the app's database helper, or null without one.
 */
package app.harvest.receive

import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest

class AppConfigLoader(private val harvest: ReceiptAddHarvest) {
    suspend fun load(): String? = harvest.app?.databaseHelper?.currencyName
}
