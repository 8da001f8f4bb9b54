/*
 * Dagger module that just keeps a reference to the unified number fragment.
 */
package ae.mitevel.dari.features.login.unifiednumber.di

import ae.mitevel.dari.features.login.unifiednumber.FragmentUnifiedNumber
import dagger.Module

@Module
class UnifiedModule(val fragment: FragmentUnifiedNumber)
