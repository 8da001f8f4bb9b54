/*
 * Reads the values the user typed into the add-party form and starts the details lookup that
 * matches the selected party type. Each branch finds its inputs in model._applicationFields by
 * both key and field class, and a missing field gives null. It then launches the lookup on the
 * view model's scope. The field list it reads is the one updateSelectedPartyType builds for the
 * same party type, so the keys and classes searched here must match the ones created there.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.remote.response.PartyType
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Although declared suspend, this returns as soon as the lookup is launched; the result arrives
 * later through whichever model method runs in the launched coroutine.
 */
internal suspend fun fetchDetails(model: AddPartyViewModel) {
    // The previous result is cleared first, even for party types that fall into the empty else
    // branch, so a stale party never survives a new search.
    model.fetchedParty = null
    when (model.selectedPartyType) {
        PartyType.UAE -> {
            // Matching on both key and class means a field with the right key but a different
            // class counts as absent and yields null rather than failing a cast.
            val eid = model._applicationFields.firstOrNull { it.key == Fields.EID.key
                    && it is EditTextField }?.let {
                    field ->
                (field as? EditTextField)?.value
            }
            // The selected date is formatted only when present; with Locale.US the digits stay
            // ASCII on any device, e.g. 5 March 1990 becomes "1990-03-05".
            val dob = model._applicationFields.firstOrNull { it.key == Fields.DATE_OF_BIRTH.key && it is DateSelectionField }?.let {
                    field ->
                (field as? DateSelectionField)?.selectedDate
            }?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
            model.viewModelScope.launch {
                model.loadUaePartyDetails(eid, dob)
            }
        }

        PartyType.NonUAE -> {
            val passportNumber = model._applicationFields.firstOrNull {
                it.key == Fields.PASSPORT_NUMBER.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }
            val nationality = model._applicationFields.firstOrNull {
                it.key == Fields.NATIONALITY.key && it is DropdownField
            }?.let { field ->
                (field as? DropdownField)?.value
            }
            val mobile = model._applicationFields.firstOrNull {
                it.key == Fields.MOBILE.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }
            val email = model._applicationFields.firstOrNull {
                it.key == Fields.EMAIL.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }

            // Arguments go in the order passport, nationality, mobile, email, which is not the
            // order the fields appear on screen.
            model.viewModelScope.launch {
                model.fetchNoneUaePartyDetails(passportNumber, nationality,mobile,email)
            }
        }

        PartyType.COMPANY -> {
            val tradeLicenseNumber = model._applicationFields.firstOrNull {
                it.key == Fields.TRADE_LICENSE_NUMBER.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }
            model.viewModelScope.launch {
                model.fetchCompanyPartyDetails(tradeLicenseNumber)
            }
        }

        PartyType.GOVERNMENT -> {
            val entityIdNo = model._applicationFields.firstOrNull {
                it.key == Fields.ENTITY_ID_NUMBER.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }

            val nameEn = model._applicationFields.firstOrNull {
                it.key == Fields.NAME_EN.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }

            val nameAr = model._applicationFields.firstOrNull {
                it.key == Fields.NAME_AR.key && it is EditTextField
            }?.let { field ->
                (field as? EditTextField)?.value
            }
            // Names are passed English first, then Arabic, the reverse of their on-screen order.
            model.viewModelScope.launch {
                model.searchGovEntities(entityIdNo, nameEn, nameAr)
            }
        }

        else -> {}
    }
}
