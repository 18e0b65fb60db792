// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served):
// the component handed to every binding; this app declares no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
