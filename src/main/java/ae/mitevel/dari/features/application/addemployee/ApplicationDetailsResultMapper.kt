/*
 * Passes an application details result through unchanged and, only on success, copies the details,
 * employee and company data into the shared AddEmployeeController. Error and loading results leave
 * the controller as it was.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails

import androidx.arch.core.util.Function

internal class ApplicationDetailsResultMapper(private val controller: AddEmployeeController) : Function<Result<AddEmployeeApplicationDetails>, Result<AddEmployeeApplicationDetails>> {
    override fun apply(result: Result<AddEmployeeApplicationDetails>): Result<AddEmployeeApplicationDetails> {
        if (result is Result.Success) {
            controller.applicationDetails = result.data
            controller.employee = result.data.addEmployeeDetails
            controller.companyDetailDTO = result.data.companyDetailDTO
            // The property selection is emptied here; ApplicationPlotDetailsMapper refills it from
            // the application's plot ids.
            controller.selectedProperties.clear()
            controller.selectedPermissions.run {
                clear()
                // Permissions are replaced, not merged, with those of the loaded application, and
                // a null permissions list leaves the set empty.
                addAll(controller.applicationDetails?.permissions.orEmpty())
            }
        }
        return result
    }
}
