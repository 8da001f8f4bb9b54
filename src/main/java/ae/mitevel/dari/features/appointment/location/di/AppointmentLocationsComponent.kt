/*
 * Dagger component for the locations feature: it takes shared bindings from CoreComponent and
 * view-model bindings from AppointmentLocationsModule.
 */
package ae.mitevel.dari.features.appointment.location.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.appointment.location.FragmentAppointmentLocations
import dagger.Component

@Component(modules = [AppointmentLocationsModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface AppointmentLocationsComponent {
	fun inject(fragment: FragmentAppointmentLocations)
}
