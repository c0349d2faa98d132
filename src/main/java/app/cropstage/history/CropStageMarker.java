/*
 * Declares an empty marker interface with no methods.
 */
package app.cropstage.history;

public interface CropStageMarker {
}
