/*
 * Lists SubPMA entries in a RecyclerView; each row shows a labelled contact number and the first
 * and second party names, each name chosen through ifArabic and then from the context's isArabic
 * flag.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.features.application.addpma.R
import ae.mitevel.dari.features.application.addpma.databinding.SubPmaItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Both diff callbacks compare items with equals.
 */
class SubPMAValidationAdapter : BaseListAdapter<SubPMA>(
    { old, new -> old == new },
    { old, new -> old == new }
) {
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) = SubPMAVH(parent, inflater)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subPMA = getItem(position)
        (holder as SubPMAVH).binding.apply {
            // The language is checked once per bind and reused for both party names.
            val isArabic = root.context.isArabic()
            // The label comes from string resources, and the value follows it after a colon.
            contractNumberTV.text = "${root.resources.getString(R.string.contact_number)} : ${subPMA.contactNumber}"
            firstPartyTV.text = subPMA.firstPartyAr.ifArabic(isArabic).then(subPMA.firstPartyEn)
            secondPartyTV.text = subPMA.secondPartyAr.ifArabic(isArabic).then(subPMA.secondPartyEn)
        }
    }

    class SubPMAVH(parent: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<SubPmaItemBinding>(SubPmaItemBinding.inflate(inflater, parent, false))
}
