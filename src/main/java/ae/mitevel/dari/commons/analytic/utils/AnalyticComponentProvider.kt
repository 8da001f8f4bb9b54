/*
 * The application object must implement this, because getAnalyticComponent casts the application
 * to it to reach the AnalyticComponent.
 */
package ae.mitevel.dari.commons.analytic.utils

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent

interface AnalyticComponentProvider {
    fun provideAnalyticComponent(): AnalyticComponent
}
