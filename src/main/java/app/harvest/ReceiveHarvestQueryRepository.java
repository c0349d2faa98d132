/*
 * Runs named database queries through QueryContainer and maps the rows to item classes. Each
 * method joins its ID or farm code list with QueryHelper.joinQuoted and passes it as a positional
 * argument, usually followed by the page start offset as text. Most methods return null instead of
 * querying when their input is missing, so callers must handle a null result. The two harvest
 * quality methods have no such check.
 */
package app.harvest;

import android.content.Context;

import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model.ReceiveHarvestGradeWiseItem;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model.ReceiveHarvestTotalWiseItem;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem;

import app.data.query.QueryHelper;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiveHarvestQueryRepository {
    public Context context;

    public ReceiveHarvestQueryRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns null only when farmCodes is null; an empty list still runs the query. The arguments
     * are the joined farm codes, then pageStart converted to text by concatIntAndString.
     */
    public List<ReceiveHarvestListItem> queryHarvestList(List<String> farmCodes, int pageStart) {
        if (farmCodes != null) {
            String fc = QueryHelper.joinQuoted(farmCodes);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_LIST_FILTER", new String[]{FormTextUtils.concatTwoStrings(fc, ""), FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestListItem.class);
        }
        return null;
    }

    /**
     * Same argument layout and null rule as queryHarvestList, but uses the query for harvests
     * without a batch.
     */
    public List<ReceiveHarvestListItem> queryHarvestListWithoutBatch(List<String> farmCodes, int pageStart) {
        if (farmCodes != null) {
            String fc = QueryHelper.joinQuoted(farmCodes);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_WITHOUT_BATCH_LIST_FILTER", new String[]{FormTextUtils.concatTwoStrings(fc, ""), FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestListItem.class);
        }
        return null;
    }

    /**
     * IDs are copied into a new list; String.valueOf turns a null element into "null". A null or
     * empty input returns null without querying.
     */
    public List<ReceiveHarvestGradeWiseItem> queryGradeWiseByBatch(List<String> batchIds, int pageStart) {
        List<String> idList = new ArrayList<>();
        if (batchIds != null && batchIds.size() > 0) {
            for (String id : batchIds) {
                idList.add(String.valueOf(id));
            }
        }
        if (idList.size() > 0) {
            String ids = QueryHelper.joinQuoted(idList);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_GRADE_FARMER_BATCH", new String[]{FormTextUtils.concatTwoStrings(ids, ""), FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestGradeWiseItem.class);
        }
        return null;
    }

    /**
     * Integer IDs are turned into text before joining; a null element becomes "null". A null or
     * empty input returns null.
     */
    public List<ReceiveHarvestGradeWiseItem> queryGradeWiseByLocalId(List<Integer> batchIds, int pageStart) {
        List<String> idList = new ArrayList<>();
        if (batchIds != null && batchIds.size() > 0) {
            for (Integer id : batchIds) {
                idList.add(String.valueOf(id));
            }
        }
        if (idList.size() > 0) {
            String ids = QueryHelper.joinQuoted(idList);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_GRADE_FARMER_CROP_HARVEST_LOCAL_ID", new String[]{FormTextUtils.concatTwoStrings(ids, ""), FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestGradeWiseItem.class);
        }
        return null;
    }

    /**
     * The list goes straight to joinQuoted without a null or empty check, and the joined text is
     * passed as given.
     */
    public List<ElnoTorHarvestQualityItem> queryHarvestQuality(List<String> batchIds, int pageStart) {
        String ids = QueryHelper.joinQuoted(batchIds);
        return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_FARMER_CROP_HARVEST_QUALITY", new String[]{ids, FormTextUtils.concatIntAndString(pageStart, "")}, ElnoTorHarvestQualityItem.class);
    }

    /**
     * Uses the same copy, guard and argument layout as queryGradeWiseByBatch, but maps the rows to
     * total-wise items.
     */
    public List<ReceiveHarvestTotalWiseItem> queryTotalWiseByBatch(List<String> batchIds, int pageStart) {
        List<String> idList = new ArrayList<>();
        if (batchIds != null && batchIds.size() > 0) {
            for (String id : batchIds) {
                idList.add(String.valueOf(id));
            }
        }
        if (idList.size() > 0) {
            String ids = QueryHelper.joinQuoted(idList);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_FARMER_CROP_HARVEST_BATCH", new String[]{FormTextUtils.concatTwoStrings(ids, ""), FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestTotalWiseItem.class);
        }
        return null;
    }

    /**
     * Uses the same Integer-to-text conversion and null rule as queryGradeWiseByLocalId, but runs
     * the total-wise local ID query.
     */
    public List<ReceiveHarvestTotalWiseItem> queryTotalWiseByLocalId(List<Integer> batchIds, int pageStart) {
        List<String> idList = new ArrayList<>();
        if (batchIds != null && batchIds.size() > 0) {
            for (Integer id : batchIds) {
                idList.add(String.valueOf(id));
            }
        }
        if (idList.size() > 0) {
            String ids = QueryHelper.joinQuoted(idList);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_FARMER_CROP_HARVEST_LOCAL_ID", new String[]{FormTextUtils.concatTwoStrings(ids, ""), FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestTotalWiseItem.class);
        }
        return null;
    }

    /**
     * batchIds is a single prepared string passed as given, between the joined farm codes and the
     * page start. If either farmCodes or batchIds is null, the method returns null.
     */
    public List<ReceiveHarvestListItem> queryHarvestListByBatch(List<String> farmCodes, int pageStart, final String batchIds) {
        if (farmCodes != null && batchIds != null) {
            String fc = QueryHelper.joinQuoted(farmCodes);
            return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_LIST_FILTER_BATCH", new String[]{fc, batchIds, FormTextUtils.concatIntAndString(pageStart, "")}, ReceiveHarvestListItem.class);
        }
        return null;
    }

    /**
     * Takes no page argument; the query gets only the joined ID text. A null or empty input
     * returns null.
     */
    public List<ReceiveHarvestTotalWiseItem> queryLinkedInfoQuality(List<String> fcids) {
        List<String> idList = new ArrayList<>();
        if (fcids != null && fcids.size() > 0) {
            for (String id : fcids) {
                idList.add(String.valueOf(id));
            }
        }
        if (idList.size() > 0) {
            String ids = QueryHelper.joinQuoted(idList);
            return new QueryContainer<>().runQuery(context, "GET_FARMER_CROP_HARVEST_LINKED_INFO_QUALITY", new String[]{FormTextUtils.concatTwoStrings(ids, "")}, ReceiveHarvestTotalWiseItem.class);
        }
        return null;
    }

    /**
     * The second argument is fcGroupLocalId, passed as given, in place of a page offset.
     */
    public List<ElnoTorHarvestQualityItem> queryHarvestQualityByBatch(List<String> batchIds, String fcGroupLocalId) {
        String ids = QueryHelper.joinQuoted(batchIds);
        return new QueryContainer<>().runQuery(context, "RECEIVE_HARVEST_FARMER_CROP_HARVEST_QUALITY_BATCH", new String[]{ids, fcGroupLocalId}, ElnoTorHarvestQualityItem.class);
    }

    /**
     * Works like queryLinkedInfoQuality, including the null rule, but runs the linked-info query
     * without quality.
     */
    public List<ReceiveHarvestTotalWiseItem> queryLinkedInfo(List<String> fcids) {
        List<String> idList = new ArrayList<>();
        if (fcids != null && fcids.size() > 0) {
            for (String id : fcids) {
                idList.add(String.valueOf(id));
            }
        }
        if (idList.size() > 0) {
            String ids = QueryHelper.joinQuoted(idList);
            return new QueryContainer<>().runQuery(context, "GET_FARMER_CROP_HARVEST_LINKED_INFO", new String[]{FormTextUtils.concatTwoStrings(ids, "")}, ReceiveHarvestTotalWiseItem.class);
        }
        return null;
    }
}
