/*
 * Takes the owner list out of a remote response; result must be non-null, or !! throws.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.RemoteResponse

fun RemoteResponse<List<DRCParty>>.owners() = result!!
