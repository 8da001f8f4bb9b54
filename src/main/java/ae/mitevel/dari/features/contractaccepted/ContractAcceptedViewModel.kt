/*
 * Loads one application's details as soon as the view model is created and turns them into display
 * data for the contract-accepted screen. The init block posts LoadApplicationDetails into _event.
 * The mediator built from _event handles that event by subscribing to the repository request and
 * detaching after the first response. It then posts a ContractAcceptedData summary and a PaidBy
 * fee breakdown. Text is picked in English or Arabic from the key-value store's language flag.
 * Only LoadApplicationDetails is acted on here; the lambda returns false for every other event.
 */
package ae.mitevel.dari.features.contractaccepted

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.mapper.toUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.ContractAcceptedData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.utils.data
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.math.max

/**
 * applicationID and applicationWorkflow select the record that is fetched; all three trailing
 * values are fixed for the lifetime of the instance.
 */
class ContractAcceptedViewModel(
        private val applicationReviewRepo: ApplicationReviewRepo,
        keyValueDatabase: KeyValueDatabase,
        private val resourcesLoader: ResourcesLoader,
        val applicationID: Long,
        val currentApplicationStep: String,
        val applicationWorkflow: ApplicationType,
) : ViewModel() {

    companion object {}

    /**
     * Written only through postValue from the response callback, so observers see it after the
     * main thread processes the post.
     */
    private val _data = MutableLiveData<ContractAcceptedData>()
    val data: MutableLiveData<ContractAcceptedData> = _data

    private val _paidByInfo = MutableLiveData<PaidBy>()
    val paidByInfo: MutableLiveData<PaidBy> = _paidByInfo


    @JvmField val _event = MutableLiveData<ContractAcceptedEvent>()
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            ContractAcceptedEvent.LoadApplicationDetails -> {
                // data() is applied to the repository result to get the LiveData source that the
                // mediator observes.
                val applicationDetailsRequest = applicationReviewRepo.getApplicationDetails(applicationID, applicationWorkflow).data()
                mediator.addSource(applicationDetailsRequest) { response ->
                    mediator.removeSource(applicationDetailsRequest)
                    // The language flag is read when the response arrives, not when the request is
                    // made.
                    val isEnglish = keyValueDatabase.isEnglish()
                    _data.postValue(
                            ContractAcceptedData(
                                    propertyName = "${
                                        getTextByLocal(
                                                response.propertyDetailsResponse?.muncipalityEn,
                                                response.propertyDetailsResponse?.muncipalityAr,
                                                isEnglish
                                                      )
                                    }, ${
                                        getTextByLocal(
                                                response.propertyDetailsResponse?.districtEn,
                                                response.propertyDetailsResponse?.districtAr,
                                                isEnglish
                                                      )
                                    }",
                                    propertyType = response.propertyDetailsResponse?.let {
                                        // When propertyDetailsResponse is null, the type falls
                                        // back to an empty string instead of a resource lookup.
                                        resourcesLoader.getPropertyTypeName(it)
                                    } ?: "",
                                    partyResponses = (response.applicationReviewResponse as SellApplicationReviewContainer).applicationResponse.toUI(
                                            isEnglish
                                                                                                                                                ).parties
                            )
                    )

                    response.applicationReviewResponse.applicationResponse.apply {
                        // The transaction fee is 2% of the higher of the sale and evaluation amounts
                        val salesPrice = max(saleAmount ?: 0.0, evaluationAmount ?: 0.0)
                        // For example, a sale of 1,000,000 and an evaluation of 1,200,000 give a
                        // base of 1,200,000 and fees of 24,000; when both are null, the base and
                        // fees are 0.
                        val transactionFees = salesPrice * 0.02
                        // The shown percentage is the literal 2.0, separate from the 0.02 factor
                        // above, so both must change together to keep the text and the amount
                        // consistent.
                        _paidByInfo.postValue(
                                PaidBy(
                                        transactionPercentage = resourcesLoader.getString(
                                                R.string.your_deposit_,
                                                2.0.formatPercentage(),
                                                salesPrice.formatCurrency()
                                                                                         ) ?: "",
                                        transactionFee = "${transactionFees.formatCurrency()} ${
                                            resourcesLoader.getStringOrDefault(
                                                    R.string.aed,
                                                    ""
                                                                              )
                                        }",
                                        paidBy = resourcesLoader.getStringOrDefault(paidBy, paidBy)
                                             )
                        )
                    }
                }
                // Returned right after subscribing, before the response has arrived; the posting
                // happens later in the source callback.
                return@toSingleMediatorLiveData true
            }

            else -> return@toSingleMediatorLiveData false
        }
    }


    /**
     * Runs after the property initializers above, so the event mediator already exists; the load
     * is therefore triggered once per view model instance.
     */
    init {
        _event.postValue(ContractAcceptedEvent.LoadApplicationDetails)
    }

    /**
     * Holds the formatted fee section: the deposit sentence with percentage and base amount, the
     * fee with the currency label, and the payer text.
     */
    data class PaidBy(
            val transactionPercentage: String,
            val transactionFee: String,
            val paidBy: String,
                     )
}
