package androidx.databinding;

/**
 * The component that every binding accepts. It has no getters because the app declares no
 * instance binding adapters.
 */
public interface DataBindingComponent {
}
