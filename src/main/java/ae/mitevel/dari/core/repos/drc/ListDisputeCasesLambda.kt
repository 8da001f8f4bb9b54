/*
 * A deferred call that reads dispute cases from the repository's disputeCaseDao, using a fixed
 * integer argument and the captured source string.
 */
package ae.mitevel.dari.core.repos.drc

internal class ListDisputeCasesLambda(
        private val `this$0`: DRCRepoImpl,
        private val `$source`: String) : () -> Any {
    override operator fun invoke(): Any =
            `this$0`.disputeCaseDao.listCases(
            -2079268893, `$source`)
}
