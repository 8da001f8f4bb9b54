package ae.mitevel.dari.features.application.valuationCertificate.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateFragment

import dagger.Component

/**
 * Feature-scoped component. Its only entry point injects the valuation fragment.
 */
@FeatureScope
@Component
interface ValuationCertificateComponent {
    fun inject(fragment: ValuationCertificateFragment)
}
