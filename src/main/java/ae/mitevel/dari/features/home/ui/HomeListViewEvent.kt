/*
 * Lists the events the home list screen deals with, as a sealed hierarchy so that a when over them
 * can be exhaustive. Data classes carry the payload needed to open a link, a detail screen or a
 * contact channel, or to start an action. Plain objects stand for events without arguments, and
 * each exists as a single instance.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.home.Carousel
import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryTypes
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.property.PropertyType

sealed class HomeListViewEvent {
    /**
     * The flag tells the dialog whether the update is forced or optional.
     */
    data class ShowForceUpdateDialog(val isForceUpdate: Boolean) : HomeListViewEvent()
    /**
     * The url may be null, so the handler must cope with a missing link.
     */
    data class OpenAbuDhabiLawData(val url: String?) : HomeListViewEvent()
    data class OpenBrokerDetails(val profession: Profession) : HomeListViewEvent()
    data class ShareBroker(val profession: Profession) : HomeListViewEvent()
    data class OpenLatestNews(val url: String?) : HomeListViewEvent()
    data class OpenOfficesData(val url: String?) : HomeListViewEvent()
    data class OpenBrokerPhone(val phone: String) : HomeListViewEvent()
    data class OpenBrokerEmail(val email: String) : HomeListViewEvent()
    data class OpenPropertyDetails(val id: Long, val propertyType: PropertyType) : HomeListViewEvent()
    data class OpenProjectDetails(val project: Project) : HomeListViewEvent()
    data class OpenProperties(val carousel: Carousel) : HomeListViewEvent()
    object OpenTasks : HomeListViewEvent()
    data class OpenServiceDetails(val service: Service) : HomeListViewEvent()
    /**
     * professionType defaults to UNKNOWN, so a directory can be opened without naming a
     * profession.
     */
    data class OpenDirectoryDetails(
        val directory: HomeDirectoryTypes,
        val professionType: ProfessionType = ProfessionType.UNKNOWN,
    ) : HomeListViewEvent()

    object OpenLogin : HomeListViewEvent()
    object OpenProfile : HomeListViewEvent()
    data class OpenNotifications(val filters: List<FilterPreSelection>) : HomeListViewEvent()
    object LoadHome : HomeListViewEvent()
    /**
     * Only the service may be null; propertyId is always given.
     */
    data class InitiatePropertyService(val service: Service?, val propertyId: Long) : HomeListViewEvent()
    object DisableIntro : HomeListViewEvent()
    object LoadUserProfile : HomeListViewEvent()
    /**
     * As a data object, its toString returns the bare name, unlike the plain objects here.
     */
    data object OpenServices : HomeListViewEvent()
    object OpenMarketData : HomeListViewEvent()
    data object OpenExploreServices : HomeListViewEvent()
}
