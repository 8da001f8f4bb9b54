/*
 * Returns the step list from an application history response, throwing NullPointerException when
 * its result is null.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun unwrapApplicationHistory(
    response: RemoteResponse<List<ApplicationHistoryStep>>
): List<ApplicationHistoryStep> = response.result!!
