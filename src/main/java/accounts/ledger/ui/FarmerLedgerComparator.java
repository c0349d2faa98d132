/*
 * Orders farmer ledger entries either by name or by balance, as chosen by the sortBy key given at
 * construction.
 */
package accounts.ledger.ui;

import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;

import java.util.Comparator;

public class FarmerLedgerComparator implements Comparator {

    public final String sortBy;


    public FarmerLedgerComparator(FarmerLedgerAdapter farmerLedgerAdapter,String sortBy){
        this.sortBy = sortBy;
    }
    @Override
    public int compare(Object obj1, Object obj2) {
        int result = 0;
        FarmerLedgerObj farmerLedgerObj1 = (FarmerLedgerObj)obj1;
        FarmerLedgerObj farmerLedgerObj2 = (FarmerLedgerObj)obj2;
        // Name order uses String.compareTo, so it is case-sensitive. Any key other than the two
        // shown returns 0, so all entries compare equal.
        if(sortBy.equals("SORTBY_NAME"))
            result = farmerLedgerObj1.getFarmerName().compareTo(farmerLedgerObj2.getFarmerName());
        else if(sortBy.equals("SORTBY_BALANCE")){
            // Balance is debit minus credit, compared in ascending order: -300 sorts before 200.
            double balance1 = farmerLedgerObj1.getDebitAmount() - farmerLedgerObj1.getCreditAmount();
            double balance2 = farmerLedgerObj2.getDebitAmount() - farmerLedgerObj2.getCreditAmount();
            result = Double.compare(balance1, balance2);
        }
        return result;
    }
}
