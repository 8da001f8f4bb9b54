/*
 * Holds one TenantLayout and an integer id. onClick chooses what to do from that id alone, never
 * from which view was clicked.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.ownercomponent

import android.view.View

// Id 0 toggles the details section; every other id forwards the clicked view to the action callback.
class TenantLayoutClickListener(
    private val layout: TenantLayout,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 ->
                with(layout) {
                    // The flag must be flipped before collapseExpand, because that method only
                    // reads it. Two clicks bring the section back to where it started.
                    isExpanded = !isExpanded
                    collapseExpand()
                }
            1 ->
                with(layout) {
                    // Ids 1 to 4 and the else branch all run this same call. The v!! throws a
                    // NullPointerException if a null view reaches onClick.
                    actionCallback.invoke(v!!)
                }
            2 ->
                with(layout) {
                    actionCallback.invoke(v!!)
                }
            3 ->
                with(layout) {
                    actionCallback.invoke(v!!)
                }
            4 ->
                with(layout) {
                    actionCallback.invoke(v!!)
                }
            else ->
                with(layout) {
                    actionCallback.invoke(v!!)
                }
        }
    }
}
