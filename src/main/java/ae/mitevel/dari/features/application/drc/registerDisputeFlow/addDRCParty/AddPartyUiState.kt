/*
 * Immutable UI state snapshot with a default for every field. As a data class it is changed
 * through copy, so each update produces a new instance.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.drc.DRCIndividualPartySubType
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType
import ae.mitevel.dari.core.remote.Result

/**
 * A fresh state shows no card and holds no info. It uses the INDIVIDUAL type with the UAE subtype,
 * sets fetching, submitting and enableSubmit to false, and leaves error null, so submit starts
 * disabled.
 */
data class AddPartyUiState(

    val showCompanyCard: Boolean = false,
    val companyInfo: CompanyInfo? = null,

    val showIndividualCard: Boolean = false,
    val individualInfo: Party? = null,

    val selectedType: DRCPartyType = DRCPartyType.INDIVIDUAL,
    val selectedIndividualType: DRCIndividualPartySubType = DRCIndividualPartySubType.UAE,

    val fetching: Boolean = false,
    val submitting: Boolean = false,
    val enableSubmit: Boolean = false,
    val error: Result.Error? = null,

    )
