// Stand-in for the androidx data binding runtime (not served; databinding-common has only its annotations
// and interfaces): the component handed to every binding, unused by this app's bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
