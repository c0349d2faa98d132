package app.farm.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanterel.smartfarm.application.AppController

/**
 * Makes the view model asked for (the overview cards', the task list's, the reports') through its
 * constructor taking the AppController.
 */
class IsdCodeViewModelFactory(private val appController: AppController) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(AppController::class.java).newInstance(appController)
    }
}
