/*
 * Declares the feature-scoped Dagger graph for the valuation certificate screen, built from
 * ValuationCertificateModule plus the core and analytics components whose bindings it uses; inject
 * fills the fragment's members.
 */
package ae.mitevel.dari.features.application.valuationCertificate.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [ValuationCertificateModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ValuationCertificateComponent {
    fun inject(fragment: ValuationCertificateFragment)
}
