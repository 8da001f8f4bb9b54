/*
 * Builds the wallet dashboard state: a wallet balance flow, a list of transaction filters, a
 * stream of filter UI effects and a filtered transactions flow. At start it combines
 * application-type lookups with the employee list, which is skipped for individual users, rebuilds
 * the filter definitions and pushes an effect that reports how many filters are applied. Filters
 * applied from the main filter screen replace the shared `filters` list, are sent to analytics and
 * are emitted into applyTransactionsFilterFlow. The latest distinct value of that flow drives
 * transactionsRepo.listTransactions.
 */
package ae.mitevel.dari.features.wallet.dashboard

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.Wallet
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.features.wallet.R

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class WalletDashboardViewModel(
    walletRepo: WalletRepo,
    transactionsRepo: TransactionsRepo,
    employeesRepo: EmployeeRepo,
    usersRepo: UserRepo,
    lookUpsRepo: LookUpsRepo,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    val resourcesLoader: ResourcesLoader,
    val analytics: PaymentAnalytics,
) : ViewModel() {

    /**
     * Shared mutable state that is replaced as a whole, both by the lookup rebuild in init and by
     * mainFilterApplyFlow, so whichever writes last wins. The rebuild also reads it first to count
     * the filters that were applied.
     */
    var filters: List<FilterItem> = listOf()

    /**
     * Launches a coroutine for each effect so that non-suspending callers, such as the onEach
     * blocks in init, can emit.
     */
    val pushFiltersEffect: (FiltersEffect) -> Unit = {
        viewModelScope.launch {
            _filterEffects.emit(it)
        }
    }

    val _filterEffects = CustomMutableSharedFlow<FiltersEffect>()

    /**
     * Collection of the upstream starts only when the first collector arrives, and until an effect
     * comes the value is LoadingFilters. As a StateFlow it keeps only the latest effect and merges
     * equal consecutive ones.
     */
    val filterEffects: Flow<FiltersEffect> = _filterEffects
        .stateIn(viewModelScope, SharingStarted.Lazily, FiltersEffect.LoadingFilters)

    // Late subscribers receive the current filters as the initial value
    val applyTransactionsFilterFlow = CustomMutableSharedFlow<List<FilterItem>> { filters }

    /**
     * Used by both filter sources in init, and it is the only way the transaction query changes
     * after start.
     */
    val onApplyTransactionsFilterFlow: (List<FilterItem>) -> Unit = {
        viewModelScope.launch {
            applyTransactionsFilterFlow.emit(it)
        }
    }

    val _event = SingleLiveData<WalletDashboardEvent>()
    val event = _event

    /**
     * Loading results are dropped. A success yields its first wallet, while an error, null data or
     * an empty list all fall back to a wallet with a balance of 0.0.
     */
    val wallet = walletRepo.getUserWallet()
        .filterNot { it is Result.Loading }
        .map { (it as? Result.Success)?.data?.firstOrNull() ?: Wallet(balance = 0.0) }

    init {
        // The user is read inside this coroutine because it decides which employee source is
        // combined below.
        viewModelScope.launch {
            val user = usersRepo.getUserFromLocal()
            val lookUps = lookUpsRepo.getApplicationTypes()
            val employees = when {
                // Individual users get an empty employee list, so the NAME filter further down is
                // never added for them.
                user?.isIndividual == true -> flowOf(Result.Success(emptyList()))
                else -> employeesRepo.listAllEmployees()
            }
            // Emits only once both sources have produced a value, and again whenever either one
            // changes. The combined success data destructures as (employees, application types).
            combine(lookUps, employees) { lookUpRes, employeesRes ->
                employeesRes and lookUpRes
            }.onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // Read before the list is rebuilt, because the new items carry no applied
                        // values; a reload that drops applied values also resets the transaction
                        // list.
                        val appliedCount = filters.appliedFiltersCount
                        // Each success rebuilds the list from scratch, so any earlier values are
                        // replaced.
                        val (employeesList, applicationTypes) = result.data
                        filters = listOf(
                            SingleSelectionFilterItem(
                                id = FilterConstants.Key.PAYMENT_METHOD,
                                name = resourcesLoader.getStringOrDefault(R.string.payment_method, ""),
                                options = mutableListOf<FilterOptionItem>().apply {
                                    // The "All" option always comes first, ahead of the payment
                                    // methods.
                                    add(
                                        FilterOptionItem(
                                            id = "All",
                                            name = resourcesLoader.getStringOrDefault(R.string.all, ""),
                                        )
                                    )
                                    // Payment methods with a blank `method` are left out. Each
                                    // option uses the method string as its id and a label looked
                                    // up by the enum constant's name, which falls back to "" when
                                    // no resource matches.
                                    addAll(
                                        PaymentMethod.values()
                                            .filter { it.method.isNotBlank() }
                                            .map {
                                                FilterOptionItem(
                                                    id = it.method,
                                                    name = resourcesLoader.getStringByResourceNameOrNull(it.name) ?: "",
                                                )
                                            }
                                    )
                                },
                                isMandatory = false,
                            ),
                            TextInputFilterItem(
                                id = FilterConstants.Key.APPLICATION_NUMBER,
                                name = resourcesLoader.getStringOrDefault(R.string.application_number, ""),
                                hint = resourcesLoader.getStringOrDefault(R.string.enter_application_number, ""),
                                isMandatory = false,
                            ),
                            SingleSelectionFilterItem(
                                id = FilterConstants.Key.APPLICATION_TYPE,
                                name = resourcesLoader.getStringOrDefault(R.string.application_type, ""),
                                options = applicationTypes.map {
                                    // The label comes from nameAr or nameEn, depending on
                                    // resourcesLoader.isAr.
                                    FilterOptionItem(
                                        id = it.applicationType,
                                        name = if (resourcesLoader.isAr) it.nameAr else it.nameEn,
                                    )
                                },
                                isMandatory = false,
                            ),
                            TextInputFilterItem(
                                id = FilterConstants.Key.TRANSACTION_ID,
                                name = resourcesLoader.getStringOrDefault(R.string.transaction_id, ""),
                                hint = resourcesLoader.getStringOrDefault(R.string.enter_transaction_id, ""),
                                isMandatory = false,
                            ),
                            DateRangeFilterItem(
                                id = FilterConstants.Key.DATE_RANGE,
                                name = resourcesLoader.getStringOrDefault(R.string.date, ""),
                                hint = resourcesLoader.getStringOrDefault(R.string.create_date_from, ""),
                            ),
                        )

                        // The employee filter is appended last, and only when there are employees
                        // to choose from.
                        if (employeesList.isNotEmpty()) {
                            filters += SingleSelectionFilterItem(
                                id = FilterConstants.Key.NAME,
                                name = resourcesLoader.getStringOrDefault(R.string.name, ""),
                                options = employeesList.map {
                                    FilterOptionItem(
                                        id = it.userId,
                                        name = it.nameAr.ifArabic(resourcesLoader.isAr).then(it.nameEn),
                                    )
                                },
                                forceSelectionDialog = true,
                                isMandatory = false,
                            )
                        }

                        // Example: if 2 filters were applied before the reload and the rebuilt
                        // list has 0, the new list is emitted so that transactions load without
                        // filters. When the count was already 0, nothing is emitted.
                        if (appliedCount != 0) onApplyTransactionsFilterFlow(filters)
                        val rebuiltCount = filters.appliedFiltersCount
                        // A rebuilt list with nothing applied gives FiltersLoaded. Otherwise the
                        // count is reported, for example FiltersApplied(1).
                        pushFiltersEffect(if (rebuiltCount == 0) FiltersEffect.FiltersLoaded else FiltersEffect.FiltersApplied(rebuiltCount))
                    }

                    // An error pushes no effect, so the UI keeps whatever effect it showed last.
                    Result.Loading ->
                        pushFiltersEffect(FiltersEffect.LoadingFilters)

                    is Result.Error -> Unit
                }
            }
                .launchIn(viewModelScope)
        }

        mainFilterApplyFlow
            .onEach {
                // Stored first, so that a later lookup rebuild counts these applied values.
                filters = it
                // Example: a list with three applied filters pushes FiltersApplied(3) before
                // analytics runs and before the transactions query is emitted.
                pushFiltersEffect(FiltersEffect.FiltersApplied(filters.appliedFiltersCount))
                analytics.transactionFilters(filters)
                onApplyTransactionsFilterFlow(filters)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Declared after init, but it only reads applyTransactionsFilterFlow, which already exists by
     * then. distinctUntilChanged skips a list equal to the previous one, and transformLatest
     * cancels the listTransactions collection that is still running whenever new filters arrive.
     */
    val transactions = applyTransactionsFilterFlow
        .distinctUntilChanged()
        .transformLatest { filters ->
            emitAll(transactionsRepo.listTransactions(filters, viewModelScope))
        }
        .statInWithIntValueAndTimeOut(viewModelScope)

    public override fun onCleared() {
        // Calls clearFilters on the current list without replacing the `filters` reference.
        filters.clearFilters()
    }

    companion object
}
