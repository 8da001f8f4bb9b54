/*
 * Actions for one profession's details screen: load by numeric id, dismiss, list employees, share,
 * email or call.
 */
package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.core.local.entity.profession.Profession

sealed class DirectoryProfessionDetailsEvent {
    data class LoadProfessionDetails(val professionId: Long) : DirectoryProfessionDetailsEvent()
    object Dismiss : DirectoryProfessionDetailsEvent()

    data class ViewAllEmployees(val employees: List<Profession>) : DirectoryProfessionDetailsEvent()

    /**
     * Carries four plain strings rather than a Profession; none is nullable, so a caller has to
     * supply a string even when a field has no value.
     */
    data class ShareProfession(
        val licenseNumber: String,
        val professionName: String,
        val professionEmail: String,
        val professionPhone: String
    ) : DirectoryProfessionDetailsEvent()

    data class SendEmail(val email: String) : DirectoryProfessionDetailsEvent()
    data class MakeCall(val phone: String) : DirectoryProfessionDetailsEvent()

}
