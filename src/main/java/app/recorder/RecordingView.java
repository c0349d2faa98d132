/*
 * Marker type with no members. ElapsedTimer holds its dialog through it and casts to
 * RecordingDialog.
 */
package app.recorder;

public interface RecordingView {
}
