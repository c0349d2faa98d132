/*
 * Configuration passed to Registry.Listener.showRecorder when the recorder dialog is requested.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;

public class Config {

    public Config(final Map<String, Integer> featureLimits, final ArrayList<String> enabledFeatures) {
    }
}
