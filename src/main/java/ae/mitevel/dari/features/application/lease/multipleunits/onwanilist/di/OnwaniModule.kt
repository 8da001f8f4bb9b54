/*
 * Supplies the view-model factory for the Onwani list screen, passing this module along so the
 * factory can reach the fragment when a view model is created.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di

import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListFragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class OnwaniModule(val fragment: OnwaniListFragment) {
    @Provides
    fun provideViewModel(): ViewModelProvider.Factory {
        return OnwaniModuleViewModelFactory(this)
    }
}
