/*
 * Declares the actions the home list rows can ask of their host, from opening reports, laws,
 * offices, news and projects to details screens, login and a carousel's full listing.
 * GuestServiceViewHolder calls it directly from its click listener.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.commons.ui.model.HomeDirectory
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.home.BrokerAdapter.Companion.BrokerClickType
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.project.Project

interface HomeItemsAdapterCallback {
    fun openMarketDataReport()
    fun openAbuDhabiLaws(url: String)
    fun openOffices(url: String)
    fun openLatestNews(url: String)
    fun openProjectsScreen()
    fun openDirectoryDetails(directory: HomeDirectory)
    fun openProjectDetails(project: Project)
    fun openServiceDetails(service: Service)
    /**
     * clickType says which part of the broker card was tapped, as mapped in BrokerViewHolder.
     */
    fun openBrokerDetails(profession: Profession, clickType: BrokerClickType)
    fun clickToOpenLogin()
    fun exploreServices()
    fun viewAll(carousel: Carousel)
    fun openPropertyDetails(property: Property)
    /**
     * service is nullable here, though GuestServiceViewHolder only calls it with a bound item.
     */
    fun initiatePropertyService(service: Service?, pid: Long)
}
