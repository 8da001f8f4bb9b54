/*
 * Dagger component for the switch-user dialog: it draws shared bindings from CoreComponent, adds
 * SwitchUserModule, and injects into SwitchUserDialog.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserDialog

import dagger.Component

@FeatureScope
@Component(
  dependencies = [CoreComponent::class],
  modules = [SwitchUserModule::class]
)
interface SwitchUserComponent {
    fun inject(dialog: SwitchUserDialog)
}
