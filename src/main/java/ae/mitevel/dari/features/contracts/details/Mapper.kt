package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getContractStatusName
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroupTag
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.KeyAndValueField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.core.repos.contract.list.ContractDetailsResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Builds the lease contract details screen. Returns the section headers and the rows for each
 * section, keyed by section name. If leaseApplicationReviewResponse is null, nothing is built and
 * both the list and the map come back empty. Sections that have a header add an
 * ApplicationFieldGroup whose fieldKey matches their key in fields. The "", APPLICATION_DETAILS,
 * buttonsGroup and contractInfo keys have no header.
 */
fun ContractDetailsResponse.toUI(
    actions: ArrayList<ContractsDetailsViewModel.ContractDetailsAction>,
    contractStatus: ContractStatus,
    resourcesLoader: ResourcesLoader,
    applicationType: ApplicationType,
    isAr: Boolean,
    isCompact: Boolean,
): Pair<List<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
    val leaseApplicationReviewResponse = this.leaseApplicationReviewResponse
    // A missing flag counts as false, so the group-lease banner is not shown.
    val showEtisalatBanner  = leaseApplicationReviewResponse?.showEtisalatBanner?:false
    val datePattern = "dd-MM-yyyy"
    // Locale.US keeps the digits Western even when the app runs in Arabic. A fresh
    // SimpleDateFormat per call avoids sharing this non-thread-safe formatter. For example, day 5
    // of month 3 prints as "05-03-" followed by the four-digit year.
    val dateFormatter = SimpleDateFormat(datePattern, Locale.US)
    val documents = this.documents
    // Insertion order is kept, so sections come out in the order they are first written here.
    // Overwriting a key later does not move it.
    val fields: LinkedHashMap<String, List<ApplicationField>> = linkedMapOf()
    val groups: MutableList<ApplicationFieldGroup> = mutableListOf()
    val banners = mutableListOf<BannerField>()
    // Compact layouts show one combined banner, and the full layout shows two slides.
    if (!isCompact) {
        banners.add(BannerField(R.drawable.etisalat_1,"", BannerType.ETISALAT))
        banners.add(BannerField(R.drawable.etisalat_2,"", BannerType.ETISALAT))
    } else {
        banners.add(BannerField(R.drawable.etisalat,"", BannerType.ETISALAT))
    }

    val contractEndDate = leaseApplicationReviewResponse?.rentDetails?.contEndDate
    // A missing grace period is treated as 0 days, which leaves the end date unshifted.
    val gracePeriod = leaseApplicationReviewResponse?.rentDetails?.gracePeriod?:0

    if (leaseApplicationReviewResponse != null) {
        // The slider banner and its spacer are always the first entry.
        fields[""] = listOf(
            SliderBannerField(
                "",
                banners
            ),
            SpaceDividerField("", height = R.dimen.button_height_small)
        )

        // These rows are stored in fields only; no header group is added for this key.
        val id = "APPLICATION_DETAILS"
        val items: MutableList<ApplicationField> = mutableListOf()
        items.add(
            KeyAndValueField(
                key = "${resourcesLoader.getStringOrDefault(R.string.lbl_application_number)}${": "}",
                value = leaseApplicationReviewResponse.contractNo ?: "",
                sectionTitle = id,
                isRequired = true
            )
        )
        items.add(
            KeyAndValueField(
                key = "${resourcesLoader.getStringOrDefault(R.string.lbl_application_type)}${": "}",
                value = resourcesLoader.getStringOrDefault(applicationType.remoteKey.key),
                sectionTitle = id
            )
        )
        fields[id] = items


        groups.add(
            ApplicationFieldGroup(
                fieldKey = "ContractDetails",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_details),
                tags = listOf(
                    ApplicationFieldGroupTag(
                        textColor = if (contractStatus == ContractStatus.ACTIVE) R.color.text_success_color else R.color.text_disabled_color,
                        label = resourcesLoader.getStringOrDefault(contractStatus.getContractStatusName()),
                        icon = if (contractStatus == ContractStatus.ACTIVE) R.drawable.ic_button_check_vector else R.drawable.ic_clock
                    )
                ),
                isExpanded = true
            )
        )
        if (showEtisalatBanner){
           // Writing an existing key of a LinkedHashMap keeps its original position. So this
           // replaces the slider and divider with the single group-lease banner while the ""
           // section stays first.
           fields[""] = listOf(BannerField(R.drawable.etisalat_group_lease, "")) }
         val datafields = mutableListOf<ApplicationField>()
                datafields.add(
                    TextField(
                        fieldKey = "contractStartDate",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_contract_start_date),
                        value = dateFormatter.format(leaseApplicationReviewResponse.rentDetails?.contStartDate?.time),
                        sectionTitle = "ContractDetails",
                        sortOrder = 0,
                        isEnabled = true
                    )
                )
                datafields.add(
                    TextField(
                        fieldKey = "contractEndDate",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_contract_end_date),
                        value = dateFormatter.format(contractEndDate?.time?.minus(86400000L * gracePeriod)),
                        sectionTitle = "ContractDetails",
                        sortOrder = 1,
                        isEnabled = true
                    )
                )
                datafields.add(
                    TextField(
                        fieldKey = "totalAmount",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_total_amount),
                        value =
                            resourcesLoader.getString(R.string.lbl_value_with_currency,
                                leaseApplicationReviewResponse.rentDetails?.totalAmount?.formatCurrency() ?: "",
                                resourcesLoader.getString(R.string.lbl_aed )?: ""
                            ) ,
                        sectionTitle = "ContractDetails",
                        sortOrder = 2,
                        isEnabled = true
                    )
                )
                // Only one "ContractDate" row is ever added, and the checks run in a fixed order:
                // closedDate, then cancelDate, then terminatedDate. The value is the next free
                // position, 4 if a date row took position 3 and 3 otherwise. The buttons group is
                // placed there, and the later sections count on from the next position.
                val  sortOrder =
                if (leaseApplicationReviewResponse.closedDate != null){
                    datafields.add(
                        TextField(
                            fieldKey = "ContractDate",
                            label = resourcesLoader.getStringOrDefault(R.string.lbl_closed_date),
                            value = leaseApplicationReviewResponse.closedDate.let {
                                dateFormatter.format(it)
                            },
                            sectionTitle = "ContractDetails",
                            sortOrder = 3,
                            isEnabled = true
                        )
                    )
                    4

                } else {
                    if (leaseApplicationReviewResponse.cancelDate != null){
                        datafields.add(
                            TextField(
                                fieldKey = "ContractDate",
                                label = resourcesLoader.getStringOrDefault(R.string.lbl_cancel_date),
                                value = leaseApplicationReviewResponse.cancelDate.let {
                                    dateFormatter.format(it)
                                },
                                sectionTitle = "ContractDetails",
                                sortOrder = 3,
                                isEnabled = true
                            )
                        )
                        4

                    }else{
                        if (leaseApplicationReviewResponse.terminatedDate != null){
                            datafields.add(
                                TextField(
                                    fieldKey = "ContractDate",
                                    label = resourcesLoader.getStringOrDefault(R.string.lbl_terminate_date),
                                    value = leaseApplicationReviewResponse.terminatedDate.let {
                                        dateFormatter.format(it)
                                    },
                                    sectionTitle = "ContractDetails",
                                    sortOrder = 3,
                                    isEnabled = true
                                )
                            )
                            4
                        }
                        else 3
                    }
                }
        fields["ContractDetails"] = datafields

        // If any action is something other than a download, all actions go in a button grid. If
        // there are only download actions, or none at all, they go in a dropdown labelled with the
        // actions string. An empty list gives a dropdown with no items.
        if (actions.any {
                it.id != Action.DOWNLOAD &&
                        it.id != Action.DOWNLOAD_SPA
            }
        ) {
            val buttons = mutableListOf<ButtonData>()
            actions.onEachIndexed { index, it ->
                buttons.add(
                    ButtonData(
                        key = it.id.name,
                        backgroundColor = it.backgroundColor,
                        icon = it.icon,
                        tintColor = it.iconTintColor,
                        textColor = it.titleColor,
                        title = it.title,
                        spanSize = if (index > 1)2 else 1
                    )
                )
            }
            // Buttons go in fields only, with no header group, at the position worked out above.
            fields["buttonsGroup"] = listOf(
                ButtonGroupField(
                    id = "buttonsGroup",
                    label = "",
                    buttonItems = buttons,
                    sectionTitle = "buttonsGroup",
                    sortOrder = sortOrder,
                    spanSize = 2
                )
            )

        } else {
            fields["buttonsGroup"] = listOf(
                ButtonDropdownField(
                    id = "buttonsGroup",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_actions),
                    buttonItems = actions.mapIndexed { index, it ->
                        ButtonData(
                            key = it.id.name,
                            backgroundColor = it.backgroundColor,
                            icon = it.icon,
                            tintColor = it.iconTintColor,
                            textColor = it.titleColor,
                            title = it.title,
                            spanSize = if (index > 1) 2 else 1
                        )
                    },
                    sectionTitle = "buttonsGroup",
                    sortOrder = sortOrder
                )
            )
        }

        // Sort positions continue from here across the following sections.
        var index = sortOrder + 1

        // A null isMultiUnit counts as single-unit. In the multi-unit branch the section is built
        // only when selectedPlotIds is non-null.
        if (leaseApplicationReviewResponse.isMultiUnit == true) {
            leaseApplicationReviewResponse.selectedPlotIds?.let { selectedPlotIds ->
                fields["unitDetails"] = listOf(
                    AddUnitsField(
                        id = "unitDetails",
                        showItemLabel = true,
                        buttonItems = selectedPlotIds.map { it.toPropertyEntity() },
                        sectionTitle = "unitDetails",
                        showDeleteButton = false,
                        showCloseBtn = false,
                        showAddButton = true,
                        fieldsMap = if (leaseApplicationReviewResponse.isMultiUnit == true) {
                            // Rows are keyed by plotId, and a missing plotId becomes -1. associate
                            // keeps the last entry for a repeated key, so two plots with the same
                            // id, or two with no id, end up as one entry.
                            leaseApplicationReviewResponse.selectedPlotIds?.associate { property ->
                                val id = property.plotId ?: -1
                                id to listOf(
                                    TextField(
                                        label = resourcesLoader.getStringOrDefault(R.string.lbl_premise_number),
                                        value = property.premiseNumber,
                                    ),
                                    TextField(
                                        label = resourcesLoader.getStringOrDefault(R.string.lbl_premise_address),
                                        value = property.premiseAddress,
                                    ),
                                    TextField(
                                        label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                                        value = leaseApplicationReviewResponse.property?.onwaniAddressEn.getTextByLocal(
                                            leaseApplicationReviewResponse.property?.onwaniAddressAr,
                                            isAr
                                        ) ?: property.getOnwaniAddress(!isAr)
                                    )
                                )
                            } ?: emptyMap()
                        } else {
                            val id = propertyDetailsResponse?.propertyID ?: -1
                            mapOf(
                                id to listOf(
                                    TextField(
                                        label = resourcesLoader.getStringOrDefault(R.string.lbl_premise_number),
                                        value = leaseApplicationReviewResponse.property?.premiseId?.toString(),
                                    ),
                                    TextField(
                                        label = resourcesLoader.getStringOrDefault(R.string.lbl_premise_address),
                                        value = leaseApplicationReviewResponse.property?.premisesAddress,
                                    ),
                                    TextField(
                                        label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                                        value = leaseApplicationReviewResponse.property?.onwaniAddressEn.getTextByLocal(
                                            leaseApplicationReviewResponse.property?.onwaniAddressAr,
                                            isAr
                                        ) ?: propertyDetailsResponse?.getOnwaniAddress(!isAr)
                                    )
                                )
                            )
                        },
                        enableAdd = leaseApplicationReviewResponse.isMultiUnit == true,
                    )
                )
            }
        } else {
            // The single-unit summary and unit rows are built only when propertyDetailsResponse is
            // present. Without it, no unitDetails header or rows are added.
            propertyDetailsResponse?.let {
                val headerSectionData = mutableListOf<ApplicationField>()
                val title =
                    "${resourcesLoader.getStringOrDefault(R.string.lbl_application_type)}: ${
                        leaseApplicationReviewResponse.property?.contractType?.getTextByLocal(
                            leaseApplicationReviewResponse.property?.contractTypeAr, isAr)
                    }   \n${resourcesLoader.getStringOrDefault(R.string.lbl_application_number)}: ${
                        leaseApplicationReviewResponse.contractNo}"

                headerSectionData.add(
                    ContractSummaryField(
                        icon = it.getTypeImageRes(),
                        unitNo = "${resourcesLoader.getStringOrDefault(R.string.unit_underscore)}: ${it.unitNumber}",
                        buildingNo = "${resourcesLoader.getStringOrDefault(R.string.lbl_am_building_no)}#: ${it.buildingNumber}",
                        address = title,
                        areaName = resourcesLoader.getPropertyTypeName(it),
                        sectionTitle = "contractInfo",
                        sortOrder = index
                    )

                )
                // The summary card has its own key with no header. The unitDetails header is added
                // right after it.
                fields["contractInfo"] = headerSectionData

                val fieldList: MutableList<ApplicationField> = mutableListOf()
                groups.add(ApplicationFieldGroup(
                    fieldKey = "unitDetails",
                    title = resourcesLoader.getStringOrDefault(R.string.block_unit_details),
                    isExpanded = true
                ))

                fieldList.add(
                    TextField(
                        fieldKey = "municipalityName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_municipality),
                        value = it.muncipalityEn.getTextByLocal(it.muncipalityAr, isAr),
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "districtName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_district_name),
                        value = it.districtEn.getTextByLocal(it.districtAr, isAr),
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "communityName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_community_name),
                        value = it.communityEn.getTextByLocal(it.communityAr, isAr),
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )

                fieldList.add(
                    TextField(
                        fieldKey = "roadName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_road_no_name),
                        value = it.roadEn.getTextByLocal(it.roadAr, isAr),
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "UnitNumberName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_unit_number),
                        value = it.unitNumber,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                        )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "UnitRegNumber",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_unit_reg_number),
                        value = it.unitRegistrationNumber,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "buildingNumberName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_building_no),
                        value = it.buildingNumber,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "BuildingRegNumber",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_building_reg_no),
                        value = it.propertyRegistrationNumber,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                        )
                )

                fieldList.add(
                    TextField(
                        fieldKey = "plotNumber",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_plot_number),
                        value = it.plotNumber,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                        )
                )

                fieldList.add(
                    TextField(
                        fieldKey = "plotAddress",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_plotaddress),
                        value = it.plotAddress,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "premissNumber",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_premise_number),
                        value = it.premiseNumber,
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "landUser",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_land_use),
                        value = it.landUseEn.getTextByLocal(it.landUseAr, isAr),
                        sectionTitle = "unitDetails",
                        sortOrder = index++,
                        isEnabled = true
                    )
                )
                val address = leaseApplicationReviewResponse.property?.onwaniAddressEn.getTextByLocal(
                    leaseApplicationReviewResponse.property?.onwaniAddressAr,
                    isAr
                ) ?: it.getOnwaniAddress(!isAr)
                fieldList.add(
                    TextField(
                        fieldKey = "onwaniAddress",
                        label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        value = address,
                        sectionTitle = "unitDetails",
                        isEnabled = true
                    )
                )

                fields["unitDetails"] = fieldList
            }
        }

        // Each tenant row is added only when its value is non-null. The counter advances only for
        // rows that are added, so positions stay consecutive.
        leaseApplicationReviewResponse.tenant?.let { tenant ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                fieldKey = "TenantDetails",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_tenant_details)
            ))
            tenant.tenantName?.let {
                fieldList.add(
                    OwnerField(
                        value = it,
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_name),
                        sectionTitle = "TenantDetails",
                        sortOrder = index++

                    )
                )
            }
            tenant.tenantNameAr?.let {
                fieldList.add(
                    TextField(
                        fieldKey = "arabicName",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_arabic_name),
                        value = it,
                        sectionTitle = "TenantDetails",
                        sortOrder = index++
                    )
                )
            }
            tenant.eidNumberOrUnified?.let {
                fieldList.add(
                    TextField(
                        fieldKey = "tenantID",
                        label = resourcesLoader.getStringOrDefault(R.string.tenant_id_no),
                        value = it,
                        sectionTitle = "TenantDetails",
                        sortOrder = index++
                    )
                )
            }
            tenant.tenantEmail?.let {
                fieldList.add(
                    TextField(
                        fieldKey = "tenantEmail",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_tenant_email),
                        value = it,
                        sectionTitle = "TenantDetails",
                        sortOrder = index++
                    )
                )
            }
            tenant.tenantPhone?.let {
                fieldList.add(
                    TextField(
                        fieldKey = "tenantMobile",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                        value = it,
                        sectionTitle = "TenantDetails",
                        sortOrder = index++
                    )
                )
            }
            fields["TenantDetails"] = fieldList
        }

        // With company details present, the shared counter is reset to 0 here and again for the
        // representative. The representative rows take 0 and 1, so the contact, lessor and
        // occupant sections and the rent rows after it continue from 2 instead of from the tenant
        // count.
        leaseApplicationReviewResponse.companyDetails?.let { companyDetails ->
            // Company and representative sections restart the shared sort counter.
            index = 0
            val companyFields: MutableList<ApplicationField> = mutableListOf()
            // sectionName is reused, first for the company rows and then for the representative
            // rows.
            var sectionName = "company_information"
            groups.add(ApplicationFieldGroup(
                fieldKey = sectionName,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_company_information)
            ))
            companyFields.add(
                TextField(
                    fieldKey = "tradeLicenseNo",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_trade_license_no),
                    value = companyDetails.tradeLicenseNo,
                    sectionTitle = sectionName,
                    sortOrder = index++

                )
            )
            companyFields.add(
                TextField(
                    fieldKey = "companyName",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_company_name),
                    value = companyDetails.companyName.getTextByLocal(
                        companyDetails.companyNameAr,
                        isAr
                    ),
                    sectionTitle = sectionName,
                    sortOrder = index++

                )
            )
            companyFields.add(
                TextField(
                    fieldKey = "compPhone",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_company_phone_number),
                    value = companyDetails.phone,
                    sectionTitle = sectionName,
                    sortOrder = index++

                )
            )
            companyFields.add(
                TextField(
                    fieldKey = "compEmail",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_company_email),
                    value = companyDetails.email,
                    sectionTitle = sectionName,
                    sortOrder = index++
                )
            )
            fields["company_information"] = companyFields
            // The representative rows restart at 0, independently of the company rows.
            index = 0
            groups.add(ApplicationFieldGroup(
                fieldKey = "representativeDetails",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_representative_details)
            ))
            val representativeFields: MutableList<ApplicationField> = mutableListOf()
            sectionName = "representativeDetails"
            representativeFields.add(
                TextField(
                    fieldKey = "repName",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_representative_name),
                    value = companyDetails.representativeName,
                    sectionTitle = sectionName,
                    sortOrder = index++

                )
            )
            representativeFields.add(
                TextField(
                    fieldKey = "repId",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_representative_id),
                    value = companyDetails.representativeID,
                    sectionTitle = sectionName,
                    sortOrder = index++
                )
            )
            fields[sectionName] = representativeFields
        }
        // The lead ID section continues the shared counter, which may have just been reset by the
        // company block.
        leaseApplicationReviewResponse.etisalatLeadId?.let { etisalatLeadId ->
            groups.add(ApplicationFieldGroup(
                fieldKey = "ETISALAT_DETAILS",
                title = resourcesLoader.getStringOrDefault(R.string.etisalat_details)
            ))

            fields["ETISALAT_DETAILS"] = listOf<ApplicationField>(
                TextField(
                    fieldKey = "ETISALAT_DETAILS",
                    label = resourcesLoader.getStringOrDefault(R.string.etisalat_lead_id),
                    value = etisalatLeadId,
                    sectionTitle = "ETISALAT_DETAILS",
                    sortOrder = index++
                )
            )
        }

        // A primary lessor takes precedence, and the owners list is used only when there is none.
        // An empty owners list still adds the header with no rows.
        if (leaseApplicationReviewResponse.primaryLessor == null) {
            if (leaseApplicationReviewResponse.owners != null) {
                val fieldList: MutableList<ApplicationField> = mutableListOf()
                groups.add(ApplicationFieldGroup(
                    fieldKey = "LessorDetails",
                    title = resourcesLoader.getStringOrDefault(R.string.block_lessor_details)
                ))
                // All owners are flattened into one LessorDetails list. A single counter runs
                // through every owner, and any missing field is skipped without using up a
                // position.
                leaseApplicationReviewResponse.owners?.forEach { owner ->
                    owner.ownerNameEn?.let {
                        fieldList.add(
                            OwnerField(
                                value = it,
                                label = resourcesLoader.getStringOrDefault(R.string.lbl_name),
                                sectionTitle = "LessorDetails",
                                sortOrder = index++
                            )
                        )
                    }
                    owner.ownerNameAr?.let {
                        fieldList.add(
                            TextField(
                                fieldKey = "arabicName",
                                label = resourcesLoader.getStringOrDefault(R.string.lbl_arabic_name),
                                value = it,
                                sectionTitle = "LessorDetails",
                                sortOrder = index++
                            )
                        )
                    }
                    owner.eidOrUnified?.let {
                        fieldList.add(
                            TextField(
                                fieldKey = "IDNumber",
                                label = resourcesLoader.getStringOrDefault(R.string.lbl_id_number),
                                value = it,
                                sectionTitle = "LessorDetails",
                                sortOrder = index++
                            )
                        )
                    }
                    owner.email?.let {
                        fieldList.add(
                            TextField(
                                fieldKey = "leasorEmail",
                                label = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                                value = it,
                                sectionTitle = "LessorDetails",
                                sortOrder = index++
                            )
                        )
                    }
                    owner.phoneNumber?.let {
                        fieldList.add(
                            TextField(
                                fieldKey = "leasorPhone",
                                label = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                                value = it,
                                sectionTitle = "LessorDetails",
                                sortOrder = index++
                            )
                        )
                    }
                }
                fields["LessorDetails"] = fieldList
            }
        } else {
            leaseApplicationReviewResponse.primaryLessor?.let { lessor ->
                val fieldList: MutableList<ApplicationField> = mutableListOf()
                groups.add(
                    ApplicationFieldGroup(
                        fieldKey = "LessorDetails",
                        title = resourcesLoader.getStringOrDefault(R.string.block_lessor_details)
                    )
                )
                // A name missing in both languages is shown as an empty string, not as "null".
                val lessorName = lessor.name.getTextByLocal(lessor.nameAr, isAr) ?: ""
                fieldList.add(
                    OwnerField(
                        value = lessorName,
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_lessor_name),
                        sectionTitle = "LessorDetails",
                        sortOrder = index++
                    )
                )
                fieldList.add(
                    TextField(
                        fieldKey = "IDNumber",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_id_number),
                        value = lessor.lessorId,
                        sectionTitle = "LessorDetails",
                        sortOrder = index++
                    )
                )

                fieldList.add(
                    TextField(
                        fieldKey = "leasorEmail",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                        value = lessor.email,
                        sectionTitle = "LessorDetails",
                        sortOrder = index++
                    )
                )

                fieldList.add(
                    TextField(
                        fieldKey = "leasorPhone",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                        value = lessor.mobileNumber,
                        sectionTitle = "LessorDetails",
                        sortOrder = index++
                    )
                )
                fields["LessorDetails"] = fieldList
            }
        }

        leaseApplicationReviewResponse.primaryContact?.let { primaryContact: PrimaryContactResponse ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                fieldKey = "contactDetails",
                title = resourcesLoader.getStringOrDefault(R.string.primary_contact_details)
            ))
            // name and nameAr come from the same call with receiver and argument swapped. The
            // label holds the contact's name rather than a resource string.
            val name = primaryContact.nameEn.getTextByLocal(primaryContact.nameAr, isAr) ?: ""
            val nameAr = primaryContact.nameAr.getTextByLocal(primaryContact.nameEn, isAr) ?: ""
            fieldList.add(
                OwnerField(
                    value = name,
                    label = nameAr,
                    sectionTitle = "contactDetails",
                    sortOrder = index++
                )
            )
            fieldList.add(
                TextField(
                    fieldKey = "",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                    value = primaryContact.email,
                    sectionTitle = "contactDetails",
                    sortOrder = index++
                )
            )
            fieldList.add(
                TextField(
                    fieldKey = "",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                    value = primaryContact.mobile,
                    sectionTitle = "contactDetails",
                    sortOrder = index++
                )
            )
            fields["contactDetails"] = fieldList

        }
        leaseApplicationReviewResponse.occupants?.let { list ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                fieldKey = "Occupant details",
                title = resourcesLoader.getStringOrDefault(R.string.block_occupant_details)
            ))
            list.forEach {
                // In multi-unit contracts, each occupant is preceded by a bold "unitNumber -
                // unitRegNumber" line. That line has no sortOrder and takes no position.
                if (leaseApplicationReviewResponse.isMultiUnit == true) {
                    fieldList.add(
                        MultipleStyledTextField(
                            listOf(
                                StyledTextField(
                                    "${it.unitNumber} - ",
                                    R.color.text_primary_color,
                                    R.dimen.text_size_medium,
                                    TextStyle.BOLD
                                ),
                                StyledTextField(
                                    it.unitRegNumber ?: "",
                                    R.color.text_primary_color,
                                    R.dimen.text_size_medium,
                                    TextStyle.BOLD
                                )
                            ), "", sectionTitle = "Occupant details",
                        )
                    )
                }
                // This uses the loader's own isAr flag rather than the isAr parameter.
                val name = it.occupantNameAr.ifArabic(resourcesLoader.isAr).then(it.occupantName)
                fieldList.add(
                    OwnerField(
                        value = name,
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_occupant_name),
                        sectionTitle = "Occupant details",
                        sortOrder = index++
                    )
                )

                // The ID row is skipped when occupantID is null. The email and relationship rows
                // are always added, even when empty.
                it.occupantID?.let { occupantID ->
                fieldList.add(
                    TextField(
                        fieldKey = "occupantID",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_occupant_id),
                        value = occupantID,
                        sectionTitle = "Occupant details",
                        sortOrder = index++
                    )
                )
                }
                fieldList.add(
                    TextField(
                        fieldKey = "occupantEmail",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                        value = it.email,
                        sectionTitle = "Occupant details",
                        sortOrder = index++
                    )
                )
                // The row keyed occupantPhone carries the relationship with the tenant, not a
                // phone number.
                fieldList.add(
                    TextField(
                        fieldKey = "occupantPhone",
                        label = resourcesLoader.getStringOrDefault(R.string.lbl_relationship_with_tenant),
                        value = it.occupantRelationShip,
                        sectionTitle = "Occupant details",
                        sortOrder = index++
                    )
                )

            }
            fields["Occupant details"] = fieldList
        }
        groups.add(ApplicationFieldGroup(
            fieldKey = "RentDetails",
            title = resourcesLoader.getStringOrDefault(R.string.lbl_rent_details),
            isExpanded = true
        ))
        val fieldList: MutableList<ApplicationField> = mutableListOf()

        // Built but never listed; it still takes a sort position.
        TextField(
            fieldKey = "totalAmount",
            label = resourcesLoader.getStringOrDefault(R.string.lbl_total_rent),
            value =
            resourcesLoader.getString(R.string.lbl_value_with_currency,
                leaseApplicationReviewResponse.rentDetails?.totalAmount?.formatCurrency() ?: "",
                resourcesLoader.getString(R.string.lbl_aed ) ?: "",
                ),
            sectionTitle = "RentDetails",
            sortOrder = index++,
            isEnabled = true
        )

        fieldList.add(
            TextField(
                fieldKey = "classificationType",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_contract_type),
                value = resourcesLoader.getStringOrDefault(leaseApplicationReviewResponse.property?.contractType),
                sectionTitle = "RentDetails",
                sortOrder = index++,
                isEnabled = true
            )
        )

        fieldList.add(
            TextField(
                fieldKey = "contractStartDate",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_contract_start_date),
                value = dateFormatter.format(leaseApplicationReviewResponse.rentDetails?.contStartDate?.time),
                sectionTitle = "RentDetails",
                sortOrder = index++,
                isEnabled = true
            )
        )

        fieldList.add(
            TextField(
                fieldKey = "contractEndDate",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_contract_end_date),
                value = dateFormatter.format(contractEndDate?.time?.minus(86400000L * gracePeriod)),
                sectionTitle = "RentDetails",
                sortOrder = index++,
                isEnabled = true
            )
        )


        // Only parts greater than zero are kept. They are joined with the default ", " separator.
        // For example, 1 year, 0 months and 15 days becomes the year plural, then ", ", then the
        // day plural. If every part is zero or missing, the value becomes null instead of an empty
        // string.
        leaseApplicationReviewResponse.rentDetails?.contractDuration?.let {
            val dateBreakup = listOfNotNull<String>(
                it.year?.takeIf { year -> year.toInt() > 0 }?.let { year ->
                    resourcesLoader.getQuantityString(R.plurals.plurals_years, year.toInt(), year.toInt().toString())
                },
                it.months?.takeIf { month -> month.toInt() > 0 }?.let { month ->
                    resourcesLoader.getQuantityString(R.plurals.plurals_months, month.toInt(), month.toInt().toString())
                },
                it.days?.takeIf { day -> day.toInt() > 0 }?.let { day ->
                    resourcesLoader.getQuantityString(R.plurals.plurals_days, day.toInt(), day.toInt().toString())
                }
            )
                .filterNotNull()
                .joinToString { it }
                .takeIf { it.isNotBlank() }

            fieldList.add(
                TextField(
                    fieldKey = "contractLength",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_contract_duration),
                    value = dateBreakup,
                    sectionTitle = "RentDetails",
                    sortOrder = index++,
                    isEnabled = true
                )
            )
        }

        // The grace period row is added whenever the value is present, including 0. The actual end
        // date below needs it to be greater than 0.
        leaseApplicationReviewResponse.rentDetails?.gracePeriod?.let { gracePeriod ->
            fieldList.add(
                TextField(
                    fieldKey = "gracePeriod",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_grace_period),
                    value = gracePeriod.toString(),
                    sectionTitle = "RentDetails",
                    sortOrder = index++,
                    isEnabled = true,
                )
            )
        }

        // This uses the outer gracePeriod, which defaults to 0 when it is missing. For example,
        // with a grace period of 10, "contract end date" shows the stored date minus 10 days, and
        // this row shows the stored date with a hint built from the 10-day plural.
        gracePeriod.takeIf { it > 0 }?.let { period ->
            fieldList.add(
                TextField(
                    fieldKey = "actualEndDate",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_actual_end_date),
                    value = dateFormatter.format(contractEndDate?.time),
                    hint = resourcesLoader.getString(
                        R.string.lbl_with_period_note,
                        resourcesLoader.getQuantityString(
                            R.plurals.plurals_days,
                            period,
                            period.toString()
                        ) ?: ""
                    ),
                    sectionTitle = "RentDetails",
                    sortOrder = index++,
                    isEnabled = true
                )
            )
        }
        // The annual rent row is added only when the amount is present. It is formatted with the
        // currency label like the total amount.
        leaseApplicationReviewResponse.rentDetails?.annualRentAmount?.toDouble()?.let {
            fieldList.add(
                TextField(
                    fieldKey = "annualRentAmount",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_annual_rent_amount),
                    value =
                        resourcesLoader.getString(R.string.lbl_value_with_currency,
                            it.formatCurrency(),
                            resourcesLoader.getString(R.string.lbl_aed ) ?: "",
                            ),
                    sectionTitle = "RentDetails",
                    sortOrder = index++,
                    isEnabled = true
                )
            )
        }

        // The payment method value is looked up through getStringOrDefault rather than shown as
        // received.
        fieldList.add(
            TextField(
                fieldKey = "paymentMethod",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_payment_method),
                value = resourcesLoader.getStringOrDefault(leaseApplicationReviewResponse.rentDetails?.paymentMethod),
                sectionTitle = "RentDetails",
                sortOrder = index++,
                isEnabled = true
            )
        )

        // The deposit row is added only when a deposit is present.
        leaseApplicationReviewResponse.rentDetails?.deposit?.toDouble()?.let {
            fieldList.add(
                TextField(
                    fieldKey = "Deposit",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_deposit_amount),
                    value = resourcesLoader.getString(R.string.lbl_value_with_currency,
                        it.formatCurrency(),
                        resourcesLoader.getString(R.string.lbl_aed ) ?: "",
                    ),
                    sectionTitle = "RentDetails",
                    sortOrder = index++,
                    isEnabled = true
                )
            )
        }

        fieldList.add(
            TextField(
                fieldKey = "FIELD_MUNICIPALITY_CHARGES",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_municipality_charges),
                value = leaseApplicationReviewResponse.municipalityCharges?.formatCurrency()?.let {
                    // "_" is shown when the charges are missing or when the formatted string comes
                    // back null.
                    resourcesLoader.getString(R.string.lbl_value_with_currency, it, resourcesLoader.getString(R.string.lbl_aed ) ?: "") ?: "_"
                } ?: "_",
                infoText = resourcesLoader.getStringOrDefault(R.string.lbl_municipality_charges_note),
                sectionTitle = "RentDetails",
                sortOrder = index++,
                isEnabled = true
            )
        )

        fieldList.add(
            TextField(
                fieldKey = "numberOfInstallment",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_number_of_installments),
                value = resourcesLoader.getStringOrDefault(leaseApplicationReviewResponse.rentDetails?.noOfInstallments),
                sectionTitle = "RentDetails",
                sortOrder = index++,
                isEnabled = true
            )
        )

        // The utility row is added only when adwaTypeId is present, and its value is looked up as
        // a string resource.
        leaseApplicationReviewResponse.rentDetails?.adwaTypeId?.let {
            fieldList.add(
                TextField(
                    fieldKey = "FIELD_ADWEA",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_adwea),
                    value = resourcesLoader.getStringOrDefault(it),
                    sectionTitle = "RentDetails",
                    sortOrder = index++,
                    isEnabled = true
                )
            )
        }

        fieldList.add(
            TextField(
                fieldKey = "petAllowed",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_are_pets_allowed),
                value = if (leaseApplicationReviewResponse.rentDetails?.isPetAllowed == true)
                    resourcesLoader.getStringOrDefault(R.string.yes)
                else resourcesLoader.getStringOrDefault(R.string.no),
                sectionTitle = "RentDetails",
                isEnabled = true
            )
        )
        fieldList.add(
            TextField(
                fieldKey = "multipleLicenseAllowed",
                label = resourcesLoader.getStringOrDefault(R.string.lbl_are_multiple_license_allowed),
                value = if (leaseApplicationReviewResponse.rentDetails?.isMultiLicenseAllowed == true)
                    resourcesLoader.getStringOrDefault(R.string.yes)
                else resourcesLoader.getStringOrDefault(R.string.no),
                sectionTitle = "RentDetails",
                isEnabled = true
            )
        )

        // RentDetails always has a header and rows whenever the review response exists, even if
        // rentDetails is null.
        fields["RentDetails"] = fieldList
        // Acknowledgement rows are added only when the detail is present.
        leaseApplicationReviewResponse.acknowledgementDetail?.let { acknowledgement ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            // This local counter hides the outer index, so these rows number 0 to 2 and the outer
            // count is not advanced.
            var index = 0
            groups.add(ApplicationFieldGroup(
                fieldKey = "ADWEA_acknowledgment_details",
                title = resourcesLoader.getStringOrDefault(R.string.adwea_acknowledgement_details)
            ))

            fieldList.add(
                TextField(
                    fieldKey = "acknowledgementEntity",
                    label = resourcesLoader.getStringOrDefault(R.string.lbl_acknowledgement_entity),
                    value = acknowledgement.entityNameAr.ifArabic(!isAr).then(acknowledgement.entityNameEn),
                    sectionTitle = "ADWEA_acknowledgment_details",
                    sortOrder = index++

                )
            )
            fieldList.add(
                TextField(
                    fieldKey = "acknowledgementNo",
                    label = resourcesLoader.getStringOrDefault(R.string.number_underscore),
                    value = acknowledgement.acknowledgementNo,
                    sectionTitle = "ADWEA_acknowledgment_details",
                    sortOrder = index++
                )
            )

            fieldList.add(
                TextField(
                    fieldKey = "acknowledgementDate",
                    label = resourcesLoader.getStringOrDefault(R.string.date_underscore),
                    value = acknowledgement.acknowledgementDate?.let { dateFormatter.format(it) },
                    sectionTitle = "ADWEA_acknowledgment_details",
                    sortOrder = index
                )
            )
            fields["ADWEA_acknowledgment_details"] = fieldList
        }

        leaseApplicationReviewResponse.appendixes?.let { listItems ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                fieldKey = "Appendix",
                title = resourcesLoader.getStringOrDefault(R.string.block_appendix_details)
            ))
            // AppendixData is built with the Arabic text first and the English second. An empty
            // list still adds the header and one field with no items.
            val appendixDataList = listItems.map { appendix ->
                AppendixData(appendix.appendixAr,appendix.appendixEn)
            }
            fieldList.add(
                AddedAppendixField(
                    "appendix",
                    "Appendix",
                    appendixDataList
                )
            )
            fields["Appendix"] = fieldList
        }

        // documents is read before the null check on the review response, but it is used only when
        // that response is present.
        documents?.let { docList ->
            groups.add(ApplicationFieldGroup(
                fieldKey = "Documents",
                title = resourcesLoader.getStringOrDefault(R.string.block_documents)
            ))
            // groupBy keeps the document types in first-seen order, and every group has at least
            // one element, so value[0] always exists.
            val groupedDocuments = docList.groupBy { it.documentType }
            val sectionName = "Documents"
            val documentFields: List<ApplicationField> = groupedDocuments.map { (key, value) ->
                UploadedDocumentField(
                    fieldKey = key,
                    label = resourcesLoader.getStringOrDefault(value[0].documentType),
                    value = value.map { it.documentSubType }.toList().filterNotNull(),
                    value2 = value.map { it.documentName }.toList(),
                    sectionTitle = sectionName,
                    applicationId = value[0].applicationId
                )
            }
            fields[sectionName] = documentFields
        }
    }

    // groups holds the headers in the order they were added. fields holds every section in
    // insertion order, including the ones that have no header.
    return Pair(groups, fields)
}
