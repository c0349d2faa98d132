/*
 * Fetches the logged-in user through the app's database helper, giving null when the app or helper
 * is missing.
 */
package app.harvest.receive

import app.util.PrefsHelper
import com.lanterel.smartfarm.core.entity.models.Users

class AppUserLoader(private val activity: ReceiptActivity) {

    fun load(): Users? {
        val app = activity.app ?: return null
        val helper = app.databaseHelper ?: return null
        return helper.getUser(PrefsHelper.getLoggedInUserId(activity.app))
    }
}
