/*
 * Predicate that is true for fields whose group key is the party-details group.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal val NoneUaePartyDetailsGroupFilter: (ApplicationField) -> Boolean = {
    it.groupKey == Fields.PARTY_DETAILS_GROUP.key
}
