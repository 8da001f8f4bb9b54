/*
 * Sealed intent type. UpdatePartyType and UpdatePartySubType each carry a selected
 * DropdownView.Option, while FetchPartyInfo, Submit and DoBack are data-free objects.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

import ae.mitevel.dari.commons.views.dropdown.DropdownView

sealed class AddPartyIntent {

    data class UpdatePartyType(val selectedOption: DropdownView.Option) : AddPartyIntent()

    data class UpdatePartySubType(val selectedOption: DropdownView.Option) : AddPartyIntent()

    object FetchPartyInfo : AddPartyIntent()

    object Submit : AddPartyIntent()

    object DoBack : AddPartyIntent()

}
