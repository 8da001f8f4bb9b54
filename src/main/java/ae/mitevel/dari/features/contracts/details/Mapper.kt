/*
 * Turns a contract-details response into what a sectioned details screen renders: an ordered list
 * of titled section groups and an insertion-ordered map from section key to that section's fields.
 * Everything is built only when leaseApplicationReviewResponse is present; otherwise both
 * collections come back empty. Sections are appended in a fixed sequence, so the map's iteration
 * order follows that sequence. One mutable counter hands out each field's order value as sections
 * are built, so whether a section appears, and how many fields it emits, shifts the order numbers
 * of the sections after it.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.features.contracts.R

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
 * Returns groups first and fields second. Titled sections use the same key in both collections.
 * The map also holds entries with no matching group: "", APPLICATION_DETAILS, buttonsGroup,
 * contractInfo, and unitDetails in the multi-unit case. isAr chooses the language for most
 * English/Arabic pairs, and isCompact changes only the banner images. Actions become buttons in
 * the order the list gives them.
 */
fun ContractDetailsResponse.toUI(
    actions: ArrayList<ContractsDetailsViewModel.ContractDetailsAction>,
    contractStatus: ContractStatus,
    resourcesLoader: ResourcesLoader,
    applicationType: ApplicationType,
    isAr: Boolean,
    isCompact: Boolean,
): Pair<List<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
    // Every section below is built inside the non-null check on this value; when it is null the
    // function goes straight to the return with an empty group list and an empty map.
    val leaseApplicationReviewResponse = this.leaseApplicationReviewResponse
    // A missing flag counts as false, which keeps the banner slider and spacer set up below
    // instead of replacing them with the single banner.
    val showEtisalatBanner  = leaseApplicationReviewResponse?.showEtisalatBanner?:false
    // The pattern gives day, month and four-digit year separated by hyphens, the same for both
    // languages.
    val datePattern = "dd-MM-yyyy"
    // Locale.US fixes the symbols the pattern renders with regardless of isAr. This one formatter
    // is created per call and reused by every date field built in this function.
    val dateFormatter = SimpleDateFormat(datePattern, Locale.US)
    // The documents come from the outer response, not from the lease review, but they are only
    // turned into a section inside the lease-review branch further down.
    val documents = this.documents
    // A LinkedHashMap iterates keys in first-insertion order, and assigning to an existing key
    // keeps its original slot. The banner replacement further down depends on that to stay at the
    // top of the map.
    val fields: LinkedHashMap<String, List<ApplicationField>> = linkedMapOf()
    val groups: MutableList<ApplicationFieldGroup> = mutableListOf()
    val banners = mutableListOf<BannerField>()
    // Non-compact layouts get two slides and compact layouts get one. Every slide has an empty
    // second argument and the same BannerType.
    if (!isCompact) {
        banners.add(BannerField(R.drawable.etisalat_1,"", BannerType.ETISALAT))
        banners.add(BannerField(R.drawable.etisalat_2,"", BannerType.ETISALAT))
    } else {
        banners.add(BannerField(R.drawable.etisalat,"", BannerType.ETISALAT))
    }

    // This is the stored end date. The two contract-end fields subtract the grace period from it,
    // while the actual-end field in the rent section shows it unchanged.
    val contractEndDate = leaseApplicationReviewResponse?.rentDetails?.contEndDate
    // A missing grace period counts as zero days. The end-date arithmetic then leaves the date as
    // it is, and the actual-end field, which needs a positive period, is skipped.
    val gracePeriod = leaseApplicationReviewResponse?.rentDetails?.gracePeriod?:0

    if (leaseApplicationReviewResponse != null) {
        // The empty key puts the banner slider and a spacer first in the map. No group is added
        // for this entry.
        fields[""] = listOf(
            SliderBannerField(
                "",
                banners
            ),
            SpaceDividerField("", dividerHeight = R.dimen.button_height_small)
        )

        // Holds the application number and type. Like the banner entry, it has a fields entry but
        // no group, and its fields carry no explicit order.
        val id = "APPLICATION_DETAILS"
        val items: MutableList<ApplicationField> = mutableListOf()
        // The label is followed by ": ", and a missing contract number is shown as empty text.
        items.add(
            KeyAndValueField(
                key = "${resourcesLoader.getStringOrDefault(R.string.lbl_application_number)}${": "}",
                value = leaseApplicationReviewResponse.contractNo ?: "",
                groupKey = id
            )
        )
        // The type text is whatever getStringOrDefault returns for applicationType.remoteKey.key.
        items.add(
            KeyAndValueField(
                key = "${resourcesLoader.getStringOrDefault(R.string.lbl_application_type)}${": "}",
                value = resourcesLoader.getStringOrDefault(applicationType.remoteKey.key),
                groupKey = id
            )
        )
        // Stored before the ContractDetails entry, so it precedes it in the map.
        fields[id] = items


        // The tag colour splits ACTIVE from every other status: ACTIVE gets the success colour and
        // any other status gets the disabled colour. The tag text is the resource named by
        // getContractStatusName.
        groups.add(
            ApplicationFieldGroup(
                key = "ContractDetails",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_details),
                tagFields = listOf(
                    ApplicationFieldGroupTag(
                        txtColor = if (contractStatus == ContractStatus.ACTIVE) R.color.text_success_color else R.color.text_disabled_color,
                        value = resourcesLoader.getStringOrDefault(contractStatus.getContractStatusName()))
                ))
        )
        // When the flag is set, the "" entry is overwritten with one banner, which drops the
        // slider and the spacer. The key already exists, so the entry keeps its first place in the
        // map.
        if (showEtisalatBanner){
           fields[""] = listOf(BannerField(R.drawable.etisalat_group_lease, "")) }
         // This section always gets start date, end date and total amount at orders 0 to 2, plus
         // at most one closing-type date at order 3.
         val datafields = mutableListOf<ApplicationField>()
                // The start date is formatted from its .time value. A missing rentDetails or start
                // date gives a null value instead of skipping the field.
                datafields.add(
                    TextField(
                        key = "contractStartDate",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_start_date),
                        value = leaseApplicationReviewResponse.rentDetails?.contStartDate?.time?.let { dateFormatter.format(it) },
                        groupKey = "ContractDetails",
                        order = 0)
                )
                // 86400000 is the number of milliseconds in a day, so the displayed end date moves
                // back by gracePeriod whole days. Example: a gracePeriod of 15 subtracts
                // 1,296,000,000 ms and shows a day 15 days before contEndDate. A null end date
                // gives a null value.
                datafields.add(
                    TextField(
                        key = "contractEndDate",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_end_date),
                        value = contractEndDate?.time?.minus(86400000L * gracePeriod)?.let { dateFormatter.format(it) },
                        groupKey = "ContractDetails",
                        order = 1)
                )
                // A missing total amount or currency label becomes an empty string before the
                // template is filled, so the template always receives two arguments.
                datafields.add(
                    TextField(
                        key = "totalAmount",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_total_amount),
                        value =
                            resourcesLoader.getString(R.string.lbl_value_with_currency,
                                leaseApplicationReviewResponse.rentDetails?.totalAmount?.formatCurrency() ?: "",
                                resourcesLoader.getString(R.string.lbl_aed )?: ""
                            ) ,
                        groupKey = "ContractDetails",
                        order = 2)
                )
                // sortOrder is the next free order after the contract-details fields: 4 when a
                // closing-type date took order 3, otherwise 3. Only the first non-null of
                // closedDate, cancelDate and terminatedDate is shown, in that priority, and all of
                // them use the key ContractDate. Example: with both closedDate and terminatedDate
                // set, only the closed date appears and sortOrder is 4.
                val  sortOrder =
                if (leaseApplicationReviewResponse.closedDate != null){
                    datafields.add(
                        TextField(
                            key = "ContractDate",
                            title = resourcesLoader.getStringOrDefault(R.string.lbl_closed_date),
                            value = leaseApplicationReviewResponse.closedDate.let {
                                dateFormatter.format(it)
                            },
                            groupKey = "ContractDetails",
                            order = 3)
                    )
                    4

                } else {
                    // Reached only when closedDate is null. In that case a cancel date takes
                    // precedence over a termination date.
                    if (leaseApplicationReviewResponse.cancelDate != null){
                        datafields.add(
                            TextField(
                                key = "ContractDate",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_cancel_date),
                                value = leaseApplicationReviewResponse.cancelDate.let {
                                    dateFormatter.format(it)
                                },
                                groupKey = "ContractDetails",
                                order = 3)
                        )
                        4

                    }else{
                        // Reached only when closedDate and cancelDate are both null. If
                        // terminatedDate is also null, no date field is added and the branch
                        // yields 3.
                        if (leaseApplicationReviewResponse.terminatedDate != null){
                            datafields.add(
                                TextField(
                                    key = "ContractDate",
                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_terminate_date),
                                    value = leaseApplicationReviewResponse.terminatedDate.let {
                                        dateFormatter.format(it)
                                    },
                                    groupKey = "ContractDetails",
                                    order = 3)
                            )
                            4
                        }
                        else 3
                    }
                }
        // Stored after the date branch has run, so the list includes the optional closing-type
        // date.
        fields["ContractDetails"] = datafields

        // Picks the action layout. If at least one action is something other than DOWNLOAD or
        // DOWNLOAD_SPA, every action, downloads included, becomes a two-column button group. If
        // every action is a download, or the list is empty, the actions go into a dropdown titled
        // with the actions label. An empty list therefore gives a dropdown with no buttons.
        if (actions.any {
                it.id != Action.DOWNLOAD &&
                        it.id != Action.DOWNLOAD_SPA
            }
        ) {
            val buttons = mutableListOf<ButtonData>()
            // spanSize is 1 for the first two actions and 2 from the third onward. Example: three
            // actions give spans 1, 1 and 2 inside a group declared with numOfCol 2.
            actions.onEachIndexed { index, it ->
                buttons.add(
                    ButtonData(
                        btnKey = it.id.name,
                        btnBackgroundColor = it.backgroundColor,
                        btnIcon = it.icon,
                        iconTintColor = it.iconTintColor,
                        btnTextColor = it.titleColor,
                        btnText = it.title,
                        spanSize = if (index > 1)2 else 1
                    )
                )
            }
            // The button entry takes sortOrder as its order, which is the value right after the
            // last contract-details field.
            fields["buttonsGroup"] = listOf(
                ButtonGroupField(
                    key = "buttonsGroup",
                    title = "",
                    buttons = buttons,
                    groupKey = "buttonsGroup",
                    order = sortOrder,
                    numOfCol = 2
                )
            )

        } else {
            // The dropdown builds the same ButtonData with the same span rule and also takes
            // sortOrder. Its buttons are created by mapping, not collected in a separate list.
            fields["buttonsGroup"] = listOf(
                ButtonDropdownField(
                    key = "buttonsGroup",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_actions),
                    buttons = actions.mapIndexed { index, it ->
                        ButtonData(
                            btnKey = it.id.name,
                            btnBackgroundColor = it.backgroundColor,
                            btnIcon = it.icon,
                            iconTintColor = it.iconTintColor,
                            btnTextColor = it.titleColor,
                            btnText = it.title,
                            spanSize = if (index > 1) 2 else 1
                        )
                    },
                    groupKey = "buttonsGroup",
                    order = sortOrder
                )
            )
        }

        // Sort positions continue from here across the following sections.
        var index = sortOrder + 1

        // Only an explicit true selects the multi-unit layout; null or false falls through to the
        // single-property layout. In the multi-unit case a missing selectedPlotIds list adds
        // nothing, and index is not advanced either way.
        if (leaseApplicationReviewResponse.isMultiUnit == true) {
            // Multi-unit data is stored under unitDetails without a unitDetails group, unlike the
            // single-property branch. The add flag is true and the remove flag is false.
            leaseApplicationReviewResponse.selectedPlotIds?.let { selectedPlotIds ->
                fields["unitDetails"] = listOf(
                    AddUnitsField(
                        key = "unitDetails",
                        values = selectedPlotIds.map { it.toPropertyEntity() },
                        groupKey = "unitDetails",
                        canRemove = false,
                        canAdd = true,
                        propertiesExtraInfo = if (leaseApplicationReviewResponse.isMultiUnit == true) {
                            // Extra info is keyed by plotId, with -1 for a missing id. associate
                            // keeps the last pair for a repeated key, so plots that share an id,
                            // including several with a null id, all end up with the last such
                            // plot's three fields.
                            leaseApplicationReviewResponse.selectedPlotIds?.associate { property ->
                                val id = property.plotId ?: -1
                                // Each plot gets premise number, premise address and address. A
                                // blank result from getOnwaniAddress(!isAr) on the plot falls back
                                // to the contract-level address pair chosen by isAr.
                                id to listOf(
                                    TextField(
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_premise_number),
                                        value = property.premiseNumber,
                                    ),
                                    TextField(
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_premise_address),
                                        value = property.premiseAddress,
                                    ),
                                    TextField(
                                        title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                                        value = property.getOnwaniAddress(!isAr).ifBlank { null } ?: leaseApplicationReviewResponse.property?.onwaniAddressEn.getTextByLocal(
                                            leaseApplicationReviewResponse.property?.onwaniAddressAr,
                                            isAr
                                        )
                                    )
                                )
                            } ?: emptyMap()
                        } else {
                            val id = propertyDetailsResponse?.propertyID ?: -1
                            mapOf(
                                id to listOf(
                                    TextField(
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_premise_number),
                                        value = leaseApplicationReviewResponse.property?.premiseId?.toString(),
                                    ),
                                    TextField(
                                        title = resourcesLoader.getStringOrDefault(R.string.lbl_premise_address),
                                        value = leaseApplicationReviewResponse.property?.premisesAddress,
                                    ),
                                    TextField(
                                        title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                                        value = leaseApplicationReviewResponse.property?.onwaniAddressEn.getTextByLocal(
                                            leaseApplicationReviewResponse.property?.onwaniAddressAr,
                                            isAr
                                        ) ?: propertyDetailsResponse?.getOnwaniAddress(!isAr)
                                    )
                                )
                            )
                        },
                        isMultiUnits = leaseApplicationReviewResponse.isMultiUnit == true,
                    )
                )
            }
        } else {
            // The single-property layout needs propertyDetailsResponse. When it is null, no
            // contractInfo entry, unitDetails entry or unitDetails group is added.
            propertyDetailsResponse?.let {
                val headerSectionData = mutableListOf<ApplicationField>()
                // Builds the summary's sub-text: the application-type label with the contract type
                // localized by isAr, a newline, then the application-number label with the
                // contract number.
                val title =
                    "${resourcesLoader.getStringOrDefault(R.string.lbl_application_type)}: ${
                        leaseApplicationReviewResponse.property?.contractType?.getTextByLocal(
                            leaseApplicationReviewResponse.property?.contractTypeAr, isAr)
                    }   \n${resourcesLoader.getStringOrDefault(R.string.lbl_application_number)}: ${
                        leaseApplicationReviewResponse.contractNo}"

                // The summary card takes the current counter value as its order without advancing
                // it. The counter is advanced only by the unit fields that follow.
                headerSectionData.add(
                    ContractSummaryField(
                        icon = it.getTypeImageRes(),
                        title = "${resourcesLoader.getStringOrDefault(R.string.unit_underscore)}: ${it.unitNumber}",
                        desc = "${resourcesLoader.getStringOrDefault(R.string.lbl_am_building_no)}#: ${it.buildingNumber}",
                        subInfo = title,
                        tag = resourcesLoader.getPropertyTypeName(it),
                        groupKey = "contractInfo",
                        order = index
                    )

                )
                // contractInfo has a fields entry but no group. It is inserted before unitDetails,
                // so it comes earlier in the map.
                fields["contractInfo"] = headerSectionData

                val fieldList: MutableList<ApplicationField> = mutableListOf()
                // The group is appended before its fields are built, and the field list is stored
                // under the same key at the end of this branch.
                groups.add(ApplicationFieldGroup(
                    key = "unitDetails",
                    title = resourcesLoader.getStringOrDefault(R.string.block_unit_details)))

                // Each of the twelve labelled unit fields from here to land use takes index and
                // then advances it. Example: with sortOrder 4, index starts at 5, municipality
                // gets 5 and land use gets 16, which leaves index at 17 for the tenant section.
                // Localized pairs pass the English value as receiver and the Arabic value as
                // argument.
                fieldList.add(
                    TextField(
                        key = "municipalityName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_municipality),
                        value = it.muncipalityEn.getTextByLocal(it.muncipalityAr, isAr),
                        groupKey = "unitDetails",
                        order = index++)
                )
                fieldList.add(
                    TextField(
                        key = "districtName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_district_name),
                        value = it.districtEn.getTextByLocal(it.districtAr, isAr),
                        groupKey = "unitDetails",
                        order = index++)
                )
                fieldList.add(
                    TextField(
                        key = "communityName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_community_name),
                        value = it.communityEn.getTextByLocal(it.communityAr, isAr),
                        groupKey = "unitDetails",
                        order = index++)
                )

                fieldList.add(
                    TextField(
                        key = "roadName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_road_no_name),
                        value = it.roadEn.getTextByLocal(it.roadAr, isAr),
                        groupKey = "unitDetails",
                        order = index++)
                )
                // The unit number appears both here and in the summary card title above.
                fieldList.add(
                    TextField(
                        key = "UnitNumberName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_unit_number),
                        value = it.unitNumber,
                        groupKey = "unitDetails",
                        order = index++)
                )
                fieldList.add(
                    TextField(
                        key = "UnitRegNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_unit_reg_number),
                        value = it.unitRegistrationNumber,
                        groupKey = "unitDetails",
                        order = index++)
                )
                fieldList.add(
                    TextField(
                        key = "buildingNumberName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_building_no),
                        value = it.buildingNumber,
                        groupKey = "unitDetails",
                        order = index++)
                )
                // The building registration number is read from propertyRegistrationNumber on the
                // property details.
                fieldList.add(
                    TextField(
                        key = "BuildingRegNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_building_reg_no),
                        value = it.propertyRegistrationNumber,
                        groupKey = "unitDetails",
                        order = index++)
                )

                fieldList.add(
                    TextField(
                        key = "plotNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_plot_number),
                        value = it.plotNumber,
                        groupKey = "unitDetails",
                        order = index++)
                )

                fieldList.add(
                    TextField(
                        key = "plotAddress",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_plotaddress),
                        value = it.plotAddress,
                        groupKey = "unitDetails",
                        order = index++)
                )
                fieldList.add(
                    TextField(
                        key = "premissNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_premise_number),
                        value = it.premiseNumber,
                        groupKey = "unitDetails",
                        order = index++)
                )
                fieldList.add(
                    TextField(
                        key = "landUser",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_land_use),
                        value = it.landUseEn.getTextByLocal(it.landUseAr, isAr),
                        groupKey = "unitDetails",
                        order = index++)
                )
                // The address prefers the contract-level pair chosen by isAr. It falls back to
                // getOnwaniAddress(!isAr) on the property details only when that pair gives null,
                // not when it is blank, which differs from the multi-unit rule.
                val address = leaseApplicationReviewResponse.property?.onwaniAddressEn.getTextByLocal(
                    leaseApplicationReviewResponse.property?.onwaniAddressAr,
                    isAr
                ) ?: it.getOnwaniAddress(!isAr)
                // No order is passed, so this field keeps TextField's default order instead of a
                // counter value, and index is not advanced.
                fieldList.add(
                    TextField(
                        key = "onwaniAddress",
                        title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        value = address,
                        groupKey = "unitDetails")
                )

                // Assigning unitDetails here is the only place in this branch where that key
                // enters the map.
                fields["unitDetails"] = fieldList
            }
        }

        // The tenant group is added whenever tenant is non-null, even if every tenant value is
        // null and the list ends up empty. Each present value takes the next counter value and
        // absent values take none, so the orders stay consecutive.
        leaseApplicationReviewResponse.tenant?.let { tenant ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                key = "TenantDetails",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_tenant_details)
            ))
            // The tenant name is shown through OwnerField, with the generic name label in the
            // ownerOrder slot.
            tenant.tenantName?.let {
                fieldList.add(
                    OwnerField(
                        ownerName = it,
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.lbl_name),
                        groupKey = "TenantDetails",
                        order = index++

                    )
                )
            }
            tenant.tenantNameAr?.let {
                fieldList.add(
                    TextField(
                        key = "arabicName",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_arabic_name),
                        value = it,
                        groupKey = "TenantDetails",
                        order = index++
                    )
                )
            }
            tenant.eidNumberOrUnified?.let {
                fieldList.add(
                    TextField(
                        key = "tenantID",
                        title = resourcesLoader.getStringOrDefault(R.string.tenant_id_no),
                        value = it,
                        groupKey = "TenantDetails",
                        order = index++
                    )
                )
            }
            tenant.tenantEmail?.let {
                fieldList.add(
                    TextField(
                        key = "tenantEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_tenant_email),
                        value = it,
                        groupKey = "TenantDetails",
                        order = index++
                    )
                )
            }
            tenant.tenantPhone?.let {
                fieldList.add(
                    TextField(
                        key = "tenantMobile",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                        value = it,
                        groupKey = "TenantDetails",
                        order = index++
                    )
                )
            }
            fields["TenantDetails"] = fieldList
        }

        leaseApplicationReviewResponse.companyDetails?.let { companyDetails ->
            // Company and representative sections restart the shared sort counter.
            index = 0
            // The company fields take orders 0 to 3. All four are added even when their values are
            // null, and the company name is localized by isAr.
            val companyFields: MutableList<ApplicationField> = mutableListOf()
            // sectionName is reused. It names the company section here and is reassigned before
            // the representative fields are built.
            var sectionName = "company_information"
            groups.add(ApplicationFieldGroup(
                key = sectionName,
                title = resourcesLoader.getStringOrDefault(R.string.lbl_company_information)
            ))
            companyFields.add(
                TextField(
                    key = "tradeLicenseNo",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_trade_license_no),
                    value = companyDetails.tradeLicenseNo,
                    groupKey = sectionName,
                    order = index++

                )
            )
            companyFields.add(
                TextField(
                    key = "companyName",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_company_name),
                    value = companyDetails.companyName.getTextByLocal(
                        companyDetails.companyNameAr,
                        isAr
                    ),
                    groupKey = sectionName,
                    order = index++

                )
            )
            companyFields.add(
                TextField(
                    key = "compPhone",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_company_phone_number),
                    value = companyDetails.phone,
                    groupKey = sectionName,
                    order = index++

                )
            )
            companyFields.add(
                TextField(
                    key = "compEmail",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_company_email),
                    value = companyDetails.email,
                    groupKey = sectionName,
                    order = index++
                )
            )
            fields["company_information"] = companyFields
            // The second reset gives the representative fields orders 0 and 1, which leaves index
            // at 2. Every later section then continues from 2 instead of from the tenant
            // numbering. Example: if the tenant section ended with index at 22, the next section
            // starts at 22 without company details and at 2 with them.
            index = 0
            // The representative group is appended right after the company group, so the two
            // sections appear in that order in groups.
            groups.add(ApplicationFieldGroup(
                key = "representativeDetails",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_representative_details)
            ))
            val representativeFields: MutableList<ApplicationField> = mutableListOf()
            sectionName = "representativeDetails"
            representativeFields.add(
                TextField(
                    key = "repName",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_representative_name),
                    value = companyDetails.representativeName,
                    groupKey = sectionName,
                    order = index++

                )
            )
            representativeFields.add(
                TextField(
                    key = "repId",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_representative_id),
                    value = companyDetails.representativeID,
                    groupKey = sectionName,
                    order = index++
                )
            )
            // sectionName now holds representativeDetails, so this stores under the same key as
            // the group above.
            fields[sectionName] = representativeFields
        }
        // Adds a one-field section only when the lead id is present. Its single field takes the
        // next counter value.
        leaseApplicationReviewResponse.etisalatLeadId?.let { etisalatLeadId ->
            groups.add(ApplicationFieldGroup(
                key = "ETISALAT_DETAILS",
                title = resourcesLoader.getStringOrDefault(R.string.etisalat_details)
            ))

            fields["ETISALAT_DETAILS"] = listOf<ApplicationField>(
                TextField(
                    key = "ETISALAT_DETAILS",
                    title = resourcesLoader.getStringOrDefault(R.string.etisalat_lead_id),
                    value = etisalatLeadId,
                    groupKey = "ETISALAT_DETAILS",
                    order = index++
                )
            )
        }

        // A primary lessor takes precedence, and the owners list is used only when primaryLessor
        // is null. When both are null, no lessor section is added.
        if (leaseApplicationReviewResponse.primaryLessor == null) {
            if (leaseApplicationReviewResponse.owners != null) {
                val fieldList: MutableList<ApplicationField> = mutableListOf()
                groups.add(ApplicationFieldGroup(
                    key = "LessorDetails",
                    title = resourcesLoader.getStringOrDefault(R.string.block_lessor_details)
                ))
                // All owners share one field list under LessorDetails, as one block per owner in
                // list order. Keys such as arabicName and IDNumber repeat for each owner, and
                // absent values are skipped without taking an order value.
                leaseApplicationReviewResponse.owners?.forEach { owner ->
                    owner.ownerNameEn?.let {
                        fieldList.add(
                            OwnerField(
                                ownerName = it,
                                ownerOrder = resourcesLoader.getStringOrDefault(R.string.lbl_name),
                                groupKey = "LessorDetails",
                                order = index++
                            )
                        )
                    }
                    owner.ownerNameAr?.let {
                        fieldList.add(
                            TextField(
                                key = "arabicName",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_arabic_name),
                                value = it,
                                groupKey = "LessorDetails",
                                order = index++
                            )
                        )
                    }
                    owner.eidOrUnified?.let {
                        fieldList.add(
                            TextField(
                                key = "IDNumber",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_id_number),
                                value = it,
                                groupKey = "LessorDetails",
                                order = index++
                            )
                        )
                    }
                    owner.email?.let {
                        fieldList.add(
                            TextField(
                                key = "leasorEmail",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                                value = it,
                                groupKey = "LessorDetails",
                                order = index++
                            )
                        )
                    }
                    owner.phoneNumber?.let {
                        fieldList.add(
                            TextField(
                                key = "leasorPhone",
                                title = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                                value = it,
                                groupKey = "LessorDetails",
                                order = index++
                            )
                        )
                    }
                }
                // Stored after the loop, so the list holds every owner's fields.
                fields["LessorDetails"] = fieldList
            }
        } else {
            leaseApplicationReviewResponse.primaryLessor?.let { lessor ->
                val fieldList: MutableList<ApplicationField> = mutableListOf()
                groups.add(
                    ApplicationFieldGroup(
                        key = "LessorDetails",
                        title = resourcesLoader.getStringOrDefault(R.string.block_lessor_details)
                    )
                )
                // A missing name becomes an empty string. Unlike the owners path, the id, email
                // and phone fields are added here even when their values are null.
                val lessorName = lessor.name.getTextByLocal(lessor.nameAr, isAr) ?: ""
                fieldList.add(
                    OwnerField(
                        ownerName = lessorName,
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.lbl_lessor_name),
                        groupKey = "LessorDetails",
                        order = index++
                    )
                )
                fieldList.add(
                    TextField(
                        key = "IDNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_id_number),
                        value = lessor.lessorId,
                        groupKey = "LessorDetails",
                        order = index++
                    )
                )

                fieldList.add(
                    TextField(
                        key = "leasorEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                        value = lessor.email,
                        groupKey = "LessorDetails",
                        order = index++
                    )
                )

                fieldList.add(
                    TextField(
                        key = "leasorPhone",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                        value = lessor.mobileNumber,
                        groupKey = "LessorDetails",
                        order = index++
                    )
                )
                fields["LessorDetails"] = fieldList
            }
        }

        // The displayed name is nameEn localized against nameAr by isAr. The second string calls
        // the same helper with the receiver and argument swapped and goes into ownerOrder, the
        // slot where other sections put a label. Both default to empty strings.
        leaseApplicationReviewResponse.primaryContact?.let { primaryContact: PrimaryContactResponse ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                key = "contactDetails",
                title = resourcesLoader.getStringOrDefault(R.string.primary_contact_details)
            ))
            val name = primaryContact.nameEn.getTextByLocal(primaryContact.nameAr, isAr) ?: ""
            val nameAr = primaryContact.nameAr.getTextByLocal(primaryContact.nameEn, isAr) ?: ""
            fieldList.add(
                OwnerField(
                    ownerName = name,
                    ownerOrder = nameAr,
                    groupKey = "contactDetails",
                    order = index++
                )
            )
            // Email and phone both use an empty key. Only their titles and order values separate
            // them.
            fieldList.add(
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                    value = primaryContact.email,
                    groupKey = "contactDetails",
                    order = index++
                )
            )
            fieldList.add(
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_phone_number),
                    value = primaryContact.mobile,
                    groupKey = "contactDetails",
                    order = index++
                )
            )
            fields["contactDetails"] = fieldList

        }
        // All occupants share one list under the key "Occupant details", and the group is added
        // even when the list is empty.
        leaseApplicationReviewResponse.occupants?.let { list ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                key = "Occupant details",
                title = resourcesLoader.getStringOrDefault(R.string.block_occupant_details)
            ))
            list.forEach {
                // In multi-unit contracts each occupant is preceded by a bold header made of the
                // unit number, " - ", and the unit registration number, with a missing
                // registration number shown as empty text. This header carries no order value.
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
                            ), "", groupKey = "Occupant details",
                        )
                    )
                }
                // The name choice reads resourcesLoader.isAr, not the isAr argument used
                // everywhere else in this function.
                val name = it.occupantNameAr.ifArabic(resourcesLoader.isAr).then(it.occupantName)
                fieldList.add(
                    OwnerField(
                        ownerName = name,
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.lbl_occupant_name),
                        groupKey = "Occupant details",
                        order = index++
                    )
                )

                // The occupant id is added only when present, while the email and relationship
                // fields are always added, so each occupant takes three or four order values.
                it.occupantID?.let { occupantID ->
                fieldList.add(
                    TextField(
                        key = "occupantID",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_occupant_id),
                        value = occupantID,
                        groupKey = "Occupant details",
                        order = index++
                    )
                )
                }
                fieldList.add(
                    TextField(
                        key = "occupantEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_email_id),
                        value = it.email,
                        groupKey = "Occupant details",
                        order = index++
                    )
                )
                fieldList.add(
                    TextField(
                        key = "occupantPhone",
                        title = resourcesLoader.getStringOrDefault(R.string.lbl_relationship_with_tenant),
                        value = it.occupantRelationShip,
                        groupKey = "Occupant details",
                        order = index++
                    )
                )

            }
            fields["Occupant details"] = fieldList
        }
        // The rent group is added for every lease review, even when rentDetails is null. Most of
        // its values then become null or fall back to defaults.
        groups.add(ApplicationFieldGroup(
            key = "RentDetails",
            title = resourcesLoader.getStringOrDefault(R.string.lbl_rent_details)))
        val fieldList: MutableList<ApplicationField> = mutableListOf()

        // Built but never listed; it still takes a sort position.
        TextField(
            key = "totalAmount",
            title = resourcesLoader.getStringOrDefault(R.string.lbl_total_rent),
            value =
            resourcesLoader.getString(R.string.lbl_value_with_currency,
                leaseApplicationReviewResponse.rentDetails?.totalAmount?.formatCurrency() ?: "",
                resourcesLoader.getString(R.string.lbl_aed ) ?: "",
                ),
            groupKey = "RentDetails",
            order = index++)

        // getStringOrDefault receives the contract type value itself, so the displayed text is
        // whatever it returns for that value.
        fieldList.add(
            TextField(
                key = "classificationType",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_type),
                value = resourcesLoader.getStringOrDefault(leaseApplicationReviewResponse.property?.contractType),
                groupKey = "RentDetails",
                order = index++)
        )

        // Same start-date formatting as the contract-details section, but with an order value from
        // the shared counter.
        fieldList.add(
            TextField(
                key = "contractStartDate",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_start_date),
                value = leaseApplicationReviewResponse.rentDetails?.contStartDate?.time?.let { dateFormatter.format(it) },
                groupKey = "RentDetails",
                order = index++)
        )

        // Same grace-adjusted end date as the contract-details section, so both sections show the
        // same day.
        fieldList.add(
            TextField(
                key = "contractEndDate",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_end_date),
                value = contractEndDate?.time?.minus(86400000L * gracePeriod)?.let { dateFormatter.format(it) },
                groupKey = "RentDetails",
                order = index++)
        )


        // Builds the duration text from the positive parts only. Year, month or day counts that
        // are missing or not above zero are dropped, the rest become plural strings joined by
        // joinToString's default ", ", and an empty result becomes null. Example: 1 year, 0 months
        // and 15 days give two parts joined by a comma. The field is added whenever
        // contractDuration exists, even if its value ends up null.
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
                    key = "contractLength",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_contract_duration),
                    value = dateBreakup,
                    groupKey = "RentDetails",
                    order = index++)
            )
        }

        // Shown whenever rentDetails has a grace period, including 0. The actual-end field below
        // needs a positive value.
        leaseApplicationReviewResponse.rentDetails?.gracePeriod?.let { gracePeriod ->
            fieldList.add(
                TextField(
                    key = "gracePeriod",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_grace_period),
                    value = gracePeriod.toString(),
                    groupKey = "RentDetails",
                    order = index++,
                )
            )
        }

        // Uses the defaulted gracePeriod from the top, so it runs only for a period above zero. It
        // shows contEndDate unadjusted, next to the adjusted end dates above, with a hint that
        // wraps the day-count plural. Example: a period of 15 shows the stored end date with a
        // hint containing the 15-day plural text.
        gracePeriod.takeIf { it > 0 }?.let { period ->
            fieldList.add(
                TextField(
                    key = "actualEndDate",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_actual_end_date),
                    value = contractEndDate?.time?.let { dateFormatter.format(it) },
                    hint = resourcesLoader.getString(
                        R.string.lbl_with_period_note,
                        resourcesLoader.getQuantityString(
                            R.plurals.plurals_days,
                            period,
                            period.toString()
                        ) ?: ""
                    ),
                    groupKey = "RentDetails",
                    order = index++)
            )
        }
        // Annual rent, and deposit further down, appear only when present. Both are converted to
        // Double before formatCurrency and combined with the currency label.
        leaseApplicationReviewResponse.rentDetails?.annualRentAmount?.toDouble()?.let {
            fieldList.add(
                TextField(
                    key = "annualRentAmount",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_annual_rent_amount),
                    value =
                        resourcesLoader.getString(R.string.lbl_value_with_currency,
                            it.formatCurrency(),
                            resourcesLoader.getString(R.string.lbl_aed ) ?: "",
                            ),
                    groupKey = "RentDetails",
                    order = index++)
            )
        }

        // The payment method value itself is passed to getStringOrDefault, and its return value is
        // shown.
        fieldList.add(
            TextField(
                key = "paymentMethod",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_payment_method),
                value = resourcesLoader.getStringOrDefault(leaseApplicationReviewResponse.rentDetails?.paymentMethod),
                groupKey = "RentDetails",
                order = index++)
        )

        leaseApplicationReviewResponse.rentDetails?.deposit?.toDouble()?.let {
            fieldList.add(
                TextField(
                    key = "Deposit",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_deposit_amount),
                    value = resourcesLoader.getString(R.string.lbl_value_with_currency,
                        it.formatCurrency(),
                        resourcesLoader.getString(R.string.lbl_aed ) ?: "",
                    ),
                    groupKey = "RentDetails",
                    order = index++)
            )
        }

        // Municipality charges are always listed. The text is "_" when the charge is missing or
        // when the filled template comes back null, and the field always carries the charges note
        // as its hint.
        fieldList.add(
            TextField(
                key = "FIELD_MUNICIPALITY_CHARGES",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_municipality_charges),
                value = leaseApplicationReviewResponse.municipalityCharges?.formatCurrency()?.let {
                    resourcesLoader.getString(R.string.lbl_value_with_currency, it, resourcesLoader.getString(R.string.lbl_aed ) ?: "") ?: "_"
                } ?: "_",
                hint = resourcesLoader.getStringOrDefault(R.string.lbl_municipality_charges_note),
                groupKey = "RentDetails",
                order = index++)
        )

        // The installment count is passed through getStringOrDefault like the payment method, and
        // the field is added even when the count is missing.
        fieldList.add(
            TextField(
                key = "numberOfInstallment",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_number_of_installments),
                value = resourcesLoader.getStringOrDefault(leaseApplicationReviewResponse.rentDetails?.noOfInstallments),
                groupKey = "RentDetails",
                order = index++)
        )

        // Added only when adwaTypeId exists. The id goes through getStringOrDefault for its text
        // and takes the next counter value.
        leaseApplicationReviewResponse.rentDetails?.adwaTypeId?.let {
            fieldList.add(
                TextField(
                    key = "FIELD_ADWEA",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_adwea),
                    value = resourcesLoader.getStringOrDefault(it),
                    groupKey = "RentDetails",
                    order = index++)
            )
        }

        // Only an explicit true shows yes, and false or a missing value shows no. No order is
        // passed, so this field and the next one use TextField's default order.
        fieldList.add(
            TextField(
                key = "petAllowed",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_are_pets_allowed),
                value = if (leaseApplicationReviewResponse.rentDetails?.isPetAllowed == true)
                    resourcesLoader.getStringOrDefault(R.string.yes)
                else resourcesLoader.getStringOrDefault(R.string.no),
                groupKey = "RentDetails")
        )
        fieldList.add(
            TextField(
                key = "multipleLicenseAllowed",
                title = resourcesLoader.getStringOrDefault(R.string.lbl_are_multiple_license_allowed),
                value = if (leaseApplicationReviewResponse.rentDetails?.isMultiLicenseAllowed == true)
                    resourcesLoader.getStringOrDefault(R.string.yes)
                else resourcesLoader.getStringOrDefault(R.string.no),
                groupKey = "RentDetails")
        )

        // Stored after every optional rent field has been considered, so the list holds exactly
        // the fields that were added.
        fields["RentDetails"] = fieldList
        // This section declares its own index, which shadows the outer counter. Its fields get 0,
        // 1 and 2, and the outer counter stays unchanged for the sections after it.
        leaseApplicationReviewResponse.acknowledgementDetail?.let { acknowledgement ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            var index = 0
            groups.add(ApplicationFieldGroup(
                key = "ADWEA_acknowledgment_details",
                title = resourcesLoader.getStringOrDefault(R.string.adwea_acknowledgement_details)
            ))

            // The entity name comes from ifArabic(isAr) on the Arabic name chained with then on
            // the English name.
            fieldList.add(
                TextField(
                    key = "acknowledgementEntity",
                    title = resourcesLoader.getStringOrDefault(R.string.lbl_acknowledgement_entity),
                    value = acknowledgement.entityNameAr.ifArabic(isAr).then(acknowledgement.entityNameEn),
                    groupKey = "ADWEA_acknowledgment_details",
                    order = index++

                )
            )
            fieldList.add(
                TextField(
                    key = "acknowledgementNo",
                    title = resourcesLoader.getStringOrDefault(R.string.number_underscore),
                    value = acknowledgement.acknowledgementNo,
                    groupKey = "ADWEA_acknowledgment_details",
                    order = index++
                )
            )

            // The acknowledgement date is passed to the formatter directly rather than through
            // .time, and a null date gives a null value.
            fieldList.add(
                TextField(
                    key = "acknowledgementDate",
                    title = resourcesLoader.getStringOrDefault(R.string.date_underscore),
                    value = acknowledgement.acknowledgementDate?.let { dateFormatter.format(it) },
                    groupKey = "ADWEA_acknowledgment_details",
                    order = index
                )
            )
            fields["ADWEA_acknowledgment_details"] = fieldList
        }

        // All appendixes collapse into one AddedAppendixField that holds every entry in list
        // order. AppendixData receives the Arabic text first and the English text second.
        leaseApplicationReviewResponse.appendixes?.let { listItems ->
            val fieldList: MutableList<ApplicationField> = mutableListOf()
            groups.add(ApplicationFieldGroup(
                key = "Appendix",
                title = resourcesLoader.getStringOrDefault(R.string.block_appendix_details)
            ))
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

        // A non-null document list always adds the Documents group. An empty list then stores an
        // empty field list under that key.
        documents?.let { docList ->
            groups.add(ApplicationFieldGroup(
                key = "Documents",
                title = resourcesLoader.getStringOrDefault(R.string.block_documents)
            ))
            // groupBy keeps document types in the order they first appear, and every group holds
            // at least one document, so value[0] always exists. Example: documents typed X, Y, X
            // give two fields, X with two names and Y with one.
            val groupedDocuments = docList.groupBy { it.documentType }
            val sectionName = "Documents"
            // Title and applicationId come from the first document of each type. subKey drops null
            // subtypes, while docNames keeps one entry per document in that group.
            val documentFields: List<ApplicationField> = groupedDocuments.map { (key, value) ->
                UploadedDocumentField(
                    key = key,
                    title = resourcesLoader.getStringOrDefault(value[0].documentType),
                    subKey = value.map { it.documentSubType }.toList().filterNotNull(),
                    docNames = value.map { it.documentName }.toList(),
                    groupKey = sectionName,
                    applicationId = value[0].applicationId
                )
            }
            fields[sectionName] = documentFields
        }
    }

    // Both collections are returned as built: groups in the order sections were appended and the
    // map in first-insertion order.
    return Pair(groups, fields)
}
