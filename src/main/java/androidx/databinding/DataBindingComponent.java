package androidx.databinding;

/**
 * The Android build generates this interface from the app's binding adapters; this app has none,
 * so it declares no methods. Written by hand because no Android Gradle build runs here.
 */
public interface DataBindingComponent {
}
