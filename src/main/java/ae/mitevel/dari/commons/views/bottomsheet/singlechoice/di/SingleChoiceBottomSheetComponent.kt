package ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheet
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * No modules are listed, so only constructor-injected dependencies can be supplied.
 */
@FeatureScope
@Component
interface SingleChoiceBottomSheetComponent {
    fun inject(bottomSheet: SingleChoiceBottomSheet)
}
