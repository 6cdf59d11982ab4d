package android.databinding;

/**
 * Generated component interface; the app declares no binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
