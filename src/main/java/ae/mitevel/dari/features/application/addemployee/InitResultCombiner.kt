package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.employee.Permissions

internal object InitResultCombiner : (Result<String>, Result<List<Permissions>>) -> Result<List<Permissions>> {
    override fun invoke(isNational: Result<String>, permissions: Result<List<Permissions>>): Result<List<Permissions>> {
        // Joins the first result with the permissions result through the core.remote `and`
        // extension.
        return isNational.and(permissions)
    }
}
