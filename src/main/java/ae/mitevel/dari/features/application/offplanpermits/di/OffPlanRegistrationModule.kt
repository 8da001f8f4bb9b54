/*
 * Holds the fragment so that factories can reach its context, navigation arguments and view model
 * store.
 */
package ae.mitevel.dari.features.application.offplanpermits.di

import ae.mitevel.dari.features.application.offplanpermits.FragmentOffPlanRegistration
import dagger.Module

@Module
class OffPlanRegistrationModule(val fragment: FragmentOffPlanRegistration)
