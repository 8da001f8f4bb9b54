/*
 * Holds a transaction and the field groups built from it for the details screen. It takes the
 * transaction either directly or by loading it from TransactionsRepo by reference. Results land in
 * details and groupsAndFields, while load progress and errors go to state.
 */
package ae.mitevel.dari.features.transactions.details

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.transaction.Transaction
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo
import ae.mitevel.dari.features.transactions.details.mapper.toUI

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A given transaction takes precedence over the reference; with a null transaction and a null or
 * -1 reference, nothing is loaded and details stays empty.
 */
class TransactionDetailsViewModel(
    transaction: Transaction?,
    transactionReference: Long?,
    private val repo: TransactionsRepo,
    private val resourcesLoader: ResourcesLoader,
) : ViewModel() {

    private val _details: MediatorLiveData<Transaction> = MediatorLiveData()
    val details = _details

    private val _state: SingleLiveData<TransactionDetailsViewState> = SingleLiveData()
    val state = _state

    val _event: SingleLiveData<TransactionDetailsEvent> = SingleLiveData()
    val event = _event

    private val _groupsAndFields: MutableLiveData<Pair<List<Any>, Map<String?, List<SuccessMultipleStyledTextField?>>>> = MutableLiveData()
    val groupsAndFields = _groupsAndFields

    init {
        if (transaction != null) {
            details.value = transaction
            groupsAndFields.value = transaction.toUI(resourcesLoader)
        } else if (transactionReference != null) {
            // For example, a reference of 42 starts a load, while -1, the no-reference value from
            // the navigation args, skips it.
            transactionReference.takeIf { it != -1L }?.let { _ ->
                details.addSource(repo.getTransactionDetails(transactionReference)) { response ->
                    when (response) {
                        is Result.Success -> {
                            // On success, details and the field groups are updated together, so
                            // the fields always match the bound transaction.
                            _details.value = response.data
                            _groupsAndFields.value = response.data.toUI(resourcesLoader)
                        }

                        is Result.Error -> {
                            // Errors and loading only update state; details keeps its last value.
                            _state.value = TransactionDetailsViewState.Failure(error = response)
                        }

                        is Result.Loading -> {
                            _state.value = TransactionDetailsViewState.Loading
                        }
                    }
                }
            }
        }
    }
}
