/*
 * Coroutine block that copies a shared validity flag into the view model's UI state and clears its
 * error.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ValidateInputsLambda(
    private val model: AddPartyViewModel,
    private val isValid: Ref.BooleanRef,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Ref is read only when this block runs, so the value it holds at that moment is the
        // one stored.
        model._uiState.update { it.copy(isValid = isValid.element, error = null) }
    }
}
