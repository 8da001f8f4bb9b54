/*
 * Captures expert report inputs and forwards them unchanged to impl.remote.addExpertReport when
 * invoked from a coroutine.
 */
package ae.mitevel.dari.core.repos.drc

class AddExpertReportCall(
    private val impl: DRCRepoImpl,
    private val applicationId: Long,
    private val report: String,
    private val termId: Long?,
) {

    suspend operator fun invoke() = impl.remote.addExpertReport(applicationId, report, termId)
}
