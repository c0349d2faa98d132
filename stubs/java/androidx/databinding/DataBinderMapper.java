// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, supplied only by the
// Android Gradle plugin): finds the binding class for a layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public int getLayoutId(String tag) { return 0; }

    public String convertBrIdToString(int id) { return null; }

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() { return Collections.emptyList(); }
}
