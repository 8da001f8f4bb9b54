/*
 * The two user choices the update dialog reacts to.
 */
package ae.mitevel.dari.features.forceupdate

sealed class ForceUpdateDialogEvent {
    object RemindMeLater : ForceUpdateDialogEvent()
    object UpdateNow : ForceUpdateDialogEvent()
}
