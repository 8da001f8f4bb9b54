/*
 * Serves as the POA status controller and makes no network or repository call.
 * loadApplicationDetails wraps an immediate success in a flow and exposes it as LiveData. Every
 * other member is a fixed null, false or empty value, or does nothing. As a result, screens using
 * it get no downloads, parties or next step.
 */
package ae.mitevel.dari.features.payment.status.poa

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

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class POASuccessController(
    override val applicationNumber: String,
    selectedApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    applicationStep: String,
) : ApplicationController {

    /**
     * Declared as a val holding null, so the next step read after loading is always null.
     */
    override val nextApplicationStep: ApplicationStep? = null

    override val contractID: Long? = null

    init {
        resourcesLoader.getStringOrDefault(R.string.submitted_successfully, "")
    }

    /**
     * Never reassigned, so generatedDocuments is always empty, whereas the off-plan controller
     * refills its list on load.
     */
    private val _generatedDocuments: List<DownloadButtonData> = emptyList()
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    private val currentApplicationStep: ApplicationStep = ApplicationStep.getValue(applicationStep)

    /**
     * The flow emits Result.success(Unit) without any I/O once it is observed, and map passes that
     * same Result through unchanged.
     */
    override fun loadApplicationDetails() = flowOF { Result.success(Unit) }.asLiveData().map {
        if (it is Result.Success) {
            Pair(
                emptyList<DownloadButtonData>(),
                mapOf(
                    "" to listOf(
                        TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(
                                R.string.d_label_transaction_number,
                                ""
                            ),
                            value = applicationNumber
                        )
                    )
                )

            )
        }
        it
    }

    override val isOwner: Boolean = false

    override val isTerminator: Boolean = false

    override fun getParties() {}

    override val isShowTimeoutScreen: Boolean? = null

    override fun onCleared() {}

    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false
}
