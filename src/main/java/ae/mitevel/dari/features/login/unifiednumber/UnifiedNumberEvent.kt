/*
 * One-shot actions the unified-number view model asks its fragment to carry out.
 */
package ae.mitevel.dari.features.login.unifiednumber

sealed class UnifiedNumberEvent {
    object OpenContactUsScreen : UnifiedNumberEvent()
    data class OpenPhoneScreen(val unifiedNumber: String) : UnifiedNumberEvent()
    object ShowHideUNHint : UnifiedNumberEvent()
}
