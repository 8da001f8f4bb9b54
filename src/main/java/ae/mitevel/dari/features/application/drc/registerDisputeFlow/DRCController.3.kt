package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.addIfNotContains
import ae.mitevel.dari.commons.ui.extensions.getRepresentativeTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.Party as ApplicationFieldParty
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import androidx.paging.toApplicationFieldParty
import java.text.SimpleDateFormat
import java.util.Locale

// Builds the review fields for the plaintiff and defendant parties and their representatives,
// and the party lists used by the selectors.
class DRCController(
    private val resourcesLoader: ResourcesLoader
) : ApplicationController {
    /**
     * Linked sets keep insertion order, which drives the party numbering, and drop entries equal
     * to one already present. owners is a list, so it can hold duplicates.
     */
    internal val manuallyAddedPlaintiffs = linkedSetOf<DRCParty>()
    internal val owners = arrayListOf<DRCParty>()
    internal val selectedPlaintiffs = linkedSetOf<DRCParty>()
    internal val selectedDefendants = linkedSetOf<DRCParty>()
    internal val representatives = linkedSetOf<LawFirmDetails>()

    private fun getPartyReviewFields(
        documentRequestId: String,
        parties: List<DRCParty>,
        isPlaintiff: Boolean
    ): ArrayList<ApplicationField> {
        // Locale.US keeps Western digits in dates even when the UI is Arabic. The pattern gives
        // two-digit day and month and a four-digit year.
        val locale = Locale.US
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        // The language is read once, so every field in one call uses the same language.
        val isArabic = resourcesLoader.isAr()
        val partyFields = arrayListOf<ApplicationField>()
        // An empty party list yields an empty field list.
        parties.forEachIndexed { index, party ->
            partyFields.addAll(
                listOf(
                    OwnerShipField(
                        ownerName = ifArabic(party.nameAr, isArabic) then party.nameEn,
                        ownershipType = resourcesLoader.getString(
                            if (isPlaintiff) ae.mitevel.dari.R.string.plaintiff_number_placeholder
                            else ae.mitevel.dari.R.string.defendant_number_placeholder,
                            (index + 1).toString()
                        ).orEmpty(),
                        isCompany = party.isCompany(),
                        items = listOf(
                            TextField(
                                key = "",
                                name = if (party.isCompany()) resourcesLoader.getStringOrDefault(R.string.trade_license_number) else resourcesLoader.getStringOrDefault(
                                    R.string.emirates_id
                                ),
                                value = if (party.isCompany()) party.licenseNumber else party.eid,
                                documentId = documentRequestId
                            ),
                            TextField(
                                key = "",
                                name = resourcesLoader.getStringOrDefault(R.string.nationality),
                                value = ifArabic(
                                    party.nationalityAr,
                                    isArabic
                                ) then party.nationalityEn,
                                documentId = documentRequestId
                            ),
                            TextField(
                                key = "",
                                name = resourcesLoader.getStringOrDefault(R.string.email),
                                value = party.email,
                                documentId = documentRequestId
                            ),
                            TextField(
                                key = "",
                                name = resourcesLoader.getStringOrDefault(R.string.phone_number),
                                value = party.phoneNo,
                                documentId = documentRequestId
                            ),
                            TextField(
                                key = "",
                                name = resourcesLoader.getStringOrDefault(if (isPlaintiff) R.string.plaintiff_type else R.string.defendant_type),
                                value = when (DRCPartyType.getType(party.partyType)) {
                                    // Any type other than COMPANY, including one getType does not
                                    // recognise, is shown as Individual.
                                    DRCPartyType.COMPANY -> resourcesLoader.getStringOrDefault(R.string.company)

                                    else -> resourcesLoader.getStringOrDefault(
                                        R.string.Individual
                                    )
                                },
                                documentId = documentRequestId
                            )
                        ),
                        documentId = documentRequestId
                    )
                )
            )
            if (isPlaintiff) {
                // Only plaintiffs get a representative block. A representative matches when either
                // its owner user id or its owner company id equals the party's userId. Because
                // representatives is insertion-ordered, the earliest added match wins.
                val representativeDetails = representatives.firstOrNull {
                    it.ownerUserId == party.userId || it.ownerCompanyId == party.userId
                }
                // An entry without a representative adds no block, so the party is followed
                // directly by the divider or nothing.
                if (representativeDetails?.representative != null) {
                    // An unresolved representative type string becomes empty text rather than
                    // null.
                    val representativeType =
                        resourcesLoader.getString(representativeDetails.representativeType.getRepresentativeTypeStringRes())
                            .orEmpty()
                    // The representative block is a spacer, a thin line, a heading, then the
                    // representative's details. It sits directly under the party it belongs to.
                    partyFields.addAll(
                        arrayListOf(
                            SpaceDividerField(documentId = documentRequestId),
                            LineDividerField(
                                height = R.dimen._3sdp,
                                documentId = documentRequestId
                            ),
                            MultipleStyledTextField(
                                items = listOf(
                                    StyledTextField(
                                        text = resourcesLoader.getString(R.string.drc_representative_information)
                                            .orEmpty(),
                                        color = ae.mitevel.dari.R.color.dari_black,
                                        textSize = R.dimen._12sdp,
                                        2
                                    )
                                ), "", documentId = documentRequestId
                            ),
                            OwnerShipField(
                                ownerName = ifArabic(
                                    representativeDetails.representative?.nameAr,
                                    isArabic
                                ) then representativeDetails.representative?.nameEn,
                                ownershipType = resourcesLoader.getString(R.string.representative)
                                    .orEmpty(),
                                isCompany = false,
                                items = listOf(
                                    TextField(
                                        key = "",
                                        name = resourcesLoader.getStringOrDefault(R.string.nationality),
                                        value = ifArabic(
                                            representativeDetails.representative?.nationalityAr,
                                            isArabic
                                        ) then representativeDetails.representative?.nationalityEn,
                                        documentId = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        name = resourcesLoader.getStringOrDefault(R.string.EID_issue_date),
                                        value = representativeDetails.representative?.passportIssueDate?.let { dateFormat.format(it) },
                                        documentId = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        name = resourcesLoader.getStringOrDefault(R.string.EID_expiry_date),
                                        value = representativeDetails.representative?.passportExpiryDate?.let {
                                            dateFormat.format(
                                                it
                                            )
                                        },
                                        documentId = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        name = resourcesLoader.getStringOrDefault(R.string.email),
                                        value = representativeDetails.representative?.email,
                                        documentId = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        name = resourcesLoader.getStringOrDefault(R.string.phone_number),
                                        value = representativeDetails.representative?.phoneNumber,
                                        documentId = documentRequestId
                                    ),
                                    TextField(
                                        key = "",
                                        name = resourcesLoader.getStringOrDefault(R.string.representative_type),
                                        value = representativeType,
                                        documentId = documentRequestId
                                    )
                                ),
                                documentId = documentRequestId
                            )
                        )
                    )
                }
            }
            // Dividers go only between parties, so the last party has no trailing divider.
            if (index < parties.lastIndex) {
                partyFields.addAll(
                    arrayListOf(
                        SpaceDividerField(documentId = documentRequestId),
                        LineDividerField(
                            height = R.dimen._6sdp,
                            documentId = documentRequestId
                        )
                    )
                )
            }
        }
        return partyFields
    }

    /**
     * Lists owners first, numbered from 1, then manually added plaintiffs, which continue the
     * numbering. With 3 owners and 2 manual entries, the manual ones are titled 4 and 5.
     */
    internal fun getPlaintiffFieldParties(ownersField: OwnersMultipleSelectorField): ArrayList<ApplicationFieldParty> {
        return arrayListOf<ApplicationFieldParty>().apply {
            ArrayList(owners.mapIndexed { index, drcParty ->
                val isSelected = selectedPlaintiffs.contains(drcParty)
                val isDefendant = selectedDefendants.contains(drcParty)
                // Building the list also writes into ownersField.selections. addIfNotContains
                // keeps repeated calls from adding the same id twice.
                if (isSelected) addIfNotContains(drcParty.id, ownersField.selections)
                drcParty.toApplicationFieldParty(resourcesLoader.isAr()).copy(
                    isSelectable = !isDefendant,
                    title = resourcesLoader.getString(
                        R.string.plaintiff_number_placeholder,
                        (index + 1).toString()
                    ).orEmpty(),
                    isSelected = isSelected,
                    disabledText = if (isDefendant) resourcesLoader.getStringOrDefault(R.string.selected_as_defendant) else "",
                    isManuallyAdded = false
                )
            }).let {
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }
            // Manually added plaintiffs are numbered after the owners
            ArrayList(manuallyAddedPlaintiffs.mapIndexed { index, drcParty ->
                drcParty.toApplicationFieldParty(resourcesLoader.isAr()).copy(
                    title = resourcesLoader.getString(
                        R.string.plaintiff_number_placeholder,
                        (index + 1 + owners.size).toString()
                    ).orEmpty(),
                    isManuallyAdded = true
                )
            }).let {
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }
        }
    }

    /**
     * Builds the party list for choosing representatives, with each party's current representative
     * details attached when one matches.
     */
    internal fun getRepresentativeFieldParties(): ArrayList<ApplicationFieldParty> {
        return arrayListOf<ApplicationFieldParty>().apply {
            // Selected plaintiffs come first, then manually added ones, in insertion order. A
            // party in both sets appears once. Numbering is by position in this combined list, so
            // a party's number here can differ from its number in getPlaintiffFieldParties.
            selectedPlaintiffs.plus(manuallyAddedPlaintiffs).toList().let { parties ->
                ArrayList(parties.mapIndexed { index, drcParty ->
                    val representativeDetails =
                        representatives.firstOrNull {
                            (it.ownerUserId != null && it.ownerUserId == drcParty.userId) || (it.ownerCompanyId != null && it.ownerCompanyId == drcParty.companyId)
                        }
                    drcParty.toApplicationFieldParty(resourcesLoader.isAr()).copy(
                        title = resourcesLoader.getString(
                            R.string.plaintiff_number_placeholder,
                            (index + 1).toString()
                        ).orEmpty(),
                        representingType = representativeDetails,
                        isManuallyAdded = true
                    )
                }).let {
                    if (it.isNotEmpty()) {
                        addAll(it)
                    }
                }
            }
        }
    }

    /**
     * The number is printed exactly as passed, so the caller supplies the 1-based value. With
     * index 2, the title starts with "#2 ".
     */
    private fun getRepresentativeNameTitleField(
        isArabic: Boolean,
        representative: Party?,
        documentRequestId: String,
        index: Int
    ) = MultipleStyledTextField(
        items = listOf(
            StyledTextField(
                text = "#" + (index.toString()) + " " + resourcesLoader.getString(
                    R.string.representative_name_documents,
                    (ifArabic(
                        representative?.nameAr,
                        isArabic
                    ) then representative?.nameEn)
                ),
                color = ae.mitevel.dari.R.color.dari_black,
                textSize = R.dimen.text_2_size,
                2
            )
        ),
        "",
        documentId = documentRequestId
    )
}
