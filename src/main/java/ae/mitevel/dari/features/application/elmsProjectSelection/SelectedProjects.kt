/*
 * Pairs the chosen ELMS projects with their application type as a Parcelable, so both can be
 * written to a Parcel or Bundle together.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedProjects(
    val properties: List<ElmsProject>,
    val applicationType: ApplicationTypeKey,
) : Parcelable
