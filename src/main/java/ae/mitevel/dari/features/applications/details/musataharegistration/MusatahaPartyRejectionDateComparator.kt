/*
 * Orders Musataha parties by rejection date, earliest first; under compareValues a null date sorts
 * before any non-null date.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaParty

class MusatahaPartyRejectionDateComparator : Comparator<MusatahaParty> {
    override fun compare(party1: MusatahaParty, party2: MusatahaParty): Int =
        compareValues(party1.rejectionDate, party2.rejectionDate)
}
