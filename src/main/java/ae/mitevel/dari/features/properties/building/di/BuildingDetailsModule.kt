/*
 * Supplies the building details view model for injection through a ViewModelProvider owned by the
 * given fragment, so the fragment's store keeps one instance.
 */
package ae.mitevel.dari.features.properties.building.di

import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.properties.building.BuildingDetailsFragment
import ae.mitevel.dari.features.properties.building.BuildingDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class BuildingDetailsModule(val fragment: BuildingDetailsFragment) {

    /**
     * This binding is unscoped, so each injection calls it again, but ViewModelProvider returns
     * the stored instance after the first creation.
     */
    @Provides
    fun provideViewModel(repo: PropertyRepo) =
        ViewModelProvider(
            fragment,
            BuildingDetailsViewModelFactory(this, repo)
        )[BuildingDetailsViewModel::class.java]
}
