/*
 * Acquisition kinds with numeric ids that are not sequential; there is no lookup from an id back
 * to a constant.
 */
package ae.mitevel.dari.core.local.entity.property.filter

enum class AcquisitionType(val id: Long) {
    RENT(1034),
    RELEASE(1033),
    ALLOTMENT(1004),
    DONATION(1012),
    INHERITANCE_REGISTRATION(1013),
    BUY_SELL(1016),
    BENEFACTOR(1037),
    USUFRUCTUARY(1038),
    MUSSATEH(1039),
    CHARITY(1040),
    RELINQUISH_OF_INHERITANCE(1042),
    RELINQUISH_OF_ALLOTMENT(1041),
    GHAIT(1036)
}
