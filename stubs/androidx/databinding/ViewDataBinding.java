/* Stand-in for AndroidX data binding's binding base (databinding-runtime is not on Maven Central): no layout of
 * this app binds through it. */
package androidx.databinding;

public abstract class ViewDataBinding {
}
