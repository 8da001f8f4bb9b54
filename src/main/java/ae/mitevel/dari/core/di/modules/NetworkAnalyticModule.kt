/*
 * Declares a Dagger module with no members, which the CleverTap factory keeps as its module
 * reference.
 */
package ae.mitevel.dari.core.di.modules

import dagger.Module

@Module
class NetworkAnalyticModule
