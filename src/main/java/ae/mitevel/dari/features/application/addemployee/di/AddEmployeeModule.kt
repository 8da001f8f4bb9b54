/*
 * Holds the fragment so that providers can build objects tied to it, such as its view model.
 */
package ae.mitevel.dari.features.application.addemployee.di

import ae.mitevel.dari.features.application.addemployee.AddEmployeeFragment

import dagger.Module

@[Module Suppress("TooManyFunctions")]
class AddEmployeeModule(val fragment: AddEmployeeFragment)
