package app.farm.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.farm.summary.OverviewViewModel
import com.lanterel.smartfarm.application.AppController

/**
 * Makes the OverviewViewModel of the overview cards, like ViewModelFactory does for the harvest
 * re-estimate.
 */
@Suppress("UNCHECKED_CAST")
class PlotsDashboardViewModelFactory(private val appController: AppController) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OverviewViewModel(appController) as T
    }
}
