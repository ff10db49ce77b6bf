package app.ui.click;

/**
 * Marker interface to exempt an Activity from global debounce click behavior.
 * Place this interface on Activities you want to skip.
 */
public interface DebounceExempt {
}
