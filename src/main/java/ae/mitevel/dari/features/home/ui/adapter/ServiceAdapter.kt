/*
 * Shows a list of Service items as RecyclerView rows of a single holder type. onCreateViewHolder
 * builds a ServiceViewHolder whose click goes to callback.openServiceDetails. onBindViewHolder
 * puts the item on the row's data binding and picks an icon from the service type.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.commons.views.home.ServiceViewHolder
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Items count as the same only when the whole Service is equal by ==. A change to any compared
 * field is therefore diffed as a removal plus an insertion rather than an in-place update.
 */
class ServiceAdapter(val callback: HomeItemsAdapterCallback) : BaseListAdapter<Service>(
    areItemsTheSame = { old, new ->
        old == new
    },
    areContentsTheSame = { old, new ->
        old == new
    }
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if the holder is another type. onCreateViewHolder only
        // ever creates ServiceViewHolder.
        val binding = (holder as ServiceViewHolder).binding
        val service = getItem(position)
        binding.item = service
        // Icon drawable per service category
        binding.IVImg.setImageResource(
            when (service.type) {
                // Each listed category has its own drawable, and every other type falls through to
                // the generic icon.
                ServiceType.LEASING_SERVICES -> R.drawable.ic_service_leasing
                ServiceType.TRANSACTIONS_SERVICES -> R.drawable.ic_service_transactions
                ServiceType.OWNER_SERVICES -> R.drawable.ic_service_owner
                ServiceType.CERTIFICATES_SERVICES -> R.drawable.ic_service_certificates
                ServiceType.DISPUTE_SERVICES -> R.drawable.ic_service_dispute
                ServiceType.FINANCIAL_MORTGAGES_SERVICES -> R.drawable.ic_service_mortgage
                ServiceType.PROFESSIONS_LICENSING_SERVICES -> R.drawable.ic_service_licensing
                ServiceType.PERMITS_SERVICES -> R.drawable.ic_service_permits
                else -> R.drawable.ic_service_other
            }
        )
        // Applies the new item and icon to the views at once, before the row is measured and
        // drawn, instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder = ServiceViewHolder(
        parent = parent,
        inflater = inflater,
        onClickListener = { callback.openServiceDetails(it) }
    )
}
