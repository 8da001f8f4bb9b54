/*
 * Turns directory screens and filter choices into analytics events and screen views, sent through
 * pushEvent and pushScreen inherited from AnalyticsParent. Detail methods send an event keyed by
 * an id, then a screen view holding mostly the fields that are set. Filter methods keep only
 * FilterItem entries, read each filter with getValue and build one event map. Open methods send an
 * event and a screen view with no properties.
 */
package ae.mitevel.dari.commons.analytic.manager.directory

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse
import ae.mitevel.dari.core.utils.filterNotNullValues

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class DirectoryAnalyticsImp @Inject constructor(
    clevertap: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
) :
    AnalyticsParent(clevertap, firebaseAnalytics, languageProvider, eventDateTimeProvider), DirectoryAnalytics {

    override fun projectDetails(projectDetails: ProjectDetails) {
        val project = projectDetails.project

        // The detail-page event is sent only when a project number exists; the screen view below
        // is sent either way.
        if (project.projectNumber != null) {
            val eventProps = hashMapOf<String, Any?>()
            eventProps["directory_projects_projectnumber"] = project.projectNumber
            pushEvent("directory_projects_detailpage", eventProps)
        }

        val props = hashMapOf<String, Any?>()
        // projectId is always put, even when null; the fields after it are added only when
        // non-null.
        props["projectId"] = project.id
        if (project.projectNumber != null) {
            props["projectNumber"] = project.projectNumber
        }

        project.name?.let { props["name"] = it }
        project.nameAr?.let { props["nameAr"] = it }
        project.propertyType.key?.let { props["propertyType"] = it }

        project.developerName?.let { props["developerName"] = it }
        project.developerNameAr?.let { props["developerNameAr"] = it }
        project.developerEmail?.let { props["developerEmail"] = it }
        project.registrationDate?.let { props["registrationDate"] = it }
        project.projectClassification?.let { props["projectType"] = it }
        project.inspectionDate?.let { props["inspectionDate"] = it }

        pushScreen("screen_project_details_view", props)
    }

    override fun professionDetails(professionDetailsResponse: ProfessionDetailsResponse) {
        val eventProps = hashMapOf<String, Any?>()
        // Unlike in projectDetails, this event is sent unconditionally, even if id is null.
        eventProps["directory_professions_professionalid"] = professionDetailsResponse.id
        pushEvent("directory_professions_detailpage", eventProps)

        val props = hashMapOf<String, Any?>()
        props["professionId"] = professionDetailsResponse.id
        // ownerId and ownerType go in as they are, null included, while each later field is added
        // only when non-null. The English company and person names are stored under companyName
        // and individualName.
        props["ownerId"] = professionDetailsResponse.ownerId
        props["ownerType"] = professionDetailsResponse.ownerType

        professionDetailsResponse.contactEmail?.let { props["contactEmail"] = it }
        professionDetailsResponse.companyNameEn?.let { props["companyName"] = it }
        professionDetailsResponse.nameEn?.let { props["individualName"] = it }
        professionDetailsResponse.professionType?.let { props["professionType"] = it }

        professionDetailsResponse.startDate?.let { props["startDate"] = it }
        professionDetailsResponse.endDate?.let { props["endDate"] = it }

        professionDetailsResponse.email?.let { props["email"] = it }
        professionDetailsResponse.mobile?.let { props["mobile"] = it }

        pushScreen("screen_profession_details_view", props)
    }

    override fun filterProjects(list: ArrayList<Any?>) {
        // The parameter is shadowed by this list of FilterItem entries alone; nulls and other
        // types are dropped before any lookup.
        val list = list.filterIsInstance<FilterItem>()
        // Selected property types are joined by their keys, so types keyed x and y give "x,y". An
        // empty or absent list gives null, which is later reported as "All". Each element must be
        // a ProjectPropertyType, or the cast throws.
        val propertyType = (getValue(FilterConstants.Key.PROJECT_TYPE, list) as? List<*>)?.takeIf { it.isNotEmpty() }
            ?.joinToString(",") { (it as ProjectPropertyType).key }
        val projectName = getValue(FilterConstants.Key.NAME, list) as? String
        // The as? casts turn a value of any other type into null rather than throwing. Values read
        // under MUNICIPALITY, DISTRICT, COMMUNITY and DEVELOPER_NAME end up under municipality,
        // district, community and developerName.
        val projectNumber = getValue(FilterConstants.Key.MUNICIPALITY, list) as? Long
        val plot = getValue(FilterConstants.Key.DISTRICT, list) as? Long
        val area = getValue(FilterConstants.Key.COMMUNITY, list) as? Long
        val subArea = getValue(FilterConstants.Key.DEVELOPER_NAME, list) as? String
        val buildingType = (getValue(FilterConstants.Key.BUILDING_USAGE, list) as? DirectoryProjectUsageType)?.key
        val projectState = (getValue(FilterConstants.Key.COMPLETION_STATUS, list) as? ProjectStatus)?.key
        val completionPercentage = getValue(FilterConstants.Key.COMPLETION_PERCENTAGE, list) as? Int


        // type, usage and status fall back to "All" when null or empty, so they are never null. An
        // empty name becomes null, like the other unset filters.
        val event = mapOf(
            "type" to if (!propertyType.isNullOrEmpty()) propertyType else "All",
            "usage" to if (!buildingType.isNullOrEmpty()) buildingType else "All",
            "status" to if (!projectState.isNullOrEmpty()) projectState else "All",
            "name" to if (!projectName.isNullOrEmpty()) projectName else null,
            "municipality" to projectNumber,
            "district" to plot,
            "community" to area,
            "developerName" to subArea,
            "progressPercentage" to completionPercentage,
        )

        // Filters that were not set are left out of the event
        pushEvent("directory_projects_filters", event.filterNotNullValues())

    }

    override fun filterProfessions(filters: List<Any?>) {
        val filters = filters.filterIsInstance<FilterItem>()
        val subArea = getValue(FilterConstants.Key.NAME, filters) as? String
        val typeOfProfession = getValue(ProfessionType::class.java, filters) as? ProfessionType
        val developer = getValue(OwnerType::class.java, filters) as? OwnerType
        val event = mapOf(
            "name" to if (!subArea.isNullOrEmpty()) subArea else null,
            "professionType" to (typeOfProfession?.key ?: ""),
            "ownerType" to (developer?.key ?: ""),
        )

        pushEvent("directory_professions_filters", event.filterNotNullValues())

    }


    override fun openProfessions() {
        // The event goes out before the screen view, and neither carries properties.
        pushEvent("directory_professions", null)
        pushScreen("screen_professions_view", null)
    }

    override fun openProjects() {
        pushEvent("directory_projects", null)
        pushScreen("screen_projects_view", null)
    }
}
