/*
 * Passes the two results, labelled "it1" and "it2", to the shared combiner, then passes both
 * again.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepoImplResultCombiner

internal object DRCControllerCombineLookups5 : (Result<*>, Result<*>) -> Any? {
    override fun invoke(result: Result<*>, result1: Result<*>): Any? {
        // The same pair goes in twice, first with labels and then on its own.
        return EmployeeRepoImplResultCombiner.combineResults(result, "it1", result1, "it2", result, result1)
    }
}
