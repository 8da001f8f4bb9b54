/*
 * Builds a read-only view of a party's details as a list of form fields, where only mobile and
 * email can be enabled, and tracks whether those two values are filled in. The init block picks
 * one field set from the party's identifiers and publishes it through a replaying flow. Text
 * changes recompute canSubmit in the UI state. A valid submit copies the contact values into the
 * party and sends a Submit action through _action. The collector started in init stores the party
 * in the saved-state handle and emits a Dismiss effect.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.application.fragment.addParty.Fields
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EditPartyViewModel(
    val party: Party,
    resourcesLoader: ResourcesLoader,
    handle: SavedStateHandle?
) : ViewModel() {

    /**
     * Replay of one lets a collector that subscribes after init still receive the field list
     * emitted there.
     */
    private val _applicationFieldsFlow = MutableSharedFlow<List<ApplicationField>>(1)
    val applicationFieldsFlow = _applicationFieldsFlow

    private val _uiState = MutableStateFlow(EditPartyUIState())
    val uiState: Flow<EditPartyUIState> = _uiState

    /**
     * With no replay, a Submit action reaches only a collector that is already subscribed, which
     * here is the one started in init.
     */
    private val _action = MutableSharedFlow<EditPartyAction>()
    val processAction: (EditPartyAction) -> Unit = {
        viewModelScope.launch { _action.emit(it) }
    }

    /**
     * With no replay, an effect pushed while nothing collects effect is lost.
     */
    private val _effect = MutableSharedFlow<EditPartyEffect>()
    val effect = _effect
    val pushEffect: (EditPartyEffect) -> Unit = {
        viewModelScope.launch { _effect.emit(it) }
    }

    /**
     * This list holds the same field objects that are emitted, so validation and submit read
     * whatever value those objects hold at call time.
     */
    var _applicationFields = emptyList<ApplicationField>()

    init {
        // With a null handle, nothing is stored under "PARTY_DETAILS" and the screen is still
        // dismissed.
        _action.filterIsInstance<EditPartyAction.Submit>().onEach {
            handle?.set("PARTY_DETAILS", it.party)
            pushEffect(EditPartyEffect.Dismiss)
        }.launchIn(viewModelScope)

        // Identity and name fields are created disabled, so only the contact fields can ever be
        // edited.
        val emiratesIdFields = listOf(
            EditTextField(
                key = Fields.EID.key,
                title = resourcesLoader.getStringOrDefault(R.string.emirates_id_required, ""),
                value = party.eid,
                mask = "###-####-#######-#",
                groupKey = "",
                isEnabled = false
            )
        )
        val passportNumberFields = listOf(
            EditTextField(
                key = Fields.PASSPORT_NUMBER.key,
                title = resourcesLoader.getStringOrDefault(R.string.passport_no_required, ""),
                value = party.passportNumber,
                groupKey = "",
                isEnabled = false
            )
        )
        val personalInfoFields = listOf(
            EditTextField(
                key = Fields.NAME_EN.key,
                title = resourcesLoader.getStringOrDefault(R.string.full_name_english_required, ""),
                value = party.nameEn,
                groupKey = "",
                isEnabled = false
            ),
            EditTextField(
                key = Fields.NAME_AR.key,
                title = resourcesLoader.getStringOrDefault(R.string.full_name_arabic_required, ""),
                value = party.nameAr,
                groupKey = "",
                isEnabled = false
            ),
            EditTextField(
                key = Fields.NATIONALITY.key,
                title = resourcesLoader.getStringOrDefault(R.string.nationality_required, ""),
                value = party.nationalityAr.ifArabic(resourcesLoader.isAr()).then(party.nationalityEn),
                groupKey = "",
                isEnabled = false
            ),
        )
        // Locale.US keeps day, month and year in Latin digits whatever the device locale is. A
        // missing passport date leaves the field value null.
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val passportDateFields = listOf(
            EditTextField(
                key = Fields.PASSPORT_ISSUE_DATE.key,
                title = resourcesLoader.getStringOrDefault(R.string.passport_issue_date, ""),
                value = party.passportIssueDate?.let { format.format(it) },
                groupKey = "",
                isEnabled = false
            ),
            EditTextField(
                key = Fields.PASSPORT_EXPIRY_DATE.key,
                title = resourcesLoader.getStringOrDefault(R.string.Passport_expiry_date, ""),
                value = party.passportExpiryDate?.let { format.format(it) },
                groupKey = "",
                isEnabled = false
            )
        )
        val companyFields = listOf(
            EditTextField(
                key = Fields.TRADE_LICENSE_NUMBER.key,
                title = resourcesLoader.getStringOrDefault(R.string.trade_license_number_required, ""),
                value = party.licenseNumber,
                groupKey = "",
                isEnabled = false
            ),
            EditTextField(
                key = Fields.NAME_EN.key,
                title = resourcesLoader.getStringOrDefault(R.string.full_name_english_required, ""),
                value = party.nameEn,
                groupKey = "",
                isEnabled = false
            ),
            EditTextField(
                key = Fields.NAME_AR.key,
                title = resourcesLoader.getStringOrDefault(R.string.full_name_arabic_required, ""),
                value = party.nameAr,
                groupKey = "",
                isEnabled = false
            )
        )
        // Whether each contact field can be edited comes from the party's own flags. Mobile uses
        // the number input type and email the email input type.
        val contactFields = listOf(
            EditTextField(
                key = Fields.MOBILE.key,
                title = resourcesLoader.getStringOrDefault(R.string.mobile_number_required, ""),
                description = resourcesLoader.getStringOrDefault(R.string.mobile_number_description_en, ""),
                value = party.phoneNumber,
                inputType = InputFieldInputType.NUMBER,
                groupKey = "",
                isEnabled = party.canEditPhone
            ),
            EditTextField(
                key = Fields.EMAIL.key,
                title = resourcesLoader.getStringOrDefault(R.string.email_required, ""),
                description = resourcesLoader.getStringOrDefault(R.string.email_description_en, ""),
                value = party.email,
                inputType = InputFieldInputType.EMAIL,
                groupKey = "",
                isEnabled = party.canEditEmail
            )
        )

        // Individuals are identified by Emirates ID or passport, companies by trade license
        val fields =
            if ((!party.eid.isNullOrBlank() || party.licenseNumber == null)) {
                // With eid non-blank, the Emirates ID set is used. With eid blank and
                // licenseNumber null, the passport set is used. With eid blank and licenseNumber
                // "" (not null), the company set is used, because only null is tested.
                if (party.eid.isNullOrBlank())
                    passportNumberFields + personalInfoFields + passportDateFields + contactFields
                else
                    emiratesIdFields + personalInfoFields + contactFields
            }
            else
                companyFields + contactFields

        // Kept so that isDataValid and submit can find the email and mobile fields by key.
        _applicationFields = fields

        viewModelScope.launch {
            _applicationFieldsFlow.emit(
                fields
            )
        }
    }

    /**
     * Builds a new state instead of copying the old one, so any other EditPartyUIState property
     * goes back to its constructor default.
     */
    fun onTextChange() {
        viewModelScope.launch {
            _uiState.update {
                EditPartyUIState(
                    canSubmit = isDataValid()
                )
            }
        }
    }

    /**
     * Closes without writing anything to the saved-state handle.
     */
    fun dismiss() {
        pushEffect(EditPartyEffect.Dismiss)
    }

    /**
     * Looks up the first EditTextField with each key. A missing field yields null, which fails the
     * check. For example, email "a@b" with mobile "  " returns false, because a blank mobile is
     * rejected just like a null one.
     */
    fun isDataValid(): Boolean {

        val email = (_applicationFields.filterIsInstance<EditTextField>()
            .firstOrNull { it.key == Fields.EMAIL.key }?.value)
        val mobile = _applicationFields.filterIsInstance<EditTextField>()
            .firstOrNull { it.key == Fields.MOBILE.key }?.value
        return (
                !email.isNullOrBlank()
                        && mobile?.isNotBlank() == true
                )

    }

    /**
     * Does nothing when validation fails. It re-reads both values instead of reusing the ones
     * isDataValid found.
     */
    fun submit() {
        if (isDataValid()) {
            val email = _applicationFields.filterIsInstance<EditTextField>()
                .firstOrNull { it.key == Fields.EMAIL.key }?.value
            val mobile = _applicationFields.filterIsInstance<EditTextField>()
                .firstOrNull { it.key == Fields.MOBILE.key }?.value

            // apply changes the constructor's party object itself, so anyone else holding that
            // object also sees the new phone number and email.
            processAction.invoke(
                EditPartyAction.Submit(
                    party = party.apply {
                        phoneNumber = mobile
                        this.email = email
                    }
                )
            )
        }
    }

}
