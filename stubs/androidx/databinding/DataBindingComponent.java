// Stand-in for the data binding runtime, which no registry here serves: the component that
// bindings are handed. The app's layouts use no binding adapters, so it holds nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
