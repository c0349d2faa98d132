/*
 * Callback interface for a swipe list's events: row and action clicks, swipe start, open, close
 * and offset changes, dismissals, choice changes and list changes.
 */
package app.ui.calc;

public interface SwipeListener {

    public abstract void onListChanged();

    public abstract void onOpened(final int position, final int action, final boolean toRight);

    public abstract void onClosed(final int position, final boolean fromRight);

    public abstract void onDismissed(final int[] reverseSortedPositions);

    public abstract void onChoiceChanged(final int position, final boolean selected);

    public abstract void onStartOpen(final int position, final boolean toRight);

    public abstract void onItemClicked(final int position);

    /**
     * ItemActionClickListener passes a row position as this argument.
     */
    public abstract void onItemActionClicked(final int action);

    public abstract void onOffsetChanged(final int position, final float moveBy);
}
