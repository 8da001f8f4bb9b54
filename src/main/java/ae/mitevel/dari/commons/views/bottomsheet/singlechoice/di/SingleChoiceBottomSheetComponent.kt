/*
 * Dagger component in feature scope that fills the injected members of a SingleChoiceBottomSheet
 * from SingleChoiceBottomSheetModule.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheet
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * SingleChoiceBottomSheetModule supplies what the sheet injects.
 */
@FeatureScope
@Component(modules = [SingleChoiceBottomSheetModule::class])
interface SingleChoiceBottomSheetComponent {
    /**
     * Dagger generates this method, and the sheet must call it before reading any injected member.
     */
    fun inject(bottomSheet: SingleChoiceBottomSheet)
}
