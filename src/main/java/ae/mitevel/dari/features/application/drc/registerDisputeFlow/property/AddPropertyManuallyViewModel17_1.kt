/*
 * Pushes an action into the shared action flow, suspending if its buffer requires it.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun MutableSharedFlow<AddPropertyManuallyAction>.emitAction(action: AddPropertyManuallyAction) = emit(action)
