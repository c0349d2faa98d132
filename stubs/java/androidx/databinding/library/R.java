// Stand-in for androidx.databinding.library.R (databinding-runtime's resources): the tag key a
// root view keeps its binding under, which the app's resources define (id "dataBinding").
package androidx.databinding.library;

public final class R {
    private R() { }

    public static final class id {
        private id() { }

        public static final int dataBinding = com.lanterel.smartfarm.R.id.dataBinding;
    }
}
