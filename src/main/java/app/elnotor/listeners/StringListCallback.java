package app.elnotor.listeners;

import java.util.ArrayList;

/**
 * Hands back a list of strings along with the request code it answers.
 */
public interface StringListCallback {

    void onResult(ArrayList<String> results, int requestCode);

    /**
     * Hands back a list for the entry at requestCode within the group at groupIndex; by default
     * the group is dropped.
     */
    default void onResult(ArrayList<String> results, int groupIndex, int requestCode) {
        onResult(results, requestCode);
    }
}
