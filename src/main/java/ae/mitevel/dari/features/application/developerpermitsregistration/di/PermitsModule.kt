/*
 * Carries the PermitFragment instance that the view-model factory reads its arguments and scope
 * from.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration.di

import ae.mitevel.dari.features.application.developerpermitsregistration.PermitFragment

import dagger.Module

@Module
class PermitsModule(val fragment: PermitFragment)
