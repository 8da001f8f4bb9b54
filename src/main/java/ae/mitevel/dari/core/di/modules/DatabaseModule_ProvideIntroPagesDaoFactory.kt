/*
 * Supplies an IntroPagesDao for injection by resolving the DariDatabase from databaseProvider and
 * returning its introPagesDao() on every get() call.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.IntroPagesDao
import ae.mitevel.dari.core.local.database.DariDatabase

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseModule_ProvideIntroPagesDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<IntroPagesDao> {
    override fun get(): IntroPagesDao {
        val database = databaseProvider.get()
        val dao = database.introPagesDao()
        // If introPagesDao() returns null, this throws a NullPointerException rather than passing
        // null on.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
