/*
 * Declares no constants: the outer class and its nested Result class are both empty.
 */
package ae.mitevel.dari.features.payment.adpay

class PaymentConstants {

    class Result {
    }
}
