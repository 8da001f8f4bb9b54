/*
 * Defines a runtime-retained Dagger qualifier that tells apart bindings of the same type.
 */
package ae.mitevel.dari.core.di.qualifiers

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceTypeQualifier
