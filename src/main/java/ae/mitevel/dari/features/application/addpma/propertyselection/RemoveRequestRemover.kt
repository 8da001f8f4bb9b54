/*
 * Detaches a remove request from the event mediator once it reports any result other than Loading,
 * so a finished request stops feeding events.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.MediatorLiveData

class RemoveRequestRemover(
    private val mediator: MediatorLiveData<PropertySelectionEvent>,
    private val request: RemovePropertyRequest,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        if (t as Result<Any?> !is Result.Loading) {
            mediator.removeSource(request)
        }
    }
}
