/*
 * Events for adding an appendix: submitting both appendix strings together, or dismissing.
 */
package ae.mitevel.dari.features.application.base.addapendix

sealed class AddAppendixEvent {

    data class Submit(val appendixAr: String, val appendixEn: String) : AddAppendixEvent()

    object Dismiss : AddAppendixEvent()
}
