/*
 * Turns each stage of a certificate lookup into dialog updates on the controller. On success it
 * also fills the certificate field in otherFields in place, using controller.thinkPropDetails and
 * the current user rather than the input's payload. After that it returns a success that lists the
 * two certificate field keys. Errors come back as a copy, and any other state passes through
 * unchanged.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.profession.ThinkPropStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.arch.core.util.Function

import java.text.SimpleDateFormat
import java.util.Locale

class FetchFieldDataMapper(
    private val controller: ProfessionalController,
    private val otherFields:List<ApplicationField>
) : Function<Result<*>, Result<*>> {
    override fun apply(input: Result<*>): Result<*> {
        // The verifying dialog shows with its wait message only while loading. A success, an error
        // or any other state hides it.
        when (input) {
            is Result.Loading -> controller.sendApplicationState(
                CreateApplicationViewState.ToggleVerifyingDialog(
                    controller.resourcesLoader.getStringOrDefault(R.string.this_might_take_a_few_seconds, ""),
                    true
                )
            )

            is Result.Success -> controller.sendApplicationState(
                CreateApplicationViewState.ToggleVerifyingDialog(
                    show = false
                )
            )

            else -> controller.sendApplicationState(
                CreateApplicationViewState.ToggleVerifyingDialog(
                    show = false
                )
            )

        }
        if (input is Result.Success) {
            // The certificate entry counts as valid only when the controller holds a certificate
            // number.
            controller.sendApplicationEvent(
                CreateApplicationEvent.UpdateValidationMap(
                    "FIELD_THINK_PROP_CERTIFICATE",
                    controller.thinkPropDetails?.certificateNumber != null
                )
            )
            // This language flag decides which of the user's two names becomes the party name
            // below.
            val is_ar = controller.resourcesLoader.isAr()
            // The fixed US locale keeps the day/month/year text in Western digits whatever the
            // device language is.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.US)
            // This is true when the check field is missing, is not a BooleanField, or is
            // unchecked. Only a checked box makes the certificate field visible.
            val isNotEnabled =
                otherFields.firstOrNull { it.key == "FIELD_THINK_PROP_CERTIFICATE_CHECK" && it is BooleanField }
                    ?.let { it as BooleanField }?.isChecked != true
            (otherFields.firstOrNull { it.key == "FIELD_THINK_PROP_CERTIFICATE" && it is ThinkPropField } as? ThinkPropField)?.let { thinkPropDetails ->
                thinkPropDetails.isHidden = isNotEnabled
                // The party name is picked between the user's Arabic and English names by the
                // language flag. Either name can be null if currentUser or userEntity is null.
                thinkPropDetails.party=Party(
                    id = "",
                    partyName = controller.currentUser?.userEntity?.nameAr.ifArabic(is_ar) then controller.currentUser?.userEntity?.nameEn)

                // Three titled rows show the certificate number, start date and end date. Dates
                // use dd/MM/yyyy, and a missing value leaves that row's value null.
                thinkPropDetails.partyExtraInfo = listOf(
                    TextField(
                        title = controller.resourcesLoader.getStringOrDefault(R.string.thinkprop_certificate_number, ""),
                            value = controller.thinkPropDetails?.certificateNumber
                    ),
                    TextField(
                        title = controller.resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                        value = controller.thinkPropDetails?.startDate?.let { dateFormat.format(it) }
                    ),
                    TextField(
                        title = controller.resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                        value = controller.thinkPropDetails?.endDate?.let { dateFormat.format(it) }
                    )
                )
                // This condition reduces to a non-null certificateNumber, because a null
                // thinkPropDetails already makes the safe call yield null.
                thinkPropDetails.hintMsg =
                    if (controller.thinkPropDetails != null && controller.thinkPropDetails?.certificateNumber != null)
                        controller.resourcesLoader.getStringOrDefault(R.string.you_can_use_the_information_that_is_covered_by_the_license, "")
                    else
                        controller.resourcesLoader.getStringOrDefault(R.string.all_information_registered_under_this_license_will_be_available_for_you_to_access, "")


                // The status follows the same rule as the validation flag: APPROVED exactly when a
                // certificate number exists, otherwise REJECTED.
                thinkPropDetails.thinkPropStatus =
                    if (controller.thinkPropDetails == null || controller.thinkPropDetails?.certificateNumber == null)
                        ThinkPropStatus.REJECTED
                    else ThinkPropStatus.APPROVED

            }
            // The key list is fixed, so both keys are returned even when no ThinkPropField was
            // found in otherFields.
            return Result.success(
                listOf(
                    "FIELD_THINK_PROP_CERTIFICATE",
                    "FIELD_THINK_PROP_CERTIFICATE_CHECK",
                )
            )
        }
        // An error is passed on as the result of its copy(). Non-error, non-success inputs such as
        // Loading are returned as the same object.
        return when (input) {
            is Result.Error -> input.copy()
            else -> input
        }
    }
}
