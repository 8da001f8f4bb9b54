/*
 * Emits the given effect through the view model's _effect flow.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

internal suspend inline fun AddPartyViewModel.emitAddPartyEffect(effect: AddPartyEffect) {
    _effect.emit(effect)
}
