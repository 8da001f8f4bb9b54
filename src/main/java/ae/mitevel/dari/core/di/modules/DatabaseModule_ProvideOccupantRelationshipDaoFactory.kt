/*
 * Supplies an OccupantRelationshipDao for injection by taking the DariDatabase from
 * databaseProvider and calling its occupantRelationshipDao() accessor on each get().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao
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
class DatabaseModule_ProvideOccupantRelationshipDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<OccupantRelationshipDao> {
    override fun get(): OccupantRelationshipDao {
        val database = databaseProvider.get()
        val dao = database.occupantRelationshipDao()
        // A null result from the accessor throws a NullPointerException here instead of being
        // handed to the classes that depend on it.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
