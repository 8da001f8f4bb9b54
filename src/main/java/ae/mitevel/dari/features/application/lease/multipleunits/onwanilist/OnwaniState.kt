/*
 * The three states the list screen reacts to: submit enabled, idle, or error.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

sealed class OnwaniState {
    object EnableSubmit : OnwaniState()
    object IDLE : OnwaniState()
    object Error : OnwaniState()
}
