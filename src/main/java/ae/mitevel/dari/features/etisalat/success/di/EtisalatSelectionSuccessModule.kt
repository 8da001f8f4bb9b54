/*
 * Dagger module that carries the success fragment for factories to reach.
 */
package ae.mitevel.dari.features.etisalat.success.di

import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessFragment

import dagger.Module

@Module
class EtisalatSelectionSuccessModule(val fragment:EtisalatSelectionSuccessFragment)
