/*
 * States of the submit button: disabled, enabled, or disabled under the loading overlay.
 */
package ae.mitevel.dari.commons.views.addprimarycontact

sealed class AddContactViewState {
    object CanNotSubmit : AddContactViewState()
    object CanSubmit : AddContactViewState()
    object Submitting : AddContactViewState()
}
