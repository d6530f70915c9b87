// Stand-in for Android data binding's runtime: DataBindingComponent (the generated component
// interface). No binding adapter of this app needs an instance, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
