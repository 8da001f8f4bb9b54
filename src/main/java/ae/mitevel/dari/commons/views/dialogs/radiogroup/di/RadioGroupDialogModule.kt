/*
 * Dagger module that only carries the RadioGroupDialog instance and declares no providers.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup.di

import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialog

import dagger.Module

@Module
class RadioGroupDialogModule(val dialog: RadioGroupDialog)
