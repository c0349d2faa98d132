/*
 * Runs the company fetch on the IO dispatcher in the caller's scope, suspends until it finishes,
 * then passes the result to onCompanyLoaded.
 */
package app.harvest.receive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CompanyLoader(private val activity: ReceiptActivity) {

    suspend fun load(scope: CoroutineScope) {
        val deferred = scope.async(Dispatchers.IO) { withContext(Dispatchers.IO) { AppServiceFetch(activity).loadCompany() } }
        activity.onCompanyLoaded(deferred.await())
    }
}
