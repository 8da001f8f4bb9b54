/*
 * Dagger module carrying the update dialog for factories to reach.
 */
package ae.mitevel.dari.features.forceupdate.di

import ae.mitevel.dari.features.forceupdate.ForceUpdateConfirmDialog

import dagger.Module

@Module
class ForceUpdateModule(val dialog: ForceUpdateConfirmDialog)
