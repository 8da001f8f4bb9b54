package ae.mitevel.dari.commons.ui.base

/**
 * Marker for the sealed view-state classes of the screens.
 */
interface BaseViewState
