// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, which only the
// Android Gradle plugin supplies). The generated component interface; the app declares no
// binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
