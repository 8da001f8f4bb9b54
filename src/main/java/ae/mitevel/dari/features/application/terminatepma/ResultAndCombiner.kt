/*
 * Joins the second-party result with the buildings result; the first must be non-null, or a
 * NullPointerException is thrown.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object ResultAndCombiner : Function2<Result<*>?, Result<*>, Result<*>> {
    override fun invoke(companyPrev: Result<*>?, buildingPrev: Result<*>) =
        companyPrev!! and buildingPrev
}
