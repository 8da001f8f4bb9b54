/*
 * Exposes the same ContextModule app field to Dagger as a Context, so code that asks for a Context
 * gets the Application object itself.
 */
package ae.mitevel.dari.core.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  public final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Reads the field on each call, and a null app fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.app);
  }
}
