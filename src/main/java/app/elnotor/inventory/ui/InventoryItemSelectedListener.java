/*
 * Handles spinner selection on the transaction screen by casting the selected row to a
 * UserInventoryDTO and passing it with the activity to TransactionActivity.applyInventoryItem.
 * Clearing the selection does nothing.
 */
package app.elnotor.inventory.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.modules.elnotor.inventory.TransactionActivity;

public class InventoryItemSelectedListener
        implements AdapterView.OnItemSelectedListener{
    
    public final TransactionActivity activity;
    
    public InventoryItemSelectedListener (TransactionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                               long l) {
        // The cast requires the spinner's adapter to hold UserInventoryDTO items, as
        // UserInventoryAdapter does.
        UserInventoryDTO item = (UserInventoryDTO) adapterView
                .getItemAtPosition(position);
        TransactionActivity.applyInventoryItem(activity, item);
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
