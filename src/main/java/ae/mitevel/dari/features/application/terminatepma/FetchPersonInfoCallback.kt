package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.Party

/**
 * Unlike the company path, the controller gets no second party from this.
 */
internal class FetchPersonInfoCallback(private val controller: TerminatePossessoryPMAController) : Function1<Party, Unit> {
    override fun invoke(party: Party) {
        // The person details are only loaded; nothing is kept from them
    }
}
