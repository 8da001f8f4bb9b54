/*
 * Defines a runtime-retained scope, so a binding marked with it has one instance per component
 * that carries it.
 */
package ae.mitevel.dari.core.di.scopes

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class AppScope
