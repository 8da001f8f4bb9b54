/*
 * Supplies the screen's view model to the Dagger graph, keeping the fragment it was built with so
 * the view model is stored against that fragment.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class AllSelectedPropertiesModule(val fragment: AllSelectedPropertiesFragment) {
    @Provides
    @FeatureScope
    fun provideViewModel(drcRepo: DRCRepo): AllSelectedPropertiesViewModel {
        // ViewModelProvider returns the fragment's existing instance if there is one and calls the
        // factory only otherwise.
        return ViewModelProvider(
            fragment,
            AllSelectedPropertiesViewModelFactory(this, drcRepo)
        )[AllSelectedPropertiesViewModel::class.java]
    }
}
