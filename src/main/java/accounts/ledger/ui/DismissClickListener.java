/*
 * Shared, stateless dialog button listener that closes the clicked dialog, whatever the button id.
 */
package accounts.ledger.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public static final DismissClickListener INSTANCE = new DismissClickListener();
	
	private DismissClickListener() {
    }
	
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
