/*
 * Turns the repository's profession-details result into screen state for one profession or
 * company. Sending a LoadProfessionDetails event into _event makes the event mediator attach the
 * repository's result for that id. Each emission then goes through setMediator, which sets state
 * to Loading, Success or Failure. On success, setMediator builds a localized ProfessionDetails,
 * flags whether the owner is a company, assembles titled groups of label/value rows, and then
 * reports the raw response to analytics. The state, profession and isCompany values are set
 * synchronously, while the row groups are posted and arrive later.
 */
package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails
import ae.mitevel.dari.core.local.entity.profession.ProfessionalDetails
import ae.mitevel.dari.core.local.entity.profession.ProfessionalGroupDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isEnglish is fixed at construction and picks the English or Arabic text for every localized
 * field. Loading uses the id carried by the event, not the stored professionId.
 */
class DirectoryProfessionDetailsViewModel(
    repo: DirectoryRepo,
    private val resourcesLoader: ResourcesLoader,
    isEnglish: Boolean,
    private val directoryAnalytics: DirectoryAnalytics,
    val professionId: Long,
) : ViewModel() {
    /**
     * Follows each repository emission, so it moves from Loading to either Success or Failure.
     */
    private val _state = SingleLiveData<DirectoryProfessionDetailsViewState>()
    val state = _state
    /**
     * Uses a fixed day/month/year pattern with Locale.US, so the output does not follow the device
     * locale. Every date row goes through this one instance.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Holds the localized details built from the last successful response.
     */
    val _profession = SingleLiveData<ProfessionDetails>()
    val profession = _profession

    /**
     * True only when the owner type maps to OwnerType.Company; individuals and any other type give
     * false.
     */
    val _isCompany = SingleLiveData<Boolean>()
    val isCompany = _isCompany

    /**
     * Ordered list of titled row groups for the screen. It is filled with postValue, so it is
     * delivered after state and profession have already changed.
     */
    private val _groupsAndFields =
        MutableLiveData<ArrayList<ProfessionalGroupDetails>>()
    val groupsAndFields = _groupsAndFields

    val _event = SingleLiveData<DirectoryProfessionDetailsEvent>()
    /**
     * The lambda returns true only for LoadProfessionDetails and false for any other event. Each
     * handled event attaches a new repository source, and every value that source emits reaches
     * setMediator.
     */
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is DirectoryProfessionDetailsEvent.LoadProfessionDetails -> {
                // isEnglish is captured from the constructor, so every load for this ViewModel
                // uses the same language.
                mediator.addSource(repo.getProfessionById(event.professionId)) {
                    setMediator(it, isEnglish)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Dispatches on the Result subtype. Any subtype other than Success, Loading or Error leaves
     * every value untouched.
     */
    private fun setMediator(result: Result<ProfessionDetailsResponse>, isEnglish: Boolean) {
        if (result is Result.Success) {
            // Success is set before profession is filled in. Because setValue notifies observers
            // immediately, a state observer that reacts to Success still sees the previous
            // profession value.
            _state.value = DirectoryProfessionDetailsViewState.Success
            val data = result.data
            // Arguments are positional, so their order must match the ProfessionDetails
            // constructor. getTextByLocal picks the English or Arabic variant. Only professionType
            // is forced non-null, becoming "" when the chosen text is null.
            _profession.value = ProfessionDetails(
                data.id,
                data.ownerId,
                data.tradeLicenseNumber,
                OwnerType.getType(data.ownerType),
                data.imageUrl,
                data.phoneWork,
                data.phoneMobile,
                data.address,
                data.contactEmail,
                getTextByLocal(data.companyNameEn, data.companyNameAr, isEnglish),
                getTextByLocal(data.nameEn, data.nameAr, isEnglish),
                data.companyTradeLicenseNumber,
                getTextByLocal(data.professionType, data.professionTypeAr, isEnglish) ?: "",
                data.startDate,
                data.endDate,
                data.licenseNumber,
                data.email,
                data.mobile,
                data.isCertified,
                data.employees.map {
                    // Maps each employee to a Profession. A missing id becomes -1 and a missing
                    // trade license number becomes "". The null, "" and 0.0 slots are filled with
                    // fixed values and are not taken from the response.
                    Profession(
                        it.id ?: -1,
                        getTextByLocal(it.nameEn, it.nameAr, isEnglish),
                        null,
                        getTextByLocal(it.professionTypeEn, it.professionTypeAr, isEnglish),
                        "",
                        it.tradeLicenseNumber ?: "",
                        it.email,
                        it.mobile,
                        it.imageUrl,
                        it.isCertified,
                        0.0
                    )
                },
                data.companyTradeLicenseEndDate,
                data.companyTradeLicenseStartDate,
                data.isEmployee,
            )

            // Compares against the value that was set just above.
            _isCompany.value = _profession.value?.ownerType == OwnerType.Company
            _profession.value?.let {
                with(_groupsAndFields) {
                    // isEmployee must be exactly true; null counts as false. A Company owner is
                    // treated as the company case whatever isEmployee holds.
                    val isIndividualEmployee =
                        it.isEmployee == true && it.ownerType == OwnerType.Individual
                    val isCompanyEmployee = it.ownerType == OwnerType.Company

                    // Groups are added in a fixed order. An Individual non-employee gets one
                    // group, an Individual employee gets two (individual, then company), a Company
                    // gets only the company group, and any other owner type gets an empty list.
                    val fieldsGroups = arrayListOf<ProfessionalGroupDetails>()
                    if (it.ownerType == OwnerType.Individual) {
                        // Missing text and dates show "-". The last row always shows the active
                        // text, whatever the response holds.
                        fieldsGroups.add(
                            ProfessionalGroupDetails(
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.text_details_title,
                                    ""
                                ),
                                key = "individualDetails",
                                details = arrayListOf(
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_profession_type,
                                            ""
                                        ),
                                        value = it.professionType
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_email,
                                            ""
                                        ),
                                        value = it.email ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_mobile_number,
                                            ""
                                        ),
                                        value = it.mobile ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_trade_license_number,
                                            ""
                                        ),
                                        value = it.licenseNumber ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_individual_trade_license_start_date,
                                            ""
                                        ),
                                        value = it.startDate?.let { time ->
                                            sdf.format(time)
                                        } ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_individual_trade_license_end_date,
                                            ""
                                        ),
                                        value = it.endDate?.let { time ->
                                            sdf.format(time)
                                        } ?: "-"
                                    ),

                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_rera,
                                            ""
                                        ),
                                        value = resourcesLoader.getString(R.string.text_active)
                                    )
                                )
                            )
                        )
                    }
                    // For an individual employee, the profession type, license number and
                    // individual date rows carry null instead of a value or "-". For a company
                    // owner, those rows carry the value, or "-" when it is missing. The else
                    // branch binds the whole elvis expression, so a company with no license number
                    // gets "-".
                    if (isCompanyEmployee || isIndividualEmployee) {
                        fieldsGroups.add(
                            ProfessionalGroupDetails(
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.text_company_details_title,
                                    ""
                                ),
                                key = "companyDetails",
                                details = arrayListOf(
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_entity_name,
                                            ""
                                        ),
                                        value = it.companyName ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_profession_type,
                                            ""
                                        ),
                                        value = if (isIndividualEmployee) null else it.professionType
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_entity_trade_license_no,
                                            ""
                                        ),
                                        value = it.companyTradeLicenseNumber ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_license_number,
                                            ""
                                        ),

                                        value = if (isIndividualEmployee) null else it.licenseNumber
                                            ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_individual_trade_license_start_date,
                                            ""
                                        ),

                                        value = if (isIndividualEmployee) null else it.startDate?.let { time ->
                                            sdf.format(time)
                                        } ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_individual_trade_license_end_date,
                                            ""
                                        ),
                                        value = if (isIndividualEmployee) null else it.endDate?.let { time ->
                                            sdf.format(time)
                                        } ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_company_trade_license_start_date,
                                            ""
                                        ),
                                        value = it.companyTradeLicenseStartDate?.let { time ->
                                            sdf.format(time)
                                        } ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_company_trade_license_end_date,
                                            ""
                                        ),
                                        value = it.companyTradeLicenseEndDate?.let { time ->
                                            sdf.format(time)
                                        } ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_company_email,
                                            ""
                                        ),
                                        value = it.contactEmail ?: "-"
                                    ),
                                    ProfessionalDetails(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.text_office_phone,
                                            ""
                                        ),
                                        value = it.phoneWork ?: "-"
                                    )
                                )
                            )
                        )
                    }
                    // postValue delivers on the main thread later. If several posts happen before
                    // delivery, observers receive only the last one.
                    postValue(fieldsGroups)

                }

            }

            // Analytics gets the unmapped response, and only after every view value has been set
            // or posted.
            directoryAnalytics.professionDetails(result.data)
        } else if (result is Result.Loading) {
            // Only state changes here; profession and groups keep their previous values.
            _state.value = DirectoryProfessionDetailsViewState.Loading
        } else if (result is Result.Error) {
            // The whole Result.Error is wrapped so the view can read its details.
            _state.value = DirectoryProfessionDetailsViewState.Failure(result)
        }
    }

}
