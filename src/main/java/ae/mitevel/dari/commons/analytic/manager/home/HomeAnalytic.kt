/*
 * Lists home-screen analytics: one screen view, taps on service shortcuts, and the see-all links
 * of each home section.
 */
package ae.mitevel.dari.commons.analytic.manager.home

interface HomeAnalytic {
    fun screenView()
    fun clickSeeAllServices()
    fun clickHomeServiceSale()
    fun clickHomeServiceLease()
    fun clickHomeServiceAuthorizations()
    fun clickHomeServiceCertificates()
    fun clickHomeServiceCompanyManagement()

    fun clickSeeAllProjects()

    fun clickSeeAllMarketData()

    /**
     * Despite the click name, the implementation reports this as a screen view.
     */
    fun clickHomeMarketDataWebview()

    fun clickSeeAllDirectories()

    fun clickSeeAllSurveyors()

    fun clickSeeAllBrokers()

    fun clickSeeAllOwnedProperties()
}
