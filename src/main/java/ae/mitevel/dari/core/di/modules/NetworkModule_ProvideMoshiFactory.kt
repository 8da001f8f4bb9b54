/*
 * Dagger factory whose get() hands out the Moshi built by getMoshiObject.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.utils.getMoshiObject

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NetworkModule_ProvideMoshiFactory(
  public val `module`: NetworkModule,
) : Factory<Moshi> {
  /**
   * Calls getMoshiObject on every request; whether one Moshi is shared is decided there.
   */
  override fun `get`(): Moshi = getMoshiObject()
}
