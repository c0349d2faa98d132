/*
 * Reads ledger balances and disbursement data from the local encrypted SQLite store for reports.
 * The constructor opens the database and caches the names and ids of active ledger heads. The
 * instance queries then build raw SQL by inserting head ids, resolved from string resources
 * through getLedgerHeadId, between fixed fragments, and they read results by column position. The
 * static methods run named queries through QueryContainer instead and need only a Context. Each
 * cursor opened by rawQuery is closed after its rows are read.
 */
package app.ledger.report;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LedgerHeads;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;
import com.lanterel.smartfarm.modules.base.QueryContainer;

import app.data.query.QueryHelper;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;
import app.util.ActionCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class LedgerQueries {

    /**
     * Supplies the open database and the appController that the repositories in the constructor
     * and getFarmerLedgers are built from.
     */
    public DatabaseHelper ledgerStore;
    /**
     * Opened once in the constructor and shared by every raw query in this class; nothing here
     * closes it.
     */
    public SQLiteDatabase mDatabase;
    /**
     * Maps the localized name of each active ledger head to its id. It is filled only in the
     * constructor, and a later head with the same name replaces an earlier one.
     */
    public HashMap<String, Integer> ledgerHeadIds;
    /**
     * Resolves ledger head string resources into the localized names used as map keys.
     */
    public Context context;

    /**
     * Opens the database and loads the head map eagerly, so the query methods can be used as soon
     * as construction returns. Later lookups read this snapshot and do not see heads added
     * afterwards.
     */
    public LedgerQueries(DatabaseHelper ledgerStore, Context context) {
        this.mDatabase = ledgerStore.openDatabase();
        this.ledgerStore = ledgerStore;
        this.context = context;
        LocalDataRepository<LedgerHeads> ledgerHeadsDataRepository = new LocalDataRepository<LedgerHeads>(ledgerStore.appController);
        SelectQuery selectQuery = FormTextUtils.createItem(LedgerHeads.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        // If equalTo throws, the exception is swallowed and findAll still runs with whatever the
        // builder holds.
        try {
            queryBuilder.equalTo("Active", true);
        } catch (IllegalAccessException e) {
            //Do Nothing
        }
        List<LedgerHeads> ledgerHeads = ledgerHeadsDataRepository.findAll(LedgerHeads.class, queryBuilder);
        ledgerHeadIds = new HashMap<>();
        // A null or empty result leaves the map empty, which makes every getLedgerHeadId call
        // return -1.
        if (ledgerHeads != null && ledgerHeads.size() > 0) {
            for (LedgerHeads ledgerHead : ledgerHeads) {
                if (ledgerHead != null) {
                    ledgerHeadIds.put(ledgerHead.getLedgerName(), ledgerHead.getLedgerHeadId());
                }
            }
        }
    }

    /**
     * Runs the named query with two arguments: the joined queryParam, and statusTypeDef wrapped in
     * double quotes, so X becomes "X". Non-null created dates are kept in result order, and a list
     * is always returned, empty when the query gives null or no rows.
     */
    public static List<String> getLastCreatedDates(final Context context, final List<String> queryParam, final String statusTypeDef) {
        final List<String> lastCreatedDates = new ArrayList<>();
        String questionMarks = QueryHelper.joinQuoted(queryParam);
        List<DisbursementRequestItemObj> dates = new QueryContainer<DisbursementRequestItemObj>().runQuery(context, "ACCOUNTS_GET_DISBURSEMENT_REQUEST_LAST_CREATED_DATES", new String[]{questionMarks, FormTextUtils.concatThreeStrings("\"", statusTypeDef, "\"")}, DisbursementRequestItemObj.class);
        if (dates != null) {
            for (DisbursementRequestItemObj date : dates) {
                if (date != null && date.getCreatedDate() != null) {
                    lastCreatedDates.add(date.getCreatedDate());
                }
            }
        }
        return lastCreatedDates;
    }

    /**
     * Works like getLastCreatedDates but uses the pending-dates query, with the joined queryParam
     * as its only argument; null rows and null dates are dropped.
     */
    public static List<String> getPendingCreatedDates(final Context context, final List<String> queryParam) {
        final List<String> pendingCreatedDates = new ArrayList<>();
        String questionMarks = QueryHelper.joinQuoted(queryParam);
        List<DisbursementRequestItemObj> dates = new QueryContainer<DisbursementRequestItemObj>().runQuery(context, "ACCOUNTS_GET_DISBURSEMENT_REQUEST_PENDING_CREATED_DATES", new String[]{questionMarks}, DisbursementRequestItemObj.class);
        if (dates != null) {
            for (DisbursementRequestItemObj date : dates) {
                if (date != null && date.getCreatedDate() != null) {
                    pendingCreatedDates.add(date.getCreatedDate());
                }
            }
        }
        return pendingCreatedDates;
    }

    /**
     * Takes the first and last entries of createdDates as the range bounds, each wrapped in single
     * quotes. A list [a, b, c] gives from 'a' and to 'c', and a one-item list uses the same bound
     * twice. createdDates must not be empty, because get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public static List<DisbursementRequestItemObj> getDisbursementRequestsByDates(final Context context, final List<String> createdDates, final String filterType, final List<String> supplierIds) {
        String supplierParam = QueryHelper.joinQuoted(supplierIds);
        String dateFrom = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder("'"), createdDates.get(0), "'");
        String dateTo = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder("'"), createdDates.get(createdDates.size() - 1), "'");
        // The nine arguments are positional: to, from and the supplier list, then to, from and the
        // supplier list again, then filterType three times. This order must match the placeholders
        // of the named query.
        List<DisbursementRequestItemObj> disbursementRequests = new QueryContainer<DisbursementRequestItemObj>().runQuery(context, "ACCOUNT_GET_DISBURSEMENT_REQUEST_BY_DATES", new String[]{dateTo, dateFrom, supplierParam, dateTo, dateFrom, supplierParam, filterType, filterType, filterType}, DisbursementRequestItemObj.class);
        return disbursementRequests;
    }

    /**
     * Returns the items with a positive goods balance, each tagged GOODS. Any filterType other
     * than FILTERBY_ALL or FILTERBY_GOODS gives an empty list, and a null filterType throws on
     * equals.
     */
    public List<InventoryItemObj> getGoodsInventory(String searchString, List<String> itemIds, String filterType) {
        List<InventoryItemObj> inventoryItemsList = new ArrayList<>();
        List<InventoryItemObj> goodsList = new ArrayList<>();
        if (filterType.equals("FILTERBY_ALL") || filterType.equals("FILTERBY_GOODS")) {
            // Each left self-join on _id carries its own ledgerHeadId condition, so that alias
            // matches only rows of one head and its sum column totals that head's quantity per
            // item. The FormTextUtils calls below complete the fragments and receive this object
            // and the head string resources.
            StringBuilder inventoryQuery = FormTextUtils.startBuilder("select sum(uld.quantity) ,sum(ulr.quantity) ,sum(uli.quantity) ,\n" +
                    "  ul.itemId,im.name, ul.comment\n" +
                    ",ul.lastModifiedDate as\n" +
                    "Captu" +
                    "reDate, ic.itemCost ,  sum(ul.creditAmount) , sum(ul.debitAmount),sum(uldr.quantity) \n" +
                    " from UserLedger ul\n" +
                    " left join userLedger uld on uld._id = ul._id and uld.ledgerHeadId = ");
            FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_direct_dis_good_agent, inventoryQuery,"  left join userLedger ulr on ulr._id = ul._id and ulr.ledgerHeadId = ", R.string.ledger_head_return_good_agent);
            FormTextUtils.appendTranslatedBetween(inventoryQuery,"  left join userLedger uli on uli._id = ul._id and uli.ledgerHeadId = ",this,R.string.ledger_head_deliver_good_supplier_by_agent,"  left join userLedger uldr on uldr._id = ul._id and uldr.ledgerHeadId = ");
            FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_dis_good_req, inventoryQuery," inner join ItemMaster im on ul.itemId = im.itemId\n" +
                    "left join ItemCost ic on im.itemId = ic.itemId   and ic.itemCostTypeId = 1 and ic.active = 1  \n" +
                    " where ( ul.ledgerHeadId in( ",R.string.ledger_head_direct_dis_good_agent);
            FormTextUtils.appendTranslatedBetween(inventoryQuery,",",this,R.string.ledger_head_return_good_agent,",");
            FormTextUtils.appendTranslated(this,R.string.ledger_head_deliver_good_supplier_by_agent, inventoryQuery,") or  " +
                    "(ul.supplierId in (select supplierId from suppliers where supplierTypeId = ");
            // The second branch also admits goods request rows whose supplier has supplierTypeId
            // equal to ActionCodes.CODE_TWO. A head name missing from the map puts -1 into the SQL
            // text.
            inventoryQuery.append(ActionCodes.CODE_TWO).append(") and ul.ledgerHeadId= ").append(getLedgerHeadId(R.string.ledger_head_dis_good_req)).append(" ) " +
                    "and  ul.itemId > 0 and im.Active = 1 and ul.active =1 ");

            String inventoryQueryString = inventoryQuery.toString();
            if (searchString != null && !searchString.isEmpty()) {
                // single quotes are doubled so the search text stays inside the SQL literal
                String inventoryQuerySearch =
                        FormTextUtils.concatFourStrings(inventoryQueryString,
                        " and im.name like '%", searchString.replace("'", "''"),
                        "%' ");
                inventoryQueryString = inventoryQuerySearch;
            }

            // A non-empty itemIds list limits the rows to those item ids; null or empty adds no
            // condition.
            if (itemIds != null && !itemIds.isEmpty()) {
                StringBuilder itemIdStr = FormTextUtils.newBuilderTwo(inventoryQueryString, " and im.itemId in (");

                inventoryQueryString = FormTextUtils.appendJoinedItems(",", itemIds, itemIdStr, ")");
            }
            // This parenthesis closes the one opened right after where, so the optional search and
            // item id conditions must be appended before it.
            inventoryQueryString = FormTextUtils.concatTwoStrings(inventoryQueryString," ) group by ul.itemId  ");
            Cursor goodsInventoryCursor = mDatabase.rawQuery(inventoryQueryString, null);
            while (goodsInventoryCursor.moveToNext()) {
                InventoryItemObj inventoryItemObj = new InventoryItemObj();
                inventoryItemObj.setDisbursementType("GOODS");
                double totalGoodsDeliveryBySupplierAgent = goodsInventoryCursor.getDouble(0);
                double totalGoodsReturnedByAgent = goodsInventoryCursor.getDouble(1);
                double totalGoodsDeliveredBySupplier = goodsInventoryCursor.getDouble(2);
                // Index 10 is read out of order because sum(uldr.quantity) is the last select
                // column.
                double totalGoodsIncreasedbyOffer= goodsInventoryCursor.getDouble(10);

                // Adds columns 0 and 10 and subtracts columns 2 and 1. For example, 10 + 5 - 4 - 3
                // = 8 keeps the item, while a result of 0 or below drops it. Only kept items read
                // the remaining columns.
                double totalGoodsBalance = totalGoodsDeliveryBySupplierAgent + totalGoodsIncreasedbyOffer- totalGoodsDeliveredBySupplier - totalGoodsReturnedByAgent;
                if (totalGoodsBalance > 0) {
                    inventoryItemObj.setQuantity(totalGoodsBalance);
                    inventoryItemObj.setItemId(goodsInventoryCursor.getInt(3));
                    inventoryItemObj.setItemName(goodsInventoryCursor.getString(4));
                    inventoryItemObj.setComments(goodsInventoryCursor.getString(5));
                    inventoryItemObj.setCapturedDate(goodsInventoryCursor.getString(6));
                    inventoryItemObj.setItemCost(goodsInventoryCursor.getDouble(7));
                    inventoryItemObj.setCreditAmount(goodsInventoryCursor.getDouble(8));
                    inventoryItemObj.setDebitAmount(goodsInventoryCursor.getDouble(9));
                    goodsList.add(inventoryItemObj);
                }
            }
            goodsInventoryCursor.close();
        }
        if (!goodsList.isEmpty()) {
            inventoryItemsList.addAll(goodsList);
        }
        return inventoryItemsList;
    }

    /**
     * Joins the head ids into one double-quoted list, so 3 and 7 become "3","7", and passes it as
     * the only argument of the named user ledger query. The result is returned exactly as the
     * query layer gives it.
     */
    public static List<InventoryItemObj> getLedgerItemsByHeadIds(Context context, List<String> ledgerHeadId) {

        String questionMarks=FormTextUtils.concatThreeStrings("\"", TextUtils.join("\",\"", ledgerHeadId), "\"");
        List<InventoryItemObj> ledgerItems = new QueryContainer<InventoryItemObj>().runQuery(context, "ACCOUNT_GET_USER_LEDGER_BY_LEDGER_HEAD_ID", new String[]{questionMarks}, InventoryItemObj.class);
        return ledgerItems;

    }

    /**
     * Resolves the resource to its localized text and looks that up among the cached active heads.
     * It returns -1 when the map is empty or the name is absent, for example an inactive head, and
     * the query builders insert that value unchanged.
     */
    public int getLedgerHeadId(int stringID) {
        if (ledgerHeadIds == null || ledgerHeadIds.size() == 0 || ledgerHeadIds.get(context.getString(stringID)) == null) {
            return -1;
        }
        return ledgerHeadIds.get(context.getString(stringID));
    }

    /**
     * Returns one entry per money type whose net amount is non-zero, each tagged CASH. A null
     * filterType, or any value other than FILTERBY_ALL or FILTERBY_CASH, returns an empty list
     * before any query runs.
     */
    public List getMoneyTypeBalances(String searchString, String filterType) {
        List inventoryItemsList = new ArrayList<>();
        if (filterType == null || (!filterType.equals("FILTERBY_ALL") && !filterType.equals("FILTERBY_CASH"))) {
            return inventoryItemsList;
        }
        // Columns by position are 0 money type id, 1 credit sum, 2 debit sum, 3 type name and 4
        // last modified date. Rows come from the three cash heads below, or from suppliers whose
        // supplierTypeId equals ActionCodes.CODE_TWO.
        StringBuilder inventoryQueryString = FormTextUtils.startBuilder(
                "select ul.moneyTypeId,sum(ul.creditAmount) , sum(ul.debitAmount),mtm.moneyTypeName,ul.lastModifiedDate capturedDate from userLedger ul\n" +
                        "inner join MoneyTypeMaster mtm  on ul.moneyTypeId = mtm.moneyTypeId where  (ul.ledgerHeadId in(");
        FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_direct_dis_cash_agent,inventoryQueryString,",",R.string.ledger_head_deliver_cash_supplier_by_agent);
        FormTextUtils.appendTranslatedBetween(inventoryQueryString,",",this,R.string.ledger_head_ret_cash_req,
                ") or  ul.supplierId in (select supplierId from suppliers where supplierTypeId = ");
        inventoryQueryString.append(ActionCodes.CODE_TWO).append(") )  and ul.moneyTypeId > 0  \n" +
                "and mtm.moneyTypeId > 0 \n");
        String inventoryQueryStr = inventoryQueryString.toString();
        if (searchString != null && !searchString.isEmpty()) {
            // single quotes are doubled so the search text stays inside the SQL literal
            String inventoryQueryStrSearch = FormTextUtils.concatFourStrings(inventoryQueryStr,
                    " and mtm.moneyTypeName like '%", searchString.replace("'", "''"),
                    "%' ");
            inventoryQueryStr = inventoryQueryStrSearch;
        }
        inventoryQueryStr = FormTextUtils.concatTwoStrings(inventoryQueryStr," group by ul.moneyTypeId ");
        Cursor inventoryCursor = mDatabase.rawQuery(inventoryQueryStr, null);
        while (inventoryCursor.moveToNext()) {
            // The net credit minus debit only decides inclusion: 500 - 500 skips the type, while
            // 500 - 200 keeps it. The entry stores the two sums, not the difference.
            double cash = inventoryCursor.getDouble(1) - inventoryCursor.getDouble(2);
            if (cash == 0) {
                continue;
            }
            InventoryItemObj inventoryItemObj = new InventoryItemObj();
            inventoryItemObj.setMoneyTypeId(inventoryCursor.getInt(0));
            inventoryItemObj.setCreditAmount(inventoryCursor.getDouble(1));
            inventoryItemObj.setDebitAmount(inventoryCursor.getDouble(2));
            inventoryItemObj.setMoneyType(inventoryCursor.getString(3));
            inventoryItemObj.setCapturedDate(inventoryCursor.getString(4));
            inventoryItemObj.setDisbursementType("CASH");
            inventoryItemsList.add(inventoryItemObj);
        }
        inventoryCursor.close();
        return inventoryItemsList;
    }

    /**
     * Lists each item id found in both UserLedger and ItemMaster once, as text, sorted by item
     * name in descending order. Ledger rows whose item has no ItemMaster row are left out by the
     * inner join.
     */
    public List<String> getDistinctItemIds() {
        List<String> distinctItemIds = new ArrayList<>();
        String itemIdStrQuery =
                "select DISTINCT ul.itemId from UserLedger ul " +
                        " inner join ItemMaster im on ul.itemId = im.itemId order by  im.name  desc ";
        Cursor inventoryCursor = mDatabase.rawQuery(itemIdStrQuery, null);
        while (inventoryCursor.moveToNext()) {
            distinctItemIds.add(inventoryCursor.getString(0));
        }
        inventoryCursor.close();
        return distinctItemIds;
    }

    /**
     * Computes one overall credit minus debit figure, without grouping, using the same heads,
     * supplier type and money type name search as getMoneyTypeBalances. It returns 0 when the
     * cursor has no row.
     */
    public double getCashBalance(String searchString) {
        double cashBalance = 0;
        StringBuilder cashQueryString = FormTextUtils.startBuilder("select sum(creditAmount) - sum(debitAmount) from userLedger ul \n" +
                "inner join MoneyTypeMaster mtm on ul.moneyTypeid = mtm.moneyTypeId\n" +
                "where (ul.ledgerheadId in (");
        FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_direct_dis_cash_agent,cashQueryString,",",R.string.ledger_head_deliver_cash_supplier_by_agent);
        FormTextUtils.appendTranslatedBetween(cashQueryString,"," ,this,R.string.ledger_head_ret_cash_req,
                ")  or ul.supplierId in (select supplierId from suppliers where supplierTypeId = ");
        cashQueryString.append(ActionCodes.CODE_TWO).append(") ) and ul.moneyTypeId >0 ");
        String cashLedgerQuery = cashQueryString.toString();
        if (searchString != null && !searchString.isEmpty()) {
            // single quotes are doubled so the search text stays inside the SQL literal
            String cashQueryStrSearch =FormTextUtils.concatFourStrings( cashLedgerQuery, " and mtm.moneyTypename like '%", searchString.replace("'", "''"), "%'");
            cashLedgerQuery = cashQueryStrSearch;
        }
        Cursor cashCursor = mDatabase.rawQuery(cashLedgerQuery, null);
        if (cashCursor.moveToFirst()) {
            cashBalance = cashCursor.getDouble(0);
        }
        cashCursor.close();

        return cashBalance;
    }

    /**
     * Sums the quantity for a single head id across active items and active ledger rows,
     * optionally narrowed by item name. ledgerHeadId is an int, so it goes into the SQL unquoted.
     * Returns 0 when no row is read.
     */
    public double getStockQuantity(String lastSearchStr, int ledgerHeadId) {
        double ledgerTypeStockQuantity = 0;
        String ledgerHeadQuantityQueryStr = FormTextUtils.concatStringIntString("select sum(ul.quantity) from userLedger ul\n" +
                "inner join ItemMaster im on ul.itemId = im.itemId\n" +
                "  where ul.ledgerHeadId = ", ledgerHeadId, " and  ul.itemId > 0 and im.Active = 1 and ul.active =1 ");
        // The search fragment starts with "and" without a leading space; the base text ends in a
        // space, and that keeps the two words apart.
        if (lastSearchStr != null && !lastSearchStr.isEmpty()) {
            // single quotes are doubled so the search text stays inside the SQL literal
            String ledgerHeadQuantityQueryStrSearch =FormTextUtils.concatFourStrings(ledgerHeadQuantityQueryStr,
                    "and im.name like '%", lastSearchStr.replace("'", "''"),
                    "%' ");
            ledgerHeadQuantityQueryStr = ledgerHeadQuantityQueryStrSearch;
        }
        Cursor ledgerHeadQuantityCursor = mDatabase.rawQuery(ledgerHeadQuantityQueryStr, null);
        if (ledgerHeadQuantityCursor.moveToFirst()) {
            ledgerTypeStockQuantity = ledgerHeadQuantityCursor.getDouble(0);
        }
        ledgerHeadQuantityCursor.close();
        return ledgerTypeStockQuantity;
    }

    /**
     * Builds per-supplier farmer balances from two selects joined by UNION inside one outer query,
     * then maps the rows to FarmerLedgerObj through ContentTransactionStore. The first part sums
     * harvest receipts without an FCH number, plus the listed payment and disbursement heads, per
     * supplier. The second part takes harvest receipts that have an FCH number once per
     * transaction number and sums them per supplier.
     */
    public List<FarmerLedgerObj> getFarmerLedgers( String lastSearchStr,List<String> farmerPayableItems, String filterType) {
        StringBuilder ledgerQuery =
                FormTextUtils.startBuilder
                        ("select sum(creditAmount) as creditAmount , sum(debitAmount)  as debitAmount , farmerName,  " +
                        "farmerCode, " +
                        "supplierLocalId , farmerId,  supplierId  from (select sum(sl.creditAmount) as creditAmount , sum(sl.debitAmount)  as debitAmount ,f.firstName as farmerName, f.farmerCode as farmerCode, sl.supplier_Id as " +
                        "supplierLocalId , f.farmerId as farmerId,  " +
                        "sl.supplierId as supplierId   from supplierLedger sl\n" +
                        " inner join suppliers s on sl.supplier_Id = s._id and s.active = 1 \n" +
                        " inner join Farmers f on s.farmerId = f.farmerId\n" +
                        " where f.active = 1 and " +
                        "((sl.ledgerHeadId in (");
              // Harvest receipts count in this part only when FchTransactionNumber is null or
              // empty; receipts that have one are handled by the UNION part below.
              FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_harvest_rcv_agent,ledgerQuery,") and (sl.FchTransactionNumber is NULL or sl.FchTransactionNumber == '')) or " +
                        "sl.ledgerHeadId in (",R.string.ledger_head_deliver_good_supplier_by_agent);
               FormTextUtils.appendTranslatedBetween(ledgerQuery,",",this,R.string.ledger_head_deliver_cash_supplier_by_agent,",");
               FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_del_cash_supplier_req,ledgerQuery,",",R.string.ledger_head_del_good_supplier_req);
               FormTextUtils.appendTranslatedBetween(ledgerQuery,",",this,R.string.ledger_head_amt_paid_harvest_supplier,",");
               FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_direct_dis_cash_supplier,ledgerQuery,",",R.string.ledger_head_direct_dis_good_supplier_req);
               FormTextUtils.appendTranslatedBetween(ledgerQuery,",",this,R.string.ledger_head_direct_dis_cash_supplier_req,",");
               FormTextUtils.appendTranslatedPair(this,R.string.ledger_head_direct_dis_good_supplier,ledgerQuery,",",R.string.ledger_head_direct_harvest_payment);
               FormTextUtils.appendTranslatedBetween(ledgerQuery,",",this,R.string.ledger_head_direct_advance_payment,",");
                ledgerQuery.append(getLedgerHeadId(R.string.ledger_head_harvest_additional_charges)).append(")) \n");
        String queryString = ledgerQuery.toString();
        if (lastSearchStr != null && !lastSearchStr.isEmpty()) {
            // single quotes are doubled so the search text stays inside the SQL literal
            String queryStringSearch =
                    FormTextUtils.concatFourStrings( queryString,
                    " and f.firstname like '%", lastSearchStr.replace("'", "''"),
                    "%' ");
            queryString = queryStringSearch;
        }
        if (farmerPayableItems != null && !farmerPayableItems.isEmpty()) {
            StringBuilder queryStringIds = FormTextUtils.newBuilderTwo(queryString, " and f.farmerId in (");
            queryString = FormTextUtils.appendJoinedItems(",", farmerPayableItems, queryStringIds, ")");
        }
        queryString =FormTextUtils.concatTwoStrings( queryString, " group by sl.supplier_Id ");
        // Only the exact strings FILTERBY_POSITIVE and FILTER_BY_NEGATIVE add a HAVING clause; any
        // other value, including null, adds none. For example, debit 300 and credit 200 give 100,
        // which passes the positive filter.
        if (filterType != null && filterType.equals("FILTERBY_POSITIVE")) {
            queryString =FormTextUtils.concatTwoStrings( queryString," HAVING (debitAmount - creditAmount) >=0 ");
        } else if (filterType != null && filterType.equals("FILTER_BY_NEGATIVE")) {
            queryString =FormTextUtils.concatTwoStrings( queryString," HAVING (debitAmount - creditAmount) < 0 ");
        }
        // The outer "from (" opened in the first part is still open here. It is closed by the
        // parentheses appended to this second part, so the two strings form valid SQL only when
        // concatenated in this order.
        StringBuilder queryStringWithFCH =  FormTextUtils.startBuilder(" UNION ");
        queryStringWithFCH.append(
                "select sum(creditAmount) as creditAmount , sum(debitAmount)  as debitAmount , farmerName,  farmerCode, " +
                        "" +
                        "supplierLocalId , farmerId,  supplierId  from (select  sl.creditAmount as creditAmount , sl.debitAmount  " +
                        "as debitAmount ," +
                        "f.firstName as farmerName, " +
                        "f.farmerCode as farmerCode, sl.supplier_Id as supplierLocalId , f.farmerId as farmerId,  sl.supplierId as supplierId " +
                        "  from " +
                        "supplierLedger sl" +
                        "\n" +
                        " inner join suppliers s on sl.supplier_Id = s._id and s.active = 1 \n" +
                        " inner join Farmers f on s.farmerId = f.farmerId\n" +
                        " where f.active = 1 and (sl.ledgerHeadId in (").append(getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent)).append(") and sl.FchTransactionNumber is not NULL and " +
                        "sl.FchTransactionNumber <> '') ");
          String queryStringWithFCHString = queryStringWithFCH.toString();
        if (lastSearchStr != null && !lastSearchStr.isEmpty()) {
            // single quotes are doubled so the search text stays inside the SQL literal
            String queryStringWithFCHSearch =FormTextUtils.concatFourStrings( queryStringWithFCHString,
                    " and f.firstname like '%", lastSearchStr.replace("'", "''"),
                    "%' ");
            queryStringWithFCHString = queryStringWithFCHSearch;
        }
        // The search and farmer id conditions are repeated here because each UNION part has its
        // own where clause.
        if (farmerPayableItems != null && !farmerPayableItems.isEmpty()) {
            StringBuilder queryStringWithFCHIds = FormTextUtils.newBuilderTwo(queryStringWithFCHString, "" +
                    " and f.farmerId in (");
            queryStringWithFCHString = FormTextUtils.appendJoinedItems(",", farmerPayableItems, queryStringWithFCHIds, ")");
        }
        // Grouping by transaction number keeps one row's amounts per transaction, so a transaction
        // repeated across rows is counted once. The first parenthesis ends this part's inner
        // select and the second ends the outer "from (" of the first part. The final group by then
        // merges both parts per SupplierId.
        queryStringWithFCHString = FormTextUtils.concatTwoStrings(queryStringWithFCHString," group by sl.FchTransactionNumber) " +
                " group by supplierId) group by SupplierId");
        // This HAVING applies to the outer grouping, so the chosen filter acts on the first part's
        // supplier sums and again on the merged totals.
        if (filterType != null && filterType.equals("FILTERBY_POSITIVE")) {
            queryStringWithFCHString = FormTextUtils.concatTwoStrings(queryStringWithFCHString," HAVING (debitAmount - creditAmount) >=0 ");
        } else if (filterType != null && filterType.equals("FILTER_BY_NEGATIVE")) {
            queryStringWithFCHString = FormTextUtils.concatTwoStrings(queryStringWithFCHString," HAVING (debitAmount - creditAmount) < 0 ");
        }
        String finalQuery = FormTextUtils.concatTwoStrings(queryString,queryStringWithFCHString);
        ContentTransactionStore<FarmerLedgerObj> farmerLedgerDataRep  = new ContentTransactionStore<>(ledgerStore.appController);
        List<FarmerLedgerObj> farmerBalance = farmerLedgerDataRep.findAllBySql(FarmerLedgerObj.class,finalQuery);
        return farmerBalance;
    }
}
