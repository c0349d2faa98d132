/*
 * Marker type for RecorderState.saveTarget, which RecordingDialog casts to RecordingCallback.
 */
package app.recorder;

public interface SaveTarget {
}
