/*
 * Empty Dagger module; each DAO factory here receives an instance as its module argument.
 */
package ae.mitevel.dari.core.di.modules

import dagger.Module

@Module
class DatabaseModule {
}
