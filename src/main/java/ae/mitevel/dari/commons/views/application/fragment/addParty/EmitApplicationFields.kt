/*
 * Suspending helper that emits the given field list into _applicationFieldsFlow.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal suspend fun AddPartyViewModel.emitApplicationFields(list: List<ApplicationField>) =
    _applicationFieldsFlow.emit(list)
