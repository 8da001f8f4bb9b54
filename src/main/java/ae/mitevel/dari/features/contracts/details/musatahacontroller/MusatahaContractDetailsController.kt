/*
 * Turns a Musataha contract result from the contract repository into the data for the contract
 * details screen, and forwards document downloads to the applications repository.
 * getContractDetails maps the repository LiveData. On each success it rebuilds screenData (an
 * ordered list of group headers plus a map from group key to that group's fields), sets the
 * download file name and adds entries to the analytics map. The result is then passed on
 * unchanged. Callers should read those three properties only after a success has been emitted,
 * because until then they hold null, stale or partial values.
 */
package ae.mitevel.dari.features.contracts.details.musatahacontroller

import ae.mitevel.dari.commons.ui.extensions.getContractStatusName
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroupTag
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.contract.list.MusatahaContractDetailsEntity
import ae.mitevel.dari.core.utils.orBlank
import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.details.Action
import ae.mitevel.dari.features.contracts.details.ContractDetailsController

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Controller for the Musataha contract type. Most interface members are fixed values here, and
 * only the three mutable ones change when data loads.
 */
class MusatahaContractDetailsController(
    private val repo: ContractRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val isEnglish: Boolean
) : ContractDetailsController {

    /**
     * Fixed values that are not taken from the loaded contract, so they stay the same for every
     * contract shown.
     */
    override val applicationId: Long = -1L
    override val applicationNumber: String = ""
    /**
     * Computed on each read: the remote key of WaiverMusataha is looked up as a string resource,
     * and the key itself is the fallback, so a missing resource shows the raw key.
     */
    override val title: String
        get() = applicationType.remoteKey.key.let {
            resourcesLoader.getStringOrDefault(it, it)
        }
    override val applicationType = WaiverMusataha
    override val contractSystemType = ContractSystemType.MUSATAHA
    /**
     * One map shared across every load; entries are only added or overwritten and never removed,
     * so keys from an earlier contract remain if the next one lacks that value.
     */
    override val contractDetailsAnalyticsParams = HashMap<String, Any>()
    override var downloadDocumentName: String? = null
    /**
     * Null until the first successful load, then replaced as a whole on each success. The map
     * keeps its insertion order, which sets the order of the groups.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, LinkedHashMap<String, MutableList<ApplicationField>>>? =
        null
    override val leaseUnitType: LeaseUnitType? = null
    override val propertyIds: List<Long>? = null
    override val isLeasing = false
    /**
     * Both banner handlers do nothing for this contract type.
     */
    override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) {}
    override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) {}

    /**
     * The work runs inside the map transform, so it happens as results are emitted and not when
     * this method is called. Loading and error results go through untouched and leave the screen
     * state as it was.
     */
    override fun getContractDetails(contractId: Long): LiveData<Result<MusatahaContractDetailsEntity>> {
        return repo.getMusatahaContractDetails(contractId).map { res ->
            if (res is Result.Success) {
                // This is set before the null check on the details. When the number is null, the
                // number part of the file name is left blank.
                downloadDocumentName = "Musataha Contract_${res.data.musatahaContractDetailsData?.contractNumber.orEmpty()}.pdf"
                val contractDetails = res.data.musatahaContractDetailsData
                // The actions come from the status parsed from statusEn, with downloading allowed;
                // they decide below between a button grid and a dropdown.
                val buttonsGroup =
                    getActions(
                        contractStatus = ContractStatus.getStatus(res.data.musatahaContractDetailsData?.statusEn),
                        resourcesLoader = resourcesLoader,
                        canDownload = true
                    )
                val resources = resourcesLoader
                // Locale.US keeps Western digits whatever the device language; day 5 of month 3
                // prints as "05-03-" followed by the four-digit year. The same formatter is used
                // for every date on the screen.
                val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)


                // Headers are shown in the order they are added: ContractDetails, unitDetails,
                // OwnerDetails, then MusatehDetails, each only when its data exists. contractInfo
                // and buttonsGroup get fields but no header.
                val fields = arrayListOf<ApplicationFieldGroup>()

                // mutableMapOf gives an insertion-ordered map, so keys come out as contractInfo,
                // buttonsGroup, ContractDetails, unitDetails, OwnerDetails, MusatehDetails.
                val mainFields = mutableMapOf<String, MutableList<ApplicationField>>()
                val contractGroupField = mutableListOf<ApplicationField>()
                // Position of the next field on the screen, shared by all groups
                var fieldIndex = 1
                // With no details, no group is built, and screenData becomes an empty list with an
                // empty map while the success result is still emitted.
                if (contractDetails != null) {
                    val data = contractDetails
                    val contractTypeTitle = resources.getStringOrDefault(R.string.contract_type, "")
                    val contractType = data.contractTypeEn.getTextByLocal(data.contractTypeAr, isEnglish).orBlank()
                    val contractNumberTitle = resources.getStringOrDefault(R.string.contract_number, "")

                    // Two lines of summary text: type label and value, three spaces, a newline,
                    // then number label and value.
                    val propId =
                        "$contractTypeTitle: $contractType" + "   " +"\n$contractNumberTitle: ${data.contractNumber}"
                    // Only the first owner is used, with the name picked by locale; a null or
                    // empty owner list gives a blank name after the label.
                    val ownerName = resources.getStringOrDefault(R.string.owner_name, "") + ": ${data.ownerDetails?.firstOrNull()?.let { it.nameEn.getTextByLocal(it.nameAr, isEnglish) }.orBlank()}"+
                            ""


                    // District and community are joined by a comma with no space.
                    val communityDistrict = data.districtEn.getTextByLocal(data.districtAr, isEnglish)
                        .plus(",")
                        .plus(data.communityEn.getTextByLocal(data.communityAr, isEnglish))

                    // The summary card is the only field in the contractInfo group, and its tag
                    // reuses the owner name label.
                    val contractInfoGroup = mutableListOf<ApplicationField>(
                        ContractSummaryField(
                            icon = R.drawable.card_background4,
                            title = ownerName,
                            desc = communityDistrict,
                            subInfo = "" + propId,
                            tag = resources.getStringOrDefault(
                                R.string.owner_name,
                                ""
                            ),
                            groupKey = "contractInfo",
                            order = 0
                        )
                    )
                    mainFields["contractInfo"] = contractInfoGroup

                    val buttons: MutableList<ApplicationField> = mutableListOf()
                    // A grid is used when there is at least one action other than DOWNLOAD and
                    // DOWNLOAD_SPA; otherwise a dropdown is used. For example, [DOWNLOAD, CANCEL]
                    // gives a grid, [DOWNLOAD] gives a dropdown, and an empty list gives a
                    // dropdown with no items.
                    if (buttonsGroup.isNotEmpty() && (buttonsGroup.any { it.id != Action.DOWNLOAD && it.id != Action.DOWNLOAD_SPA })) {
                        val items = mutableListOf<ButtonData>()
                        // The first two buttons span 1 and every later one spans 2, so four
                        // actions get spans 1, 1, 2, 2.
                        buttonsGroup.forEachIndexed { index, action ->
                            items.add(
                                ButtonData(
                                    btnKey = action.id.name,
                                    btnBackgroundColor = action.backgroundColor,
                                    btnIcon = action.icon,
                                    iconTintColor = action.iconTintColor,
                                    btnTextColor = action.titleColor,
                                    btnText = action.title,
                                    spanSize = if (index > 1)
                                        2
                                    else
                                        1
                                )
                            )
                        }
                        val buttonGroup = ButtonGroupField(
                            "buttonsGroup",
                            "",
                            items,
                            "buttonsGroup",
                            0,
                            2
                        )
                        buttons.add(buttonGroup)
                    } else {
                        // Same button data and span rule as the grid, shown under the localized
                        // Options title.
                        val dropdownItems = mutableListOf<ButtonData>()
                        val optionsName = resources.getStringOrDefault(R.string.options, "")
                        buttonsGroup.forEachIndexed { index, action ->
                            dropdownItems.add(
                                ButtonData(
                                    btnKey = action.id.name,
                                    btnBackgroundColor = action.backgroundColor,
                                    btnIcon = action.icon,
                                    iconTintColor = action.iconTintColor,
                                    btnTextColor = action.titleColor,
                                    btnText = action.title,
                                    spanSize = if (index > 1) 2 else 1
                                )
                            )
                        }
                        buttons.add(
                            ButtonDropdownField(
                                "buttonsGroup",
                                optionsName,
                                dropdownItems,
                                "buttonsGroup",
                                0
                            )
                        )
                    }

                    mainFields["buttonsGroup"] = buttons

                    // Parsed from the same statusEn as the actions above, so the header tag and
                    // the buttons agree on status.
                    val status = ContractStatus.getStatus(data.statusEn)

                    val headerName = resources.getStringOrDefault(R.string.contract_details, "")

                    // Create List of ApplicationFieldGroupTag
                    val contractDetailsHeaderTags =
                        listOf(
                            ApplicationFieldGroupTag(
                                value = resources.getStringOrDefault(status.getContractStatusName(), ""),
                                txtColor = when (status) {
                                    ContractStatus.ACTIVE -> R.color.green
                                    else -> R.color.orange
                                }
                            )
                        )

                    fields.add(
                        ApplicationFieldGroup(
                            "ContractDetails",
                            headerName,
                            tagFields = contractDetailsHeaderTags)
                    )


                    // Rows take their order from the shared counter only when they are added, so a
                    // missing contract number shifts the start date to order 1.
                    data.let { data ->

                        data.contractNumber?.let { contractNumber ->
                            val model = TextField(
                                key = "contractNumber",
                                title = resources.getStringOrDefault(R.string.contract_number, ""),
                                value = contractNumber,
                                groupKey = "ContractDetails",
                                order = fieldIndex++)
                            contractGroupField.add(model)
                        }

                        // A missing start, end or contract date shows "~" rather than an empty
                        // value.
                        val startDate = data.contractStartDate?.let { formatter.format(it) }
                        contractGroupField.add(
                            TextField(
                                key = "StartDate",
                                title = resources.getStringOrDefault(R.string.start_date, ""),
                                value = startDate ?: "~",
                                groupKey = "ContractDetails",
                                order = fieldIndex++)
                        )

                        val endDate = data.contractEndDate?.let { formatter.format(it) }

                        contractGroupField.add(
                            TextField(
                                key = "EndDate",
                                title = resources.getStringOrDefault(R.string.end_date, ""),
                                value = endDate ?: "~",
                                groupKey = "ContractDetails",
                                order = fieldIndex++)
                        )

                        val contractDate =
                            data.contractDate?.let { formatter.format(it) }

                        contractGroupField.add(
                            TextField(
                                key = "ContractDate",
                                title = resources.getStringOrDefault(R.string.contract_date, ""),
                                value = contractDate ?: "~",
                                groupKey = "ContractDetails",
                                order = fieldIndex++)
                        )

                        // The rent row appears only when an amount exists; the aed_prefix template
                        // gets the currency label and the formatted amount.
                        data.annualRentAmount?.let { rentAmount ->
                            val annualRentAmount = TextField(
                                key = "AnnualRent",
                                title = resources.getStringOrDefault(R.string.annual_rent_amount, ""),
                                value = resources.getString(
                                    R.string.aed_prefix,
                                    resources.getStringOrDefault(R.string.aed, ""),
                                    rentAmount.formatCurrency()
                                ),
                                groupKey = "ContractDetails",
                                order = fieldIndex++)
                            contractGroupField.add(annualRentAmount)
                        }

                        // Unlike the other dates, a missing paid-until date shows a blank value
                        // instead of "~".
                        val paidUntil = data.paidUntil?.let { formatter.format(it) }

                        contractGroupField.add(
                            TextField(
                                key = "PaidUntil",
                                title = resources.getStringOrDefault(R.string.paid_until, ""),
                                value = paidUntil.orBlank(),
                                groupKey = "ContractDetails",
                                order = fieldIndex++)
                        )
                    }

                    mainFields["ContractDetails"] = contractGroupField
                }

                // The unit group always gets all ten rows, with missing text turned blank by
                // orBlank; the counter carries on from where the contract rows stopped.
                val unitDetailFields = mutableListOf<ApplicationField>()

                contractDetails?.let {
                    val groupName = resources.getStringOrDefault(R.string.unit_details, "")
                    fields.add(
                        ApplicationFieldGroup(
                            "unitDetails",
                            groupName)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "municipalityName",
                            title = resources.getStringOrDefault(R.string.municipality, ""),
                            value = it.municipalityEn.getTextByLocal(it.municipalityAr, isEnglish).orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "districtName",
                            title = resources.getStringOrDefault(R.string.district, ""),
                            value = it.districtEn.getTextByLocal(it.districtAr, isEnglish).orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "communityName",
                            title = resources.getStringOrDefault(R.string.community_name, ""),
                            value = it.communityEn.getTextByLocal(it.communityAr, isEnglish).orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "AllocationType",
                            title = resources.getStringOrDefault(R.string.allocation_type, ""),
                            value = it.allocationTypeEn.getTextByLocal(it.allocationTypeAr, isEnglish)
                                .orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "plotNumber",
                            title = resources.getStringOrDefault(R.string.colt_number, ""),
                            value = it.landNumber.toString().orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "plotAddress",
                            title = resources.getStringOrDefault(R.string.plot_address, ""),
                            value = it.plotAddress.orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "LandUsage",
                            title = resources.getStringOrDefault(R.string.land_usage, ""),
                            value = it.landUseEn.getTextByLocal(it.landUseAr, isEnglish).orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    // The area is turned into text and placed in the area_sqft template.
                    unitDetailFields.add(
                        TextField(
                            key = "UnitArea",
                            title = resources.getStringOrDefault(R.string.unit_area, ""),
                            value = resources.getString(
                                R.string.area_sqft,
                                it.landArea.toString()
                            ),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    unitDetailFields.add(
                        TextField(
                            key = "ConstructionStatus",
                            title = resources.getStringOrDefault(R.string.construction_status, ""),
                            value = it.constructionStatusEn.getTextByLocal(
                                it.constructionStatusAr,
                                isEnglish
                            ).orBlank(),
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    // Same "~" rule for a missing date as the contract dates.
                    val constructionDate =
                        it.constructionDate?.let { date -> formatter.format(date) }
                    unitDetailFields.add(
                        TextField(
                            key = "ConstructionDate",
                            title = resources.getStringOrDefault(R.string.construction_date, ""),
                            value = constructionDate ?: "~",
                            groupKey = "unitDetails",
                            order = fieldIndex++)
                    )

                    mainFields["unitDetails"] = unitDetailFields
                }

                contractDetails?.let {
                    // The owner group is added whenever the list is non-null, even when it is
                    // empty; in that case it holds only the represented-by rows.
                    contractDetails.ownerDetails?.let {
                        val ownerDetails = mutableListOf<ApplicationField>()
                        val ownersDetailsLabel =
                            resources.getStringOrDefault(R.string.owner_details_heading, "")
                        fields.add(
                            ApplicationFieldGroup(
                                "OwnerDetails",
                                ownersDetailsLabel
                            )
                        )
                        // Each owner gets one row with the English name only, unlike the summary
                        // card, which picks by locale.
                        it.forEach { ownerDetailsModel ->
                            ownerDetails.add(
                                OwnerField(
                                    ownerName = ownerDetailsModel.nameEn.orBlank(),
                                    ownerOrder = "",
                                    groupKey = "OwnerDetails",
                                    order = fieldIndex++)
                            )
                        }

                        // The trailing newline puts the label on its own line above the name.
                        val representedByTitle = resources.getStringOrDefault(R.string.represented_by, "")+"\n"

                        val titleField = StyledTextField(
                            text = representedByTitle,
                            color = R.color.text_grey
                        )
                        // This label row gets no order from the counter, so fieldIndex only moves
                        // for the owner rows around it.
                        val representedByModel = MultipleStyledTextField(
                            texts = listOf(titleField),
                            key = "RepresentedBy",
                            groupKey = "OwnerDetails"
                        )
                        ownerDetails.add(representedByModel)

                        // The represented-by name is always the English value.
                        ownerDetails.add(
                            OwnerField(
                                ownerName = contractDetails.representedByEn.orBlank(),
                                ownerOrder = "",
                                groupKey = "OwnerDetails",
                                order = fieldIndex++)
                        )

                        mainFields["OwnerDetails"] = ownerDetails
                    }
                }




                contractDetails?.musatehDetails?.let {

                    // A null or empty list adds no MusatehDetails header and no fields.
                    if (it.isNotEmpty()) {
                        val musatahaDetails = mutableListOf<ApplicationField>()
                        val musatahaInfoLabel =
                            resources.getStringOrDefault(R.string.musataha_information, "")
                        fields.add(
                            ApplicationFieldGroup(
                                "MusatehDetails",
                                musatahaInfoLabel
                            )
                        )
                        // For each entry the rows are: name, then email, phone and ID only when
                        // present, nationality always, then share when present, and a divider
                        // between entries.
                        it.forEachIndexed { index, musatehDetails ->

                            musatahaDetails.add(
                                OwnerField(
                                    ownerName = musatehDetails.musatehNameEn.orBlank(),
                                    ownerOrder = "",
                                    groupKey = "MusatehDetails",
                                    order = fieldIndex++
                                )
                            )

                            // The inner it is the email here and hides the outer list only inside
                            // this block; the later lastIndex check reads the list again.
                            musatehDetails.email?.let {
                                musatahaDetails.add(
                                    TextField(
                                        key = "BuyerEmail",
                                        title = resources.getStringOrDefault(
                                            R.string.email_address,
                                            ""
                                        ),
                                        value = it.orBlank(),
                                        groupKey = "MusatehDetails",
                                        order = fieldIndex++
                                    )
                                )
                            }

                            // The phone row uses the owner mobile number label.
                            musatehDetails.phoneNumber?.let { phoneNumberString ->
                                val phoneNumberField = TextField(
                                    key = "BuyerPhoneNumber",
                                    title = resources.getStringOrDefault(
                                        R.string.owner_mobile_number,
                                        ""
                                    ),
                                    value = phoneNumberString.orBlank(),
                                    groupKey = "MusatehDetails",
                                    order = fieldIndex++
                                )
                                musatahaDetails.add(phoneNumberField)
                            }

                            // The nationality is picked by locale from the English and Arabic
                            // values. The row is always added.
                            val nationality =
                                musatehDetails.nationalityEn.getTextByLocal(
                                    musatehDetails.nationalityAr,
                                    isEnglish
                                )
                            musatahaDetails.add(
                                TextField(
                                    key = "BuyerNationality",
                                    title = resources.getStringOrDefault(R.string.nationality, ""),
                                    value = nationality.orBlank(),
                                    groupKey = "MusatehDetails",
                                    order = fieldIndex++
                                )
                            )

                            musatehDetails.emiratesId?.let {
                                musatahaDetails.add(
                                    TextField(
                                        key = "IDNumber",
                                        title = resources.getStringOrDefault(
                                            R.string.application_emirates_id,
                                            ""
                                        ),
                                        value = it.orBlank(),
                                        groupKey = "MusatehDetails",
                                        order = fieldIndex++
                                    )
                                )
                            }

                            // The label span is grey and ends with a newline; the value span is
                            // bold dark green with a percent sign added, so a formatted "50" shows
                            // as "50%".
                            musatehDetails.contractPercentage?.let {

                                val contractPercentage = it.formatPercentage()
                                val buyerShare = resources.getStringOrDefault(R.string.contract_percentage, "")+"\n"

                                // Create StyledTextField list for MultipleStyledTextField
                                val styledFields = listOf(
                                    StyledTextField(
                                        text = buyerShare,
                                        color = R.color.dark_grey
                                    ),
                                    StyledTextField(
                                        text = "$contractPercentage%",
                                        color = R.color.green_dark,
                                        textStyle = TextStyle.BOLD
                                    )
                                )
                                // Like the represented-by label, this row takes no order from the
                                // counter.
                                val multipleStyledTextField = MultipleStyledTextField(
                                    texts = styledFields,
                                    key = "BuyerShare",
                                    groupKey = "MusatehDetails"
                                )
                                musatahaDetails.add(multipleStyledTextField)
                            }

                            // Add the divider line for musataha details with index
                            if (index != it.lastIndex) {
                                // A divider goes after every entry but the last, so three entries
                                // get two dividers.
                                musatahaDetails.add(
                                    DividerField(
                                        backgroundColor = R.color.blueButton,
                                        groupKey = "MUSATEH_PANEL",
                                        order = fieldIndex++
                                    )
                                )
                            }
                        }
                        // Closes the group with the current counter value, which is not
                        // incremented since nothing follows, and a showLessLimit of 4.
                        musatahaDetails.add(
                            ShowMoreField(
                                groupKey = "MusatehDetails",
                                order = fieldIndex,
                                showLessLimit = 4
                            )
                        )
                        mainFields["MusatehDetails"] = musatahaDetails
                    }

                }



                // The map is copied into a LinkedHashMap, which keeps the insertion order listed
                // above in the value the screen reads.
                screenData = Pair(fields, LinkedHashMap(mainFields))
                // The screen name is set on every success, even when the details are null.
                contractDetailsAnalyticsParams["screenName"] =
                    "screen_musataha_contract_details_view"
                // With several Musateh entries or owners, each pass overwrites the same keys, so
                // the last entry's values win. Dates and the rent amount are stored as their raw
                // values, not the formatted text shown on screen.
                res.data.musatahaContractDetailsData?.let { data ->
                    data.let { data ->
                        contractDetailsAnalyticsParams["applicationType"] =
                            "Musataha"
                        data.elmsDocumentId?.let { contractDetailsAnalyticsParams["elmsDocumentId"] = it }
                        data.contractNumber?.let { contractDetailsAnalyticsParams["contractNo"] = it }
                        data.musatehDetails?.forEach {
                            it.musatehNameAr?.let { contractDetailsAnalyticsParams["musatehNameAr"] = it }
                            it.musatehNameEn?.let { contractDetailsAnalyticsParams["musatehName"] = it }
                            it.phoneNumber?.let { contractDetailsAnalyticsParams["musatehPhoneNumber"] = it }
                            it.email?.let { contractDetailsAnalyticsParams["musatehEmail"] = it }

                        }
                        data.ownerDetails?.forEach {
                            // "ownerNameEn" holds the English name and "ownerName" the Arabic one,
                            // while "musatehName" above holds the English name.
                            it.nameEn?.let { contractDetailsAnalyticsParams["ownerNameEn"] = it }
                            it.nameAr?.let { contractDetailsAnalyticsParams["ownerName"] = it }
                        }
                        data.contractDate?.let { contractDetailsAnalyticsParams["contractDate"] = it }
                        data.contractStartDate?.let { contractDetailsAnalyticsParams["contractStartDate"] = it }
                        data.contractEndDate?.let { contractDetailsAnalyticsParams["contractEndDate"] = it }
                        data.annualRentAmount?.let { contractDetailsAnalyticsParams["annualRentAmount"] =  it }
                    }
                }

            }
            // The repository result is always returned as is; the transform only adds side
            // effects.
            res
        }
    }

    /**
     * The applicationId argument is sent to the repository as the contract ID, and the final map {
     * it } passes each emission through unchanged.
     */
    override fun downloadContract(
        applicationId: Long,
        outOutputPath: String,
        documentName: String,
        documentType: GeneratedDocumentType?
    ) =
        applicationsRepo.downloadContractByContractId(
            applicationType = applicationType,
            contractId = applicationId,
            outOutputPath = outOutputPath,
            documentName = documentName,
            type = documentType
        ).map { it }



}
