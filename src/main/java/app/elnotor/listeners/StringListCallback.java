package app.elnotor.listeners;

import java.util.ArrayList;

/**
 * Hands back a list of strings along with the request code it answers.
 */
public interface StringListCallback {

    void onResult(ArrayList<String> results, int requestCode);
}
