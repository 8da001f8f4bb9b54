/*
 * Supplies a MutableStateFlow of SingleEvent<Long> to the dependency graph, seeded so collectors
 * have a value before anything is emitted; it needs no Retrofit, only the module.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.local.entity.SingleEvent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideTokenExpirationMutableFlowFactory implements Factory<MutableStateFlow<SingleEvent<Long>>> {
  public final NetworkModule module;

  public NetworkModule_ProvideTokenExpirationMutableFlowFactory(NetworkModule module) {
    this.module = module;
  }

  // Each get builds a separate flow; emitters and collectors only see each other's events if they
  // hold the same instance.
  @Override
  public MutableStateFlow<SingleEvent<Long>> get() {
    // Starts with a -1 placeholder event
    return StateFlowKt.MutableStateFlow(new SingleEvent<>(Long.valueOf(-1L), -1, false));
  }
}
