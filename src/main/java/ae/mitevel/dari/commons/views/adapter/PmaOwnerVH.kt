/*
 * Inflates and checks one owner row, then shows or hides that owner's details section on demand.
 * The details open state lives in isCollapsed, but showHidDetails only reads the value passed in
 * and never writes the field, so callers must flip it and pass it in. Opening the section clears
 * it and rebuilds it from the owner's party details. Each entry gets an extra left margin before
 * it is turned into views. Closing the section only rotates the arrow back and hides it.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.PmaOwnerAdapterViewBinding
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class PmaOwnerVH(
    viewGroup: ViewGroup,
    inflater: LayoutInflater
) : BaseViewHolder<PmaOwnerAdapterViewBinding>(
    bindView(inflater.inflate(R.layout.pma_owner_adapter_view, viewGroup, false))
) {

    /**
     * Holds the open or closed state between clicks and starts as closed; showHidDetails never
     * changes it.
     */
    var isCollapsed: Boolean = true


    /**
     * When collapsed is true the arrow goes to 0 degrees and the section is hidden; when false the
     * arrow turns 180 degrees, the section shows and its rows are rebuilt.
     */
    fun showHidDetails(
        applicationField: PMAFirstPartyField?, collapsed: Boolean, context: Context,
    ) {
        with(binding) {
            collapseBtn.rotation = if (collapsed) 0F else 180F
            otherInfoLL.setVisible(collapsed.not())
            if (collapsed.not()) {
                // Clearing first keeps repeated openings from piling a second copy of every row
                // under the first.
                otherInfoLL.removeAllViews()
                // onEach changes the detail entries in place and passes the same list on. If the
                // field or its details are null, the section stays empty after the clear above.
                applicationField?.partyDetails?.onEach { field ->
                    field.extraMarginLeft = R.dimen.dimen_bodysl
                }?.toApplicationFieldsView(context)
                    ?.forEach { otherInfoLL.addView(it) }
            }
        }
    }

    companion object {
        // Looks up the required children of the inflated layout and fails on the first missing one
        private fun bindView(view: View): PmaOwnerAdapterViewBinding {
            // id always names the child being checked at that moment, so the exception below
            // reports exactly the first one not found.
            var id = 2131362512
            val appCompatImageView: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
            if (appCompatImageView != null) {
                id = R.id.collapseBtn
                val imageView: ImageView? = ViewBindings.findChildViewById(view, id)
                if (imageView != null) {
                    id = R.id.nameTV
                    val firstTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (firstTextView != null) {
                        id = R.id.otherInfoLL
                        val linearLayout: LinearLayout? = ViewBindings.findChildViewById(view, id)
                        if (linearLayout != null) {
                            id = R.id.ownerIndexTV
                            val secondTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (secondTextView != null) {
                                // Five children were found, so the generated binding is built over
                                // the same inflated view.
                                return PmaOwnerAdapterViewBinding.bind(view)
                            }
                        }
                    }
                }
            }
            // Runs inside the superclass constructor argument, so a missing child stops the holder
            // from being created at all.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

}
