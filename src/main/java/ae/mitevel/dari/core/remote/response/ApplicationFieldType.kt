/*
 * Enumerates the kinds of application field, each paired with the string key that names it.
 */
package ae.mitevel.dari.core.remote.response

enum class ApplicationFieldType(val key: String) {

    INPUT_FIELD("TextField"),
    DROPDOWN("DropDown"),
    FILE_UPLOAD("File"),
    TEXT("Text"),
    RADIO_GROUP("RadioGroup"),
    ADD_OCCUPANT("addOccupant"),
    ADD_APPENDIX("Appendix"),
    DATE("date"),
    CURRENCY("currencyField"),
    STATIC_LIST("staticList"),
    PANEL("PANEL"),
    BOOLEAN("boolean"),
    INPUT_FIELD_FETCH("TextFieldFetch"),
    HINT("hint"),

    ADD_BUYER("addBuyer"),
    OWNER_SELLING_PERCENTAGE("ownersSellingPercentage"),
    BUYERS_BUYING_PERCENTAGE("buyersBuyingPercentage"),

    UNKNOWN("");

    /**
     * The empty companion object gives a receiver that extension functions declared elsewhere can
     * attach to.
     */
    companion object
}
