/*
 * Takes the combined pair of application details and permissions and copies it into the
 * controller's shared state. That state covers the raw details, the chosen contract and its
 * preselected permissions. It also covers a musateh party built from the contract, the permission
 * list, and the repository's application id and number. If the contract has an amount, it returns
 * LiveData that fetches fees and passes them to RegistrationFeesHandler; otherwise it returns
 * LiveDataResultSuccess.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.onEach

internal class ApplicationDetailsHandler(
    private val controller: MusatahaRegistrationApplicationController,
    private val applicationId: Long,
) {
    operator fun invoke(
        pair: Pair<MusatahaApplicationDetails?, RemoteResponse<List<MusatahaPermissionResponse>>>,
    ) = pair.let { (details, permissions) ->
        controller.musatahaApplicationDetails = details
        // The primary musataha is used until a primary musateh exists, then the secondary one
        controller.contract = when {
            // A null flag falls through to the secondary musataha whenever details exist, and null
            // details leave no contract at all.
            details?.isPrimaryMusatehExist == false -> details.primaryMusataha
            details != null -> details.secondaryMusataha
            else -> null
        }
        // addAll appends to whatever selectedPermissions already holds rather than replacing it.
        controller.contract?.contractDetails?.permissions?.let {
            controller.selectedPermissions.addAll(it)
        }

        controller.contract?.let {
            controller.musateh = Party(
                nameEn = it.nameEn,
                nameAr = it.nameAr,
                phoneNumber = it.mobile,
                email = it.email,
                eid = it.eid,
                nationalityEn = it.nationalityEn,
                nationalityAr = it.nationalityAr,
                licenseNumber = it.licenseNumber,
                passportIssueDate = it.passportIssueDate,
                passportExpiryDate = it.passportExpDate,
                passportNumber = it.passportNo,
                canEditEmail = it.canEditEmail == true,
                canEditPhone = it.canEditMobile == true,
                userId = it.musatahaUserId,
            )
        }

        // A missing result becomes an empty list, so permissions is never null after this line.
        controller.permissions = permissions.result ?: emptyList()
        controller.musatahaRepo.applicationId = applicationId
        controller.musatahaRepo.applicationNumber =
            controller.musatahaApplicationDetails?.applicationDetails?.applicationNumber

        // The fee request runs only once the LiveData is observed, because asLiveData starts
        // collecting the flow only when the LiveData becomes active.
        controller.contract?.contractDetails?.contractAmount?.let {
            CalculateFeesFetch(
                controller,
                applicationId,
                it,
            ).run {
                RegistrationFeesHandler(controller).run {
                    flowOF { invoke() }.onEach { invoke(it) }.asLiveData()
                }
            }
        } ?: LiveDataResultSuccess
    }
}
