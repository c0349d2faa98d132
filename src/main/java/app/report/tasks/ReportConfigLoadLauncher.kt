/*
 * Launches the report config query in the given scope on the IO dispatcher. It prints errors as a
 * stack trace and rethrows cancellation. The Deferred that async returns is not kept by this
 * class.
 */
package app.report.tasks

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ReportConfigLoadLauncher(private val scope: CoroutineScope, private val viewModel: ReportViewModel, private val reportName: String?) {

    fun launch() {
        scope.async {
            try {
                withContext(Dispatchers.IO) { ReportConfigQuery(scope, viewModel, reportName).execute() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
