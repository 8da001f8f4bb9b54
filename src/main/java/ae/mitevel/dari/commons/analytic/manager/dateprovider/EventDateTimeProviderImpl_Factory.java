/*
 * create() returns one factory kept in a nested holder. get() and newInstance() build a fresh
 * EventDateTimeProviderImpl with its no-argument constructor on every call.
 */
package ae.mitevel.dari.commons.analytic.manager.dateprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies EventDateTimeProviderImpl to Dagger. It has no inputs, so one shared factory serves
 * every component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventDateTimeProviderImpl_Factory implements Factory<EventDateTimeProviderImpl> {
  @Override
  public EventDateTimeProviderImpl get() {
    // Delegates to newInstance(), so repeated calls never return the same object.
    return newInstance();
  }

  public static EventDateTimeProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDateTimeProviderImpl newInstance() {
    return new EventDateTimeProviderImpl();
  }

  // The holder class loads on the first create(), so INSTANCE is made lazily, and JVM class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final EventDateTimeProviderImpl_Factory INSTANCE = new EventDateTimeProviderImpl_Factory();
  }
}
