/*
 * Feature-scoped Dagger component built from `BookAppointmentModule`; `inject` fills the
 * dependencies of a `FragmentBookAppointment`.
 */
package ae.mitevel.dari.features.appointment.book.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.appointment.book.FragmentBookAppointment

@FeatureScope
@dagger.Component(modules = [ae.mitevel.dari.features.appointment.book.di.BookAppointmentModule::class])
interface BookAppointmentComponent {
    fun inject(fragment: FragmentBookAppointment)

}
