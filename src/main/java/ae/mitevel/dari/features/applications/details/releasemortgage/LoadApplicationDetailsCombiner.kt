/*
 * Returns the given result unchanged; the user argument is never read, so this combine step adds
 * nothing.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result

internal fun ReleaseMortgageDetailsController.loadApplicationDetailsCombiner(
    user: User?,
    result: Result<*>,
): Result<*> {
    return result
}
