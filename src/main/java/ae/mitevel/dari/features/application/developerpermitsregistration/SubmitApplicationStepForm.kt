/*
 * Saves the current form step of a developer permit application through developerPermitsRepo,
 * picking the request type from the controller's appType. The two exhibition types check form IDs
 * against the controller's lookup lists and format dates with its sdf. Every other type is saved
 * as an event launch, which takes its exhibition ID from offPlanPermitsDetailsContainer. That
 * container must be set beforehand, as OffPlanContainerSetter does, or the ID is sent as null.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.permits.EventLaunchRequest
import ae.mitevel.dari.core.remote.request.permits.InternationalExhibitionRequest
import ae.mitevel.dari.core.remote.request.permits.LocalExhibitionRequest
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.utils.getSingle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun PermitsController.submitApplicationStepForm(fieldsInput: Map<String, Any?>): Result<OffPlanPermitsDetailsContainer?> {
    when (appType) {
        RealStateForeignExhibition -> {
            // An ID is kept only if a lookup entry has the same numeric value; otherwise -1L is
            // sent, and a missing field also gives -1L. A non-numeric string makes toLong throw
            // NumberFormatException. A missing date is sent as an empty string.
            return developerPermitsRepo.saveInternationalExhibitApplication(
                InternationalExhibitionRequest(
                    applicationId = developerPermitsRepo.applicationId,
                    countryId = (fieldsInput.getSingle<String>(
                        "FIELD_COUNTRY"
                    ))?.let { countryId ->
                        countriesLookUps.firstOrNull { it.id == countryId.toLong() }?.id
                    } ?: -1L,
                    exhibitionId = (fieldsInput.getSingle<String>(
                        "FIELD_EXHIBTION_NAME"
                    ))?.let { exhibtionId ->
                        internationalExhibtionsLookUps.firstOrNull { it.id == exhibtionId.toLong() }?.id
                    } ?: -1L,
                    exhibitionLaunchDate = (fieldsInput.getSingle<Date>(
                        "FIELD_EXHIBTION_LAUNCH_DATE"
                    )?.let { sdf.format(it) }) ?: ""
                )
            )
        }

        RealStateLocalExhibition -> {
            // Uses the same ID and date rules as the foreign case, but checks against the local
            // exhibition lookups and sends no country.
            return developerPermitsRepo.saveLocalExhibitApplication(
                LocalExhibitionRequest(
                    exhibitionId = (fieldsInput.getSingle<String>(
                        "FIELD_EXHIBTION_NAME"
                    ))?.let { exhibtionId ->
                        localExhibtionsLookUps.firstOrNull { it.id == exhibtionId.toLong() }?.id
                    } ?: -1L,
                    applicationId = developerPermitsRepo.applicationId,
                    exhibitionLaunchDate = (fieldsInput.getSingle<Date>(
                        "FIELD_EXHIBTION_LAUNCH_DATE"
                    )?.let { sdf.format(it) }) ?: ""
                )
            )
        }

        else -> {
            // The time is formatted apart from the date. Calendar and this formatter both use the
            // device's default time zone, so the 0L used for a missing field reads 00:00:00 only
            // in UTC, and 04:00:00 in UTC+4.
            val sdfTime = SimpleDateFormat("HH:mm:ss", Locale.US)
            // The event time field holds the time as epoch milliseconds
            val calendar = Calendar.getInstance().apply {
                timeInMillis = fieldsInput.getSingle<Long>("FIELD_EVENT_TIME")
                    ?: 0L
            }
            return developerPermitsRepo.saveEventLaunchApplication(
                EventLaunchRequest(
                    applicationId = developerPermitsRepo.applicationId,
                    eventLaunchDate = (fieldsInput.getSingle<Date>(
                        "FIELD_EVENT_DATE"
                    )?.let { sdf.format(it) }) ?: "",
                    eventLaunchTime = sdfTime.format(calendar.time),

                    exhibitionId = offPlanPermitsDetailsContainer?.exibitionDetail?.exhibtionId
                )
            )

        }
    }

}
