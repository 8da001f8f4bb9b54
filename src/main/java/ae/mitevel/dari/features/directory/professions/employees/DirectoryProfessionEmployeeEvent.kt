/*
 * Events for the profession employee screen: dismissing it, calling a phone number, or sending an
 * email.
 */
package ae.mitevel.dari.features.directory.professions.employees

sealed class DirectoryProfessionEmployeeEvent {

    object Dismiss : DirectoryProfessionEmployeeEvent()
    data class MakeCall(val phone: String) : DirectoryProfessionEmployeeEvent()
    data class SendEmail(val email: String) : DirectoryProfessionEmployeeEvent()

}
