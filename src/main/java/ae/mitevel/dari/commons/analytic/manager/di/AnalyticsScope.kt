/*
 * Dagger scope: bindings marked with it live once per AnalyticComponent.
 */
package ae.mitevel.dari.commons.analytic.manager.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class AnalyticsScope
