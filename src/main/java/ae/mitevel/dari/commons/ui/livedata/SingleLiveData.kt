/*
 * A MutableLiveData that hands each set value out once: setValue raises a pending flag, and the
 * first wrapped observer to run clears it and passes the value to every stored observer whose
 * owner is at least STARTED. Observers are kept one per owner in a map and removed when that owner
 * is destroyed.
 */
package ae.mitevel.dari.commons.ui.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>(){

    private val pending = AtomicBoolean()
    private val observers = mutableMapOf<LifecycleOwner, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // A repeat call for the same owner replaces the stored observer, but a further destroy
        // listener and wrapper are still registered.
        observers[owner] = observer
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(owner)
        })
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observers.forEach { (key, value) ->
                    if (key.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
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
