package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * {@link CoroutineScope} tied to this {@link LifecycleOwner}'s {@link Lifecycle}.
 * <p>
 * This scope is bound to the immediate variant of {@link Dispatchers#getMain()}
 */
public val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    get() {
        val lifecycle = lifecycle
        // Loops because another thread may store a scope between the read and compareAndSet; the
        // next pass then returns the stored scope.
        while (true) {
            val existing = lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            // SupervisorJob keeps one failed child from cancelling its siblings.
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            // Only the scope that wins the race gets stored and registered
            if (lifecycle.mInternalScopeRef.compareAndSet(null, newScope)) {
                newScope.register()
                return newScope
            }
        }
    }
