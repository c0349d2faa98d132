/*
 * Starts the company, user and farmer lookups together on the IO dispatcher in the caller's scope,
 * then hands all three to onDataLoaded.
 */
package app.harvest.receive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ReceiptLoader(
    private val activity: ReceiptActivity,
    private val selectedFarmId: Int
) {

    suspend fun load(scope: CoroutineScope) {
        val companyLoader = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { AppServiceFetch(activity).loadCompany() } }
        val userLoader = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { AppUserLoader(activity).load() } }
        val farmerLoader = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { FarmerByIdLoader(activity, selectedFarmId).load() } }

        // All three jobs are already running, so awaiting them in turn waits only as long as the
        // slowest, and an exception from any is rethrown by its await.
        val company = companyLoader.await()
        val users = userLoader.await()
        val farmers = farmerLoader.await()
        activity.onDataLoaded(company, users, farmers)
    }
}
