/*
 * User intents on the Onwani address screen are dismissing, submitting, or choosing one address
 * for a property id.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress

sealed class OnwaniAction {

    object Dismiss : OnwaniAction()

    object Submit : OnwaniAction()

    data class SelectOnwaniAddress(val propertyAddressPair: Pair<Long, OnwaniAddress>) : OnwaniAction()

}
