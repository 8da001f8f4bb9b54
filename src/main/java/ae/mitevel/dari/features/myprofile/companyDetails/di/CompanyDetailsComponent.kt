/*
 * Feature-scoped Dagger component that injects the company details fragment, drawing bindings from
 * its own module plus those exported by the core component.
 */
package ae.mitevel.dari.features.myprofile.companyDetails.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsFragment

import dagger.Component

@FeatureScope
@Component(modules = [CompanyDetailsModule::class], dependencies = [CoreComponent::class])
interface CompanyDetailsComponent {

    fun inject(fragment: CompanyDetailsFragment)
}
