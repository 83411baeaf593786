// Stand-in: normally generated per app by the data-binding annotation processor, which this build does not run.
package androidx.databinding;

public interface DataBindingComponent {
}
