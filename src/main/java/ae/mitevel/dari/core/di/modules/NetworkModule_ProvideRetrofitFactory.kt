package ae.mitevel.dari.core.di.modules

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideRetrofitFactory(
  public val module: NetworkModule,
  public val clientProvider: Provider<OkHttpClient>,
  public val factoryProvider: Provider<Converter.Factory>,
) : Factory<Retrofit> {
  /**
   * Both providers are resolved before building, and each call yields a new Retrofit.
   */
  public override fun `get`(): Retrofit {
    val client = clientProvider.get()
    val factory = factoryProvider.get()
    // Retrofit rejects a base URL whose path does not end in "/"; relative endpoint paths resolve
    // against it. The system property dari.api.url points the app at another server (the local
    // API stand-in); without it the app's own URL is used.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("dari.api.url") ?: "https://api.service.example/")
        .addConverterFactory(factory)
        .client(client)
        .build()
  }
}
