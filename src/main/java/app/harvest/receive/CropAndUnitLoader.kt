package app.harvest.receive

import com.lanterel.smartfarm.core.entity.models.Crops
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest

class CropAndUnitLoader(private val harvest: ReceiptAddHarvest) {
    suspend fun load(): Crops? {
        // Stays null when cropTypeId, app or databaseHelper is missing.
        harvest.crop = harvest.cropTypeId?.let { harvest.app?.databaseHelper?.getCropByTypeId(it.toInt()) }
        // With a databaseHelper present, the unit stays null when no crop was found.
        harvest.estimatedPricePerUnit = when (val db = harvest.app?.databaseHelper) {
            null -> null
            else -> harvest.crop?.let { db.getUnitMaster(it.harvestUnitId)?.unitNameTrn }
        }
        return harvest.crop
    }
}
