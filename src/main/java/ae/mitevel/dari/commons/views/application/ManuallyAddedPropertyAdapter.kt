/*
 * Shows one card per manually added property and reports delete taps to the caller.
 * BaseListAdapter treats items as the same when their propertyId matches, and as unchanged when
 * they are equal. Every holder is built the same way, with the remove flag and callback passed in.
 * Binding stores the current item in the delete button's tag, which the holder's click listener
 * reads, so that tag is the only link between a click and its item.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AdapterManuallyAddedPropertyBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.mask
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ManuallyAddedPropertyAdapter(
    val canRemove: Boolean,
    val onRemoveManuallyAddedProperty: (ManualPropertyData) -> Unit,
) : BaseListAdapter<ManualPropertyData>(
    areItemsTheSame = { oldItem, newItem -> oldItem.propertyId == newItem.propertyId },
    areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
) {
    // viewType is ignored, so the cast in onBindViewHolder holds for every holder this adapter
    // creates.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder = ManuallyAddedPropertyVH(parent, inflater, canRemove, onRemoveManuallyAddedProperty)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ManuallyAddedPropertyVH)
        val item = getItem(position).apply {
            // Each bind overwrites the tag, so a recycled holder's delete button reports the item
            // it now shows, not the one it showed before.
            viewHolder.binding.deleteBtn.tag = this
        }
        with(viewHolder.binding) {
            val isArabic = rootView.context.isAr()
            // Numbering is one-based: position 0 shows "1" and position 4 shows "5".
            countTV.text = rootView.context.getString(
                R.string.column_message_template, (position + 1).toString()
            )
            municipalityValueTV.text = item.municipality?.nameAr.ifArabic(isArabic) then item.municipality?.nameEn
            districtValueTV.text = item.district?.nameAr.ifArabic(isArabic) then item.district?.nameEn
            communityValueTV.text = item.community?.nameAr.ifArabic(isArabic) then item.community?.nameEn
            streetNameValueTV.text = item.streetName
            streetNameGroup.setVisible(!item.streetName.isNullOrEmpty())
            entranceNumberValueTV.text = item.entranceNumber
            entranceNumberGroup.setVisible(!item.entranceNumber.isNullOrEmpty())
            onwaniValueTV.text = item.onwaniAddress
            onwaniGroup.setVisible(!item.onwaniAddress.isNullOrEmpty())
            // Plot number has no group toggle, so its row always stays visible.
            plotNumberValueTV.text = item.plotNumber
            addressValueTV.text = item.fullAddress
            // The address and plot address groups hide only on null, so an empty string still
            // shows them, unlike the street, entrance and Onwani rows above.
            addressGroup.setVisible(item.fullAddress != null)
            plotAddressValueTV.text = item.plotAddress
            plotAddressGroup.setVisible(item.plotAddress != null)

            propertyOwnerValueTV.text = item.ownerInfo?.nameAr.ifArabic(isArabic) then item.ownerInfo?.nameEn
            ownerEIDValueTV.text = item.ownerInfo?.eid?.mask()
            nationalityValueTV.text =
                item.ownerInfo?.nationalityAr.ifArabic(isArabic) then item.ownerInfo?.nationalityEn
            ownerCard.setVisible(item.ownerInfo != null)
        }
    }
}
