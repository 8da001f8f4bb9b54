/*
 * Dagger component in the feature scope that injects a RadioGroupDialog using
 * RadioGroupDialogModule.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup.di

import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [RadioGroupDialogModule::class])
interface RadioGroupDialogComponent {
    fun inject(dialog: RadioGroupDialog)
}
