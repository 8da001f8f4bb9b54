/*
 * One-shot events the success screen handles: navigate onward or open the contact-us view.
 */
package ae.mitevel.dari.features.login.success

sealed class SuccessEvent {
    object OpenNextScreen : SuccessEvent()
    object OpenContactUsScreen : SuccessEvent()
}
