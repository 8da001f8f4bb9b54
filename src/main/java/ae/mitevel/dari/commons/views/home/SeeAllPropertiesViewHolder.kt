/*
 * Inflates the see-all properties card without attaching it to the parent and forwards any tap on
 * the card's root to the supplied callback, which takes no arguments.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.SeeAllPropertiesCardBinding
import android.view.LayoutInflater
import android.view.ViewGroup

class SeeAllPropertiesViewHolder(parent: ViewGroup, inflater: LayoutInflater, val onClickListener: () -> Unit) :
    BaseViewHolder<SeeAllPropertiesCardBinding>(
        SeeAllPropertiesCardBinding.inflate(
            inflater, parent, false
        )
    ) {
    init {
        binding.root.setOnClickListener { onClickListener() }
    }
}
