/*
 * A MediatorLiveData that hands each set value out once: setValue raises a pending flag, and the
 * first wrapped observer to run clears it and passes the value to every stored observer whose
 * owner is at least STARTED. Observers are kept one per owner and dropped on that owner's
 * ON_DESTROY.
 */
package ae.mitevel.dari.commons.ui.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleMediatorLiveData<T> : MediatorLiveData<T>() {
    private val pending = AtomicBoolean()
    private val observers = mutableMapOf<LifecycleOwner, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // put returns null only for an owner not yet in the map, so the destroy listener is added
        // once per owner while a repeat call just swaps the observer.
        if (observers.put(owner, observer) == null) {
            owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(source)
                }
            })
        }
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observers.forEach { (key, value) ->
                    if (key.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        value.onChanged(t)
                    }
                }
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
