/*
 * Inflates one party row and wraps it in an AdapterPartyListItemBinding for PartyAdapter.
 * bindPartyItem looks up each required child view in a fixed order. It records the id it is
 * looking for before each lookup, so a failed lookup leaves that id behind for the error message.
 * The binding is built only when every lookup succeeds. Otherwise the function throws, naming the
 * first missing view.
 */
package ae.mitevel.dari.commons.views.application.fragment

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.AdapterPartyListItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

/**
 * The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
 */
class PartyVH(viewGroup: ViewGroup, inflater: LayoutInflater) :
    BaseViewHolder<AdapterPartyListItemBinding>(
        bindPartyItem(
            inflater.inflate(
                R.layout.adapter_party_list_item,
                viewGroup,
                false
            )
        )
    )

// Binds the inflated item, failing with the name of the first required view that is missing
private fun bindPartyItem(view: View): AdapterPartyListItemBinding {
    /**
     * This holds the id being looked up, so after an early exit it names the view that was
     * missing.
     */
    var missingId = R.id.TVName
    /**
     * run is inline. So return@run leaves only the lambda and falls through to the throw, while
     * the return below exits bindPartyItem.
     */
    run {
        val nameView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
        missingId = R.id.avatarIMG
        val avatarView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
        missingId = R.id.viewDivider
        // viewDivider must exist, but it is not passed to the binding.
        ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
        missingId = R.id.info1TV
        val firstInfoView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
        missingId = R.id.info1Title
        // secondInfoView holds info1Title, and the views are passed to the constructor in lookup
        // order.
        val secondInfoView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
        missingId = R.id.info2TV
        val thirdInfoView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
        missingId = R.id.info2Title
        val fourthInfoView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return AdapterPartyListItemBinding(
            view as ConstraintLayout,
            nameView,
            avatarView,
            firstInfoView,
            secondInfoView,
            thirdInfoView,
            fourthInfoView
        )
    }
    /**
     * getResourceName turns the recorded id into its full resource name for the message.
     */
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
