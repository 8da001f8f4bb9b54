/*
 * Dagger component, limited to the feature scope, that injects AddReportFragment using
 * AddReportModule and bindings such as the DRC repository from CoreComponent.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportFragment
import dagger.Component

@Component(modules = [AddReportModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface AddReportComponent {
    fun inject(fragment: AddReportFragment)
}
