/*
 * An observer that passes each pair to the controller as two nullable application fields. The cast
 * is unchecked, so element types are not verified here.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import androidx.lifecycle.Observer

class LeaseControllerSecondPairObserver(private val controller: LeaseController) : Observer<Pair<*, *>> {
    override fun onChanged(value: Pair<*, *>) { controller.onSecondPairChanged(value as Pair<ApplicationField<*>?, ApplicationField<*>?>) }
}
