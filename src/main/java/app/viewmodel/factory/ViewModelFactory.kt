package app.viewmodel.factory

import app.harvest.reestimate.HarvestReEstimateViewModel
import com.lanterel.smartfarm.application.AppController
import i.p.x
import i.p.y

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val appController: AppController): y.b {

    /**
     * Ignores modelClass: every request gets a HarvestReEstimateViewModel, cast unchecked to T.
     */
    override fun <T : x?> a(modelClass: Class<T>): T {
       return HarvestReEstimateViewModel(appController) as T
    }
}
