/*
 * Holds the keys for an online property sale and purchase flow, covering form fields, screen
 * panels and workflow steps. Field and Panel only map constants to strings. Step also resolves a
 * key back to a constant and falls back to REVIEW. Several constant names repeat across the enums
 * with different keys, so a constant from one enum cannot stand in for its namesake in another.
 */
package ae.mitevel.dari.core.remote.response.lease

object OnlineSellingAndPurchase {

    /**
     * Several keys differ from their names: SELL_PRICE is "transactionAmount", VALUATION_PRICE is
     * "evaluationAmount", and TOTAL_VALUATION_FEE is "totalTransactionFee".
     */
    enum class Field(val key: String) {
        BUYERS_LIST("addBuyer"),
        OWNER_SELLING_PERCENTAGE("ownersSellingPercentage"),
        BUYERS_BUYING_PERCENTAGE("buyersBuyingPercentage"),
        VALUATION_PRICE("evaluationAmount"),
        TRANSACTION_FEE("transactionFee"),
        VALUATION_FEE("evaluationFee"),
        TOTAL_VALUATION_FEE("totalTransactionFee"),
        CONTRACT_DATE("contractDate"),
        PAID_BY("paidBy"),
        PAYMENT_METHOD("paymentMethod"),
        SELL_PRICE("transactionAmount"),
        /**
         * From here the keys are upper-case codes for documents and payment methods, not camelCase
         * field names.
         */
        DOCUMENT_EID("EID"),
        DOCUMENT_FAMILY_NO("FAMILY_NO"),
        DOCUMENT_RESIDENCY("RESIDENCY"),
        DOCUMENT_PASSPORT("PASSPORT"),
        NOC_COURT_LETTER("NOC_COURT_LETTER"),
        BANK_TRANSFER("BANK_TRANSFER"),
        CHEQUE("CHEQUE"),
        CASH_DELIVERY_AGREEMENT("CASH_DELIVERY_AGREEMENT");

        companion object
    }

    enum class Panel(val key: String) {
        /**
         * Field.BUYERS_LIST uses "addBuyer", while this constant uses "buyerList".
         */
        BUYERS_LIST("buyerList"),
        PROPERTY_SELLING_DETAILS("propertySellingDetails"),
        APPLICATION_DOCUMENTS("applicationDocuments"),
        SELLER_DOCUMENTS("sellerDocuments"),
        BUYER_DETAILS("buyerDetails"),
        PROPERTY_DETAILS("propertyDetails"),
        SELLER_DOCUMENTS_REVIEW("sellerDocumentsReview"),
        TRANSACTION_FEE("transactionFee"),
        APPLICATION_DOCUMENTS_REVIEW("applicationDocumentsReview"),
        BUYER_DOCUMENTS("buyerDocuments"),
        SELLER_POA("SELLER_POA"),
        BUYER_POA("BUYER_POA"),
        SELLING_DETAILS("sellingDetails");

        companion object
    }

    enum class Step(val key: String) {
        BUYER_DETAILS("SP_ONLINE_BUYER_DETAILS"),
        SELLING_DETAILS("SP_ONLINE_SELLING_DETAILS"),
        ADD_POA("SP_ONLINE_ADD_POA"),
        UPLOAD_DOCUMENTS("SP_ONLINE_DOCUMENTS"),
        REVIEW("SP_ONLINE_REVIEW");

        companion object {
            /**
             * Searches values() for an exact key match and falls back to REVIEW. For example,
             * "SP_ONLINE_ADD_POA" gives ADD_POA, while "ONLINE_REVIEW" gives REVIEW.
             */
            fun getStep(key: String): Step {
                return values().find { it.key == key } ?: REVIEW
            }
        }

    }
}
