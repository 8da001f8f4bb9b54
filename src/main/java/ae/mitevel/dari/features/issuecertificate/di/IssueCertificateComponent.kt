package ae.mitevel.dari.features.issuecertificate.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.issuecertificate.FragmentIssueCertificate

import dagger.Component

@FeatureScope
@Component(
    modules = [
        IssueCertificateModule::class
    ]
)
/**
 * Dagger component whose inject fills the fragment's fields using IssueCertificateModule.
 */
interface IssueCertificateComponent {
    fun inject(fragment : FragmentIssueCertificate)
}
