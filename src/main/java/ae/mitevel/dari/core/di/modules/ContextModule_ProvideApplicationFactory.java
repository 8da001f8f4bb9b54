/*
 * Gives Dagger the Application held in a ContextModule's app field through the Factory interface.
 * The module is fixed at construction, and its field is read again on every get() call.
 */
package ae.mitevel.dari.core.di.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideApplicationFactory implements Factory<Application> {
  public final ContextModule module;

  public ContextModule_ProvideApplicationFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // If app is null, this throws NullPointerException instead of handing null to Dagger.
    return Preconditions.checkNotNullFromProvides(module.app);
  }

}
