/*
 * Implements Dagger's Factory for the view model binding, doing the same work as
 * BuildingDetailsModule.provideViewModel: each get fetches the repository, builds the view model
 * factory and asks the fragment's ViewModelProvider.
 */
package ae.mitevel.dari.features.properties.building.di

import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.properties.building.BuildingDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BuildingDetailsModule_ProvideViewModelFactory(
        val module: BuildingDetailsModule,
        val repoProvider: Provider<PropertyRepo>,
        ) : Factory<BuildingDetailsViewModel> {
    /**
     * ViewModelProvider keeps instances by class, so repeated calls return the existing view model
     * and the freshly built factory goes unused.
     */
    override fun `get`(): BuildingDetailsViewModel {
        val repo = repoProvider.get()
        val beanTmp = module
        val `value` = BuildingDetailsViewModelFactory(beanTmp,repo)
                .let {ViewModelProvider(module.fragment,it).get(BuildingDetailsViewModel::class.java)}
        // Throws if the value is null, because a provides binding to a non-null type must never
        // yield null.
        return Preconditions.checkNotNullFromProvides(`value`)
    }
}
