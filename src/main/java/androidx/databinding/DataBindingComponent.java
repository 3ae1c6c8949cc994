package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; the layouts declare no binding adapters with
 * instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
