/*
 * Holds the PMATypeSelectionFragment that the ViewModel factory reads arguments, context and store
 * from.
 */
package ae.mitevel.dari.features.application.addpma.pmatype.di

import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionFragment

import dagger.Module

@Module
class PMATypeSelectionModule(val fragment: PMATypeSelectionFragment)
