/*
 * Marker type for checkable plot items; it adds nothing to Checkable.
 */
package app.galnorel.checkable;

import android.widget.Checkable;

public interface CheckablePlot extends Checkable {
}
