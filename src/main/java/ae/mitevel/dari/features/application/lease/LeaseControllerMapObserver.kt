/*
 * An observer that forwards each map to the controller as application fields keyed to integer
 * ranges. The generic cast is unchecked because of erasure.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import android.util.Range
import androidx.lifecycle.Observer

class LeaseControllerMapObserver(private val controller: LeaseController) : Observer<Map<*, *>> {
    override fun onChanged(value: Map<*, *>) { controller.onMapChanged(value as Map<ApplicationField<*>, Range<Int>>) }
}
