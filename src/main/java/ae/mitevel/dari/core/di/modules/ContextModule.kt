/*
 * Dagger module holding the Application; @JvmField makes app a public field without a getter.
 */
package ae.mitevel.dari.core.di.modules

import android.app.Application

import dagger.Module

@Module
class ContextModule(@JvmField val app: Application) {
}
