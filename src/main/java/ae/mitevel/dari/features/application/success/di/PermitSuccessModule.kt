/*
 * Supplies the permit success view model to Dagger, with the view model owned by the fragment held
 * in the module's constructor. Its factory reads the fragment's context and navigation arguments,
 * so provision must happen only after the fragment is attached and has its arguments.
 */
package ae.mitevel.dari.features.application.success.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.features.application.success.FragmentPermitSuccess
import ae.mitevel.dari.features.application.success.FragmentPermitSuccessArgs
import ae.mitevel.dari.features.application.success.PermitSuccessViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class PermitSuccessModule(private val fragment: FragmentPermitSuccess){

    @Provides
    @Reusable
    fun provideViewModel(
        developerPermitsRepo: DeveloperPermitsRepo
    ): PermitSuccessViewModel {
        // ViewModelProvider keeps one instance per fragment, so this factory runs only when none
        // exists yet.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val resLoader = ResourcesLoader(fragment.requireContext())
                val arg = fragment.navArgs<FragmentPermitSuccessArgs>()
                // The unchecked cast holds because the only request shown is for
                // PermitSuccessViewModel.
                return PermitSuccessViewModel(
                    developerPermitsRepo,
                    resLoader,
                    arg.value.applicationId,
                    arg.value.applicationTypeKey,
                    arg.value.applicationNumber
                ) as T
            }
        })[PermitSuccessViewModel::class.java]

    }
}
