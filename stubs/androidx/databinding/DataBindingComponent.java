/* Stand-in for AndroidX data binding's component interface (databinding-runtime is not on Maven Central). */
package androidx.databinding;

public interface DataBindingComponent {
}
