/*
 * Matches ids equal to userId; a null userId matches nothing.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class RepresentativeUploadedDocFilter(private val userId: Long?) : Function1<Long, Boolean> {
    override fun invoke(p1: Long): Boolean = userId != null && p1 == userId
}
