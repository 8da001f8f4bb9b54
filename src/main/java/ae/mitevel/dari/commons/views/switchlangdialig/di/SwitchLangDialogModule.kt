package ae.mitevel.dari.commons.views.switchlangdialig.di

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialog

import dagger.Module

/**
 * Holds the dialog instance but declares no provider methods.
 */
@Module
internal class SwitchLangDialogModule(private val dialog: SwitchLangDialog) {
    

}
