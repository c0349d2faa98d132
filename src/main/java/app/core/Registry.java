/*
 * Holds one static, app-wide Listener that callers use to ask for the recorder dialog.
 */
package app.core;

public class Registry {

    public static Listener listener;

    public interface Listener {
        void showRecorder(Config value);
    }

}
