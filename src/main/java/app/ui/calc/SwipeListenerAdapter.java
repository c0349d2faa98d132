package app.ui.calc;

/**
 * Passes the SwipeListener callbacks that the list reports under other names on to the names its
 * subclasses override (onOpened(position, toRight), onDismiss, onStartOpen(position, action, right),
 * onMove), which do nothing unless overridden.
 */
public abstract class SwipeListenerAdapter implements SwipeListener {

    @Override
    public void onOpened(int position, int action, boolean toRight) {
        onOpened(position, toRight);
    }

    @Override
    public void onDismissed(int[] reverseSortedPositions) {
        onDismiss(reverseSortedPositions);
    }

    @Override
    public void onStartOpen(int position, boolean toRight) {
        onStartOpen(position, 0, toRight);
    }

    @Override
    public void onOffsetChanged(int position, float moveBy) {
        onMove(position, moveBy);
    }

    public void onOpened(int position, boolean toRight) {
    }

    public void onDismiss(int[] reverseSortedPositions) {
    }

    public void onStartOpen(int position, int action, boolean right) {
    }

    public void onMove(int position, float x) {
    }
}
