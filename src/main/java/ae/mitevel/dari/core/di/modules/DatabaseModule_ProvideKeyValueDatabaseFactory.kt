/*
 * Supplies a KeyValueDatabase that wraps the SharedPreferences file "key-value-db", taken from the
 * Context that contextProvider yields. Each get() creates a new wrapper.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase

import android.content.Context
import android.content.SharedPreferences

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseModule_ProvideKeyValueDatabaseFactory(
    val module: DatabaseModule,
    val contextProvider: Provider<Context>
) : Factory<KeyValueDatabase> {
    override fun get(): KeyValueDatabase {
        val context = contextProvider.get()
        // Mode 0 is Context.MODE_PRIVATE. Android returns one SharedPreferences instance per name
        // within a process, so every wrapper shares the same data.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("key-value-db", 0)
        return KeyValueDatabase(sharedPreferences)
    }
}
