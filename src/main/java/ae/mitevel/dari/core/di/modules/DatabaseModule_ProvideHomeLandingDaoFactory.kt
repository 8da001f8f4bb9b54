/*
 * Supplies a CarouselDao for injection, obtained by calling homeLandingDao() on the DariDatabase
 * that databaseProvider yields on each get().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.CarouselDao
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
class DatabaseModule_ProvideHomeLandingDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<CarouselDao> {
    override fun get(): CarouselDao {
        val database = databaseProvider.get()
        val dao = database.homeLandingDao()
        // A null from homeLandingDao() throws a NullPointerException here, so consumers of
        // CarouselDao never see null.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
