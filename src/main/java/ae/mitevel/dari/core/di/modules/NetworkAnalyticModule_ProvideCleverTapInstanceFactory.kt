/*
 * Supplies a nullable CleverTapAPI to Dagger: on every get call it resolves a Context through
 * contextProvider and asks CleverTap for its default instance for that context.
 */
package ae.mitevel.dari.core.di.modules

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class NetworkAnalyticModule_ProvideCleverTapInstanceFactory(
  public val module: NetworkAnalyticModule,
  public val contextProvider: Provider<Context>,
) : Factory<CleverTapAPI?> {
  public override fun `get`(): CleverTapAPI? {
    val context = contextProvider.get()
    // The declared result type is nullable, so unlike the DAO factories this returns the value
    // with no not-null check; null is passed as the second argument.
    return CleverTapAPI.getDefaultInstance(context, null)
  }
}
