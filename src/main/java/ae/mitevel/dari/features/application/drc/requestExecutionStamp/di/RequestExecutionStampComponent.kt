/*
 * Feature-scoped Dagger graph that fills a RequestExecutionStampFragment's injected members.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampFragment

import dagger.Component

/**
 * Bindings come from RequestExecutionStampModule plus whatever CoreComponent and AnalyticComponent
 * expose.
 */
@FeatureScope
@Component(
    modules = [RequestExecutionStampModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface RequestExecutionStampComponent {
    /**
     * The fragment's injected fields can be read only after this call.
     */
    fun inject(fragment: RequestExecutionStampFragment)
}
