/*
 * Dagger factory that produces AppointmentLocationsViewModel on request. get pulls a fresh
 * AppointmentRepo and KeyValueDatabase from their providers and hands them, with the module, to
 * the static provideViewModel. That method calls the module's provider method and rejects a null
 * result.
 */
package ae.mitevel.dari.features.appointment.location.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class AppointmentLocationsModule_ProvideViewModelFactory(
    public val `module`: AppointmentLocationsModule,
    public val appointmentRepoProvider: Provider<AppointmentRepo>,
    public val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
) : Factory<AppointmentLocationsViewModel> {
    /**
     * Each call fetches both dependencies again and delegates, so get itself caches nothing.
     */
    public override fun `get`(): AppointmentLocationsViewModel {
        val instance =
                provideViewModel(module, appointmentRepoProvider.get(),
                keyValueDatabaseProvider.get())
        return instance
    }

    public companion object {
        @JvmStatic
        public fun provideViewModel(
            module: AppointmentLocationsModule,
            appointmentRepo: AppointmentRepo,
            keyValueDatabase: KeyValueDatabase,
        ): AppointmentLocationsViewModel =
                Preconditions.checkNotNullFromProvides(module.provideViewModel(appointmentRepo,
                keyValueDatabase))
    }
}
