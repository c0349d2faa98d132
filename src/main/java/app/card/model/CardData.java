package app.card.model;

import android.os.Bundle;

/**
 * One card: a string-resource title plus the arguments bundle for its fragment.
 */
public class CardData {

    /** see {@link R.string} */
    public int titleResId;
    /** container for serialized data */
    public Bundle args;

}
