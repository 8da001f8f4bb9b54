/*
 * Dagger module holding the FragmentEID instance it is built with.
 */
package ae.mitevel.dari.features.login.eid.di

import ae.mitevel.dari.features.login.eid.FragmentEID
import dagger.Module

@Module
class EIDModule(val fragment: FragmentEID)
