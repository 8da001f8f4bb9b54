/*
 * Supplies a new default-constructed GovEntitiesSearchData on each call, usable wherever a
 * no-argument factory is expected.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

internal object NullGovEntities : () -> AddPartyViewModel.GovEntitiesSearchData {
    override fun invoke(): AddPartyViewModel.GovEntitiesSearchData = AddPartyViewModel.GovEntitiesSearchData()
}
