/*
 * Events the employee details screen handles: calling or emailing, sharing a profession's license,
 * name, email and phone, leaving the screen, and starting the details load.
 */
package ae.mitevel.dari.features.directory.professions.employee

sealed class DirectoryEmployeeDetailsEvent {
    data class MakeCall(val phone: String) : DirectoryEmployeeDetailsEvent()
    data class SendEmail(val email: String) : DirectoryEmployeeDetailsEvent()
    data class ShareProfession(
        val licenseNumber: String,
        val professionName: String,
        val professionEmail: String,
        val professionPhone: String
    ) : DirectoryEmployeeDetailsEvent()

    data object Dismiss : DirectoryEmployeeDetailsEvent()

    data object LoadProfessionDetails : DirectoryEmployeeDetailsEvent()
}
