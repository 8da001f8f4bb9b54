/*
 * Holds the expiration fragment so the view model factory can read its navigation arguments.
 */
package ae.mitevel.dari.features.login.expiration.di

import ae.mitevel.dari.features.login.expiration.FragmentExpiration
import dagger.Module

@Module
class ExpirationModule(
    val fragment: FragmentExpiration
)
