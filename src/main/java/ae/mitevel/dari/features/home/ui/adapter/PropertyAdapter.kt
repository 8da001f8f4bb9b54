/*
 * Shows a list of properties as RecyclerView rows, optionally followed by one extra see-all card.
 * getItemCount adds the extra slot, getItemViewType marks it as type 2, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills only property rows. Property, service and
 * see-more clicks go to the callback, while the card calls viewAllClickListener.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.commons.views.home.PropertyViewHolder
import ae.mitevel.dari.commons.views.home.SeeAllPropertiesViewHolder
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class PropertyAdapter(
    val viewAllPropertiesCard: Boolean,
    val callback: HomeItemsAdapterCallback,
    val viewAllClickListener: () -> Unit
) : BaseListAdapter<Property>(
    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
    areContentsTheSame = { oldItem, newItem -> oldItem.id == newItem.id }
) {

    // With the card on, three properties give four rows, and the fourth row has no item behind it
    // in the list.
    override fun getItemCount(): Int {
        if (viewAllPropertiesCard)
            return super.getItemCount() + 1
        return super.getItemCount()
    }

    // Type 2 is only ever the final row, and only when the card is on: with three properties,
    // itemCount is 4, so position 3 gets type 2.
    override fun getItemViewType(position: Int): Int = when {
        !viewAllPropertiesCard -> 1
        position != (itemCount - 1) -> 1
        else -> 2
    }

    // The see-all holder is skipped, so getItem is never asked for the extra last position, which
    // lies past the end of the list.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PropertyViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // The service slug is mapped to a ServiceType and wrapped in an enabled Service. The
        // see-more action passes a null service with the same property id.
        1 -> PropertyViewHolder(
            parent = parent,
            inflater = inflater,
            onClickListener = {
                callback.openPropertyDetails(it)
            },
            onServiceClickListener = { serviceResponse, propertyId ->
                callback.initiatePropertyService(
                    service = Service(
                        ServiceType.Companion.getServiceType(serviceResponse.slug),
                        "",
                        isEnabled = true
                    ),
                    pid = propertyId
                )
            },
            onSeeMoreServicesClickListener = { propertyId ->
                callback.initiatePropertyService(
                    service = null,
                    pid = propertyId
                )
            }
        )
        else -> SeeAllPropertiesViewHolder(
            parent = parent,
            inflater = inflater,
            onClickListener = viewAllClickListener
        )
    }
}
