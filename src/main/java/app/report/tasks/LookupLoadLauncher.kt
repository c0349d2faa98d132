/*
 * Starts a coroutine in the given scope that runs the lookup fetch on the IO dispatcher. Failures
 * are printed instead of propagated, while cancellation is rethrown so the coroutine still ends as
 * cancelled.
 */
package app.report.tasks

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LookupLoadLauncher(private val scope: CoroutineScope, private val viewModel: ReportViewModel, private val key: String) {

    fun launch() {
        scope.async {
            try {
                withContext(Dispatchers.IO) { LookupFetchAction(scope, viewModel, key).execute() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
