/*
 * Asks the controller's drcRepo to remove the expert report with this id and returns its Result
 * unchanged.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.remote.Result

internal suspend fun RequestExpertOpinionController.removeExpertReportRequest(
    id: Long
): Result<Any> {
    return drcRepo.removeExpertReport(
        id
    )
}
