/*
 * Two ways a sale is paid, cash or mortgage, with no payload.
 */
package ae.mitevel.dari.core.local.entity.application

enum class SalePaymentMethod {
    CASH,
    MORTGAGE
}
