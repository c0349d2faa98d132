// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, supplied only by the
// Android Gradle plugin): the base of generated binding classes. It collects the layout's views
// into binding slots, and runs executeBindings on the main thread after requestRebind, or at
// once through executePendingBindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Collects a layout's views into slots and runs executeBindings at once or after a posted rebind;
 * the lifecycle owner is only stored, never consulted.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override public void run() {
            synchronized (ViewDataBinding.this) { mPendingRebind = false; }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        this.mRoot = root;
    }

    protected static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) return null;
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public View getRoot() { return mRoot; }

    public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

    public void setLifecycleOwner(LifecycleOwner owner) { mLifecycleOwner = owner; }

    /**
     * Unlike the library, this runs executeBindings on every call, even with nothing pending or
     * while already executing.
     */
    public void executePendingBindings() { executeBindings(); }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    static ViewDataBinding getBinding(View v) {
        if (v == null) return null;
        Object tag = v.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Walks the view tree from root: the root takes slot 0, each view whose id is in viewsWithIds
     * takes the slot mapped to it, and a view tagged "binding_N" takes slot N.
     */
    public static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                   Object includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tag = view.getTag();
        boolean isBound = false;
        // Unlike the library, the root always takes slot 0, and its layout tag and includes are
        // ignored.
        if (isRoot) {
            if (bindings[0] == null) {
                bindings[0] = view;
                isBound = true;
            }
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            int index = Integer.parseInt(((String) tag).substring("binding_".length()));
            if (bindings[index] == null) bindings[index] = view;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }
}
