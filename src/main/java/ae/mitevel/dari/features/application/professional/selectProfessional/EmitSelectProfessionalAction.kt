/*
 * Forwards one action into the caller-supplied shared flow, suspending for as long as that flow's
 * emit does.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun SelectProfessionalViewModel.emitSelectProfessionalAction(
    actionFlow: MutableSharedFlow<SelectProfessionalAction>,
    action: SelectProfessionalAction
) {
    actionFlow.emit(action)
}
