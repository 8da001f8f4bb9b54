/*
 * Two states that decide whether the submit button is enabled.
 */
package ae.mitevel.dari.features.application.base.addapendix

sealed class AddAppendixViewState {
    object CanSubmit : AddAppendixViewState()
    object CanNotSubmit : AddAppendixViewState()
}
