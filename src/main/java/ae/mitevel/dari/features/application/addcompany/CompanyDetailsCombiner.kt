/*
 * Pairs a company info Result with a second Result of any type through the imported infix and,
 * giving one combined Result.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

class CompanyDetailsCombiner {
    operator fun invoke(first: Result<CompanyInfo>, second: Result<Any>): Result<Pair<CompanyInfo, Any>> {
        return (first and second)
    }
}
