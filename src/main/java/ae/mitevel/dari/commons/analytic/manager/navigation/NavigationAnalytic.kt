/*
 * Defines one analytics hook for each main navigation tab.
 */
package ae.mitevel.dari.commons.analytic.manager.navigation

interface NavigationAnalytic {
    fun navigateToApplications()
    fun navigateToServices()
    fun navigateToProperties()
    fun navigateToMore()
    fun navigateToHome()
}
