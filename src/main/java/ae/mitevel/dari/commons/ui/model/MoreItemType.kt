/*
 * Lists six item kinds as plain constants with no attached data.
 */
package ae.mitevel.dari.commons.ui.model

enum class MoreItemType {
    Directory,
    Contracts,
    MarketData,
    Profile,
    ABUDHABI_LAW,
    ABOUT_US
}
