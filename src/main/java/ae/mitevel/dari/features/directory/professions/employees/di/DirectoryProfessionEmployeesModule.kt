/*
 * Supplies the employees screen's ViewModelProvider.Factory to Dagger, keeping the fragment so the
 * factory can read its navigation arguments.
 */
package ae.mitevel.dari.features.directory.professions.employees.di

import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesFragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class DirectoryProfessionEmployeesModule(val fragment: DirectoryProfessionEmployeesFragment) {
    /**
     * Unscoped, so each request builds a new factory.
     */
    @Provides
    fun provideViewModel(): ViewModelProvider.Factory {
        return DirectoryProfessionEmployeesModuleProvideViewModelFactory(this)
    }
}
