/*
 * Dagger component that injects HappinessMetterDialog with the FeatureScope view model from
 * HappinessMeterDialogModule; each dialog instance needs its own component.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter.di

import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [HappinessMeterDialogModule::class]
)
interface HappinessMeterDialogComponent {
    fun inject(fragment: HappinessMetterDialog)
}
