/*
 * Supplies a fixed status screen for a professional payment through the ApplicationController
 * contract. It has no contract id, next step, parties or generated documents. Its details load
 * wraps a fixed Result.success(Unit) and hands it, as LiveData, to whoever observes it. The title
 * is read from resources once, when the controller is built. Every other hook either returns a
 * constant or does nothing.
 */
package ae.mitevel.dari.features.payment.status.professional

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class ProfessionalSuccessController(
    override val applicationNumber: String,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
) : ApplicationController {

    private val title = resourcesLoader.getStringOrDefault(
        stringResId = R.string.payment_approved
    )
    /**
     * These are constant answers to the shared controller contract, so screens that read them see
     * the same values each time: no contract, no next step, not a terminator or owner, and no
     * documents.
     */
    override val contractID: Long? = null
    override val nextApplicationStep: ApplicationStep? = null
    override val isTerminator: Boolean = false
    override val isOwner: Boolean = false
    override val isShowTimeoutScreen: Boolean? = null
    override val generatedDocuments: List<DownloadButtonData> = emptyList()

    /**
     * Left empty because this flow has no parties to fetch.
     */
    override fun getParties() {
    }

    /**
     * The single Success becomes LiveData that is mapped for each emitted value; both branches of
     * the when return the value as it is, so observers receive the Success itself.
     */
    override fun loadApplicationDetails(): LiveData<Any> {
        return flowOF {
            Result.success(Unit)
        }.asLiveData().map {
            when (it) {
                is Result.Success -> {
                    // The details pair is built but the original result is passed on unchanged
                    Pair(
                        emptyList<DownloadButtonData>(),
                        mapOf(
                            "" to listOf(
                                TextField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(R.string.application_number),
                                    value = applicationNumber.toString()
                                )
                            )
                        )
                    )
                    it
                }
                else -> it
            }
        }
    }

    /**
     * Returns false without touching the event, so this flow asks for no banner.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean {
        return false
    }

    /**
     * Left empty because the controller holds nothing to release.
     */
    override fun onCleared() {
    }

}
