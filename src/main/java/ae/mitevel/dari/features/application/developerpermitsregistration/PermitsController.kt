/*
 * Supplies a developer-permit application flow with its data and its step forms, and hands every
 * ApplicationController member not overridden here to DefaultApplicationController. loadInitData
 * creates or loads the application and caches the permit container, project, financial summary and
 * look-ups in mutable fields. filterAndFillFields then reads those fields to build the
 * event-details and review steps, so if it runs before loading succeeds it has no choices or
 * stored values to show. submitApplicationStepForm and checkoutApplication send data through the
 * repo and write the returned container back into the same field, which the review step and
 * getSuccessStepData read afterwards. The application type given at construction decides which of
 * three panels each step gets.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import androidx.lifecycle.LiveData
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.local.entity.lookup.Exhibtion
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.remote.response.permit.Permits
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.Event
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.OffPlanUIContainer
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.application.toReview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import java.sql.Time
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * State cached by one call is read by later calls, so the same instance has to serve an
 * application from load through checkout. appType picks between the foreign exhibition, local
 * exhibition and launch event panels.
 */
class PermitsController(
    private val resourcesLoader: ResourcesLoader,
    val lookUpsRepo: LookUpsRepo,
    var projectId: Long,
    val appType: ApplicationType,
    val developerPermitsRepo: DeveloperPermitsRepo,
    val directoryRepo: DirectoryRepo,
) : ApplicationController by DefaultApplicationController {
    /**
     * Taken once when the controller is built and used as minDate of every date picker, so the
     * earliest selectable date does not move forward while the controller lives.
     */
    private val today: Date = Calendar.getInstance().time
    /**
     * Locale.US keeps the digits Latin on an Arabic device. The pattern gives a four-digit year, a
     * two-digit month and a two-digit day joined by hyphens, and the review fields use it for
     * every date they show.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Null until a load succeeds, and loadInitData refetches only while it is null. It is replaced
     * after the event-details step is saved and after checkout, and it is read by both field
     * builders and by getSuccessStepData.
     */
    var offPlanPermitsDetailsContainer: OffPlanPermitsDetailsContainer? = null
    /**
     * Filled during loading along with financialSummaryData, and passed with it into the review
     * summary.
     */
    var projectDetails: ProjectDetails? = null
    /**
     * Filled by getCountriesLookUps on success. While it is empty, the country dropdown has no
     * options and any stored country id resolves to no selection.
     */
    var countriesLookUps: List<Country> = listOf()
    /**
     * The local list feeds the local exhibition panel and the international list feeds the foreign
     * one. As with the countries, an empty list leaves the dropdown without options and the review
     * name without a match.
     */
    var localExhibtionsLookUps: List<Exhibtion> = listOf()
    var internationalExhibtionsLookUps: List<Exhibtion> = listOf()
    var financialSummaryData: FinancialSummaryContainer? = null
    /**
     * Holds the groups of the step last built by filterAndFillFields, and each call overwrites it.
     */
    private var stepGroups: List<ApplicationFieldGroup>? = null
    /**
     * Holds the validation map given with the last EVENT_DETAILS submission; other steps leave it
     * as it was.
     */
    private var validationMap: Map<String, Boolean>? = null

    /** The id of the permit application the repo holds (created, reopened or saved last). */
    val applicationId: Long
        get() = developerPermitsRepo.applicationId

    /**
     * Returns the repo's countries as LiveData and, in the success block, stores them in
     * countriesLookUps. Both foreign exhibition panels match ids against that list.
     */
    fun getCountriesLookUps() =
        lookUpsRepo.getCountriesDotNet().toLiveData().doOnSuccess { countries ->
            countriesLookUps = countries
        }

    /**
     * A metadata of null or -1 means no application exists yet, so one is created; any other value
     * is taken as the id of an existing application. For metadata 42 with no container cached,
     * application 42 is loaded, and a second call after that returns success without a request.
     */
    override fun loadInitData(
        metadata: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        applicationStepToEdit: String?,
    ) : LiveData<Result<Any>> = if (metadata == null || metadata == -1L) {
        // The application is created first; the project, its financial summary and the look-ups of
        // the application type then load into this controller's fields, which filterAndFillFields
        // reads later.
        flowOF(InitPermitApplication(this)).asLiveData()
            .switchMapOnSuccess(GetPermitApplicationOffPlanHandler(this))
    } else if (offPlanPermitsDetailsContainer == null) {
        // Loads the given application, then the same handler as the create path fills the
        // controller's fields from it.
        flowOF { loadPermitApplication(metadata) }.asLiveData()
            .switchMapOnSuccess(GetPermitApplicationOffPlanHandler(this))
    } else {
        // Returning success without refetching keeps in-memory changes.
        LiveDataResultSuccess as LiveData<Result<Any>>
    }


    /**
     * Both handled steps start from the review summary of the cached container, project and
     * financial summary, then append one panel chosen by appType: foreign exhibition, local
     * exhibition or, for any other type, launch event. EVENT_DETAILS builds editable fields whose
     * values come first from usersInput and then from the stored container. REVIEW_AND_PAY builds
     * read-only text fields whose values come first from fieldsGrouped. Any other step key gets an
     * empty list and map.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // The summary is copied into a new mutable list and map so the panel can be appended with
        // addAll and putAll. The copies leave the collections returned by toReview as they were.
        val stepFields: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> =
            when (Permits.Step.getStep(stepKey)) {
                // Editable form: the dropdowns take option keys as values, the date pickers take a
                // Date and the time picker takes milliseconds of the day.
                Permits.Step.EVENT_DETAILS -> {
                    // The same summary the review step builds, so the panel's group comes after
                    // the summary's groups in the returned list.
                    OffPlanUIContainer(
                        offPlanPermitsDetailsContainer,
                        projectDetails,
                        financialSummaryData,
                    ).toReview(resourcesLoader = resourcesLoader, isApplicationFlow = false).let { reviewFields ->
                        mutableListOf<ApplicationFieldGroup>().apply { addAll(reviewFields.first) } to
                            mutableMapOf<String, List<ApplicationField>>().apply { putAll(reviewFields.second) }
                    }.let { fields ->
                        if (appType == RealStateForeignExhibition) {
                            // Inside apply, first and second are the mutable copies, so the addAll
                            // and putAll at the end of the block change the pair that this branch
                            // returns.
                            fields.apply {
                                val isAr = resourcesLoader.isAr
                                // The user's choice wins over the stored value. This panel falls
                                // back to exhibitionLaunchDate, while the local exhibition panel
                                // falls back to eventLaunchDate.
                                val exibtionLaunchDate =
                                    get<Date>("FIELD_EXHIBTION_LAUNCH_DATE", usersInput)
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.exhibitionLaunchDate
                                // Dropdown values are option keys, which are ids turned into
                                // strings, so toLong turns them back; for example "12" becomes
                                // 12L. A value that is not a number would throw
                                // NumberFormatException.
                                val countryId =
                                    get<String>("FIELD_COUNTRY", usersInput)?.toLong()
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.countryID
                                // The id is matched against the cached look-up rather than used
                                // directly. An id missing from countriesLookUps, or a list not yet
                                // loaded, leaves the dropdown with no value even when an id was
                                // stored.
                                val selectedCountry: Country? =
                                    countriesLookUps.firstOrNull { country ->
                                        country.id == countryId
                                    }
                                // Resolved the same way as the country: the typed choice first,
                                // the stored exhibtionId second, then matched against
                                // internationalExhibtionsLookUps.
                                val exhibtionId =
                                    get<String>("FIELD_EXHIBTION_NAME", usersInput)?.toLong()
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.exhibtionId
                                val selectedExhibitionInternational: Exhibtion? =
                                    internationalExhibtionsLookUps.firstOrNull { exhibtion ->
                                        exhibtion.id == exhibtionId
                                    }
                                (listOf(
                                    ApplicationFieldGroup(
                                        key = "PANEL_FOREIGN_EXHIBTION_KEY",
                                        title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_details, ""),
                                    )
                                ) to mapOf(
                                    "PANEL_FOREIGN_EXHIBTION_KEY" to listOf(
                                        DropdownField(
                                            key = "FIELD_COUNTRY",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_select_exhibition_country, ""),
                                            hint = resourcesLoader.getStringOrDefault(R.string.offplan_form_field_hint, ""),
                                            options = countriesLookUps.map { country ->
                                                Option(
                                                    key = country.id.toString(),
                                                    value = country.nameAr.ifArabic(isAr).then(country.nameEn)
                                                )
                                            },
                                            groupKey = "PANEL_FOREIGN_EXHIBTION_KEY",
                                            order = 0,
                                            isMandatory = true,
                                            value = selectedCountry?.id?.toString(),
                                        ), DropdownField(
                                            key = "FIELD_EXHIBTION_NAME",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_name, ""),
                                            hint = resourcesLoader.getStringOrDefault(R.string.offplan_form_field_hint, ""),
                                            options = internationalExhibtionsLookUps.map { exhibtion ->
                                                Option(
                                                    key = exhibtion.id.toString(),
                                                    value = exhibtion.nameAr.ifArabic(isAr).then(exhibtion.nameEn)
                                                )
                                            },
                                            groupKey = "PANEL_FOREIGN_EXHIBTION_KEY",
                                            order = 1,
                                            isMandatory = true,
                                            value = selectedExhibitionInternational?.id?.toString(),
                                        ), DateSelectionField(
                                            key = "FIELD_EXHIBTION_LAUNCH_DATE",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_launch_date, ""),
                                            isMandatory = true,
                                            groupKey = "PANEL_FOREIGN_EXHIBTION_KEY",
                                            order = 2,
                                            selectedDate = exibtionLaunchDate,
                                            minDate = today,
                                        )
                                    )
                                )).let { newFields ->
                                    first.addAll(newFields.first)
                                    // The panel's group goes after the summary groups, and its
                                    // fields go in under PANEL_FOREIGN_EXHIBTION_KEY. putAll
                                    // replaces any summary entry that already uses that key.
                                    second.putAll(newFields.second)
                                }
                            }
                        } else if (appType == RealStateLocalExhibition) {
                            // Local exhibitions have no country, only the exhibition chosen from
                            // localExhibtionsLookUps and its launch date.
                            fields.apply {
                                val exhibtionId =
                                    get<String>("FIELD_EXHIBTION_NAME", usersInput)?.toLong()
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.exhibtionId
                                val selectedLocalExhibtion: Exhibtion? =
                                    localExhibtionsLookUps.firstOrNull { exhibtion ->
                                        exhibtion.id == exhibtionId
                                    }
                                // Falls back to eventLaunchDate, the same stored field the launch
                                // event panel uses.
                                val exibtionLaunchDate =
                                    get<Date>("FIELD_EXHIBTION_LAUNCH_DATE", usersInput)
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchDate
                                // isAr picks nameAr over nameEn for each option label, as in the
                                // foreign panel.
                                val isAr = resourcesLoader.isAr
                                (listOf(
                                    ApplicationFieldGroup(
                                        key = "PANEL_EXHIBTION_KEY",
                                        title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition, ""),
                                    )
                                ) to mapOf(
                                    "PANEL_EXHIBTION_KEY" to listOf(
                                        DropdownField(
                                            key = "FIELD_EXHIBTION_NAME",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_name, ""),
                                            hint = resourcesLoader.getStringOrDefault(R.string.offplan_form_field_hint, ""),
                                            options = localExhibtionsLookUps.map { exhibtion ->
                                                Option(
                                                    key = exhibtion.id.toString(),
                                                    value = exhibtion.nameAr.ifArabic(isAr).then(exhibtion.nameEn)
                                                )
                                            },
                                            groupKey = "PANEL_EXHIBTION_KEY",
                                            order = 0,
                                            isMandatory = true,
                                            value = selectedLocalExhibtion?.id?.toString(),
                                        ),
                                        DateSelectionField(
                                            key = "FIELD_EXHIBTION_LAUNCH_DATE",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_launch_date, ""),
                                            isMandatory = true,
                                            groupKey = "PANEL_LAUNCH_EVENT_KEY",
                                            order = 1,
                                            selectedDate = exibtionLaunchDate,
                                            minDate = today,
                                        )
                                    )
                                )).let { newFields ->
                                    first.addAll(newFields.first)
                                    // Appends the local panel's group and its two fields, as the
                                    // foreign branch does.
                                    second.putAll(newFields.second)
                                }
                            }
                        } else {
                            // Used for every appType other than the two exhibition types. The
                            // stored time is text parsed by LocalTime.parse, which accepts forms
                            // such as 14:30 or 14:30:00. 14:30 is 52,200 seconds of the day, so
                            // the picker gets 52,200,000. Text in any other form throws
                            // DateTimeParseException.
                            fields.apply {
                                // The picked Date wins; otherwise the stored eventLaunchDate is
                                // used.
                                val launchDate =
                                    get<Date>("FIELD_EVENT_DATE", usersInput)
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchDate
                                // Stored launch time is converted to milliseconds of the day
                                val launchTime =
                                    get<Long>("FIELD_EVENT_TIME", usersInput) ?: offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchTime?.let {
                                        (LocalTime.parse((it)).toSecondOfDay() * 1000).toLong()
                                    }

                                (listOf(
                                    ApplicationFieldGroup(
                                        key = "PANEL_LAUNCH_EVENT_KEY",
                                        title = resourcesLoader.getStringOrDefault(R.string.offplan_form_launch_event, ""),
                                    )
                                ) to mapOf(
                                    "PANEL_LAUNCH_EVENT_KEY" to listOf(
                                        DateSelectionField(
                                            key = "FIELD_EVENT_DATE",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_event_date, ""),
                                            isMandatory = true,
                                            groupKey = "PANEL_LAUNCH_EVENT_KEY",
                                            order = 0,
                                            selectedDate = launchDate,
                                            minDate = today,
                                        ), TimeSelectionField(
                                            key = "FIELD_EVENT_TIME",
                                            title = resourcesLoader.getStringOrDefault(R.string.offplan_form_event_time, ""),
                                            groupKey = "PANEL_LAUNCH_EVENT_KEY",
                                            order = 1,
                                            isMandatory = true,
                                            selectedTime = launchTime,
                                        )
                                    )
                                )).let { newFields ->
                                    first.addAll(newFields.first)
                                    // Appends the launch event group with its date and time
                                    // fields.
                                    second.putAll(newFields.second)
                                }
                            }
                        }
                    }
                }

                // The review shows text only: ids become localized names and dates become text
                // through sdf. Values are read from fieldsGrouped with getSingle, not from
                // usersInput as in EVENT_DETAILS.
                Permits.Step.REVIEW_AND_PAY -> {
                    // The same summary as EVENT_DETAILS, copied the same way so the review panel
                    // can be appended.
                    OffPlanUIContainer(
                        offPlanPermitsDetailsContainer,
                        projectDetails,
                        financialSummaryData,
                    ).toReview(resourcesLoader = resourcesLoader, isApplicationFlow = false).let { reviewFields ->
                        mutableListOf<ApplicationFieldGroup>().apply { addAll(reviewFields.first) } to
                            mutableMapOf<String, List<ApplicationField>>().apply { putAll(reviewFields.second) }
                    }.let { fields ->
                        if (appType == RealStateForeignExhibition) {
                            // Shows the country, exhibition name and launch date of a foreign
                            // exhibition as text.
                            fields.apply {
                                // isAr decides whether nameAr or nameEn of the matched country and
                                // exhibition is shown.
                                val isAr = resourcesLoader.isAr
                                // Same precedence as the form: the entered date first, then the
                                // stored exhibitionLaunchDate. sdf later turns it into yyyy-MM-dd
                                // text.
                                val exibtionLaunchDate =
                                    getSingle<Date>("FIELD_EXHIBTION_LAUNCH_DATE", fieldsGrouped)
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.exhibitionLaunchDate
                                // This is typed Any? because it holds either the id parsed from
                                // fieldsGrouped or the id stored on the application, whichever one
                                // is present.
                                val exhibtionId: Any? =
                                    getSingle<String>("FIELD_EXHIBTION_NAME", fieldsGrouped)?.toLong()
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.exhibtionId
                                // Typed Any? like exhibtionId, so the comparison below uses
                                // equals. It matches only when both sides hold the same boxed type
                                // and value.
                                val countryId: Any? =
                                    getSingle<String>("FIELD_COUNTRY", fieldsGrouped)?.toLong()
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.countryID
                                // Null when the id is absent from countriesLookUps or the list is
                                // not yet loaded, and then both names passed to the text field are
                                // null.
                                val selectedCountry: Country? =
                                    countriesLookUps.firstOrNull { country ->
                                        country.id == countryId
                                    }
                                // Matched the same way against internationalExhibtionsLookUps.
                                val selectedExhibitionInternational: Exhibtion? =
                                    internationalExhibtionsLookUps.firstOrNull { exhibtion ->
                                        exhibtion.id == exhibtionId
                                    }
                                (listOf(
                                    ApplicationFieldGroup(
                                        key = "PANEL_FOREIGN_EXHIBTION_KEY",
                                        title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_details, ""),
                                    )
                                ) to mapOf(
                                    "PANEL_FOREIGN_EXHIBTION_KEY" to listOf(
                                        TextField(
                                            "FIELD_COUNTRY",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_select_exhibition_country, ""),
                                            selectedCountry?.nameAr.ifArabic(isAr).then(selectedCountry?.nameEn),
                                            "PANEL_FOREIGN_EXHIBTION_KEY",
                                        ), TextField(
                                            "FIELD_EXHIBTION_NAME",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_name, ""),
                                            selectedExhibitionInternational?.nameAr.ifArabic(isAr)
                                                .then(selectedExhibitionInternational?.nameEn),
                                            "PANEL_FOREIGN_EXHIBTION_KEY",
                                        ), TextField(
                                            "FIELD_EXHIBTION_LAUNCH_DATE",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_launch_date, ""),
                                            exibtionLaunchDate?.let { sdf.format(it) },
                                            "PANEL_FOREIGN_EXHIBTION_KEY",
                                        )
                                    )
                                )).let { newFields ->
                                    first.addAll(newFields.first)
                                    // Appends the foreign review group and its three text fields.
                                    second.putAll(newFields.second)
                                }
                            }
                        } else if (appType == RealStateLocalExhibition) {
                            // Review of a local exhibition: its name and launch date as text, with
                            // no country.
                            fields.apply {
                                val isAr = resourcesLoader.isAr
                                // Falls back to eventLaunchDate, as the local form does, not to
                                // exhibitionLaunchDate.
                                val exibtionLaunchDate =
                                    getSingle<Date>("FIELD_EXHIBTION_LAUNCH_DATE", fieldsGrouped)
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchDate
                                // The entered id first, then the stored exhibtionId. It is typed
                                // Any?, so the match below uses equals.
                                val exhibtionId: Any? =
                                    getSingle<String>("FIELD_EXHIBTION_NAME", fieldsGrouped)?.toLong()
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.exhibtionId
                                // Null when the id is not among localExhibtionsLookUps, so both
                                // names passed to the text field are null.
                                val selectedLocalExhibtion: Exhibtion? =
                                    localExhibtionsLookUps.firstOrNull { exhibtion ->
                                        exhibtion.id == exhibtionId
                                    }
                                (listOf(
                                    ApplicationFieldGroup(
                                        key = "PANEL_EXHIBTION_KEY",
                                        title = resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition, ""),
                                    )
                                ) to mapOf(
                                    "PANEL_EXHIBTION_KEY" to listOf(
                                        TextField(
                                            "FIELD_EXHIBTION_NAME",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_name, ""),
                                            selectedLocalExhibtion?.nameAr.ifArabic(isAr).then(selectedLocalExhibtion?.nameEn),
                                            "PANEL_EXHIBTION_KEY",
                                        ),
                                        TextField(
                                            "FIELD_EXHIBTION_LAUNCH_DATE",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_exhibition_launch_date, ""),
                                            exibtionLaunchDate?.let { sdf.format(it) },
                                            "PANEL_LAUNCH_EVENT_KEY",
                                        )
                                    )
                                )).let { newFields ->
                                    first.addAll(newFields.first)
                                    // Appends the local review group and its two text fields.
                                    second.putAll(newFields.second)
                                }
                            }
                        } else {
                            // Shows the launch event date and time as text for every other
                            // appType.
                            fields.apply {
                                // The entered date first, then the stored eventLaunchDate,
                                // formatted by sdf.
                                val launchDate =
                                    getSingle<Date>("FIELD_EVENT_DATE", fieldsGrouped)
                                        ?: offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchDate
                                // Both sources end as 12-hour text with an AM/PM marker in US
                                // locale. A picked value is read as milliseconds from the epoch in
                                // the default time zone; with that zone at UTC, 52,200,000 prints
                                // 02:30 PM. Stored text goes through java.sql.Time.valueOf, which
                                // takes only hh:mm:ss, so 14:30:00 prints 02:30 PM, while 14:30
                                // throws IllegalArgumentException.
                                val launchTime =
                                    getSingle<Long>("FIELD_EVENT_TIME", fieldsGrouped)?.let { time ->
                                        SimpleDateFormat("hh:mm a", Locale.US).format(
                                            Calendar.getInstance().apply { timeInMillis = time }.time
                                        )
                                    } ?: offPlanPermitsDetailsContainer?.exibitionDetail?.eventLaunchTime?.let { time ->
                                        SimpleDateFormat("hh:mm a", Locale.US).format(
                                            Calendar.getInstance().apply { timeInMillis = Time.valueOf(time).time }.time
                                        )
                                    }
                                (listOf(
                                    ApplicationFieldGroup(
                                        key = "PANEL_LAUNCH_EVENT_KEY",
                                        title = resourcesLoader.getStringOrDefault(R.string.offplan_form_launch_event, ""),
                                    )
                                ) to mapOf(
                                    "PANEL_LAUNCH_EVENT_KEY" to listOf(
                                        TextField(
                                            "",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_event_date, ""),
                                            launchDate?.let { sdf.format(it) },
                                            "PANEL_LAUNCH_EVENT_KEY",
                                        ), TextField(
                                            "",
                                            resourcesLoader.getStringOrDefault(R.string.offplan_form_event_time, ""),
                                            launchTime,
                                            "PANEL_LAUNCH_EVENT_KEY",
                                        )
                                    )
                                )).let { newFields ->
                                    first.addAll(newFields.first)
                                    // Appends the launch event review group and its two text
                                    // fields.
                                    second.putAll(newFields.second)
                                }
                            }
                        }
                    }
                }

                else -> listOf<ApplicationFieldGroup>() to mapOf<String, List<ApplicationField>>()
            }
        // Keeps the groups just built. A step key outside the two handled steps stores an empty
        // list.
        stepGroups = stepFields.first
        stepFields.second.values.flatten()
        // Returns the same pair whose groups were just stored.
        return stepFields
    }

    /**
     * Reports the type given at construction, the same value that picks each step's panel.
     */
    override val applicationType: ApplicationType
        get() = appType

    override val shouldOverrideScreenTitle: Boolean
        get() = false

    /**
     * Uses the resourcesLoader passed in, not the field. Only the last step shows submit: with
     * three steps, positions 0 and 1 show continue and position 2 shows submit. An empty list has
     * lastIndex -1, so every position shows continue.
     */
    override fun getStepCTAText(
        steps: List<String?>,
        stepPosition: Int,
        resourcesLoader: ResourcesLoader,
    ) : String = resourcesLoader.getStringOrDefault(
        if (stepPosition == steps.lastIndex)
            R.string.subscription_submit
        else
            R.string.application_continue_button_title, ""
    )


    /**
     * Reads the cached container, which checkoutApplication refreshes first. Called before
     * checkout, it reports the status that was loaded earlier.
     */
    override fun getSuccessStepData(
        appServices: List<ApplicationField>,
    ): ApplicationSuccessData {
        // isPayment is true only when the application status maps to DARI_PENDING_PAYMENT. With no
        // container cached, getValue receives null.
        val isPendingPayment =
            ApplicationStep.getValue(offPlanPermitsDetailsContainer?.applicationDetails?.applicationStatus) == ApplicationStep.DARI_PENDING_PAYMENT
        // Only isPayment is set; every other field keeps ApplicationSuccessData's default.
        return ApplicationSuccessData(
            isPayment = isPendingPayment,
        )
    }

    /**
     * The order matters. The application the repo holds is checked out first, then read back, and
     * the cached container is replaced. getSuccessStepData reads the same refreshed container.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ) : LiveData<out Result<*>> =
        flowOF { CheckoutPermitApplication(this)() as Result<Any> }.asLiveData()
            .switchMapOnSuccess(CheckoutApplicationLiveData(this))

    /**
     * Only EVENT_DETAILS sends anything: the step is saved by the application type's own call.
     * Every other step returns success without a call.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ) : LiveData<Result<Any>> = when (Permits.Step.getStep(stepKey)) {
        // The request runs inside the flow, so it starts only once the LiveData built by
        // asLiveData is observed.
        Permits.Step.EVENT_DETAILS -> {
            // this. is needed because the parameter of the same name shadows the field.
            this.validationMap = validationMap
            // The saved application comes back with its event details, which the review step shows.
            flowOF { submitApplicationStepForm(fieldsInput) as Result<OffPlanPermitsDetailsContainer> }
                .asLiveData().doOnSuccess(OffPlanContainerSetter(this)) as LiveData<Result<Any>>
        }

        else -> LiveDataResultSuccess as LiveData<Result<Any>>
    }

    companion object
}
