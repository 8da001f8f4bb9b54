/*
 * States of the submit flow; the fragment enables submit only on CanSubmit.
 */
package ae.mitevel.dari.commons.views.editprimarycontact

sealed class EditContactViewState {
    data object Submitting : EditContactViewState()
    data object CanNotSubmit : EditContactViewState()
    data object CanSubmit : EditContactViewState()
}
