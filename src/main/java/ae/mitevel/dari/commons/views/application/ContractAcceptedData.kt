/*
 * Holds a property's name and type plus optional party responses, null by default.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.core.remote.response.Party

data class ContractAcceptedData(
    val propertyName: String,
    val propertyType: String,
    val partyResponses: List<Party>? = null
)
