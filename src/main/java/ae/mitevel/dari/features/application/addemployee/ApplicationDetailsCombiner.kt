/*
 * Combines the add-employee application details result with a second result of any type into a
 * Result<Unit>, delegating the merge to the and extension.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails

internal object ApplicationDetailsCombiner : (Result<AddEmployeeApplicationDetails>, Result<Any>) -> Result<Unit> {
    override fun invoke(app: Result<AddEmployeeApplicationDetails>, data: Result<Any>): Result<Unit> {
        return app.and(data)
    }
}
