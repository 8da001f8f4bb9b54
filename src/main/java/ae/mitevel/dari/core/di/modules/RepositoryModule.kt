/*
 * Declares an abstract Dagger module that has no bindings or provider methods.
 */
package ae.mitevel.dari.core.di.modules

import dagger.Module

@Module
abstract class RepositoryModule
