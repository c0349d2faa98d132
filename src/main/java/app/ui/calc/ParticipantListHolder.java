/*
 * Tracks per-row checked and opened flags in two lists indexed by adapter position, and turns
 * touches on the list into row swipes. A down on a row records the row, its content view and the
 * start offsets. Moves past the touch slop drag that view, and an up or cancel animates it open or
 * shut. The animating flag is set when an animation starts and cleared only in its end action;
 * until then new downs are passed through. Rows queued in pendingDismisses are restored and
 * reported together, highest position first.
 */
package app.ui.calc;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ListView;

import com.lanterel.smartfarm.modules.views.SwipeListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The touch handling of a SwipeListView (the swipe list library's touch listener): it finds the row
 * under a touch, wires the row's content view to item clicks and long presses and its action view
 * to action clicks, slides the content view with a horizontal swipe and opens or closes it, and
 * reports dismissed rows. contentViewId/actionViewId 0 mean the row itself.
 */
public class ParticipantListHolder implements View.OnTouchListener {

    public final SwipeListView listView;
    /**
     * Adapter position of the row under the last accepted down; INVALID_POSITION until a down
     * lands on a row.
     */
    public int position = ListView.INVALID_POSITION;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Emptied by removePendingDismisses after each report.
     */
    public List<PendingDismiss> pendingDismisses = new ArrayList<>();
    public boolean choiceMode;
    public int contentViewId;
    public int actionViewId;
    /**
     * Both lists are indexed by adapter position. Whenever a size no longer fits, resetItems
     * rebuilds both with every flag false.
     */
    public List<Boolean> checkedItems = new ArrayList<>();
    public List<Boolean> openedItems = new ArrayList<>();
    public boolean animating;

    /**
     * Horizontal distance in pixels, scaled for the screen, that a finger must travel before a
     * move counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Raw screen x at the down, so the offset stays right while the row under the finger moves.
     */
    private float downX;
    /**
     * Offset of the content view at the down, so dragging an already opened row continues from
     * where it rests.
     */
    private float downTranslationX;
    private boolean swiping;
    /**
     * Null when the last down missed a row or came during an animation; moves and ups then do
     * nothing.
     */
    private View contentView;

    public class PendingDismiss implements Comparable<PendingDismiss> {
        public final int position;
        public final View view;

        public PendingDismiss(int position, View view) {
            this.position = position;
            this.view = view;
        }

        @Override
        public int compareTo(PendingDismiss other) {
            // Reversed order, so Collections.sort puts the highest position first: positions 2 and
            // 5 sort as 5, 2.
            return other.position - position;
        }
    }

    public ParticipantListHolder(SwipeListView listView) {
        this.listView = listView;
        this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    /** Sizes the per-row state to the adapter's rows; called when the list's data changes. */
    public void resetItems() {
        // With no adapter the count is 0, and both lists end up empty.
        int count = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
        checkedItems.clear();
        openedItems.clear();
        for (int i = 0; i < count; i++) {
            checkedItems.add(Boolean.FALSE);
            openedItems.add(Boolean.FALSE);
        }
    }

    private View contentOf(View row) {
        // An id of 0, or an id not found in the row, falls back to the row itself.
        View view = contentViewId == 0 ? null : row.findViewById(contentViewId);
        return view != null ? view : row;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int hit = listView.pointToPosition((int) event.getX(), (int) event.getY());
                // Returning false leaves the event to the list. Clearing contentView makes the
                // rest of this gesture be ignored.
                if (hit == ListView.INVALID_POSITION || animating) {
                    contentView = null;
                    swiping = false;
                    return false;
                }
                // Rebuilding here clears every checked and opened flag, so a changed row count
                // forgets rows left open.
                if (openedItems.size() != listView.getAdapter().getCount()) resetItems();
                position = hit;
                // getChildAt counts only visible rows: adapter position 12 with 10 as the first
                // visible position is child 2.
                View row = listView.getChildAt(hit - listView.getFirstVisiblePosition());
                contentView = contentOf(row);
                // New listeners are made on each down, so they see the row just touched.
                contentView.setOnClickListener(new SwipeItemClickListener(this));
                contentView.setOnLongClickListener(new ItemLongClickListener(this, hit));
                View action = actionViewId == 0 ? null : row.findViewById(actionViewId);
                if (action != null) action.setOnClickListener(new ItemActionClickListener(this));
                downX = event.getRawX();
                downTranslationX = contentView.getTranslationX();
                swiping = false;
                // The down is not consumed, so the list can still turn it into a click, a long
                // press or a scroll.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (contentView == null || listView.getSwipeMode() == SwipeListView.SWIPE_MODE_NONE) return false;
                float dx = event.getRawX() - downX;
                // The swipe starts once the total move exceeds the slop. With a slop of 16, moves
                // of 10 and then 20 pixels start it on the second move. The sign of dx gives the
                // direction reported to onStartOpen.
                if (!swiping && Math.abs(dx) > touchSlop) {
                    swiping = true;
                    // Keeps the list's parents from taking over the gesture once a swipe has
                    // started.
                    listView.requestDisallowInterceptTouchEvent(true);
                    if (listView.swipeListener != null) listView.swipeListener.onStartOpen(position, dx > 0);
                }
                if (swiping) {
                    // The offset is the start offset plus the drag: a row opened at -300 and
                    // dragged right by 100 sits at -200.
                    contentView.setTranslationX(downTranslationX + dx);
                    if (listView.swipeListener != null) listView.swipeListener.onOffsetChanged(position, dx);
                    // Consuming the move keeps the list from scrolling or clicking under the
                    // swipe.
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A cancel is settled like an up. A gesture that never passed the slop is left to
                // the list.
                if (!swiping || contentView == null) return false;
                float dx = downTranslationX + event.getRawX() - downX;
                // The row opens when the final offset is past half its width. With width 400, an
                // offset of -250 opens it to the left, and -150 closes it back to 0.
                boolean open = Math.abs(dx) > contentView.getWidth() / 2f;
                animateRow(contentView, position, open, dx > 0);
                swiping = false;
                return true;
            }
            default:
                return false;
        }
    }

    private void animateRow(final View view, final int rowPosition, final boolean open, final boolean toRight) {
        // An open row slides by its width less the list's left offset, so that much stays in view.
        // Width 400 and offset 100 give 300 to the right or -300 to the left; closing targets 0.
        float target = open ? (toRight ? 1 : -1) * (view.getWidth() - listView.getOffsetLeft()) : 0;
        // Set before the animation starts; only the end action clears it, so downs are ignored
        // while the row moves.
        animating = true;
        view.animate().translationX(target).setDuration(listView.getAnimationTime())
                .setInterpolator(interpolator).withEndAction(() -> {
                    // The lists may have been rebuilt smaller while the row moved, so an
                    // out-of-range position skips the flag update.
                    if (rowPosition < openedItems.size()) openedItems.set(rowPosition, open);
                    SwipeListener listener = listView.swipeListener;
                    if (listener != null) {
                        // A close reports the opposite of toRight. handleItemAction passes false,
                        // so its closes report true.
                        if (open) listener.onOpened(rowPosition, 0, toRight);
                        else listener.onClosed(rowPosition, !toRight);
                    }
                    listView.scrollState = ListView.OnScrollListener.SCROLL_STATE_IDLE;
                    // Inside the lambda, this is the holder, so this clears the holder's animating
                    // flag.
                    finishAnimation(this);
                }).start();
    }

    /** Closes every opened row before rows are removed. */
    public void prepareDismiss() {
        // Open rows snap shut with no animation. Rows off screen have no child view, so getChildAt
        // gives null and only their flag is cleared.
        for (int i = 0; i < openedItems.size(); i++) {
            if (openedItems.get(i)) {
                View row = listView.getChildAt(i - listView.getFirstVisiblePosition());
                if (row != null) contentOf(row).setTranslationX(0);
                openedItems.set(i, Boolean.FALSE);
            }
        }
    }

    /** Reports the rows whose dismiss animation ended, highest position first, and restores their views. */
    public void removePendingDismisses(int originalHeight) {
        if (pendingDismisses.isEmpty()) return;
        // Highest position first, as compareTo defines.
        Collections.sort(pendingDismisses);
        int[] positions = new int[pendingDismisses.size()];
        for (int i = 0; i < positions.length; i++) {
            PendingDismiss dismiss = pendingDismisses.get(i);
            positions[i] = dismiss.position;
            ViewGroup.LayoutParams params = dismiss.view.getLayoutParams();
            // Height, offset and alpha go back to normal so the views can show other rows again.
            params.height = originalHeight;
            dismiss.view.setLayoutParams(params);
            dismiss.view.setTranslationX(0);
            dismiss.view.setAlpha(1f);
        }
        // The list is emptied before the listener runs.
        pendingDismisses.clear();
        if (listView.swipeListener != null) listView.swipeListener.onDismissed(positions);
    }

    /** Marks a row checked or unchecked in choice mode and reports the change. */
    public void selectItem(View view, boolean toggle, boolean fromUser, int itemPosition) {
        // A list too short for the position is rebuilt, which clears every flag first.
        if (checkedItems.size() <= itemPosition) resetItems();
        // The result is toggle XOR the current flag. Toggle true flips it; toggle false keeps it
        // and only reapplies it to the view and the listener.
        boolean checked = toggle != checkedItems.get(itemPosition);
        checkedItems.set(itemPosition, checked);
        view.setSelected(checked);
        if (listView.swipeListener != null) listView.swipeListener.onChoiceChanged(itemPosition, checked);
    }

    /** A long press opens the row when the list opens rows on long press. */
    public void handleLongClick(int itemPosition) {
        if (!listView.isSwipeOpenOnLongPress()) return;
        View row = listView.getChildAt(itemPosition - listView.getFirstVisiblePosition());
        // Rows off screen have no child view and are left alone.
        if (row != null) handleItemAction(contentOf(row), itemPosition);
    }

    /** Opens a closed row, or closes an open one. */
    public void handleItemAction(View view, int itemPosition) {
        if (openedItems.size() <= itemPosition) resetItems();
        // toRight is false, so a row opened this way slides to the left.
        animateRow(view, itemPosition, !openedItems.get(itemPosition), false);
    }

    public static void finishAnimation(ParticipantListHolder holder) {
        holder.animating = false;
    }

    public static void setClipChildren(ViewGroup group, boolean clip) {
        group.setClipChildren(clip);
        // The direct parent, when it is a ViewGroup, gets the same setting. With false, a child
        // moved past the group's edges is cut off by neither the group nor its parent.
        if (group.getParent() instanceof ViewGroup) ((ViewGroup) group.getParent()).setClipChildren(clip);
    }
}
