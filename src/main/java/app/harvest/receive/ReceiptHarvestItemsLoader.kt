/*
 * Starts three database reads in parallel on the IO dispatcher within the caller's scope: crop and
 * unit, currency name, and harvests by receipt number. It awaits all three, then passes the
 * results to ReceiptAddHarvest.loadHarvestItems.
 */
package app.harvest.receive

import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ReceiptHarvestItemsLoader(private val harvest: ReceiptAddHarvest) {
    suspend fun load(scope: CoroutineScope) {
        val cropDeferred = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { CropAndUnitLoader(harvest).load() } }
        val configDeferred = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { AppConfigLoader(harvest).load() } }
        val harvestDeferred = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { HarvestByNumberQuery(harvest).load() } }

        // Defer the loadHarvestItems() call until all parallel operations are completed
        val crop = cropDeferred.await()
        val configValue = configDeferred.await()
        val harvests = harvestDeferred.await()

        // The crop loader also writes crop and estimatedPricePerUnit onto harvest, so both are set
        // before this runs.
        ReceiptAddHarvest.loadHarvestItems(harvest, crop, configValue, harvests)
    }
}
