package ae.mitevel.dari.activity.di

import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

/**
 * Feature-scoped component whose only job is field injection into MainActivity.
 */
@FeatureScope
@Component
interface MainActivityComponent {

    fun inject(activity: MainActivity)
}
