/*
 * Dagger module that carries the dialog instance so the view-model factory can read the dialog's
 * arguments.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheet

import dagger.Module

@Module
class SingleChoiceWithSearchBottomSheetModule(val dialog: SingleChoiceWithSearchBottomSheet)
