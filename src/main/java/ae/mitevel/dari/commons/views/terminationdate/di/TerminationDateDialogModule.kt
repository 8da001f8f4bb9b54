/*
 * Dagger module that holds the TerminateDateDialog it is constructed with and declares no provides
 * methods.
 */
package ae.mitevel.dari.commons.views.terminationdate.di

import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import dagger.Module

@Module
class TerminationDateDialogModule(val dialog: TerminateDateDialog)
