/*
 * Builds a party from the given user, using either the selected company or the personal profile,
 * and adds it to one side of the POA through the repository. An OWNER applicant goes to the
 * first-party side and every other type to the second-party side. On success, the controller
 * stores a copy carrying the returned party id.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PartySide
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.util.Date

internal class SubmitPartyAction(
    private val applicantType: POAInitiatorType,
    private val controller: AddPOAController,
) : (User) -> LiveData<Result<*>> {
    override fun invoke(user: User): LiveData<Result<*>> {
        val party = user.let {
            when {
                it.selectedCompany != null -> {
                    // selectedCompany is an imported extension property, which Kotlin cannot smart
                    // cast after the null check, hence the !!. Company parties are built without a
                    // userId or partyId.
                    with(it.selectedCompany!!) {
                        Party(
                            nameEn = companyName,
                            nameAr = companyNameArabic,
                            licenseNumber = tradeLicenseNumber,
                            companyId = companyId,
                            email = companyEmail,
                            phoneNumber = mobileNumber
                        )
                    }
                }

                else -> {
                    with(it.userEntity) {
                        // For a personal party, the user id doubles as the party id. A blank email
                        // becomes null, and missing names and eid become empty strings.
                        Party(
                            userId = userId,
                            nationalityEn = nationalityEn,
                            nameEn = nameEn.orEmpty(),
                            nameAr = nameAr.orEmpty(),
                            nationalityAr = nationalityAr,
                            passportNumber = passportNumber,
                            phoneNumber = phone,
                            email = email?.takeIf { email -> email.isNotBlank() },
                            eid = eid.orEmpty(),
                            unifiedNumber = unifiedNumber,
                            birthDate = birthDate?.let { Date(it) },
                            partyId = userId,
                            passportExpiryDate = passportExpirationDate?.let { Date(it) },
                            passportIssueDate = passportIssueDate?.let { Date(it) }
                            )
                    }
                }
            }
        }
        val side = when (applicantType) {
            POAInitiatorType.OWNER -> PartySide.FIRST_PARTY
            else -> PartySide.SECOND_PARTY
        }

        val result = flowOF { controller.poaRepo.addParty(party, side) }
            .asLiveData().doOnSuccess {
                when (side) {
                    PartySide.FIRST_PARTY -> controller.firstParties.add(party.copy(partyId = it))
                    else -> controller.secondParty = party.copy(partyId = it)
                }
            }

        // A party that is already added is reported as success without using the add request
        val finalResult = when (side) {
            PartySide.FIRST_PARTY -> {
                // Duplicates are matched by uniqueId against the controller's list as it stands
                // when invoke runs. A party already present is not added again by this call.
                if (controller.firstParties.map { it.uniqueId }.contains(party.uniqueId)) {
                    LiveDataResultSuccess
                } else {
                    result
                }
            }

            else -> {
                // This passes only when a second party exists with the same uniqueId. A different
                // second party still goes through the add request and is replaced on success.
                if (controller.secondParty.takeIf { it?.uniqueId == party.uniqueId } != null) {
                    LiveDataResultSuccess
                } else {
                    result
                }
            }
        }

        // map with an identity lambda passes each value through unchanged and yields the declared
        // LiveData<Result<*>> type.
        return finalResult.map { it }
    }
}
