/*
 * Groups filter constants: Key names the fields usable as filters, such as statuses, identifiers
 * and DATE_RANGE.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.filter

class FilterConstants {
    /**
     * ALL is the only member here.
     */
    enum class Value {
        ALL
    }

    enum class Key {
        TASK_STATUS,
        APPLICATION_STATUS,
        APPLICATION_TYPE,
        APPLICATION_NUMBER,
        TRANSACTION_ID,
        PAYMENT_METHOD,
        NAME,
        INITIATOR_NAME,
        PLOT_ADDRESS,
        PERMISE_ID,
        TRADE_LICENSE_NO,
        EMAIL_ADDRESS,
        EID_NO,
        TENANT_PHONE_NUMBER,
        PLOT_NUMBER,
        DATE_RANGE,
        BUILDING_REGISTRATION_NUMBER,
        UNIT_REGISTRATION_NUMBER
    }
}
