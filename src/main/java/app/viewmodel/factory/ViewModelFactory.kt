/*
 * Gives ViewModelProvider a new HarvestReEstimateViewModel, built on the AppController, for every
 * request.
 */
package app.viewmodel.factory

import app.harvest.reestimate.HarvestReEstimateViewModel
import com.lanterel.smartfarm.application.AppController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val appController: AppController): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       // modelClass is not read: each call builds a fresh instance and casts it to T unchecked.
       return HarvestReEstimateViewModel(appController) as T
    }
}
