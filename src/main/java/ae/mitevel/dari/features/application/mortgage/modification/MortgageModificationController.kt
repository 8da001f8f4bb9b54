package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.MediatorLiveData
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

/**
 * The mortgage modification flow's controller, as its helpers beside it use it: the state they read
 * and write, the details and look-ups fetch they chain, and the init and checkout steps. Everything
 * else is the default controller's.
 */
@Suppress("UNCHECKED_CAST")
class MortgageModificationController(
    override val applicationType: ApplicationType,
    val contractId: Long?,
    val openFromReview: Boolean,
    repository: MortgageModificationRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val userUseCases: UserUseCases,
    private val lookUpsRepo: LookUpsRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationStep: ApplicationStep?,
) : ApplicationController by DefaultApplicationController {

    val mortgageRepo: MortgageModificationRepo = repository
    val appType: ApplicationType get() = applicationType

    var userIsBank = false
    var applicationDetails: MortgageModificationApplicationDetails? = null
    var paymentBreakDownResponse: MortgageModificationPaymentBreakdown? = null
    var selectedTradeLicenseNumber: String? = null
    var mortgageOfTypeExists = false
    var mortgageTypes: List<MortgageType>? = null
    var valuationCompanies: List<ValuationCompany>? = null
    var bankSignatories: List<BankSignatoryLookup>? = null
    var valuators: List<Valuator>? = null

    /** The application's units that are not deleted. */
    val properties = ArrayList<ApplicationProperty>()

    /** Sort rank of the upload keys: the order of the documents the user uploads. */
    val docSortMap: Map<String, Int> = MortgageModificationConstants.DOCUMENTS.values().associate { it.key to it.ordinal }

    /** Sets the bank flag, then creates the application from the contract or loads the saved one. */
    override fun loadInitData(
        requestId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ): LiveData<Result<Any>> = flowOF { InitUserDataStep(this)() }.asLiveData()
        .switchMapOnSuccess { InitDataLoader(this, requestId, stepKey.orEmpty())(it) as LiveData<Result<Any>> }

    /** The details together with the look-ups (each kept here), then the units of a multi-unit mortgage. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchApplicationDetails(applicationId: Long): LiveData<Result<Any?>> {
        val details = flowOF { ApplicationDetailsRequest(this, applicationId)() }
        val lookups = lookUpsRepo.getMortgageTypes(appType)
            .combine(lookUpsRepo.getValuationCompanies(appType)) { types, companies -> LookupsWithTypesStep(this)(types, companies) }
            .combine(lookUpsRepo.getBankSignatories(applicationId, appType)) { lookups, signatories ->
                LookupsWithBankSignatoriesStep(this)(lookups, signatories)
            }
            .combine(lookUpsRepo.getValuators(appType)) { lookups, valuators -> LookupsWithValuatorsStep(this)(lookups, valuators) }
        return details.combine(lookups) { result, lookupsResult -> FetchApplicationDetailsCombiner()(result, lookupsResult) }
            .flatMapConcat { ApplicationDetailsFlowMapper(this, applicationId)(it as Result<Pair<MortgageModificationApplicationDetails, Any?>>) }
            .asLiveData()
    }

    /** The units of the application (a multi-unit mortgage). */
    suspend fun applicationDetailsRequest(applicationId: Long): Result<List<ApplicationProperty>> =
        ApplicationUnitsRequest(this, applicationId)() as Result<List<ApplicationProperty>>

    /** Keeps the units that are not deleted. */
    fun mapApplicationDetails(result: Result<List<ApplicationProperty>>): Result<Any?> {
        if (result is Result.Success) {
            properties.clear()
            properties.addAll(result.data.filter { it.isDeleted == false })
        }
        return result
    }

    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> =
        flowOF { CheckoutApplicationRequest(this)() as Result<Any> }.asLiveData() as LiveData<Result<Service>>

    companion object {
        /** Dates go to the server as dd-MM-yyyy. */
        val requestSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    }
}
