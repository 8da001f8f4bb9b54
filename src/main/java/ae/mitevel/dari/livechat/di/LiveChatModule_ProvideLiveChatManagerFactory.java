/*
 * Dagger factory for LiveChatManager. Each get call builds a new manager through the module, using
 * the Application the provider currently supplies. The singleton scope is applied by the component
 * that wraps this factory, not here.
 */
package ae.mitevel.dari.livechat.di;

import ae.mitevel.dari.livechat.LiveChatManager;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LiveChatModule_ProvideLiveChatManagerFactory implements Factory<LiveChatManager> {
  private final LiveChatModule module;

  private final Provider<Application> applicationProvider;

  public LiveChatModule_ProvideLiveChatManagerFactory(LiveChatModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LiveChatManager get() {
    // Fails with an error naming the provides method if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLiveChatManager(applicationProvider.get()));
  }
}
