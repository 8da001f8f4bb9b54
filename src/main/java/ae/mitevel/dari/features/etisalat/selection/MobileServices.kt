/*
 * Declares three service constants, each paired with a lowercase string key.
 */
package ae.mitevel.dari.features.etisalat.selection

enum class MobileServices(val key:String) {
    MOBILE("mobile"),
    FIXED_SERVICES("fixed"),
    DIGITAL_PRODUCT("digital"),
}
