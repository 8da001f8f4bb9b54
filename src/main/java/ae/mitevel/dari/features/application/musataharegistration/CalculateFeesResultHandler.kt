/*
 * Applies a fee calculation result to the form's fee fields and reports progress to the
 * controller. On success it stores the response. If the response has data, it fills and unhides
 * the fee text fields, hides the placeholder view and asks the UI to refresh the registration-fees
 * panel. Loading and error results only change the view state. Fields are looked up by key and
 * type in otherFields, and any field not found is skipped without error.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.musataharegistration.CalculateFeesResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaFeePaidBy
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Field
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Panel

/**
 * otherFields must hold the same field objects the UI renders. The handler changes them in place
 * and only sends their keys in the refresh event.
 */
class CalculateFeesResultHandler(
    private val controller: MusatahaRegistrationApplicationController,
    private val otherFields: List<ApplicationField>,
) : suspend (Result<CalculateFeesResponse?>) -> Unit {
    override suspend fun invoke(p1: Result<CalculateFeesResponse?>) {
        when (p1) {
            is Result.Success -> {
                // This assignment happens even when data is null, which clears any earlier
                // response.
                controller.registrationFeesResponse = p1.data
                // The panel's field list is taken before any edits. Only visibility and values
                // change afterwards, so the keys sent in the refresh event stay the same.
                p1.data?.let { data ->
                    val registrationFeesFields =
                        otherFields.filter { it.groupKey == Panel.REGISTRATION_FEES.key }
                    (otherFields.find { it.key == Field.CALCULATE_FEES_EMPTY_VIEW.key && it is EmptyViewField } as? EmptyViewField)?.isHidden =
                        true
                    (otherFields.find { it.key == Field.CONTRACT_REGISTRATION_FEES.key && it is TextField } as? TextField)?.let {
                        it.isHidden = false
                        // A null amount shows as 0.0 formatted with the currency prefix. The same
                        // pattern fills other fees from totalDariAmount, electronic administrative
                        // fees from dariAmount and VAT from vatCharges.
                        it.value = (
                            controller.resourcesLoader.appendCurrencyAtStart(
                                (data.totalDmtAmount ?: 0.0).formatCurrency()
                            )
                        )
                    }
                    (otherFields.find { it.key == Field.OTHER_FEES.key && it is TextField } as? TextField)?.let {
                        it.isHidden = false
                        it.value = (
                            controller.resourcesLoader.appendCurrencyAtStart(
                                (data.totalDariAmount ?: 0.0).formatCurrency()
                            )
                        )
                    }
                    (otherFields.find { it.key == Field.ELECTRONIC_ADMINISTRATIVE_FEES.key && it is TextField } as? TextField)?.let {
                        it.isHidden = false
                        it.value = (
                            controller.resourcesLoader.appendCurrencyAtStart(
                                (data.dariAmount ?: 0.0).formatCurrency()
                            )
                        )
                    }
                    (otherFields.find { it.key == Field.VAT_FEES.key && it is TextField } as? TextField)?.let {
                        it.isHidden = false
                        it.value = (
                            controller.resourcesLoader.appendCurrencyAtStart(
                                (data.vatCharges ?: 0.0).formatCurrency()
                            )
                        )
                    }

                    (otherFields.find { it.key == Field.TOTAL_FEES.key && it is TextField } as? TextField)?.let { field ->
                        val paidBy = MusatahaFeePaidBy.getValue(
                            controller.musatahaApplicationDetails?.applicationDetails?.paidBy
                        )
                        // The total is shown from totalAmount. The payer is resolved from the
                        // application details already loaded on the controller.
                        field.isHidden = false
                        field.value = (
                            controller.resourcesLoader.appendCurrencyAtStart(
                                (data.totalAmount ?: 0.0).formatCurrency()
                            )
                        )
                        // The hint reads "paid by" followed by the payer's label. If paidBy does
                        // not resolve, the hint is set to null, which clears any earlier hint.
                        field.hint =
                            paidBy?.let {
                                "${controller.resourcesLoader.getString(R.string.paid_by)} ${
                                    controller.resourcesLoader.getString(it.getStringRes())
                                }"
                            }
                    }
                    // The event carries only keys from the REGISTRATION_FEES panel. A changed
                    // field outside that group would not be refreshed by this event.
                    controller.sendApplicationEvent(
                        CreateApplicationEvent.RefreshFields(
                            registrationFeesFields.map { field ->
                                field.key
                            }
                        )
                    )
                }
                // This success state is sent after the refresh event, and also when data is null
                // and no fields changed.
                controller.sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
            }

            is Result.Error -> controller.sendApplicationState(
                CreateApplicationViewState.FetchingFieldDataFailed(p1)
            )

            // Result types other than Success, Error and Loading are ignored.
            Result.Loading -> controller.sendApplicationState(CreateApplicationViewState.FetchingFieldData)
            else -> {}
        }
    }
}
