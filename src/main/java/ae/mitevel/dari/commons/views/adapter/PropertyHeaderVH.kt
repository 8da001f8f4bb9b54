/*
 * Inflates the header layout for a selected property and makes sure four required children exist
 * before the generated binding is created. The check runs inside the superclass constructor
 * argument, so a missing child aborts creation with an exception that names the child. Each holder
 * also builds a ResourcesLoader from its own item view context, which the adapter uses when it
 * binds the property type name.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.AdapterSelectedPropertyHeaderBinding
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class PropertyHeaderVH(viewGroup: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<AdapterSelectedPropertyHeaderBinding>(
                bindView(
                        inflater.inflate(
                                R.layout.adapter_selected_property_header,
                                viewGroup,
                                false
                        )
                )
        ) {

    /**
     * Built once per holder, when it is constructed, and reused on every bind of that holder.
     */
    val resLoader = ResourcesLoader(itemView.context)

    /**
     * bindView sits in the companion so it can run before the holder exists, as the argument to
     * the superclass constructor.
     */
    companion object {
        // Looks up the required children of the inflated layout and fails on the first missing one
        private fun bindView(view: View): AdapterSelectedPropertyHeaderBinding {
            // id is reassigned before each lookup, so the thrown message always names the child
            // that failed.
            var id = 2131362226
            val firstTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
            if (firstTextView != null) {
                id = 2131362457
                val secondTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (secondTextView != null) {
                    id = 2131363581
                    val imageView: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                    if (imageView != null) {
                        id = 2131364690
                        val thirdTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                        if (thirdTextView != null) {
                            // All four lookups succeeded, so binding the same view is expected to
                            // find them again.
                            return AdapterSelectedPropertyHeaderBinding.bind(view)
                        }
                    }
                }
            }
            // getResourceName turns the failing id into a readable resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
