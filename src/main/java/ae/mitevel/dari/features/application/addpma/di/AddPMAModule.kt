/*
 * Dagger module holding the AddPMAFragment that AddPMAViewModelFactory reads for arguments,
 * context and saved state.
 */
package ae.mitevel.dari.features.application.addpma.di

import ae.mitevel.dari.features.application.addpma.AddPMAFragment

import dagger.Module

@Module
class AddPMAModule(val fragment: AddPMAFragment)
