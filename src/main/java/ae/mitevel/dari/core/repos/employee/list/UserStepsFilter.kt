/*
 * Trims the add-employee step list depending on whether the user has a selected company, and
 * stores the user on the repository as a side effect.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeConstants
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserStepsFilter(private val repo: EmployeeRepoImpl) :
    (Pair<List<ApplicationStep>, User?>) -> LiveData<Result<List<ApplicationStep>>> {
    override fun invoke(data: Pair<List<ApplicationStep>, User?>): LiveData<Result<List<ApplicationStep>>> {
        val user = data.second
        // Written on every call, including null, so the repository always holds the latest user.
        repo.user = data.second
        val selectedCompanyType = user?.selectedCompany
        // Copied so removals leave the caller's list untouched.
        val steps = data.first.toMutableList()
        // Example: steps [COMPANY_DETAILS, EMPLOYEE_DETAILS, SELECT_PERMISSIONS] become
        // [EMPLOYEE_DETAILS, SELECT_PERMISSIONS] with a selected company, or [COMPANY_DETAILS]
        // without one.
        if (selectedCompanyType != null) {
            steps.removeAll {
                it.key in listOf(
                    AddEmployeeConstants.Step.COMPANY_DETAILS.key,
                    AddEmployeeConstants.Step.SELECT_PROPERTIES.key,
                )
            }
        } else {
            steps.removeAll {
                it.key in listOf(
                    AddEmployeeConstants.Step.EMPLOYEE_DETAILS.key,
                    AddEmployeeConstants.Step.SELECT_PROPERTIES.key,
                    AddEmployeeConstants.Step.SELECT_PERMISSIONS.key,
                )
            }
        }
        // The result is always Success and is already set on the LiveData when returned.
        return MutableLiveData(Result.Success(steps))
    }
}
