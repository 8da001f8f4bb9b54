/*
 * Turns a fetched mortgage-modification payment breakdown into what the form shows: loading and
 * error results are passed on as view states, while a success fills the fee fields. On success the
 * response and a mortgage-type flag are stored on the controller, each fee is pulled from the
 * charge list by its key, and each is written as a currency string into a text field. The text
 * field objects in otherFields are changed in place. Field visibility and values are all set
 * before the refresh event is sent, and the success state is sent last.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.CALCULATE_FEES_EMPTY_VIEW
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.CONTRACT_DURATION_CHANGE_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MODIFICATION_DARI_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MODIFICATION_FEE_HINT
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MODIFICATION_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_DEGREE_CHANGE_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_MODIFICATION_VAT_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_RELEASE_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_RELEASE_OTHER_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_RELEASE_VAT_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.MORTGAGE_TYPE_EXISTS_HINT
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.OTHER_FEE_TITLE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.RELEASE_DARI_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.TERMS_MODIFICATION_FEE
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Fields.TOTAL_PAYMENT
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.Panels
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants.PaymentBreakDown
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

/**
 * Reads and changes the shared field objects in otherFields instead of copies, so the controller's
 * form sees every change once the fields are refreshed.
 */
internal class PaymentBreakdownResultHandler(
    private val controller: MortgageModificationController,
    private val otherFields: List<ApplicationField>,
) {

    /**
     * Returns the first TextField whose key matches, or null when none does, so the assignments
     * below are skipped for fields missing from the list.
     */
    private fun textField(key: String?): TextField? =
        otherFields.filterIsInstance<TextField>().firstOrNull { it.key == key }

    /**
     * Sends loading and error results straight to the shared application state; only a success
     * reaches the field-filling logic.
     */
    fun handle(result: Result<MortgageModificationPaymentBreakdown>) {
        when (result) {
            is Result.Success -> handleSuccess(result.data)
            is Result.Error -> DefaultApplicationController.sendApplicationState(
                CreateApplicationViewState.FetchingFieldDataFailed(result)
            )
            is Result.Loading -> DefaultApplicationController.sendApplicationState(
                CreateApplicationViewState.FetchingFieldData
            )
        }
    }

    /**
     * data may be null; the fields are then still shown, with every amount at 0.0 and the
     * mortgage-type flag false.
     */
    private fun handleSuccess(data: MortgageModificationPaymentBreakdown?) {
        // Inside apply, paymentBreakDownResponse, mortgageOfTypeExists, sendApplicationEvent and
        // resourcesLoader resolve on the controller.
        controller.apply {
            paymentBreakDownResponse = data
            // A null response, null miscInfo or null flag all count as false, which later hides
            // the mortgage-type hint.
            mortgageOfTypeExists =
                paymentBreakDownResponse?.miscInfo?.mortgageOfTypeExists ?: false

            // The validation entry for the empty view is true only when a response exists.
            sendApplicationEvent(
                CreateApplicationEvent.UpdateValidationMap(
                    CALCULATE_FEES_EMPTY_VIEW.key,
                    paymentBreakDownResponse != null
                )
            )

            // Each amount comes from the first charge with the matching key; a missing charge or
            // any null link in the chain gives 0.0, e.g. no MODIFY_TERMS_NONE charge makes
            // modifyTerms 0.0.
            val modifyAmount = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.MODIFY_AMOUNT_NONE.key
            }?.fee?.charges?.amount ?: 0.0
            val modifyDuration = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.MODIFY_DURATION_NONE.key
            }?.fee?.charges?.amount ?: 0.0
            val modifyTerms = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.MODIFY_TERMS_NONE.key
            }?.fee?.charges?.amount ?: 0.0
            val modifyDegree = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.MODIFY_DEGREE_NONE.key
            }?.fee?.charges?.amount ?: 0.0

            // The DMT_REG_FEE_RELEASE charge is searched four times: this value reads
            // fee.charges.amount, and the next three read dariCharges itemTotal, amount and
            // vatAmount.
            val dmtRegFeeReleaseAmount = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.charges?.amount ?: 0.0
            val dmtRegFeeReleaseItemTotal = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.dariCharges?.itemTotal ?: 0.0
            val dmtRegFeeReleaseAmount2 = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.dariCharges?.amount ?: 0.0
            val dmtRegFeeReleaseVatAmount = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_RELEASE.key
            }?.fee?.dariCharges?.vatAmount ?: 0.0

            // The DMT_REG_FEE_NONE values read only dariCharges, giving the item total, amount and
            // VAT for the modification-side lines.
            val dmtRegFeeNoneItemTotal = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_NONE.key
            }?.fee?.dariCharges?.itemTotal ?: 0.0
            val dmtRegFeeNoneAmount = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_NONE.key
            }?.fee?.dariCharges?.amount ?: 0.0
            val dmtRegFeeNoneVatAmount = paymentBreakDownResponse?.chargesList?.find {
                it.key == PaymentBreakDown.DMT_REG_FEE_NONE.key
            }?.fee?.dariCharges?.vatAmount ?: 0.0

            // onEach un-hides every payment-breakdown panel field as a side effect, and the
            // resulting keys are the ones refreshed below.
            val paymentsFieldKeys = otherFields.filter {
                it.groupKey == Panels.PAYMENT_BREAK_DOWN.key
            }.onEach { it.isHidden = false }.map { it.key }

            // The empty view and hint keys are added so their visibility changes below are part of
            // the same refresh.
            val keys = paymentsFieldKeys.plus(
                CALCULATE_FEES_EMPTY_VIEW.key
            ).plus(
                MORTGAGE_TYPE_EXISTS_HINT.key
            )

            // The calculate-fees placeholder is hidden whenever a success arrives, even when data
            // is null.
            otherFields.filterIsInstance<EmptyViewField>().find {
                it.key == CALCULATE_FEES_EMPTY_VIEW.key
            }?.isHidden = true

            // The hint is shown only when mortgageOfTypeExists is true.
            otherFields.filterIsInstance<HintField>().find {
                it.key == MORTGAGE_TYPE_EXISTS_HINT.key
            }?.isHidden = !mortgageOfTypeExists

            // The title shows the sum of the four modification charges, e.g. 100.0 + 50.0 + 0.0 +
            // 25.0 = 175.0 before formatting and the currency prefix.
            textField(MODIFICATION_FEE_TITLE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (modifyAmount + modifyDuration + modifyTerms + modifyDegree).formatCurrency()
            )
            // The hint shows only the amount-modification charge, not the sum used for the title.
            textField(MODIFICATION_FEE_HINT.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (modifyAmount).formatCurrency()
            )
            textField(TERMS_MODIFICATION_FEE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (modifyTerms).formatCurrency()
            )
            textField(MORTGAGE_DEGREE_CHANGE_FEE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (modifyDegree).formatCurrency()
            )
            textField(CONTRACT_DURATION_CHANGE_FEE.key)?.value =
                resourcesLoader.appendCurrencyAtStart(
                    (modifyDuration).formatCurrency()
                )
            // The release fee line uses fee.charges.amount, while RELEASE_DARI_FEE below uses
            // fee.dariCharges.amount from the same charge.
            textField(MORTGAGE_RELEASE_FEE_TITLE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (dmtRegFeeReleaseAmount).formatCurrency()
            )
            textField(MORTGAGE_RELEASE_OTHER_FEE_TITLE.key)?.value =
                resourcesLoader.appendCurrencyAtStart(
                    (dmtRegFeeReleaseItemTotal).formatCurrency()
                )
            textField(RELEASE_DARI_FEE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (dmtRegFeeReleaseAmount2).formatCurrency()
            )
            textField(MORTGAGE_RELEASE_VAT_FEE_TITLE.key)?.value =
                resourcesLoader.appendCurrencyAtStart(
                    (dmtRegFeeReleaseVatAmount).formatCurrency()
                )
            // These three lines show the DMT_REG_FEE_NONE dari item total, amount and VAT.
            textField(OTHER_FEE_TITLE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (dmtRegFeeNoneItemTotal).formatCurrency()
            )
            textField(MODIFICATION_DARI_FEE.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (dmtRegFeeNoneAmount).formatCurrency()
            )
            textField(MORTGAGE_MODIFICATION_VAT_FEE_TITLE.key)?.value =
                resourcesLoader.appendCurrencyAtStart(
                    (dmtRegFeeNoneVatAmount).formatCurrency()
                )
            // The total is taken from the response as is and not summed from the lines above, so
            // it need not equal their sum.
            textField(TOTAL_PAYMENT.key)?.value = resourcesLoader.appendCurrencyAtStart(
                (paymentBreakDownResponse?.total ?: 0.0).formatCurrency()
            )

            // Sent only after every value and visibility change above, so the refreshed fields
            // show the new state.
            sendApplicationEvent(
                CreateApplicationEvent.RefreshFields(keys, true)
            )
            // Success is reported last, after the fields have been refreshed.
            DefaultApplicationController.sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
        }
    }
}
