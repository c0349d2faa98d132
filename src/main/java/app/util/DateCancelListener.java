/*
 * Cancel-button listener that only sets DatePickers.dialogOpen to true, leaving dialogShowing
 * unchanged.
 */
package app.util;

import android.content.DialogInterface;

public final class DateCancelListener implements DialogInterface.OnClickListener {
	

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		DatePickers.dialogOpen = true;
	}
}
