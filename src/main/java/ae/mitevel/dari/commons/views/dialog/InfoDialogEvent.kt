/*
 * The two user actions the info dialog reacts to, each a singleton.
 */
package ae.mitevel.dari.commons.views.dialog

sealed class InfoDialogEvent {
    object Dismiss : InfoDialogEvent()
    object CTAClicked : InfoDialogEvent()
}
