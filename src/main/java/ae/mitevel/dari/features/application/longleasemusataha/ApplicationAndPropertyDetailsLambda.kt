/*
 * Ignores its argument and loads property details and lookups for the plot in the application
 * details cached on the controller.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import androidx.lifecycle.LiveData

internal class ApplicationAndPropertyDetailsLambda(val controller: LongLeaseToMusatahaController) :
    Function1<Any, LiveData<*>> {
    override fun invoke(it: Any): LiveData<*> {
        // If no details are cached or the plot id is null, it uses -1 and still makes the call.
        val plotId = controller.applicationDetails?.applicationDetails?.plotID ?: -1L
        return controller.getPropertyDetailsAndLookups(plotId)
    }
}
