/*
 * Turns one directory employee's Profession and optional ProfessionDetails into two titled groups
 * of label/value rows. The view model is built once per fragment with those two objects and a
 * ResourcesLoader, and it builds nothing until a LoadProfessionDetails event reaches _event. The
 * event mediator then assembles an individual group and a company group and posts the list to
 * groupsAndFields, which observers read. Other event types are reported as unhandled by returning
 * false.
 */
package ae.mitevel.dari.features.directory.professions.employee

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails
import ae.mitevel.dari.core.local.entity.profession.ProfessionalDetails
import ae.mitevel.dari.core.local.entity.profession.ProfessionalGroupDetails
import ae.mitevel.dari.features.directory.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DirectoryEmployeeDetailsViewModel (
    val employee: Profession,
    val profession: ProfessionDetails?,
    private val resourcesLoader: ResourcesLoader
): ViewModel() {

    /**
     * One formatter is shared by every date row. It writes a two-digit day, a two-digit month and
     * a four-digit year, separated by slashes, and Locale.US keeps the digits Western whatever the
     * device locale.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Holds no value until the first LoadProfessionDetails event that arrives with a non-null
     * profession.
     */
    private val _groupsAndFields = MutableLiveData<ArrayList<ProfessionalGroupDetails>>()
    /**
     * This is the same object as _groupsAndFields, so observers receive each list that is posted.
     */
    val groupsAndFields = _groupsAndFields
    val state = SingleLiveData<DirectoryEmployeeDetailsViewState>()

    /**
     * Callers put events here, and the mediator below reacts to each one.
     */
    @JvmField val _event: SingleLiveData<DirectoryEmployeeDetailsEvent> = SingleLiveData()

    // Returns true when the event was handled here
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is DirectoryEmployeeDetailsEvent.LoadProfessionDetails -> {
                // When profession is null nothing is posted, yet the event still counts as handled
                // because control falls through to the final true. Inside run, unqualified names
                // such as startDate, companyName and phoneMobile are read from the profession
                // object, while employee fields are named explicitly.
                profession?.run {
                    // postValue hands the list to the main thread asynchronously, so it may be
                    // called from any thread. If two lists are posted before dispatch, observers
                    // see only the later one.
                    _groupsAndFields.postValue(arrayListOf<ProfessionalGroupDetails>().apply {

                        // These are seven rows in fixed order, drawn from the employee and from
                        // the profession's dates. Each title passes an empty-string default to
                        // getStringOrDefault, and a null value is shown as "-".
                        val individualDetails = arrayListOf<ProfessionalDetails>().apply {
                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.document_source,
                                        ""
                                    ),
                                    value = employee.professionType
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                    value = employee.email ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                                    value = employee.mobile ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""),
                                    value = employee.tradeLicenseNumber ?: "-"
                                )
                            )

                            // For example, day 5 of month 3 prints as 05/03/ followed by the
                            // four-digit year, and a null date yields "-".
                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.trade_license_start_date,
                                        ""
                                    ),
                                    value = startDate?.let { sdf.format(it) } ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_end_date, ""),
                                    value = endDate?.let { sdf.format(it) } ?: "-"
                                )
                            )

                            // Unlike the other rows, this one uses getString with no default and a
                            // fixed value, so it shows the verified text whatever the data holds.
                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.document_verification, ""),
                                    value = resourcesLoader.getString(R.string.verified)
                                )
                            )
                        }

                        // The first argument is a fixed key that tells the two groups apart
                        // regardless of the localized title. The individual group is added first,
                        // so it comes before the company group in the list.
                        add(ProfessionalGroupDetails("individualDetails", resourcesLoader.getStringOrDefault(R.string.individual_details, ""), individualDetails))

                        // Company rows take the name, licence number, licence dates, contact email
                        // and phone from the profession object, with "-" in place of nulls.
                        val companyDetails = arrayListOf<ProfessionalDetails>().apply {
                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.ded_name, ""),
                                    value = companyName ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.document_source,
                                        ""
                                    ),
                                    value = null
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""),
                                    value = companyTradeLicenseNumber ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.trn, ""),
                                    value = null
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.trade_license_start_date,
                                        ""
                                    ),
                                    value = null
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_end_date, ""),
                                    value = null
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.ded_trade_license_start_date,
                                        ""
                                    ),
                                    value = companyTradeLicenseStartDate?.let { sdf.format(it) } ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.ded_trade_license_end_date, ""),
                                    value = companyTradeLicenseEndDate?.let { sdf.format(it) } ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.par, ""),
                                    value = contactEmail ?: "-"
                                )
                            )

                            add(
                                ProfessionalDetails(
                                    title = resourcesLoader.getStringOrDefault(R.string.phone, ""),
                                    value = phoneMobile ?: "-"
                                )
                            )
                        }
                        add(ProfessionalGroupDetails("companyDetails", resourcesLoader.getStringOrDefault(R.string.company_details, ""), companyDetails))
                    })
                }
            }

            else -> {
                // Any other event type leaves groupsAndFields untouched.
                return@toSingleMediatorLiveData false
            }
        }

        // Reached for LoadProfessionDetails whether or not a list was posted.
        return@toSingleMediatorLiveData true
    }

    companion object
}
