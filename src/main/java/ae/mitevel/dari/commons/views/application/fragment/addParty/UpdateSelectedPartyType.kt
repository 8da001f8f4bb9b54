/*
 * Rebuilds the add-party form whenever the user picks a party type. It records the type on the
 * model, toggles the government search flag in the UI state, and replaces model._applicationFields
 * with a fresh list made for that type. Each list holds the inputs that fetchDetails later reads
 * by key and class, then a search button and a trailing divider. Because the whole list is
 * replaced, anything typed under the previous type is discarded.
 */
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
 * Steps run in a fixed order: UI flag, stored type, new field list. A fetchDetails call in between
 * could see the new type with the old fields and find no matching inputs, so nothing may run
 * between these steps.
 */
internal suspend fun updateSelectedPartyType(model: AddPartyViewModel, action: AddPartyAction.UpdateSelectedPartyType) {
    // Switches to the government-entity search layout before the new list is built; it is on
    // only for GOVERNMENT.
    model._uiState.update { it.copy(isGovEntitiesSearch = action.partyType == PartyType.GOVERNMENT) }
    // fetchDetails branches on this value, so it must always agree with the field list assigned at
    // the end.
    model.selectedPartyType = action.partyType
    // Every branch uses Fields keys and field classes that fetchDetails searches for, for example
    // EID as EditTextField and DATE_OF_BIRTH as DateSelectionField. Changing a key or a class here
    // without changing it there makes that input arrive as null. Labels fall back to an empty
    // string when a resource string is missing.
    val fields: List<ApplicationField> = when (action.partyType) {
        // The EID field carries a mask that groups input as 3-4-7-1 characters separated by
        // dashes. The date field starts with no selection, so fetchDetails sends null for the date
        // until the user picks one.
        PartyType.UAE -> listOf(
            EditTextField(
                key = Fields.EID.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.eid, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.eid, ""),
                isMandatory = true,
                inputType = InputFieldInputType.TEXT,
                mask = "###-####-#######-#",
                value = "",
                groupKey = ""
            ),
            DateSelectionField(
                key = Fields.DATE_OF_BIRTH.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.date_of_birth, ""),
                isMandatory = true,
                groupKey = ""
            ),
            ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.search, ""),
                icon = R.drawable.ic_search,
                backgroundRes = R.color.colorPrimary,
                groupKey = ""
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        // Nationality options are built from model._countries as it stands at this call, with the
        // country id as the option id and a label chosen through ifArabic/then from nameAr and
        // nameEn based on resourcesLoader.isAr(). If the countries list is still empty, the
        // dropdown has no options. Email and mobile are optional and use EMAIL and NUMBER input
        // types.
        PartyType.NonUAE -> listOf(
            DropdownField(
                key = Fields.NATIONALITY.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.nationality_hint, ""),
                isMandatory = true,
                value = "",
                groupKey = "",
                options = model._countries.map { Option(it.id.toString(), it.nameAr.ifArabic(model.resourcesLoader.isAr()).then(it.nameEn)) }
            ),
            EditTextField(
                key = Fields.PASSPORT_NUMBER.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.passport_number, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.passport_number, ""),
                isMandatory = true,
                inputType = InputFieldInputType.TEXT,
                value = "",
                groupKey = ""
            ),
            EditTextField(
                key = Fields.EMAIL.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.new_owner_email, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.email_hint, ""),
                isMandatory = false,
                inputType = InputFieldInputType.EMAIL,
                value = "",
                groupKey = ""
            ),
            EditTextField(
                key = Fields.MOBILE.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.mobile, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.mobile_hint, ""),
                isMandatory = false,
                inputType = InputFieldInputType.NUMBER,
                value = "",
                groupKey = ""
            ),
 ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.search, ""),
                icon = R.drawable.ic_search,
                backgroundRes = R.color.colorPrimary,
                groupKey = ""
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        // The company form needs only the trade licence number before the shared search button and
        // divider.
        PartyType.COMPANY -> listOf(
            EditTextField(
                key = Fields.TRADE_LICENSE_NUMBER.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.trade_license_no, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.trade_license_no, ""),
                isMandatory = true,
                inputType = InputFieldInputType.TEXT,
                value = "",
                groupKey = ""
            ),
            ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.search, ""),
                icon = R.drawable.ic_search,
                backgroundRes = R.color.colorPrimary,
                groupKey = ""
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        // Only the two name fields pass isMandatory = false explicitly, while the entity ID field
        // leaves require at its default. The button label here also differs from the other
        // branches.
        PartyType.GOVERNMENT -> listOf(
            EditTextField(
                key = Fields.ENTITY_ID_NUMBER.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.entity_id_no, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.entity_id_no, ""),
                inputType = InputFieldInputType.TEXT,
                value = "",
                groupKey = ""
            ),
            EditTextField(
                key = Fields.NAME_AR.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.name_ar, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.name_ar, ""),
                isMandatory = false,
                inputType = InputFieldInputType.TEXT,
                value = "",
                groupKey = ""
            ),
            EditTextField(
                key = Fields.NAME_EN.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.name_en, ""),
                hint = model.resourcesLoader.getStringOrDefault(R.string.name_en, ""),
                isMandatory = false,
                inputType = InputFieldInputType.TEXT,
                value = "",
                groupKey = ""
            ),
            ButtonField(
                key = Fields.GET_DETAILS_BUTTON.key,
                title = model.resourcesLoader.getStringOrDefault(R.string.search_trade_license, ""),
                icon = R.drawable.ic_search,
                backgroundRes = R.color.colorPrimary,
                groupKey = ""
            ),
            DividerField(R.dimen.dimen_16, android.R.color.transparent, "", 1)
        )

        else -> emptyList()
    }
    // Party types outside the four handled ones get an empty list, matching the empty branch in
    // fetchDetails. Because the search button uses the same GET_DETAILS_BUTTON key in every
    // branch, it is told apart only by the stored party type.
    model._applicationFields = fields
}
