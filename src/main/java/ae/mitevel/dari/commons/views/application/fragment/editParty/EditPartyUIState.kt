/*
 * Screen state for editing a party; submit stays disabled until canSubmit is set to true.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

data class EditPartyUIState(
    val canSubmit: Boolean = false
)
