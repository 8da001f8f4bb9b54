/*
 * Events written into EditProfileViewModel's event input. Its handler acts on the load, lookup,
 * company update and document download events, while Dismiss and OpenPDF fall through to its
 * unhandled branch.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import ae.mitevel.dari.commons.ui.model.Company
import java.io.File

sealed class EditProfileEvent {

    object LoadUserProfile : EditProfileEvent()

    object CheckProfileEnabledServices : EditProfileEvent()

    data class LoadLookup(val company: Company) : EditProfileEvent()

    object Dismiss : EditProfileEvent()

    data class OpenPDF(val file: File) : EditProfileEvent()

    data class UpdateCompanyProfile(val licenseNumber: String, val licenseSourceId: Long) :
        EditProfileEvent()

    data class DownloadProfessionalDocument(
        val outputPath: String,
        val documentName: String,
        val documentId: Long
    ) :
        EditProfileEvent()
}
