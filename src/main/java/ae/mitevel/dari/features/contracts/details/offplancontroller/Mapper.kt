/*
 * Turns one off-plan contract details entity into the screen's display model. The model is an
 * ordered list of field groups plus a map from section id to the fields shown in that section. The
 * single extension function builds one section after another: a summary card, the action buttons,
 * contract details, unit details, developers, buyers and one section per payment-plan entry. Each
 * section's fields go into the map under the same id string that its group and fields carry. All
 * sections share one running order counter, so a field's order value depends on how many fields
 * were added before it.
 */
package ae.mitevel.dari.features.contracts.details.offplancontroller

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.extensions.getTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.repos.contract.list.OffPlanContractDetailsEntity
import ae.mitevel.dari.core.utils.orBlank
import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.details.Action
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the groups and the section map from the receiver, the allowed actions and the language
 * flag. Labels come from resourcesLoader, and bilingual values are resolved by passing the English
 * value, the Arabic value and isEnglish to getTextByLocal. It returns the groups list and the
 * section map as a Pair.
 */
fun OffPlanContractDetailsEntity.toUI(
    actions: ArrayList<ContractsDetailsViewModel.ContractDetailsAction>,
    resourcesLoader: ResourcesLoader,
    isEnglish: Boolean
): Pair<ArrayList<ApplicationFieldGroup>, Map<String, List<Any>>> {
    // One formatter is used for the sale, registration and payment dates. The pattern gives
    // zero-padded day, month and four-digit year separated by dashes. Locale.US keeps the digits
    // and symbols the same whatever the device locale is.
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    // Groups are appended in the order the sections are built, which sets the order in which they
    // are listed. The summary and button sections are not added here; they only appear in the map.
    val groups = ArrayList<ApplicationFieldGroup>()
    // LinkedHashMap keeps section ids in insertion order. Each id is written once, so a later
    // write with the same key would replace the earlier list.
    val sectionsMap = LinkedHashMap<String, List<Any>>()
    // Field order is shared across all sections
    var order = 1
    // When the details payload is null, nothing below runs, and the function returns an empty
    // groups list and an empty map.
    offPlanContractDetailsData?.let {
        val contractInfoFields = arrayListOf<Any>()
        // Joins two "label: value" lines for the summary card. The trailing spaces and newline
        // split them, and the second line ends with the contract number or an empty string.
        val infoText =
            resourcesLoader.getStringOrDefault(R.string.contract_no) + ": " + resourcesLoader.getStringOrDefault(
                R.string.in_progress
            ) + "   \n" + resourcesLoader.getStringOrDefault(R.string.property_no) + ": " + it.contractNumber.orEmpty()

        // Builds the summary card. For LAND, the headline pairs the property type label with the
        // plot number and the subtitle is district and community joined by a comma. For any other
        // type, it uses the unit number and the building number. A null isMortgage counts as
        // false.
        contractInfoFields.add(
            ContractSummaryField(
                it.getTypeImageRes(),
                resourcesLoader.getStringOrDefault(
                    PropertyType.getType(it.propertyType).getTypeStringRes(),
                    ""
                ) + ": " +
                        if (PropertyType.getType(it.propertyType) == PropertyType.LAND)
                            it.plotNumber.toString()
                        else
                            it.unitNumber.toString(),
                if (PropertyType.getType(it.propertyType) == PropertyType.LAND)
                    it.districtEn.getTextByLocal(it.districtAr, isEnglish) + "," + it.communityEn.getTextByLocal(
                        it.communityAr,
                        isEnglish
                    )
                else
                    resourcesLoader.getStringOrDefault(R.string.building_no) + "#: " + it.buildingNumber,
                infoText,
                resourcesLoader.getStringOrDefault(
                    PropertyType.getType(it.propertyType).getTypeStringRes(),
                    ""
                ),
                it.isMortgage == true,
                "contractInfo",
                0
            )
        )
        // Stored only in the map, under the id that the card itself carries.
        sectionsMap["contractInfo"] = contractInfoFields

        // True when every action is a download or an SPA download, including when there are no
        // actions. Any other action id sends control to the else branch and a different button
        // field type.
        val hasSingle = actions.all {
            it.id == Action.DOWNLOAD || it.id == Action.DOWNLOAD_SPA
        } || actions.isEmpty()
        val buttonsPayload = arrayListOf<Any>()
        // Download-only actions are shown as a dropdown titled with the download label. Each
        // action becomes one ButtonData keyed by its enum name.
        if (hasSingle) {
            val downloadTitle = resourcesLoader.getStringOrDefault(R.string.download)
            val buttons = arrayListOf<ButtonData>()
            // Only the first two buttons get span 1, and every later one gets span 2. With three
            // actions, for example, the spans are 1, 1, 2.
            actions.forEachIndexed { index, action ->
                val data = ButtonData(
                    btnKey = action.id.name,
                    btnBackgroundColor = action.backgroundColor,
                    btnIcon = action.icon,
                    iconTintColor = action.iconTintColor,
                    btnTextColor = action.titleColor,
                    btnText = action.title,
                    spanSize = if (index > 1) {
                        2
                    } else {
                        1
                    }
                )
                buttons.add(data)
            }
            // The same "buttonsGroup" string is used as the field key and as its section id, and
            // it matches the map key below.
            buttonsPayload.add(
                ButtonDropdownField(
                    "buttonsGroup",
                    downloadTitle,
                    buttons,
                    "buttonsGroup",
                    0
                )
            )
        } else {
            // Mixed actions get the same ButtonData mapping and span rule, but they are wrapped in
            // a ButtonGroupField with an empty title.
            val buttons = arrayListOf<ButtonData>()
            actions.forEachIndexed { index, action ->
                val data = ButtonData(
                    btnKey = action.id.name,
                    btnBackgroundColor = action.backgroundColor,
                    btnIcon = action.icon,
                    iconTintColor = action.iconTintColor,
                    btnTextColor = action.titleColor,
                    btnText = action.title,
                    spanSize = if (index > 1) 2 else 1
                )
                buttons.add(data)
            }
            buttonsPayload.add(
                ButtonGroupField(
                    "buttonsGroup",
                    "",
                    buttons,
                    "buttonsGroup",
                    0,
                    2
                )
            )
        }
        // Exactly one button field is stored, whichever branch ran.
        sectionsMap["buttonsGroup"] = buttonsPayload

        // The group is added to the list in apply before its fields are built. The fields never go
        // onto the group object; they go only into sectionsMap under the matching
        // "ContractDetails" id.
        ApplicationFieldGroup(
            "ContractDetails",
            title = resourcesLoader.getStringOrDefault(R.string.contract_details),
            isTwoColumnLayout = true
        ).apply {
            groups.add(this)
        }.also { contractDetailsGroup ->
            val fields = arrayListOf<Any>()
            // Inside this let, it is the contract number and no longer the entity. This is the
            // only field in the section that can be left out. With a number present, the section
            // takes orders 1 to 5 and unit details starts at 6; without it, the section takes 1 to
            // 4.
            it.contractNumber?.let {
                fields.add(
                    TextField(
                        "contractNumber",
                        resourcesLoader.getStringOrDefault(R.string.contract_number),
                        it,
                        "ContractDetails",
                        order = order++,
                        isTwoColumnLayout = true
                    )
                )
            }
            // A missing sale date still adds the field, with an empty value, so the row and its
            // order slot are always there.
            fields.add(
                TextField(
                    "SaleDate",
                    resourcesLoader.getStringOrDefault(R.string.sale_date),
                    it.dateOfSale?.let {
                        dateFormat.format(it)
                    }.orEmpty(),
                    "ContractDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            // The currency label and the formatted sale price fill the two arguments of the amount
            // format string. A null price leaves the amount part empty but keeps the currency
            // label.
            fields.add(
                TextField(
                    "totalAmount",
                    resourcesLoader.getStringOrDefault(R.string.total_amount),
                    resourcesLoader.getString(
                        R.string.sar_amount, resourcesLoader.getStringOrDefault(R.string.aed),
                        it.salePrice?.let { it1 -> it1.formatCurrency() }.orEmpty()
                    ),
                    "ContractDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            // A missing registration date is passed through orBlank instead of orEmpty. The field
            // is added either way and uses one order value.
            fields.add(
                TextField(
                    "RegDate",
                    resourcesLoader.getStringOrDefault(R.string.registration_date),
                    it.registrationDate?.let { it1 ->
                        dateFormat.format(it1)
                    }.orBlank(),
                    "ContractDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            // The mortgage authority is added even for contracts that are not mortgaged, with its
            // text resolved from both language variants.
            fields.add(
                TextField(
                    "MortgageAuthority",
                    resourcesLoader.getStringOrDefault(R.string.mortgage_authority),
                    it.mortgageAuthorityEn.getTextByLocal(it.mortgageAuthorityAr, isEnglish)
                        .orBlank(),
                    "ContractDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            // Unlike the payment-plan sections, this section holds a fixed set of four or five
            // rows.
            sectionsMap["ContractDetails"] = fields
        }


        // Built the same way as the contract section: the group is added first, then its fields
        // are stored in the map under "unitDetails".
        ApplicationFieldGroup(
            "unitDetails",
            title = resourcesLoader.getStringOrDefault(R.string.unit_details),
            isTwoColumnLayout = true
        ).apply {
            groups.add(this)
        }.also { unitDetailsGroup ->
            val fields = arrayListOf<Any>()
            // Every unit-details row is added even when its value is missing, so this section
            // always has the same number of rows and order slots.
            fields.add(
                TextField(
                    "municipalityName",
                    resourcesLoader.getStringOrDefault(R.string.municipality),
                    it.municipalityEn.getTextByLocal(it.municipalityAr, isEnglish).orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "districtName",
                    resourcesLoader.getStringOrDefault(R.string.district),
                    it.districtEn.getTextByLocal(it.districtAr, isEnglish).orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "communityName",
                    resourcesLoader.getStringOrDefault(R.string.community_number),
                    it.communityEn.getTextByLocal(it.communityAr, isEnglish).orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "plotNumber",
                    resourcesLoader.getStringOrDefault(R.string.plot_number),
                    it.plotNumber.orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "plotAddress",
                    resourcesLoader.getStringOrDefault(R.string.plot_address),
                    it.plotAddress.orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "buildingNumberName",
                    resourcesLoader.getStringOrDefault(R.string.building_number),
                    it.buildingNumber.orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )

            // Only the label and source fields change with the property type. Both branches use
            // the key "UnitUsage", so the row has the same key for land and for other types.
            if (PropertyType.getType(it.propertyType) == PropertyType.LAND) {
                fields.add(
                    TextField(
                        "UnitUsage",
                        resourcesLoader.getStringOrDefault(R.string.land_use),
                        it.landUseEn.getTextByLocal(it.landUseAr, isEnglish).orBlank(),
                        "unitDetails",
                        order = order++,
                        isTwoColumnLayout = true
                    )
                )
            } else {
                fields.add(
                    TextField(
                        "UnitUsage",
                        resourcesLoader.getStringOrDefault(R.string.unit_use),
                        it.unitUseEn.getTextByLocal(it.unitUseAr, isEnglish).orBlank(),
                        "unitDetails",
                        order = order++,
                        isTwoColumnLayout = true
                    )
                )
            }

            // The unit area is turned into a string and placed into the square-metre format
            // string. A null area would be shown as the text that toString gives for null.
            fields.add(
                TextField(
                    "UnitArea",
                    resourcesLoader.getStringOrDefault(R.string.unit_area),
                    resourcesLoader.getString(
                        R.string.number_sq_m,
                        it.unitArea.toString()
                    ),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "BuildingRegNumber",
                    resourcesLoader.getStringOrDefault(R.string.building_registration_number),
                    it.buildingRefNumber.orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "UnitNumberName",
                    resourcesLoader.getStringOrDefault(R.string.unit_number),
                    it.unitNumber.orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "ProjectName",
                    resourcesLoader.getStringOrDefault(R.string.project_name),
                    it.projectNameEn.getTextByLocal(it.projectNameAr, isEnglish).orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )
            fields.add(
                TextField(
                    "ProjectNumber",
                    resourcesLoader.getStringOrDefault(R.string.project_number),
                    it.projectNumber.orBlank(),
                    "unitDetails",
                    order = order++,
                    isTwoColumnLayout = true
                )
            )

            // Eleven fields are stored here, in the order they were added.
            sectionsMap["unitDetails"] = fields
        }

        // The developer section is not marked as two-column. Its content is built from a list that
        // may hold several developers.
        ApplicationFieldGroup(
            "DeveloperDetails",
            title = resourcesLoader.getStringOrDefault(R.string.developer_information)
        ).apply {
            groups.add(this)
        }.also { developerGroup ->
            val fields = arrayListOf<Any>()
            // Each developer adds its own block of rows, in list order. Inside the lets below, it
            // refers to the single value being checked, not to the developer. Keys such as
            // "arabicName" repeat across developers, so only the order value tells the rows apart.
            it.developerDetails.forEach {
                // The English name is shown as an OwnerField headed by the English-name label, and
                // only when it is present.
                it.developerNameEn?.let {
                    fields.add(
                        OwnerField(
                            it.orBlank(),
                            ownerOrder = resourcesLoader.getStringOrDefault(R.string.english_name),
                            "DeveloperDetails",
                            order = order++
                        )
                    )
                }
                it.developerNameAr?.let {
                    fields.add(
                        TextField(
                            "arabicName",
                            resourcesLoader.getStringOrDefault(R.string.arabic_name),
                            it.orBlank(),
                            "DeveloperDetails",
                            order = order++
                        )
                    )
                }
                it.tradeLicenseNumber?.let {
                    fields.add(
                        TextField(
                            "DeveloperTradeLicenseNumber",
                            resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                            it.orBlank(),
                            "DeveloperDetails",
                            order = order++
                        )
                    )
                }
                it.email?.let {
                    fields.add(
                        TextField(
                            "DeveloperEmail",
                            resourcesLoader.getStringOrDefault(R.string.email_address),
                            it.orBlank(),
                            "DeveloperDetails",
                            order = order++
                        )
                    )
                }
                // Phone and website are always added, blank if missing. So each developer
                // contributes at least two rows and at most six.
                fields.add(
                    TextField(
                        "DeveloperPhoneNumber",
                        resourcesLoader.getStringOrDefault(R.string.phone_number),
                        it.phoneNumber.orBlank(),
                        "DeveloperDetails",
                        order = order++
                    )
                )
                fields.add(
                    TextField(
                        "DeveloperWebsite",
                        resourcesLoader.getStringOrDefault(R.string.website),
                        it.website.orBlank(),
                        "DeveloperDetails",
                        order = order++
                    )
                )
            }
            // An empty developer list stores an empty field list, but the group has already been
            // added.
            sectionsMap["DeveloperDetails"] = fields
        }


        ApplicationFieldGroup(
            "BuyerDetails",
            title = resourcesLoader.getStringOrDefault(R.string.buyer_details)
        ).apply {
            groups.add(this)
        }.also { buyerFieldGroup ->
            val fields = arrayListOf<Any>()
            // Each buyer adds its own block of rows, in list order, with the same optional-row
            // pattern as developers. The phone number here is optional too.
            it.buyerDetails.forEach { buyer ->

                buyer.buyerNameEn?.let {
                    fields.add(
                        OwnerField(
                            it.orBlank(),
                            ownerOrder = resourcesLoader.getStringOrDefault(R.string.english_name),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }
                buyer.buyerNameAr?.let {
                    fields.add(
                        TextField(
                            "arabicName",
                            resourcesLoader.getStringOrDefault(R.string.arabic_name),
                            it.orBlank(),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }
                buyer.tradeLicenseNumber?.let {
                    fields.add(
                        TextField(
                            "BuyerTradeLicense",
                            resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                            it.orBlank(),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }

                buyer.email?.let {
                    fields.add(
                        TextField(
                            "BuyerEmail",
                            resourcesLoader.getStringOrDefault(R.string.email_address),
                            it.orBlank(),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }

                buyer.phoneNumber?.let {
                    fields.add(
                        TextField(
                            "BuyerPhoneNumber",
                            resourcesLoader.getStringOrDefault(R.string.phone_number),
                            it.orBlank(),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }

                // The share is shown as two styled pieces: the label with a trailing newline, then
                // the formatted percentage with a "%" sign in bold. No order is passed, so this
                // row does not advance the counter.
                buyer.contractPercentage?.toDouble()?.let {
                    fields.add(
                        MultipleStyledTextField(
                            listOf(
                                StyledTextField(
                                    text = "${resourcesLoader.getStringOrDefault(R.string.contract_share)}\n",
                                    color = R.color.vanilla_ice
                                ), StyledTextField(
                                    text = "${it.formatPercentage()}%",
                                    color = R.color.casper,
                                    textStyle = TextStyle.BOLD
                                )
                            ),
                            "BuyerShare",
                            "BuyerDetails"
                        )
                    )
                }


                // Nationality is always added, blank when the English value is null, because the
                // safe call then gives null before orBlank.
                fields.add(
                    TextField(
                        "BuyerNationality",
                        resourcesLoader.getStringOrDefault(R.string.nationality),
                        buyer.nationalityEn?.getTextByLocal(buyer.nationalityAr, isEnglish)
                            .orBlank(),
                        "BuyerDetails",
                        order = order++
                    )
                )
                // The Emirates ID row appears only when that ID is present.
                buyer.emiratesId?.let {
                    fields.add(
                        TextField(
                            "IDNumber",
                            resourcesLoader.getStringOrDefault(R.string.identity_id_number),
                            it.orBlank(),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }
                // A passport row is used only as a fallback when there is no Emirates ID, so each
                // buyer shows at most one identity row.
                if (buyer.emiratesId == null && buyer.passportNumber != null) {
                    fields.add(
                        TextField(
                            "BuyerPassportNumber",
                            resourcesLoader.getStringOrDefault(R.string.passport_number),
                            buyer.passportNumber.orBlank(),
                            "BuyerDetails",
                            order = order++
                        )
                    )
                }
            }

            // Added once after all buyers, even when there are none, and it takes one order value.
            // The 4 is passed unchanged to ShowMoreField.
            fields.add(ShowMoreField("BuyerDetails", order++, 4))

            sectionsMap["BuyerDetails"] = fields
        }

        // An empty payment plan adds no payment groups or payment sections at all.
        if (it.paymentPlan.isNotEmpty()) {
            val fields = arrayListOf<Any>()

            // Each entry becomes its own group and section with the id "PaymentPlan" plus its
            // index. The when checks index 0 first, so a single-entry plan is labelled as a
            // deposit, not a settlement. With four entries, the labels are deposit, instalment 1,
            // instalment 2 and settlement.
            it.paymentPlan.forEachIndexed { index, paymentPlan ->
                val groupId = when (index) {
                    0 -> resourcesLoader.getStringOrDefault(R.string.deposit)
                    // Here, it is still the contract entity, because this lambda names its own
                    // parameters.
                    it.paymentPlan.size - 1 -> resourcesLoader.getStringOrDefault(R.string.settlement)
                    else -> "${resourcesLoader.getStringOrDefault(R.string.instalment)} $index"
                }
                // The group title differs from groupId only for the first entry, which is titled
                // with the payment schedule label. The last entry is titled settlement, and the
                // middle entries reuse their instalment label.
                ApplicationFieldGroup(
                    "PaymentPlan$index",
                    title = if (index == 0)
                        resourcesLoader.getStringOrDefault(R.string.payment_schedule)
                    else if (index == it.paymentPlan.size - 1)
                        resourcesLoader.getStringOrDefault(R.string.settlement)
                    else
                        groupId).apply {
                    groups.add(this)
                }.also { nestedPaymentPlan ->
                    val fields = arrayListOf<Any>()
                    // The first row repeats the deposit, instalment or settlement label as its
                    // value.
                    fields.add(
                        TextField(
                            "PaymentPlan",
                            resourcesLoader.getStringOrDefault(R.string.payment_plan),
                            groupId,
                            "PaymentPlan$index",
                            order = order++
                        )
                    )
                    // Entries may be null; a null entry or date gives an empty date value but
                    // keeps the row.
                    fields.add(
                        TextField(
                            "PaymentDate",
                            resourcesLoader.getStringOrDefault(R.string.payment_date),
                            paymentPlan?.paymentDate?.let {
                                dateFormat.format(it)
                            }.orEmpty(),
                            "PaymentPlan$index",
                            order = order++
                        )
                    )
                    // Built like the contract total: the currency label plus the formatted amount,
                    // or an empty amount when missing.
                    fields.add(
                        TextField(
                            "PaymentAmount",
                            resourcesLoader.getStringOrDefault(R.string.payment_amount),
                            resourcesLoader.getString(
                                R.string.sar_amount,
                                resourcesLoader.getStringOrDefault(R.string.aed),
                                paymentPlan?.paymentAmount?.let { it1 ->
                                    it1.formatCurrency()
                                }.orEmpty()
                            ),
                            "PaymentPlan$index",
                            order = order++
                        )
                    )
                    // Each entry's three rows are stored under the same id that its group was
                    // given.
                    sectionsMap["PaymentPlan$index"] = fields
                }
            }

            sectionsMap["PaymentPlan"] = fields
        }


    }


    // Both collections are returned whether or not the payload was present.
    return Pair(groups, sectionsMap)
}
