/*
 * Dagger subcomponent that injects FragmentPermitSuccess's dependencies using bindings from
 * PermitSuccessModule.
 */
package ae.mitevel.dari.features.application.success.di

import ae.mitevel.dari.features.application.success.FragmentPermitSuccess
import dagger.Subcomponent

@Subcomponent(modules = [PermitSuccessModule::class])
interface PermitSuccessComponent {
    fun inject(fragment: FragmentPermitSuccess)

}
