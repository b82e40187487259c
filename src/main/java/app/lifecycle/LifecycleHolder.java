/*
 * Provides a standalone LifecycleOwner backed by its own LifecycleRegistry; nothing here advances
 * it, so it stays in its initial state.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
