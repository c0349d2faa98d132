package app.harvest.receive

import com.lanterel.smartfarm.core.entity.models.Crops
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest

class CropAndUnitLoader(private val harvest: ReceiptAddHarvest) {
    suspend fun load(): Crops? {
        // Stays null when cropTypeId, app or databaseHelper is missing.
        harvest.crop = harvest.cropTypeId?.let { harvest.app?.databaseHelper?.getCropByTypeId(it.toInt()) }
        // With a databaseHelper present, crop must have been found, since the !! throws otherwise.
        harvest.estimatedPricePerUnit = when (val db = harvest.app?.databaseHelper) {
            null -> null
            else -> db.getUnitMaster(harvest.crop!!.harvestUnitId)?.unitNameTrn
        }
        return harvest.crop
    }
}
