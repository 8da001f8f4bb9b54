/*
 * Dagger component under FeatureScope that uses SwitchLangDialogModule's bindings to inject a
 * SwitchLangDialog instance.
 */
package ae.mitevel.dari.commons.views.switchlangdialig.di

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [SwitchLangDialogModule::class])
internal interface SwitchLangDialogComponent {

    fun inject(lang: SwitchLangDialog)

}
