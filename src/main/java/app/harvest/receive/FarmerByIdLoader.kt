/*
 * Finds the first active farmer whose local id matches farmerId through the local repository, and
 * returns null when the host has no app or database helper.
 */
package app.harvest.receive

import app.database.LocalDataRepository
import app.farmer.form.createItem
import db.query.QueryBuilder
import com.lanterel.smartfarm.core.entity.models.Farmers

class FarmerByIdLoader(private val host: ReceiptActivity, private val farmerId: Int) {

    fun load(): Farmers? {
        // Returning early here means no query is built when there is no repository to run it.
        val repository = host.getApp()?.getDatabaseHelper()?.let { LocalDataRepository<Farmers>(it.appController) } ?: return null
        val item = createItem(Farmers::class.java)
        val builder = QueryBuilder(item)
        try {
            builder.equalTo("Active", true)
            builder.equalTo("_id", farmerId)
            builder.and(builder, builder)
        } catch (ignored: IllegalAccessException) { }
        return repository.findFirst(Farmers::class.java, builder)
    }
}
