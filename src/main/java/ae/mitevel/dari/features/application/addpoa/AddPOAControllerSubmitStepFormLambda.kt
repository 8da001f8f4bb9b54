/*
 * Turns a submitted POA request into a LiveData result. The applicant type is resolved from the
 * request. Owner and representative initiators chain controller.submitPOAInitiator onto the
 * user-profile result through switchMapOnSuccess. Every other type returns LiveDataResultSuccess
 * directly.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class AddPOAControllerSubmitStepFormLambda(
    private val poaRequest: POARepo.POADetailsRequest,
    private val controller: AddPOAController
) : Function1<Unit, LiveData<*>> {

    override fun invoke(it: Unit): LiveData<*> {
        val applicantType = POAInitiatorType.getType(poaRequest.applicantType)
        // Only owner and representative initiators depend on the user's profile
        val data = when (applicantType) {
            POAInitiatorType.OWNER,
            POAInitiatorType.REPRESENTATIVE -> controller.userRepo.getUserProfile().switchMapOnSuccess { userProfile ->
                controller.submitPOAInitiator(applicantType, userProfile)
            }
            else -> LiveDataResultSuccess
        }

        // The map passes each value through unchanged, so the branch's emissions come out as a
        // single LiveData<*>.
        return data.map {
            it
        }
    }


}
