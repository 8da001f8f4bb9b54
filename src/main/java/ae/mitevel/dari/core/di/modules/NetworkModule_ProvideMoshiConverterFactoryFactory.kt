/*
 * Builds a Retrofit converter factory from the Moshi instance the injected provider supplies,
 * letting Retrofit convert JSON bodies to and from objects.
 */
package ae.mitevel.dari.core.di.modules

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideMoshiConverterFactoryFactory(
    val module: NetworkModule,
    val moshiProvider: Provider<Moshi>
) : Factory<Converter.Factory> {
    override fun get(): Converter.Factory {
        // The provider is asked on every get call, so each returned converter factory wraps
        // whatever Moshi it yields at that moment.
        val moshi = moshiProvider.get()
        return MoshiConverterFactory.create(moshi)
    }
}
