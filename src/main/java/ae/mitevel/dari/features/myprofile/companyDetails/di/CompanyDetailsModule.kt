/*
 * Supplies the company details view model to Dagger, built with the fragment that is passed into
 * the module.
 */
package ae.mitevel.dari.features.myprofile.companyDetails.di

import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsFragment
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsFragmentArgs
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class CompanyDetailsModule(val fragment: CompanyDetailsFragment) {

    @Provides
    fun provideViewModel(companyRepo: CompanyRepo): CompanyDetailsViewModel {
        // Builds the view model from the fragment's navigation arguments
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Navigation arguments are read inside create, so they are only resolved when a
                // new view model is actually built.
                val args by fragment.navArgs<CompanyDetailsFragmentArgs>()
                return CompanyDetailsViewModel(companyRepo, args.licenseNumber, args.licenseSourceId) as T
            }
        }
        // Keying on the fragment's store means an existing view model is reused, for example after
        // rotation, so the factory only runs when none exists yet.
        return ViewModelProvider(fragment, factory)[CompanyDetailsViewModel::class.java]
    }

}
