/*
 * Hands the given Result straight back to the caller, unchanged.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result

class LoadApplicationDetailsPassThrough(val controller: MortgageModificationDetailsController) {
    /**
     * run returns its block's last value, so the same result object is returned.
     */
    operator fun invoke(user: User?, result: Result<*>): Result<*> = controller.run {
        result
    }
}
