/*
 * Turns a contract details result for a property management agreement into the screen model and
 * state held by the controller. Only successful results are read: their response fills the
 * controller's status, id, title, download name, type, property ids and investment contract, then
 * builds an action list. Two structures grow side by side: an ordered list of group headers and a
 * map from group key to that group's fields. Both are published as one pair on the controller, and
 * analytics parameters are filled last. Every result, successful or not, is passed on unchanged.
 */
package ae.mitevel.dari.features.contracts.details.pmacontroller

import ae.mitevel.dari.features.contracts.R

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getContractStatusName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroupTag
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.KeyAndValueField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMALevel
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.features.contracts.details.Action
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel

import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.ownerFields
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.companyParty
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.individualParty
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.getBankInfo
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.getOwnerInfo
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.getPossessiveMortgageDetailsFields
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.getInvestmentDetails
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController.Companion.getAgreementDetails
import androidx.arch.core.util.Function

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Mapping function handed the controller whose state it writes; it reads the controller's
 * resources loader, applicationType and isReview, and writes the rest of the controller's screen
 * state from the response.
 */
class PmaContractDetailsResultMapper(private val controller: PmaContractDetailsController) : Function<Result<*>, Result<*>> {
    /**
     * Anything other than Result.Success is skipped. A success is expected to carry a
     * PmaApplicationDetailsWithDocumentResponse, and its data is cast to that type. The details
     * object inside it may be null, which is why most reads below use safe calls.
     */
    override fun apply(input: Result<*>?): Result<*>? {
        if (input is Result.Success<*>) {
            // The units and document list are read from this response wrapper, while most of the
            // contract fields come from its pmaApplicationDetails.
            val responseData = (input.data as PmaApplicationDetailsWithDocumentResponse)
            val isAr = controller.resourcesLoader.isAr
            val pmaApplicationDetails = responseData.pmaApplicationDetails
            // The status is stored on the controller before anything else because the action list,
            // tag colours and analytics below all read controller.contractStatus, not the raw
            // value.
            controller.contractStatus = ContractStatus.getStatus(pmaApplicationDetails?.status)
            // -1 stands for "no id" when the details block is missing.
            controller.applicationId = pmaApplicationDetails?.applicationId ?: -1
            // Review mode shows a fixed review title. Otherwise the title comes from the remote
            // key of the application type, and the key itself is used as the text when no string
            // is found for it.
            controller._title = if (controller.isReview) controller.resourcesLoader.getStringOrDefault(
                R.string.pma_review_contract_title,
                ""
            )
            else {
                // The same remote-key lookup is repeated below for the request type field of main
                // agreements.
                val key = controller.applicationType.getRemoteKey().key
                controller.resourcesLoader.getStringOrDefault(
                    key, key
                )
            }
            // The file name uses the contract number and falls back to the application number; if
            // both are null the literal text null ends up in the name.
            controller.downloadDocumentName =
                "pma Contract_${pmaApplicationDetails?.contractNo ?: pmaApplicationDetails?.applicationDetails?.applicationNumber}.pdf"
            controller.pmaType = PMAType.getPMAType(pmaApplicationDetails?.pmaType)
            // Each unit id is kept as text, in the order the units arrive.
            controller.propertyIds = responseData.units.map { it.id.toString() }
            controller.investmentContract = pmaApplicationDetails?.investmentContract
            // Built here and used below only inside the agreement section to choose and fill the
            // button group or dropdown.
            val actions = mutableListOf<ContractsDetailsViewModel.ContractDetailsAction>()
            // The register sub PMA action is offered only when the level is MAIN or SUB_1 and the
            // status is ACTIVE. It is added before the controller's other actions, so it always
            // takes index 0 and a half-width cell in the button grid.
            if (PMALevel.getPMALevel(pmaApplicationDetails?.pmaLevel) in arrayOf(
                    PMALevel.MAIN,
                    PMALevel.SUB_1
                ) && controller.contractStatus == ContractStatus.ACTIVE
            ) {
                actions.add(
                    ContractsDetailsViewModel.ContractDetailsAction(
                        id = Action.REGISTER_SUB_PMA,
                        title = controller.resourcesLoader.getStringOrDefault(
                            R.string.register_sub_pma,
                            ""
                        ),
                        backgroundColor = R.color.blueBackGround,
                        iconTintColor = R.color.onSurface,
                        titleColor = R.color.blue,
                        icon = R.drawable.ic_add,
                    )
                )
            }
            // The controller supplies the status-driven actions; a missing allowDownloadContract
            // flag counts as allowed.
            actions.addAll(
                controller.getActions(
                    contractStatus = controller.contractStatus,
                    resourcesLoader = controller.resourcesLoader,
                    canDownload = pmaApplicationDetails?.allowDownloadContract ?: true,
                )
            )
            // Group headers in display order; each header's key points at an entry of
            // screenController.
            val screenData = ArrayList<Any>()
            // Group key to its fields. Some keys ("", APPLICATION_DETAILS, buttonsGroup) get
            // fields here but no header in screenData.
            val screenController = mutableMapOf<String, List<Any>>()
            // Shared running order for fields across sections. It only grows inside the agreement
            // block, so in review mode or without an agreement it stays 0 for the property field.
            var sectionCounter = 0
            // Locale.US keeps the day/month/year digits in Latin form whatever the device language
            // is.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Review mode replaces the application details, agreement block and buttons with a
            // single banner line; the sections from the parent agreement onward are built in both
            // modes.
            if (controller.isReview) {
                // Shows the localised word for contract followed by the contract number; a null
                // number prints as null.
                val review =
                    "${controller.resourcesLoader.getStringOrDefault(R.string.contract, "")}: ${pmaApplicationDetails?.contractNo}"
                val reviewField = StyledTextField(
                    text = review,
                    color = R.color.blue,
                    backgroundRes = R.color.blueBackGround,
                    textStyle = TextStyle.SEMI_BOLD
                )
                // A sub PMA application is checked first, so an investment-type sub PMA still gets
                // the sub PMA label. When neither case holds, no banner is added at all.
                if (controller.applicationType == AddSubPMA) {
                    // The trailing newline puts the label on its own line above the contract text
                    // when both are shown together.
                    val subPmaLabel =
                        controller.resourcesLoader.getStringOrDefault(R.string.sub_pma, "") + "\n"
                    val subPmaField = StyledTextField(
                        text = subPmaLabel,
                        color = R.color.blue,
                        backgroundRes = R.color.greyBackGround,
                        textStyle = TextStyle.SEMI_BOLD
                    )
                    // Stored under the empty key, with no matching header added to screenData.
                    screenController[""] = listOf(
                        MultipleStyledTextField(
                            listOfNotNull(subPmaField, reviewField), "", ""
                        )
                    )
                } else if (controller.pmaType == PMAType.INVESTMENT) {
                    // Same layout as the sub PMA banner, with the investment label on the first
                    // line.
                    val investmentLabel =
                        controller.resourcesLoader.getStringOrDefault(R.string.investment_pma, "") + "\n"
                    val investmentField = StyledTextField(
                        text = investmentLabel,
                        color = R.color.blue,
                        backgroundRes = R.color.greyBackGround,
                        textStyle = TextStyle.SEMI_BOLD
                    )
                    screenController[""] = listOf(
                        MultipleStyledTextField(
                            listOfNotNull(investmentField, reviewField), "", ""
                        )
                    )
                }
            } else {
                // Outside review mode the screen opens with the request id and request type, kept
                // under APPLICATION_DETAILS.
                val applicationsFields = mutableListOf<Any>()
                applicationsFields.add(
                    KeyAndValueField(
                        "${controller.resourcesLoader.getStringOrDefault(R.string.request_id, "")}: ",
                        pmaApplicationDetails?.contractNo ?: "",
                        groupKey = "APPLICATION_DETAILS",
                    )
                )
                // The request type is the application type name for a MAIN agreement and the sub
                // PMA label for any other level, including an unknown level.
                applicationsFields.add(
                    KeyAndValueField(
                        "${controller.resourcesLoader.getStringOrDefault(R.string.request_type, "")}: ",
                        if (PMALevel.getPMALevel(
                                pmaApplicationDetails?.pmaLevel
                            ) == PMALevel.MAIN
                        ) {
                            val key = controller.applicationType.getRemoteKey().key
                            controller.resourcesLoader.getStringOrDefault(
                                key, key
                            )

                        } else {
                            controller.resourcesLoader.getStringOrDefault(R.string.sub_pma, "")
                        },
                        groupKey = "APPLICATION_DETAILS",
                    )
                )
                // No header for this group is added to screenData.
                screenController["APPLICATION_DETAILS"] =
                    applicationsFields
                // The agreement card and the action buttons are both built only when an agreement
                // exists, so with no agreement no buttons are shown at all.
                pmaApplicationDetails?.agreement?.let { agreement ->
                    val agreementTagTitle =
                        controller.resourcesLoader.getStringOrDefault(R.string.active, "")
                    // The card carries two tags, the active label and the localised status name.
                    // Both are blue only when the status is ACTIVE and use the onSurface colour
                    // otherwise.
                    val fieldGroup1 = ApplicationFieldGroup(
                        key = "AGREEMENT_DETAILS",
                        title = controller.resourcesLoader.getStringOrDefault(
                            R.string.agreement_details,
                            ""
                        ),
                        tagFields = listOf(
                            ApplicationFieldGroupTag(
                                txtColor = when (controller.contractStatus) {
                                    ContractStatus.ACTIVE -> R.color.blue
                                    else -> R.color.onSurface
                                }, value = agreementTagTitle,

                                ),
                            ApplicationFieldGroupTag(
                                txtColor = when (controller.contractStatus) {
                                    ContractStatus.ACTIVE -> R.color.blue
                                    else -> R.color.onSurface
                                },
                                value = controller.resourcesLoader.getStringOrDefault(
                                    controller.contractStatus.getContractStatusName(), ""
                                ),
                            )
                        )
                    )
                    // Each optional field below is added only when its value exists, and
                    // sectionCounter advances only when one is added. For example, with a start
                    // date and an amount but no end date, the orders are 0, 1 and then 2 for the
                    // PMA type.
                    val agreementDetailsFields = mutableListOf<Any>()

                    // The date is formatted with the shared day/month/year formatter.
                    agreement.contStartDate?.let { startDate ->
                        agreementDetailsFields.add(
                            TextField(
                                key = "FIELD_START_DATE",
                                groupKey = "AGREEMENT_DETAILS",
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.start_date,
                                    ""
                                ),
                                value = simpleDateFormat.format(startDate),
                                order = sectionCounter
                            )
                        )
                        sectionCounter++
                    }
                    // Added only when an end date exists, using the same formatter.
                    agreement.contEndDate?.let { endDate ->
                        agreementDetailsFields.add(
                            TextField(
                                key = "FIELD_END_DATE",
                                groupKey = "AGREEMENT_DETAILS",
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.end_date,
                                    ""
                                ),
                                value = simpleDateFormat.format(endDate),
                                order = sectionCounter
                            )
                        )
                        sectionCounter++
                    }
                    // The amount is read as a money value or as a percentage, depending on
                    // amountType.
                    agreement.totalAmount?.let {
                        // Only the exact text "AED" gives a currency string. Any other amountType,
                        // null included, is shown as a percentage, so a totalAmount of 5 becomes
                        // 5.0%.
                        val totalAmountValue = if (agreement.amountType == "AED") {
                            // The formatted number and the localised currency name are passed into
                            // the aed_amount string; a missing currency name becomes empty text.
                            controller.resourcesLoader.getString(
                                R.string.aed_amount,
                                it.toDouble().formatCurrency(),
                                controller.resourcesLoader.getString(R.string.aed) ?: ""
                            )
                        } else {
                            "${it.toDouble()}%"
                        }
                        // Takes the next order number after whichever date fields were added.
                        agreementDetailsFields.add(
                            TextField(
                                key = "FIELD_TOTAL_AMOUNT",
                                groupKey = "AGREEMENT_DETAILS",
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.amount,
                                    ""
                                ),
                                value = totalAmountValue,
                                order = sectionCounter

                            )
                        )
                        sectionCounter++
                    }
                    // The PMA type field is always added once the agreement exists, even when both
                    // type names are null.
                    agreementDetailsFields.add(
                        TextField(
                            key = "FIELD_PMA_TYPE",
                            groupKey = "AGREEMENT_DETAILS",
                            title = controller.resourcesLoader.getStringOrDefault(
                                R.string.pma_type,
                                ""
                            ),
                            value = pmaApplicationDetails.pmaTypeAr.ifArabic(isAr).then(
                                pmaApplicationDetails.pmaTypeEn
                            ),
                            order = sectionCounter
                        )
                    )
                    // Advanced so that the closing date field and the buttons follow the type
                    // field.
                    sectionCounter++

                    if (pmaApplicationDetails.closedDate != null) {
                        // At most one ending date is shown, checked in this order: closed, then
                        // cancelled, then terminated. If, for example, both a closed and a cancel
                        // date exist, only the closed date appears.
                        agreementDetailsFields.add(
                            TextField(
                                key = "FIELD_DATE",
                                groupKey = "ContractDetails",
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.contract_minus_closed,
                                    ""
                                ),
                                value = simpleDateFormat.format(
                                    pmaApplicationDetails.closedDate
                                ),
                                order = sectionCounter
                            )
                        )
                        sectionCounter++
                    } else if (pmaApplicationDetails.cancelDate != null) {
                        // Reached only when there is no closed date.
                        agreementDetailsFields.add(
                            TextField(
                                key = "FIELD_DATE",
                                groupKey = "ContractDetails",
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.cancellation_date,
                                    ""
                                ),
                                value = simpleDateFormat.format(
                                    pmaApplicationDetails.cancelDate
                                ),
                                order = sectionCounter
                            )
                        )
                        sectionCounter++
                    } else if (pmaApplicationDetails.terminatedDate != null) {
                        // Reached only when there is neither a closed date nor a cancel date.
                        agreementDetailsFields.add(
                            TextField(
                                key = "FIELD_DATE",
                                groupKey = "ContractDetails",
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.terminated_date,
                                    ""
                                ),
                                value = simpleDateFormat.format(
                                    pmaApplicationDetails.terminatedDate
                                ),
                                order = sectionCounter
                            )
                        )
                        sectionCounter++
                    }


                    // The agreement header is the first entry in screenData, ahead of the parent
                    // agreement and property headers.
                    screenData.add(fieldGroup1)
                    screenController["AGREEMENT_DETAILS"] =
                        agreementDetailsFields
                    // A grid of buttons is used when at least one action is something other than
                    // the two download kinds. When every action is a download, or there are no
                    // actions, a dropdown titled add to my portfolio holds them instead.
                    if (actions.isNotEmpty() && actions.run { any { it.id != Action.DOWNLOAD && it.id != Action.DOWNLOAD_SPA } }) {
                        // Each action becomes a button keyed by the name of its action id, keeping
                        // its colours, icon and title.
                        val fields = mutableListOf<Any>()

                        fields.add(
                            ButtonGroupField(
                                title = "",
                                buttons = actions.mapIndexed { index, action ->
                                    ButtonData(
                                        btnKey = action.id.name,
                                        btnBackgroundColor = action.backgroundColor,
                                        btnIcon = action.icon,
                                        iconTintColor = action.iconTintColor,
                                        btnTextColor = action.titleColor,
                                        btnText = action.title,
                                        spanSize = if (index > 1) {
                                            // In the two-column grid the first two buttons share
                                            // one row and every later button spans the whole
                                            // width. With four actions, indexes 0 and 1 sit side
                                            // by side and 2 and 3 each take a row.
                                            2
                                        } else {
                                            1
                                        }
                                    )
                                },
                                key = "buttonsGroup",
                                groupKey = "buttonsGroup",
                                order = sectionCounter,
                                numOfCol = 2
                            )
                        )
                        sectionCounter++
                        screenController["buttonsGroup"] = fields
                    } else {
                        // Both branches store their field under the same buttonsGroup key, and
                        // neither adds a header for it to screenData.
                        val fields = mutableListOf<Any>()

                        fields.add(

                            ButtonDropdownField(
                                title = controller.resourcesLoader.getStringOrDefault(
                                    R.string.add_to_my_portfolio,
                                    ""
                                ),
                                buttons = actions.mapIndexed { index, action ->
                                    ButtonData(
                                        btnKey = action.id.name,
                                        btnBackgroundColor = action.backgroundColor,
                                        btnIcon = action.icon,
                                        iconTintColor = action.iconTintColor,
                                        btnTextColor = action.titleColor,
                                        btnText = action.title,
                                        spanSize = if (index > 1) {
                                            // The same span rule as the grid is applied to the
                                            // dropdown entries.
                                            2
                                        } else {
                                            1
                                        }
                                    )
                                },
                                key = "buttonsGroup",
                                groupKey = "buttonsGroup",
                                order = sectionCounter
                            )
                        )
                        sectionCounter++
                        screenController["buttonsGroup"] = fields
                    }

                }
            }
            // A parent agreement gets its own card, whose fields the controller builds from the
            // parent under the PARENT_PMA group key.
            pmaApplicationDetails?.parentPma?.let { parentPma ->
                val pmaCard = controller.resourcesLoader.getStringOrDefault(
                    R.string.parent_pma,
                    ""
                )
                // Header added only when a parent exists, so it sits after the agreement card.
                screenData.add(
                    ApplicationFieldGroup(
                        key = "PARENT_PMA",
                        title = pmaCard
                    )
                )
                screenController["PARENT_PMA"] = controller.getAgreementDetails(
                    responseData,
                    parentPma,
                    "PARENT_PMA",
                )
            }
            // The property header and its field are added for every successful response, even when
            // there are no units.
            screenData.add(

                ApplicationFieldGroup(
                    key = "PROPERTY_INFORMATION",
                    title = controller.resourcesLoader.getStringOrDefault(
                        R.string.property_info,
                        ""
                    )
                )
            )
            // The order is whatever sectionCounter reached: 0 in review mode, otherwise a value
            // after the agreement fields and buttons.
            screenController["PROPERTY_INFORMATION"] = listOf(
                AddedBuildingsField(
                    key = "PROPERTY_INFORMATION",
                    title = controller.resourcesLoader.getStringOrDefault(
                        R.string.property_info,
                        ""
                    ),
                    groupKey = "PROPERTY_INFORMATION",
                    order = sectionCounter,
                    values = responseData.units,
                    totalCount = responseData.buildingsTotalCount
                )
            )
            // Both party headers are always added, even when none of the branches below stores
            // fields under their keys.
            screenData.add(
                ApplicationFieldGroup(
                    key = "FIRST_PARTY_DETAILS",
                    title = controller.resourcesLoader.getStringOrDefault(
                        R.string.First_party_details,
                        ""
                    )
                )
            )
            screenData.add(
                ApplicationFieldGroup(
                    key = "SECOND_PARTY_DETAILS",
                    title = controller.resourcesLoader.getStringOrDefault(
                        R.string.second_party_details,
                        ""
                    )
                )
            )
            // The first matching case wins: the investment type is checked before the
            // involved-parties value, and every remaining case falls through to the bank or owner
            // path.
            when {
                controller.pmaType == PMAType.INVESTMENT -> {
                    // Owner details are wrapped in one expandable first party field.
                    val fields = ownerFields(responseData, controller)

                    screenController["FIRST_PARTY_DETAILS"] =
                        listOf(
                            PMAExpandableFirstPartyField(
                                fields,
                                groupKey = "FIRST_PARTY_DETAILS"
                            )
                        )
                    // The company party is stored first and the individual party second. When both
                    // exist, the individual party replaces the company under the same key.
                    companyParty(responseData, controller)?.let {
                        screenController["SECOND_PARTY_DETAILS"] =
                            listOf(it)
                    }
                    individualParty(responseData, controller)?.let {
                        screenController["SECOND_PARTY_DETAILS"] =
                            listOf(it)
                    }
                }
                // A bank-and-owner agreement shows the owners as the first party and only a
                // company as the second party.
                PMAInvolvedParties.getInvolvedType(pmaApplicationDetails?.involvedParties) == PMAInvolvedParties.BankAndPropertyOwner ->
                {
                    // Wrapped in the same expandable first party field as in the investment case.
                    val fields = ownerFields(responseData, controller)

                    screenController["FIRST_PARTY_DETAILS"] =
                        listOf(
                            PMAExpandableFirstPartyField(
                                fields,
                                groupKey = "FIRST_PARTY_DETAILS"
                            )
                        )
                    companyParty(responseData, controller)?.let {
                        screenController["SECOND_PARTY_DETAILS"] =
                            listOf(it)
                    }
                }

                else -> {
                    // Bank info is preferred. Because the let block ends in an assignment it
                    // returns Unit, so owner info is looked up only when getBankInfo returns null.
                    getBankInfo(responseData, controller)?.let {
                        screenController["FIRST_PARTY_DETAILS"] =
                            listOf(it)
                    } ?: getOwnerInfo(responseData, controller)?.let {
                        screenController["FIRST_PARTY_DETAILS"] =
                            listOf(it)
                    }
                    // Only a company is considered as the second party here; an individual party
                    // is not shown in this case.
                    companyParty(responseData, controller)?.let {
                        screenController["SECOND_PARTY_DETAILS"] =
                            listOf(it)
                    }
                }
            }
            // The mortgage card appears only when the details carry a possessive mortgage, and its
            // one field is built by the controller.
            pmaApplicationDetails?.possessiveMortgage?.let { possessiveMortgage ->
                screenData.add(
                    ApplicationFieldGroup(
                        key = "MORTGAGE_DETAILS",
                        title = controller.resourcesLoader.getStringOrDefault(
                            R.string.mortgage_details,
                            ""
                        )
                    )
                )
                screenController["MORTGAGE_DETAILS"] = listOf(
                    getPossessiveMortgageDetailsFields(controller, isAr, possessiveMortgage)
                )
            }
            // The investment card appears only when the controller returns a non-null list of
            // investment fields for this response.
            getInvestmentDetails(responseData, controller, isAr)?.let { investments ->
                screenData.add(
                    ApplicationFieldGroup(
                        key = "INVESTMENT_DETAILS",
                        title = controller.resourcesLoader.getStringOrDefault(
                            R.string.investment_details,
                            ""
                        )
                    )
                )
                screenController["INVESTMENT_DETAILS"] = investments
            }
            // The same agreement feeds this card again, this time through the controller's shared
            // agreement builder; the title says main or sub according to the level.
            pmaApplicationDetails?.agreement?.let {
                screenData.add(
                    ApplicationFieldGroup(
                        key = "PMA_DETAILS",
                        title = if (PMALevel.getPMALevel(
                                pmaApplicationDetails.pmaLevel ,
                            ) == PMALevel.MAIN
                        ) {
                            // MAIN level gets the main label; any other level, unknown ones
                            // included, gets the sub PMA label.
                            controller.resourcesLoader.getStringOrDefault(
                                R.string.main_pma,
                                ""
                            )
                        } else {
                            controller.resourcesLoader.getStringOrDefault(
                                R.string.sub_pma,
                                ""
                            )
                        }
                    )
                )
                // The same builder as the parent card, but given the group key PMA_DETAILS so its
                // fields land in this group.
                screenController["PMA_DETAILS"] = controller.getAgreementDetails(
                    responseData,
                    it,
                    "PMA_DETAILS",
                )
            }
            // Shown whenever the appendix list is present, even an empty one; every appendix keeps
            // both its Arabic and English text.
            pmaApplicationDetails?.appendixes?.let { appendixes ->
                val appendixTitle =
                    controller.resourcesLoader.getStringOrDefault(R.string.appendix, "")

                // Add the group header
                screenData.add(
                    ApplicationFieldGroup(
                        key = "APPENDIX",
                        title = appendixTitle,
                    )
                )
                // All appendixes go into one field, in the order they arrive.
                val appendixFields = mutableListOf<Any>()

                // Add the appendix field
                appendixFields.add(
                    AddedAppendixField(
                        key = "FIELD_APPENDIX",
                        values = ArrayList(
                            appendixes.map { appendix ->
                                AppendixData(
                                    textAr = appendix.appendixAr,
                                    textEn = appendix.appendixEn
                                )
                            }
                        ),
                        groupKey = "APPENDIX"
                    )
                )

                // Add the fields to the screenController
                screenController["APPENDIX"] = appendixFields

            }
            // The documents card is added whenever the list is present. An empty list still gets
            // its header, paired with an empty field list.
            responseData.documents?.let { documents ->
                // Other documents are listed last
                val documentSortOrder = mapOf("PMA_OTHERS" to Int.MAX_VALUE)

                screenData.add(
                    ApplicationFieldGroup(
                        key = "DOCUMENTS",
                        title = controller.resourcesLoader.getStringOrDefault(
                            R.string.paymentDetails_uploaded_documents,
                            ""
                        )
                    )
                )
                // An empty document list maps to an empty field list for this group.
                screenController["DOCUMENTS"] =
                    if (documents.isNotEmpty()) {
                        // PMA_OTHERS sorts to Int.MAX_VALUE and every other type to 0. Since
                        // sortedBy is stable and groupBy keeps first-seen order, other types keep
                        // their response order and PMA_OTHERS comes last. For example, types
                        // [PMA_OTHERS, X, PMA_OTHERS, Y] give the groups X, Y, PMA_OTHERS. Each
                        // type becomes one field holding all of its sub types and document names,
                        // with the type text as its title when no string matches it.
                        documents.sortedBy { documentSortOrder[it.documentType] ?: 0 }
                            .groupBy { it.documentType }
                            .map { entry ->
                                UploadedDocumentField(
                                    key = entry.value[0].documentType,
                                    title = controller.resourcesLoader.getStringOrDefault(
                                        entry.value[0].documentType, entry.value[0].documentType
                                    ),
                                    subKey = entry.value.mapNotNull { it.documentSubType },
                                    docNames = entry.value.map { it.documentName } as MutableList<String>,
                                    groupKey = "DOCUMENTS",
                                    applicationId = entry.value[0].applicationId
                                )
                            }
                    } else {
                        listOf()
                    }

            }
            // Headers and fields are published together, only after every section has been built.
            controller.screenData = Pair(screenData, screenController)
            // Analytics are filled only when the details block exists, reusing the status already
            // set on the controller.
            responseData.pmaApplicationDetails?.let {
                // Puts into the controller's existing parameter map; a key already in it is
                // overwritten.
                controller.contractDetailsAnalyticsParams.apply {
                    put("screenName", "screen_pma_contract_details_view")
                    // Only the first owner's English name is reported.
                    it.owners?.firstOrNull()?.ownerNameEn?.let { ownerName ->
                        put("firstPartyName", ownerName)
                    }
                    // The company name is put after the individual name, so when both parties
                    // exist the company wins under secondPartyName.
                    it.individualParty?.let { individualParty ->
                        put("secondPartyName", individualParty.nameEn)
                    }
                    it.companyParty?.companyName?.let { companyName ->
                        put("secondPartyName", companyName)
                    }
                    put("contractType", "pma")
                    put("applicationId", it.applicationId)
                    // Each optional value below is added only when present, so its key can be
                    // absent from the map.
                    it.applicationType?.let { applicationType ->
                        put("applicationType", applicationType)
                    }
                    it.contractNo?.let { contractNo ->
                        put("contractNo", contractNo)
                    }
                    // Uses the key of the mapped status, not the raw status text from the
                    // response.
                    put("contractStatus", controller.contractStatus.key)
                    it.pmaClassification?.let { pmaClassification ->
                        put("pmaAgreementClassification", pmaClassification)
                    }
                }
            }
        }
        // The same result object is returned in every case; the mapping works only through the
        // writes made to the controller.
        return input
    }

}
