/*
 * List row that carries one disbursement request; getType always reports the fixed value 1.
 */
package app.ledger.report;

import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;

public class DisbursementListItem extends ListItem {

    public DisbursementRequestItemObj disbursementRequest;

    @Override
    public int getType() {
        return 1;
    }
}
