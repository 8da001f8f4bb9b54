/*
 * Assembles the live chat component. The Builder needs a CoreComponent and optionally takes a
 * LiveChatModule. build() fills in a default module when none was given and wires an Application
 * provider, read from the core component, into a caching LiveChatManager provider.
 * liveChatManager() then returns that one manager for the life of the component.
 */
package ae.mitevel.dari.livechat.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.livechat.LiveChatManager;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLiveChatComponent {
  // Private, so the class is reached only through the static builder().
  private DaggerLiveChatComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public LiveChatModule liveChatModule;

    /**
     * Private, so a Builder can only come from builder().
     */
    private Builder() {
    }

    public Builder liveChatModule(LiveChatModule liveChatModule) {
      this.liveChatModule = Preconditions.checkNotNull(liveChatModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public final LiveChatComponent build() {
      // A missing module is replaced by one made with the no-argument constructor, so only
      // coreComponent has to be set.
      if (liveChatModule == null) {
        this.liveChatModule = new LiveChatModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      LiveChatComponentImpl impl = new LiveChatComponentImpl();
      impl.applicationProvider = new LiveChatComponentImpl.ApplicationProvider(coreComponent);
      // applicationProvider is set on the line before because the factory receives it here;
      // DoubleCheck makes the manager a single instance per component.
      impl.provideLiveChatManagerProvider = DoubleCheck.provider(new LiveChatModule_ProvideLiveChatManagerFactory(liveChatModule, impl.applicationProvider));
      return impl;
    }
  }

  public static final class LiveChatComponentImpl implements LiveChatComponent {
    public Provider<Application> applicationProvider;

    public Provider<LiveChatManager> provideLiveChatManagerProvider;

    @Override
    public final LiveChatManager liveChatManager() {
      return provideLiveChatManagerProvider.get();
    }

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final Application get() {
        // Asks the core component on every get(); a null Application throws instead of reaching
        // the manager factory.
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }
  }
}
