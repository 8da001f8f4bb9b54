/*
 * Dagger component injecting ForceUpdateConfirmDialog from ForceUpdateModule within FeatureScope,
 * with no component dependencies.
 */
package ae.mitevel.dari.features.forceupdate.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.forceupdate.ForceUpdateConfirmDialog

import dagger.Component

@FeatureScope
@Component(modules = [ForceUpdateModule::class])
interface ForceUpdateComponent {
    fun inject(dialog: ForceUpdateConfirmDialog)
}
