/*
 * Screen states for the unified number login, currently only a format-error state.
 */
package ae.mitevel.dari.features.login.unifiednumber

sealed class UnifiedNumberViewState {
    object UnifiedNumberFormatError : UnifiedNumberViewState()
}
