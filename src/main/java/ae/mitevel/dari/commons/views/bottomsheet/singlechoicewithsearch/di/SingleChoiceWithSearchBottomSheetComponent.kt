/*
 * Dagger component at feature scope that injects the single-choice search bottom sheet, using a
 * module that holds the dialog itself.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheet
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [SingleChoiceWithSearchBottomSheetModule::class])
interface SingleChoiceWithSearchBottomSheetComponent {

    fun inject(dialog: SingleChoiceWithSearchBottomSheet)
}
