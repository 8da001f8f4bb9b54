/*
 * Declares the feature-scoped Dagger component that injects FragmentIssueCertificate, using
 * bindings from IssueCertificateModule and the objects exposed by CoreComponent and
 * AnalyticComponent.
 */
package ae.mitevel.dari.features.issuecertificate.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.issuecertificate.FragmentIssueCertificate

import dagger.Component

@FeatureScope
@Component(
    modules = [
        IssueCertificateModule::class
    ],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface IssueCertificateComponent {
    /**
     * Fills the fragment's injected members, which stay unset until this call runs.
     */
    fun inject(fragment : FragmentIssueCertificate)
}
