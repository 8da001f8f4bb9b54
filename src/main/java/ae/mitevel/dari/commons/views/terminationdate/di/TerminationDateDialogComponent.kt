/*
 * Dagger component, scoped to FeatureScope and built from TerminationDateDialogModule, that fills
 * the injected members of a TerminateDateDialog.
 */
package ae.mitevel.dari.commons.views.terminationdate.di

import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component(modules = [TerminationDateDialogModule::class])
interface TerminationDateDialogComponent {
	fun inject(terminateDateDialog: TerminateDateDialog)
}
