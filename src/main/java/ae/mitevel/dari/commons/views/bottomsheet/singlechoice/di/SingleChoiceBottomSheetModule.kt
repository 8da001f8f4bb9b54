/*
 * Dagger module that holds the SingleChoiceBottomSheet it is built with, so the view model factory
 * can read that sheet's arguments.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheet

import dagger.Module

@Module
class SingleChoiceBottomSheetModule(
    val dialog: SingleChoiceBottomSheet
)
