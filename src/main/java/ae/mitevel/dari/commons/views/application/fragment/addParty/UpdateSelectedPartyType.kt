package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.remote.response.PartyType
import kotlinx.coroutines.flow.update

/**
 * Rebuilds the form for the chosen party type. Every call creates fresh fields with empty values,
 * so switching type discards anything typed for the previous type.
 */
internal suspend fun updateSelectedPartyType(model: AddPartyViewModel, action: AddPartyAction.UpdateSelectedPartyType) {
    // Hides the alert and the fields before the new list is built, so nothing from the previous
    // type stays on screen. isGovernment is true only for GOVERNMENT.
    model._uiState.update { it.copy(isAlertVisible = false, isFieldsVisible = false, isGovernment = action.partyType == PartyType.GOVERNMENT) }
    // Stored before the fields are built because fetchDetails dispatches on selectedPartyType and
    // looks fields up by the keys created here, so the two must stay in step.
    model.selectedPartyType = action.partyType
    val fields: List<ApplicationField> = when (action.partyType) {
        // The EID mask has 3+4+7+1 = 15 digit slots. Every branch ends with a GET_DETAILS_BUTTON
        // field followed by a transparent dimen_16 divider.
        PartyType.UAE -> listOf(
            EditTextField(
                key = Fields.EID.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.eid, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.eid, ""),
                require = true,
                inputType = InputFieldInputType.TEXT,
                mask = "###-####-#######-#",
                value = ""
            ),
            DateSelectionField(
                key = Fields.DATE_OF_BIRTH.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.date_of_birth, ""),
                required = true,
                value = ""
            ),
            ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.search, ""),
                icon = R.drawable.ic_search,
                background = R.color.colorPrimary
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        // Nationality options come from model._countries as it is at this moment. If that list is
        // still empty, the dropdown has no options, and this function does not refresh it. Each
        // option id is the country id as a string. Email and mobile are optional here.
        PartyType.NonUAE -> listOf(
            DropdownField(
                key = Fields.NATIONALITY.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.nationality_hint, ""),
                require = true,
                value = "",
                options = model._countries.map { Option(it.id.toString(), it.nameAr.ifArabic(model.resourcesLoader.isAr()).then(it.nameEn)) }
            ),
            EditTextField(
                key = Fields.PASSPORT_NUMBER.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.passport_number, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.passport_number, ""),
                require = true,
                inputType = InputFieldInputType.TEXT,
                value = ""
            ),
            EditTextField(
                key = Fields.EMAIL.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.new_owner_email, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.email_hint, ""),
                require = false,
                inputType = InputFieldInputType.EMAIL,
                value = ""
            ),
            EditTextField(
                key = Fields.MOBILE.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.mobile, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.mobile_hint, ""),
                require = false,
                inputType = InputFieldInputType.NUMBER,
                value = ""
            ),
 ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.search, ""),
                icon = R.drawable.ic_search,
                background = R.color.colorPrimary
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        PartyType.COMPANY -> listOf(
            EditTextField(
                key = Fields.TRADE_LICENSE_NUMBER.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.trade_license_no, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.trade_license_no, ""),
                require = true,
                inputType = InputFieldInputType.TEXT,
                value = ""
            ),
            ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.search, ""),
                icon = R.drawable.ic_search,
                background = R.color.colorPrimary
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        // Only the two name fields pass require = false explicitly, while the entity ID field
        // leaves require at its default. The button label here also differs from the other
        // branches.
        PartyType.GOVERNMENT -> listOf(
            EditTextField(
                key = Fields.ENTITY_ID_NUMBER.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.entity_id_no, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.entity_id_no, ""),
                inputType = InputFieldInputType.TEXT,
                value = ""
            ),
            EditTextField(
                key = Fields.NAME_AR.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.name_ar, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.name_ar, ""),
                require = false,
                inputType = InputFieldInputType.TEXT,
                value = ""
            ),
            EditTextField(
                key = Fields.NAME_EN.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.name_en, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.name_en, ""),
                require = false,
                inputType = InputFieldInputType.TEXT,
                value = ""
            ),
            ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                label = model.resourcesLoader.getStringOrDefault(R.string.search_trade_license, ""),
                icon = R.drawable.ic_search,
                background = R.color.colorPrimary
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        else -> emptyList()
    }
    // Any other party type leaves an empty list, so the previous type's fields are dropped.
    model._applicationFields = fields
}
