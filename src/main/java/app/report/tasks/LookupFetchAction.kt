/*
 * Reads lookup values for the table key and posts them to lookupValues.
 */
package app.report.tasks

import kotlinx.coroutines.CoroutineScope

class LookupFetchAction(private val scope: CoroutineScope, private val viewModel: ReportViewModel, private val key: String) {

    fun execute() {
        viewModel.lookupValues.postValue(viewModel.repository.getLookupValuesByTable(key))
    }
}
