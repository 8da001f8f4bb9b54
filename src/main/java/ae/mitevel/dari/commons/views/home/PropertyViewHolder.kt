/*
 * Fills a property card whose three tab panels show main info, insights and services for one
 * Property. The holder inflates PropertyCardBinding once and sends root taps to the callback.
 * bind() then picks a placeholder image, resets the tabs to the first panel, writes the address,
 * adds up to three service rows, adds detail rows chosen by property type and adds insight rows.
 * Services and details are removed before new rows are added, so a reused holder starts those
 * lists empty. Tab taps show one panel by tab id 1, 2 or 3.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setInvisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.PropertyDetailsItemBinding
import ae.mitevel.dari.commons.ui.databinding.PropertyServiceItemBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.PropertyCardBinding
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.core.local.entity.property.ConstructionStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.ServiceResponse
import ae.mitevel.dari.core.utils.toUIDateFormat

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The callbacks receive the bound Property on a card tap, a service together with the property id
 * on a service-row tap, and the property id on the "see more services" tap.
 */
class PropertyViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    val onClickListener: (Property) -> Unit,
    val onServiceClickListener: (ServiceResponse.SubServiceResponse, Long) -> Unit,
    val onSeeMoreServicesClickListener: (Long) -> Unit
) : BaseViewHolder<PropertyCardBinding>(
    binding = PropertyCardBinding.inflate(inflater, parent, false)
) {
    /**
     * Built from the card's context and shared by every bind for string lookups and the isAr()
     * language check.
     */
    val resourcesLoader: ResourcesLoader = ResourcesLoader(binding.root.context)

    init {
        binding.root.setOnClickListener {
            // Reads binding.item when the tap happens, not when the listener is set, so the most
            // recently bound property is passed. Before any bind the item is null and the tap is
            // ignored.
            onClickListener.invoke(binding.item ?: return@setOnClickListener)
        }
    }

    fun bind(
        property: Property
    ) {
        val resources = binding.root.context.resources
        binding.item = property
        // Applies the data-binding expressions right away so the card shows this property before
        // the manual view updates below run.
        binding.executePendingBindings()

        val isOffPlan = property.isOffPlan
        val propertyType: PropertyType? = property.propertyType
        val isBuilding = property.isBuilding
        val isVilla = property.isVilla
        binding.propertyImage.setImageResource(
            when {
                // Off-plan wins over every other flag and type, so an off-plan LAND still gets the
                // off-plan image.
                isOffPlan -> {
                    R.drawable.img_off_plan_card
                }

                else -> {
                    val constructionStatus =
                        ConstructionStatus.getStatus(property.constructionStatus)
                    when (propertyType) {
                        // For LAND the construction status decides. Example: CONSTRUCTED with
                        // isBuilding gives the building image; any other status gives the land
                        // image. Here isBuilding is checked before isVilla.
                        PropertyType.LAND -> when (constructionStatus) {
                            ConstructionStatus.CONSTRUCTED -> when {
                                isBuilding -> R.drawable.img_property_building
                                isVilla -> R.drawable.img_property_villa
                                else -> R.drawable.img_property_card
                            }

                            else -> R.drawable.img_land_card
                        }

                        // For BUILDING the order is reversed: isVilla is checked before
                        // isBuilding. A property with both flags therefore gets the building image
                        // as LAND and the villa image as BUILDING.
                        PropertyType.BUILDING -> when {
                            isVilla -> R.drawable.img_property_villa
                            isBuilding -> R.drawable.img_property_building
                            else -> R.drawable.img_property_card
                        }

                        // Commercial is checked first. A residential villa gets the villa image,
                        // any other residential unit gets the unit image, and a unit that is
                        // neither gets the generic card.
                        PropertyType.UNIT -> when {
                            property.isCommercialUnit -> R.drawable.img_commercial_unit_card
                            property.isResidentialUnit && isVilla -> R.drawable.img_property_villa
                            property.isResidentialUnit -> R.drawable.img_property_unit_card
                            else -> R.drawable.img_property_card
                        }

                        else -> R.drawable.img_property_unit_card
                    }
                }
            }
        )

        // The ids 1, 2 and 3 must match the ids tested in onTabClickedListener below. Missing
        // labels fall back to the empty default.
        val tabList = listOf(
            TabData(
                1,
                resourcesLoader.getStringOrDefault(
                    R.string.main_info, ""
                ),
                isSelected = true
            ),
            TabData(
                2,
                resourcesLoader.getStringOrDefault(
                    R.string.insights, ""
                )
            ),
            TabData(
                3,
                resourcesLoader.getStringOrDefault(
                    R.string.services, ""
                )
            )
        )

        binding.apply {
            tabs.tabs = tabList

            // Resets the panels on every bind to agree with tab 1 being selected, whatever tab a
            // reused holder was last showing.
            propertyDetailsLayout.setVisible(true)
            propertyInsightsLayout.setInvisible(true)
            servicesLayout.setInvisible(true)

            // The id comes back untyped and is cast to the Int given to TabData. Each tap hides
            // every panel except the one whose id matches, so at most one panel shows.
            tabs.onTabClickedListener = {
                val tabId = it.id as Int
                propertyDetailsLayout.setInvisible(
                    tabId != 1
                )
                propertyInsightsLayout.setInvisible(tabId != 2)
                servicesLayout.setInvisible(tabId != 3)
            }
        }

        // <editor-fold desc="Fill main info">
        val address: String =
            listOf(
                property.projectName ?: property.districtName,
                if (property.plotNumber != null) {
                    "${resourcesLoader.getString(R.string.plot_number)} ${property.plotNumber}"
                } else null
            ).filterNotNull().joinToString()
        // The project name is used, or the district name when it is null, then the plot label and
        // number; null parts are dropped and the rest joined with ", ". Example: project "Marina",
        // plot 12 gives "Marina, <plot label> 12"; if all parts are null the address is empty.
        binding.TVAddress.text = address


        // The no-services text and the services fields swap visibility on the same null-or-empty
        // test.
        binding.TVNoServices.setVisible(
            property.servicesList.isNullOrEmpty()
        )

        binding.servicesFieldsGroup.setInvisible(
            property.servicesList.isNullOrEmpty()
        )

        // Set again on every bind, so the tap reports the id of the property bound last.
        binding.TVSeeMoreServices.setOnClickListener {
            onSeeMoreServicesClickListener.invoke(property.id)
        }

        // Clears rows left by an earlier bind before up to three new ones are added.
        binding.LLServices.removeAllViews()
        // Only the first three services are shown on the card
        property.servicesList.run {
            // A null list skips the loop through the safe call. Example: five services give the
            // first three; two give both.
            this?.take(
                if (this.size > 3) 3 else this.size
            )
        }?.forEach { service ->
            PropertyServiceItemBinding.inflate(
                LayoutInflater.from(binding.root.context)
            ).let {
                // The label is chosen through ifArabic/then from the Arabic and English names,
                // using the loader's isAr() result.
                it.textView.text = service.serviceNameAr.ifArabic(resourcesLoader.isAr())
                    .then(service.serviceNameEn)
                it.root.setOnClickListener {
                    onServiceClickListener.invoke(service, property.id)
                }
                binding.LLServices.addView(it.root)
            }
        }

        when {
            // Branch order matters. LAND comes first; then the unit branch matches UNIT, VILLA or
            // the isVilla flag; then the building branch matches BUILDING or isBuilding. So a
            // BUILDING with isVilla shows unit details, and an unmatched type leaves LLDetails
            // empty. Ownership joins the formatted percentage plus "%" with the ownership type,
            // separated by a space.
            propertyType == PropertyType.LAND ->
                listOf(
                    PropertyInfo(
                        title = resourcesLoader.getString(R.string.land_use),
                        value = property
                            .parentLandUseName
                            .run {
                                // The villa label is added before the building label, so a land
                                // with both flags reads as villa.
                                when {
                                    isVilla -> this + " - " + resources
                                        .getString(R.string.villa)

                                    isBuilding -> this + " - " + resources
                                        .getString(R.string.building)

                                    else -> this
                                }
                            }
                    ),
                    PropertyInfo(
                        title = resourcesLoader.getString(R.string.property_info_total_area),
                        value = property.area?.run {
                            // Formats the area into the square-metre string. A null area leaves
                            // the value null.
                            resources.getString(
                                R.string.sq_mtr_number,
                                this.formatAreaSize()
                            )
                        }
                    ),
                    PropertyInfo(
                        title = resourcesLoader.getString(R.string.property_ownership),
                        value = listOf(
                            property.ownerShipPercentage
                                .formatOwnershipPercentage() + "%",
                            property.ownershipType
                        ).filterNotNull().joinToString(" ")
                    )
                )

            // The building name is used first, then the building-number string, then "-".
            propertyType == PropertyType.UNIT || propertyType == PropertyType.VILLA || isVilla -> listOf(
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.building_info_title),
                    value = property
                        .buildingName
                        ?: property.buildingNumber?.let {
                            resources.getString(
                                R.string.property_building_number,
                                it
                            )
                        }
                        ?: "-"
                ),
                PropertyInfo(
                    resourcesLoader.getString(R.string.property_details_property_number),
                    property.unitNumber ?: "-"
                ),
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.property_type),
                    value = property.getPropertyTypeName(resourcesLoader)
                )
            )

            // The unit count is shown through toString().
            propertyType == PropertyType.BUILDING || isBuilding -> listOf(
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.building_info_title),
                    value = property
                        .buildingName
                        ?: property.buildingNumber?.let {
                            resources.getString(
                                R.string.property_building_number,
                                it
                            )
                        }
                        ?: "-"
                ),
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.building_nature_of_use),
                    value = property.buildingUse ?: "-"
                ),
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.total_number_of_unit),
                    value = property.unitCount.toString()
                )
            )

            else -> emptyList()

        }.also { infoList ->
            binding.LLDetails.removeAllViews()
            // Each PropertyInfo becomes its own inflated title/value row, added in list order.
            infoList.forEach { item ->
                PropertyDetailsItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                ).also {
                    it.tvTitle.text = item.title
                    it.tvValue.text = item.value
                    binding.LLDetails.addView(it.root)
                }
            }
        }
        // </editor-fold>

        // <editor-fold desc="Fill property insights">
        val mortgageAmount = property.mortgageAmount
        val lastTransactionDate = property.lastTransactionDate
        val lastTransactionAmount = property.lastTransactionAmount

        val insightsGroup = binding.insightsGroup
        val noInsightsAvailable = binding.TVNoInsightsAvailable

        // The insights panel shows only when at least one of the three values is non-null;
        // otherwise the placeholder text shows instead.
        if (
            lastTransactionAmount == null
            && lastTransactionDate == null
            && mortgageAmount == null
        ) {
            noInsightsAvailable.setVisible(true)
            insightsGroup.setVisible(false)
        } else {
            noInsightsAvailable.setVisible(false)
            insightsGroup.setVisible(true)

            // Each missing value in the list shows "-", so all three rows always appear.
            val itemList = mutableListOf(
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.latest_transaction_date),
                    value = lastTransactionDate?.toUIDateFormat() ?: "-"
                ),
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.latest_transaction_amount),
                    value = lastTransactionAmount
                        ?.toDouble()
                        ?.run {
                            // The amount is converted to Double, then formatted with the currency
                            // label and the money_format pattern. A missing currency string
                            // becomes empty, and a null formatted result becomes "-".
                            resourcesLoader.getString(
                                R.string.money_format,
                                resourcesLoader
                                    .getString(R.string.currency) ?: "",
                                formatCurrency()
                            ) ?: "-"
                        } ?: "-"
                ),
                PropertyInfo(
                    title = resourcesLoader.getString(R.string.property_mortgage_amount),
                    value = mortgageAmount
                        ?.toDouble()
                        ?.run {
                            // Same formatting as the transaction amount, with "-" used when the
                            // mortgage amount is null.
                            resourcesLoader.getString(
                                R.string.money_format,
                                resourcesLoader
                                    .getString(R.string.currency) ?: "",
                                formatCurrency()
                            )
                        } ?: "-"
                ),
            )
            // Clears earlier insight rows before the three new rows are added.
            binding.LLInsights.removeAllViews()
            itemList.forEach { item ->
                PropertyDetailsItemBinding.inflate(LayoutInflater.from(binding.root.context))
                    .also {
                        it.tvTitle.text = item.title
                        it.tvValue.text = item.value
                        binding.LLInsights.addView(it.root)
                    }
            }
        }
        // </editor-fold>
    }

}
