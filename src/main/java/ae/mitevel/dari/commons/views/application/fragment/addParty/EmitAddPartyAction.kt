/*
 * Emits the given action through the view model's _action flow.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

internal suspend inline fun AddPartyViewModel.emitAddPartyAction(action: AddPartyAction) {
    _action.emit(action)
}
