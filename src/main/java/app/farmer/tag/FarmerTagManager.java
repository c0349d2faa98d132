/*
 * Saves the tags chosen for one farmer and one farmer crop, sending each selected tag to the
 * farmer list or the crop list by comparing its type with two lookup values. An existing link is
 * reused and reactivated, and a missing one is built with a fresh client id. Each list is then
 * written through the static stores, updated when a local row id exists and inserted otherwise,
 * and afterwards links are removed and the farmer or the crop is marked for sync. getInstance must
 * run first, because it assigns the stores that saveTags writes through.
 */
package app.farmer.tag;

import android.content.Context;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorTag;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerTag;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;

import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.sync.EntitySyncBase;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * context and queryHelper are inherited from EntitySyncBase; saveTags uses them for string
 * resources and database access.
 */
public class FarmerTagManager extends EntitySyncBase {

    /**
     * Static, so every instance shares these stores; they stay null until getInstance assigns
     * them.
     */
    public static TransactionStore<FarmerTag> farmerTagRepository;
    public static TransactionStore<ElnoTorTag> elnoTorTagRepository;

    public static FarmerTagManager instance = null;

    public FarmerTagManager(Context context) {
        super(context);
    }

    /**
     * Each call builds a new manager and new stores for the given context and overwrites the
     * static fields.
     */
    public static FarmerTagManager getInstance(Context context) {
        instance = new FarmerTagManager(context);
        farmerTagRepository = new ContentTransactionStore<>(context);
        elnoTorTagRepository = new ContentTransactionStore<>(context);
        return instance;
    }


    /**
     * elnoTor is only read for items of the farmer-crop type, or when no farmer tag was saved.
     * With a null or empty list nothing is saved, but a positive farmerId still runs link removal
     * with an empty id list.
     */
    public void saveTags(int farmerId, Integer serverFarmerId, FarmerCrops elnoTor, List<TagMasterObj> tagMasterArrayList) {

        // Both tag types are looked up by name in the same lookup table, and each short code holds
        // the numeric tag type id.
        LookupValues farmerTagLookup = queryHelper.getLookupValue(context.getString(R.string.lookup_tagManagement_farmerTag),
                context.getString(R.string.lookUpValues_tag_tagType_tableName));
        LookupValues elnoTorTagLookup = queryHelper.getLookupValue(context.getString(R.string.lookup_tagManagement_elnoTorTag),
                context.getString(R.string.lookUpValues_tag_tagType_tableName));

        // A missing lookup gives 0, and a non-numeric short code makes parseInt throw
        // NumberFormatException. Example: with short codes "1" for farmer and "2" for crop, a tag
        // of type 1 takes the farmer branch and type 2 the crop branch; if both lookups are
        // missing, a type-0 tag takes the farmer branch because it is tested first.
        int elnoTorTypeTagId = elnoTorTagLookup != null ? Integer.parseInt(elnoTorTagLookup.getShortCode()) : 0,
                farmerTypeTagId = farmerTagLookup != null ? Integer.parseInt(farmerTagLookup.getShortCode()) : 0;

        ArrayList<FarmerTag> farmerTags = new ArrayList<>();
        ArrayList<ElnoTorTag> elnoTorTags = new ArrayList<>();

        if (tagMasterArrayList != null && !tagMasterArrayList.isEmpty()) {
            for (TagMasterObj item : tagMasterArrayList) {
                TagMaster tagMaster = item.getTagMaster();
                // Tags whose type matches neither id are skipped.
                int tagType = tagMaster.getTagTypeId();

                if (tagType == farmerTypeTagId) {
                    //Farmer Tag creation...
                    FarmerTag farmerTag = FarmerTag.getFarmerTag(context, tagMaster.getTagId(), farmerId);
                    // An existing link is reactivated and marked unsynced rather than duplicated.
                    // serverFarmerId replaces its stored value only when it is non-null.
                    if (farmerTag != null) {
                        if (serverFarmerId != null)
                            farmerTag.setFarmerId(serverFarmerId);

                        farmerTag.setActive(true);
                        farmerTag.setSynced(false);
                        farmerTags.add(farmerTag);
                        continue;
                    }

                    // The new link keeps the local farmerId and stores serverFarmerId, which may
                    // be null, as the farmer number.
                    farmerTags.add(createFarmerTag(tagMaster, farmerId, serverFarmerId));
                } else if (tagType == elnoTorTypeTagId) {
                    //ElnoTor Tag creation...
                    ElnoTorTag elnoTorTag1 = ElnoTorTag.getElnoTorTag(context, tagMaster.getTagId(), elnoTor.get_id());
                    // As with farmer tags, an existing crop link is reactivated and flagged
                    // unsynced instead of being added again.
                    if (elnoTorTag1 != null) {
                        elnoTorTag1.setActive(true);
                        elnoTorTag1.setSynced(false);
                        elnoTorTags.add(elnoTorTag1);
                        continue;
                    }

                    // A new crop link carries both the crop's local _id and its elnoTorId.
                    ElnoTorTag elnoTorTag2 = new ElnoTorTag();
                    elnoTorTag2.setElnoTor_id(elnoTor.get_id());
                    elnoTorTag2.setElnoTorId(elnoTor.getElnoTorId());
                    elnoTorTag2.setTagId(tagMaster.getTagId());
                    elnoTorTag2.setActive(Boolean.TRUE);
                    elnoTorTag2.setSynced(Boolean.FALSE);
                    elnoTorTag2.setClientId(AppUtils.generateUuid());
                    elnoTorTags.add(elnoTorTag2);
                }

            }
        }

        //start saving farmer tags
        ArrayList<Integer> tagMasterIds = new ArrayList<>();
        for (FarmerTag tag : farmerTags) {
            // A positive local id means the row exists, so save updates it; otherwise insert2 adds
            // it.
            int ftId = tag.selectLocalFarmerTagId(queryHelper.getDatabase());

            tagMasterIds.add(tag.getTagId());

            if (ftId > 0) {
                farmerTagRepository.save(tag);
            } else {
                farmerTagRepository.insert2(tag);
            }

            // once a farmer tag is saved, the farmer crop sync below is skipped
            elnoTor = null;
        }

        // Runs after the save loop so tagMasterIds is complete; a farmerId of 0 or less skips both
        // the link removal and the farmer sync update.
        if (farmerId > 0) {
            FarmerTag.removeLinks(queryHelper.getDatabase(), tagMasterIds, farmerId);
            Farmers.updateSync(queryHelper.getDatabase(), farmerId);
        }

        //start saving farmer crop tags

        ArrayList<Integer> elnoTorTagIds = new ArrayList<>();
        for (ElnoTorTag tag : elnoTorTags) {
            int ftId = tag.selectLocalElnoTorTagId(queryHelper.getDatabase());

            elnoTorTagIds.add(tag.getTagId());
            if (ftId > 0) {
                elnoTorTagRepository.save(tag);
            } else {
                elnoTorTagRepository.insert2(tag);
            }
        }

        //If edit update farmer crop sync as false
        if (elnoTor != null) {
            FarmerCrops.updateSync(context, elnoTor.get_id());
            ElnoTorTag.removeLinks(queryHelper.getDatabase(), elnoTorTagIds, elnoTor.get_id());
        }
    }

    /**
     * Builds an active, unsynced link with a new UUID client id; farmerId goes to the local
     * farmer_id field and farmerNo to farmerId.
     */
    public final FarmerTag createFarmerTag(TagMaster tagMaster, int farmerId, Integer farmerNo) {
        FarmerTag farmerTag = new FarmerTag();
        farmerTag.setFarmer_id(farmerId);
        farmerTag.setFarmerId(farmerNo);
        farmerTag.setTagId(tagMaster.getTagId());
        farmerTag.setActive(Boolean.TRUE);
        farmerTag.setSynced(Boolean.FALSE);
        farmerTag.setClientId(AppUtils.generateUuid());
        return farmerTag;
    }
}
