/*
 * Supplies the two analytics clients from an Android Context, which this module does not provide
 * itself.
 */
package ae.mitevel.dari.commons.analytic.manager.di

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

@Module
abstract class AnalyticModule {
    @Module
    class CleverTapModule{
        /**
         * The return type is nullable so the graph can carry a null CleverTap instance, and
         * consumers take CleverTapAPI? to match.
         */
        @Provides
        fun provideCleverTapInstance(context: Context): CleverTapAPI? {
            return CleverTapAPI.getDefaultInstance(context, null)
        }

        @Provides
        fun provideFirebaseAnalytic(context: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(context)
        }
    }

}
