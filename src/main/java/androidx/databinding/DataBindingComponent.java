package androidx.databinding;

/**
 * The app's binding component. The data binding compiler writes this interface into every app that
 * uses data binding; the app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
