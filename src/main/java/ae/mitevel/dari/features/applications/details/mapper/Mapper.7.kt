package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.response.pma.PMAPartyType
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import android.os.Parcelable

/**
 * Flattens every first party into display fields. Each party adds five fields as an individual or
 * one grouped field as a company. Returns an empty list when the details, the parties list or any
 * first party is missing.
 */
internal fun PmaApplicationDetailsWithDocumentResponse.getSubPMAFirstParties(
    resourcesLoader: ResourcesLoader
): List<Parcelable?> = this.pmaApplicationDetails?.parties?.filter {
    // Parties of any other type are dropped here, so later steps only ever see first parties.
    PMAPartyType.getType(it.partyType) == PMAPartyType.FIRST_PARTY
}?.map {
    // A non-blank license number makes the party a company. A null, empty or whitespace-only
    // license number makes it an individual, even if company-style names are set.
    if (it.licenseNumber.isNullOrBlank().not()) {
        // Phone and email carry over under company names, so the later CompanyInfo branch reads
        // companyPhone and companyEmail rather than the party fields.
        CompanyInfo(
            tradeLicenseNumber = it.licenseNumber,
            companyNameEn = it.nameEn,
            companyNameAr = it.nameAr,
            companyEmail = it.email,
            companyPhone = it.mobileNo
        )
    } else {
        // The individual shape has no license field, so the license number is lost from this point
        // on.
        Party(
            userId = it.userId,
            eid = it.emiratesID,
            phoneNumber = it.mobileNo,
            email = it.email,
            nationalityAr = it.nationalityAr,
            nationalityEn = it.nationalityEn,
            nameAr = it.nameAr,
            nameEn = it.nameEn,
        )
    }
}?.map {
    // Only Party and CompanyInfo come out of the previous map. The else branch is needed because
    // the list is typed as Parcelable? and contributes nothing.
    when (it) {
        is Party -> listOf(
            TextField(
                name = "tenantID",
                label = resourcesLoader.getStringOrDefault(R.string.eid_number_in_arabic, ""),
                value = it.eid,
                key = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                name = "tenantName",
                label = resourcesLoader.getStringOrDefault(R.string.tenant_name_in_english, ""),
                value = it.nameEn,
                key = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                name = "tenantNameAr",
                label = resourcesLoader.getStringOrDefault(R.string.tenant_name_in_arabic, ""),
                value = it.nameAr,
                key = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                name = "tenantMobile",
                label = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                value = it.phoneNumber,
                key = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                name = "tenantEmail",
                label = resourcesLoader.getStringOrDefault(R.string.email, ""),
                value = it.email,
                readOnly = true,
                key = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
        )

        is CompanyInfo -> listOf(
            PMAFirstPartyField(
                name = then(
                    ifArabic(it.companyNameAr, resourcesLoader.isAr),
                    it.companyNameEn
                ),
                label = resourcesLoader.getStringOrDefault(R.string.first_party, ""),
                children = listOf(
                    TextField(
                        name = "companyName",
                        label = resourcesLoader.getStringOrDefault(R.string.company_name, ""),
                        value = it.companyNameAr,
                    ),
                    TextField(
                        name = "tradeLicenseNo",
                        label = resourcesLoader.getStringOrDefault(R.string.trade_license, ""),
                        value = it.tradeLicenseNumber,
                    ),
                    TextField(
                        name = "compEmail",
                        label = resourcesLoader.getStringOrDefault(R.string.email, ""),
                        value = it.companyEmail,
                    ),
                    TextField(
                        name = "compPhone",
                        label = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                        value = it.companyPhone,
                    ),
                ),
                isVerificationRequired = true,
                key = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key,
                false,
            )
        )

        else -> emptyList()
    }
}?.flatten() ?: emptyList()

/**
 * Returns null when either the details or the individual party is absent. The key is chosen by the
 * caller rather than fixed like the first-party mapping above.
 */
internal fun PmaApplicationDetailsWithDocumentResponse.individualParty(
    resourcesLoader: ResourcesLoader,
    key: String,
): PMAFirstPartyField? = this.pmaApplicationDetails?.individualParty?.let {
    // The header name is chosen between the Arabic and English names using resourcesLoader.isAr.
    // Verification is off for individuals.
    PMAFirstPartyField(
        name = then(
            ifArabic(it.nameAr, resourcesLoader.isAr),
            it.nameEn
        ),
        label = resourcesLoader.getStringOrDefault(R.string.first_party, ""),
        children = listOf(
            TextField(
                label = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                value = it.eidNumberOrUnified.orEmpty(),
            ),
            TextField(
                label = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                value = then(
                    ifArabic(it.nationalityAr, resourcesLoader.isAr),
                    it.nationalityEn
                )
            ),
            TextField(
                label = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                value = it.phone.orEmpty()
            ),
            TextField(
                label = resourcesLoader.getStringOrDefault(R.string.email, ""),
                value = it.email.orEmpty()
            ),
        ),
        isVerificationRequired = false,
        key = key,
        false
    )
}

/**
 * Builds one field per owner, in the order of the owners list. Returns an empty list when the
 * details or the owners list is null.
 */
internal fun PmaApplicationDetailsWithDocumentResponse.ownerFields(
    resourcesLoader: ResourcesLoader,
    key: String,
) = this.pmaApplicationDetails?.owners?.map {
    PMAFirstPartyField(
        name = then(
            ifArabic(it.ownerNameAr, resourcesLoader.isAr),
            it.ownerNameEn
        ),
        label = resourcesLoader.getString(R.string.first_party),
        children = if (it.eidOrUnified.isNullOrBlank().not() || it.tradeLicenseNumber == null) {
            listOf(
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                    value = it.eidOrUnified.orEmpty()
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(R.string.unified_id, ""),
                    value = it.unifiedNumber.orEmpty()
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                    value = then(ifArabic(it.nationalityAr, resourcesLoader.isAr), it.nationalityEn),
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(R.string.email, ""),
                    value = it.email.orEmpty()
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                    value = it.phoneNumber.orEmpty()
                ),
            )
        } else {
            // Reached only when the EID is blank and the trade license is non-null, so the license
            // is passed without a fallback.
            listOf(
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(
                        R.string.company_name,
                        ""
                    ),
                    value = it.ownerNameAr.orEmpty()
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(
                        R.string.trade_license,
                        ""
                    ),
                    value = it.tradeLicenseNumber
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(
                        R.string.email,
                        ""
                    ),
                    value = it.email.orEmpty()
                ),
                getPartyDetailsTextField(
                    label = resourcesLoader.getStringOrDefault(
                        R.string.mobile_number,
                        ""
                    ),
                    value = it.phoneNumber.orEmpty()
                )
            )
        },
        isVerificationRequired = it.eidOrUnified.isNullOrBlank() && it.tradeLicenseNumber != null,
        key = key
    )
} ?: emptyList()
