/*
 * Dagger component in FeatureScope that combines ConfirmAppointmentModule with bindings from
 * CoreComponent to inject FragmentConfirmAppointment.
 */
package ae.mitevel.dari.features.appointment.success.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.appointment.success.FragmentConfirmAppointment
import dagger.Component

@FeatureScope
@Component(modules = [ConfirmAppointmentModule::class], dependencies = [CoreComponent::class])
interface ConfirmAppointmentComponent {

    fun inject(fragment: FragmentConfirmAppointment)
}
