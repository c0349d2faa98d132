/*
 * Builds a per-quality summary of harvested quantities by running one raw SQL query on the
 * helper's database2 and mapping each result row into a DTO. The inner select groups
 * ElnoTorHarvestsQuality rows by QualityId, and the join with QualityMaster supplies the quality
 * descriptions.
 */
package app.harvest.receive

import android.text.TextUtils
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest
import app.farmer.form.startBuilder

/**
 * Sums ActualQuantity per quality over the given ElnoTorHarvest ids, keeping only active
 * qualities of this crop type.
 */
class HarvestQualitiesLoader(private val harvest: ReceiptAddHarvest, private val transactionIds: List<*>) {
    /**
     * Returns null, not an empty list, when the crop type id or database helper is missing; an
     * empty list means no rows matched or no cursor came back.
     */
    suspend fun load(): ArrayList<ElnoTorHarvestsQualityDTO>? {
        val cropId = harvest.cropTypeId?.toInt() ?: return null
        val dbHelper = harvest.app?.databaseHelper ?: return null
        val qualityDTOs = ArrayList<ElnoTorHarvestsQualityDTO>()

        // Each id becomes one element of the IN list, so ids 3 and 7 give "in (3,7)"; cropId is
        // compared as a quoted string.
        val cursor = dbHelper.database2.rawQuery(
            startBuilder(
                " SELECT   fchq.*,qm.QualityDesc,qm.QualityDescTrn from \n" +
                        " (SELECT\n" +
                        " sum(ActualQuantity) as ActualQuantity,PricePerUnit,QualityId from \n" +
                        " ElnoTorHarvestsQuality where ElnoTorHarvest_id in ("
            )
                .append(TextUtils.join(",", transactionIds))
                .append(
                    ")  GROUP by QualityId  ) as fchq \n" +
                            " inner join QualityMaster qm ON fchq.QualityId=qm.QualityId and qm.Active=1   and CropTypeId='"
                )
                .append(cropId).append("' ").toString(),
            null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val qualityDTO = ElnoTorHarvestsQualityDTO()
                // Columns are looked up by name, so these must match the names produced by the
                // select above.
                qualityDTO.actualQuantity =
                    cursor.getDouble(cursor.getColumnIndex("ActualQuantity"))
                qualityDTO.pricePerUnit = cursor.getDouble(cursor.getColumnIndex("PricePerUnit"))
                qualityDTO.qualityDesc = cursor.getString(cursor.getColumnIndex("QualityDesc"))
                qualityDTO.qualityDesTrn = cursor.getString(cursor.getColumnIndex("QualityDescTrn"))
                qualityDTOs.add(qualityDTO)
            }
            cursor.close()
        }
        return qualityDTOs
    }
}
