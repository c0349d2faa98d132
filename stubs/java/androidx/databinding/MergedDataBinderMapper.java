// Stand-in for androidx.databinding.MergedDataBinderMapper (databinding-runtime): asks each added
// mapper, and the mappers they depend on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, getLayoutId and convertBrIdToString aren't overridden, giving 0 and null
 * rather than asking each mapper.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper m : mappers) if (m.getClass() == mapper.getClass()) return;
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper m : mappers) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, view, layoutId);
            if (b != null) return b;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper m : mappers) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, views, layoutId);
            if (b != null) return b;
        }
        return null;
    }
}
