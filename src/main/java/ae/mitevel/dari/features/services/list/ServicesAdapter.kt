/*
 * Shows a list of Service rows in one of three layouts, chosen for the whole list by the viewType
 * field rather than per item. Each holder forwards clicks to the constructor callback, and
 * horizontal rows also mark the tapped service as selected, which bolds its title and shows its
 * divider. submitList keeps its own copy of the list in services, and updateSelectedService and
 * getItemPosition search that copy for adapter indexes. viewType should be set before rows are
 * created so every holder gets the intended layout.
 */
package ae.mitevel.dari.features.services.list

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setInvisible
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.model.ServiceType
import ae.mitevel.dari.features.services.R
import ae.mitevel.dari.features.services.databinding.RowHorizontalServicesBinding
import ae.mitevel.dari.features.services.databinding.RowServicesMainBinding
import ae.mitevel.dari.features.services.databinding.RowServicesSubBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ServicesAdapter(
    val callback: (Service) -> Unit
) : BaseListAdapter<Service>(
    { old, new -> old == new },
    { old, new -> old == new }) {

    var viewType = 0

    // Every position reports the same type, so one list never mixes layouts: 0 is main, 1 is
    // horizontal, and any other value is sub-service.
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                MainServiceVH(parent, inflater) { callback(it) }
            }
            1 -> {
                // After the outside callback runs, the tapped row is also marked selected so the
                // highlight moves to it.
                MainHorizontalServiceVH(parent, inflater) {
                    callback(it)
                    updateSelectedService(it)
                }
            }
            else -> {
                SubServiceVH(parent, inflater) { callback(it) }
            }
        }
    }

    // Top-level row highlighted in the horizontal layout, matched against items with equals; null
    // when nothing is selected.
    var selectedService: Service? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainServiceVH -> {
                val service = getItem(position)
                holder.binding.run {
                    item = service
                    // Types not listed here fall back to the corporate services image.
                    when (service.type) {
                        ServiceType.LEASING_SERVICES -> IVImg.setImageResource(R.drawable.check_leasing_services_img)
                        ServiceType.TRANSACTIONS_SERVICES -> IVImg.setImageResource(R.drawable.check_transactional_services_img)
                        ServiceType.OWNER_SERVICES -> IVImg.setImageResource(R.drawable.check_contact_information_services_img)
                        ServiceType.CERTIFICATES_SERVICES -> IVImg.setImageResource(R.drawable.check_certificates_services_img)
                        ServiceType.DISPUTE_SERVICES -> IVImg.setImageResource(R.drawable.check_dispute_services_img)
                        ServiceType.FINANCIAL_MORTGAGES_SERVICES -> IVImg.setImageResource(R.drawable.check_financial_morgates_img)
                        ServiceType.PERMITS_SERVICES -> IVImg.setImageResource(R.drawable.check_permits_services_img)
                        ServiceType.ESCROW_SERVICES -> IVImg.setImageResource(R.drawable.check_escrown_services_img)
                        ServiceType.PROFESSION_SERVICES -> IVImg.setImageResource(R.drawable.check_professional_support_img)
                        ServiceType.MADHMOUN_SERVICES -> IVImg.setImageResource(R.drawable.check_madhmoun_img)
                        else -> IVImg.setImageResource(R.drawable.check_corporate_services_img)
                    }
                    // A null subService list counts as 0, and the same count is both the plural
                    // quantity and the text argument, so 3 sub-services format with "3".
                    TVCount.text = root.context.resources.getQuantityString(
                        R.plurals.number_of_sub_services, service.subService?.size ?: 0,
                        (service.subService?.size ?: 0).toString()
                    )
                    TVDesc.text = root.context.getStringByStringResourceName(
                        service.serviceDescResName, ""
                    )
                }
            }
            is MainHorizontalServiceVH -> {
                val service = getItem(position)
                val isSelected = selectedService == getItem(position)
                holder.binding.run {
                    // Names containing a space get two title lines: "Land Services" splits into 2
                    // words and allows 2 lines, while "Permits" stays at 1.
                    if(service.serviceName.split(" ").size > 1){
                        TVTitle.maxLines = 2
                    }else{
                        TVTitle.maxLines = 1
                    }
                    item = service
                    TVTitle.setTextAppearance(
                        if (isSelected) R.style.Heading3Bold else R.style.Heading3Regular
                    )
                    // The divider is visible only on the selected row.
                    ctaDivider.setInvisible(isSelected.not())
                }
            }
            else -> {
                val service = getItem(position)
                (holder as SubServiceVH).binding.apply {
                    item = service
                }
            }
        }
    }

    override fun submitList(list: List<Service>?) {
        super.submitList(list)
        // services must mirror the submitted list because the selection and position lookups index
        // into it; null becomes an empty list.
        services = list ?: listOf()
    }

    var services: List<Service> = listOf()
    // Picks the row to highlight: the top-level item equal to service, or the one whose subService
    // list contains it. If nothing matches, selectedService keeps its old value.
    fun updateSelectedService(service: Service) {
        // The old index is read before the loop changes selectedService, so the previously
        // highlighted row can still be found and redrawn plain.
        val unselectedIndex =
            if (selectedService == null) -1 else services.indexOfFirst { it == selectedService }

        var selectedIndex = -1
        services.forEachIndexed { index, serviceItem ->
            if (serviceItem == service) {
                selectedService = serviceItem
                selectedIndex = index
                return@forEachIndexed
            }

            if (serviceItem.subService?.contains(service) == true) {
                selectedService = serviceItem
                selectedIndex = index
                return@forEachIndexed
            }
        }
        // Both the old and new rows are refreshed so the bold title and divider move; the index
        // itself is passed as the change payload.
        if (unselectedIndex >= 0) notifyItemChanged(unselectedIndex, unselectedIndex)
        if (selectedIndex >= 0) notifyItemChanged(selectedIndex, selectedIndex)
    }

    class MainServiceVH(
        parent: ViewGroup, inflater: LayoutInflater, callback: (Service) -> Unit
    ) : BaseViewHolder<RowServicesMainBinding>(
        RowServicesMainBinding.inflate(inflater, parent, false)
    ) {
        init {
            binding.run {
                // item is set in onBindViewHolder, so a click relies on the row having been bound
                // first.
                root.setOnClickListener { callback(item!!) }
            }
        }
    }

    class MainHorizontalServiceVH(
        parent: ViewGroup, inflater: LayoutInflater, callback: (Service) -> Unit
    ) : BaseViewHolder<RowHorizontalServicesBinding>(
        RowHorizontalServicesBinding.inflate(inflater, parent, false)
    ) {
        init {
            binding.run {
                root.setOnClickListener { callback(item!!) }
            }
        }
    }

    class SubServiceVH(
        parent: ViewGroup, inflater: LayoutInflater, callback: (Service) -> Unit
    ) : BaseViewHolder<RowServicesSubBinding>(
        RowServicesSubBinding.inflate(inflater, parent, false)
    ) {
        init {
            binding.run {
                root.setOnClickListener { callback(item!!) }
            }
        }
    }

    // Matches by type only, not by equality, and returns the first top-level index with that type,
    // or null if none has it.
    fun getItemPosition(service: Service): Int? {
        services.forEachIndexed { index, serviceItem ->
            if (serviceItem.type == service.type) {
                return index
            }
        }
        return null
    }

    companion object

}
