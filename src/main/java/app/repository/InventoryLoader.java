/*
 * Reads inventory stock from the local database and looks up issued-inventory rows by farmer and
 * item. loadInventory runs one grouped raw SQL query over UserInventory and maps each row to a
 * UserInventoryDTO. getIssuedInventory builds a query with two equality conditions and returns the
 * first matching IssuedInventoryVW. Both methods rely only on the context and helper passed to the
 * constructor.
 */
package app.repository;

import android.content.Context;
import android.database.Cursor;

import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.models.IssuedInventoryVW;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.BaseRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InventoryLoader implements InventorySource {
    public final Context context;
    public final DatabaseHelper helper;

    public InventoryLoader(Context context, DatabaseHelper helper) throws SQLException {
        this.context = context;
        this.helper = helper;

    }


    /**
     * Sign rule: type 1 with no supplier and no farmer adds Quantity, and type 2 with neither
     * subtracts it. With a farmer id above 0, type 1 subtracts and type 2 adds. A row with a
     * supplier but no farmer matches no case, yields NULL, and SUM skips it. Example: 10 (type 1),
     * 3 (type 2) and 4 to farmer 5 (type 1) give 10 - 3 - 4 = 3.
     */
    public List<UserInventoryDTO> loadInventory() {
        List<UserInventoryDTO> inventoryList = new ArrayList<>();
        // Sums the signed quantity per item over transaction types 1 and 2.
        Cursor cursor = this.helper.database.rawQuery("select ItemId, ItemName , ItemNameTrn , sum(case when (TransactionType=1 and (SupplierId is null or SupplierId = 0) and (farmerId is null or farmerId = 0)) then\nQuantity when (TransactionType=2 and (SupplierId is null or SupplierId = 0) and (farmerId is null or farmerId = 0))\nthen Quantity*-1 when (TransactionType=1 and (farmerId is not null and farmerId > 0 ) ) then Quantity*-1\nwhen (TransactionType=2 and (farmerId is not null and farmerId > 0 ))\nthen Quantity*1 end )as Quantity, InventoryId, TransactionType from UserInventory where transactionType in (1,2) group by ItemId, itemName ",
                null);
        while (cursor.moveToNext()) {
            UserInventoryDTO inventory = new UserInventoryDTO();
            // The indexes follow the select list: 0 ItemId, 1 ItemName, 2 ItemNameTrn, 3 summed
            // Quantity, 4 InventoryId, with TransactionType at 5 never read. InventoryId is a bare
            // column in a grouped query, so SQLite takes it from one row of the group. Reordering
            // the select breaks this mapping.
            inventory.setItemId(cursor.getInt(0));
            inventory.setItemName(cursor.getString(1));
            inventory.setItemNameTrn(cursor.getString(2));
            inventory.setQuantity(cursor.getDouble(3));
            inventory.setInventoryId(cursor.getInt(4));
            inventoryList.add(inventory);
        }
        cursor.close();
        return inventoryList;
    }

    public IssuedInventoryVW getIssuedInventory(int farmerId, int itemId) throws SQLException {
        BaseRepository datasource = new ContentTransactionStore<IssuedInventoryVW>(context);
        SelectQuery selectQuery = FormTextUtils.createItemWithType(IssuedInventoryVW.class, 1);
        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {
            qb.equalTo("FarmerId", Integer.valueOf(farmerId));
            qb.equalTo("ItemId", Integer.valueOf(itemId));
            // Joins the two equality conditions with AND. An IllegalAccessException from the
            // builder is dropped, and the lookup then runs with whatever conditions were already
            // added.
            qb.and(qb, qb);
        } catch (IllegalAccessException ignored) {
        }

        IssuedInventoryVW issuedInvenctoryVw = (IssuedInventoryVW) datasource.findFirst(IssuedInventoryVW.class, qb);
        return issuedInvenctoryVw;
    }
}
