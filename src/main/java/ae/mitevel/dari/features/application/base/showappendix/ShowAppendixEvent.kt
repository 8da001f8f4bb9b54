/*
 * The only event the appendix screen reacts to is Dismiss.
 */
package ae.mitevel.dari.features.application.base.showappendix

sealed class ShowAppendixEvent {
    object Dismiss: ShowAppendixEvent()
}
