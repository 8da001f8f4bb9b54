/*
 * A LiveData observer that forwards each pair to the controller after an unchecked cast to two
 * navigation-event factories.
 */
package ae.mitevel.dari.features.application.lease

import androidx.lifecycle.Observer

class LeaseControllerFirstPairObserver(private val controller: LeaseController) : Observer<Pair<*, *>> {
    override fun onChanged(value: Pair<*, *>) { controller.onFirstPairChanged(value as Pair<() -> Event.Navigation, () -> Event.Navigation>) }
}
