// Stand-in for androidx.databinding.DataBinderMapperImpl, which the Android Gradle plugin
// generates for the app: it merges the app's mapper. The app's mapper is named here as the
// plugin would name it in generated code (app.ui.ids.HarvestDataBinderMapper); it is loaded by
// name so this compiles while that class waits outside the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "app.ui.ids.HarvestDataBinderMapper";

    public DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
