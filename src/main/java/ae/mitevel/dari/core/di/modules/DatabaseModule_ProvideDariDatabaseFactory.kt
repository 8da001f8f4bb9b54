/*
 * Builds the Room database behind DariDatabase for injection. get() takes a Context from
 * contextProvider, registers a fixed set of schema migrations, enables destructive fallback and
 * builds on the file name "dari-db". Each call to get() runs the builder again and returns a new
 * DariDatabase object, so whether callers share one instance is decided outside this class.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.migrations.MIGRATION_30_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_31_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_32_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_33_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_34_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_35_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_36_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_37_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_38_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_39_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_40_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_41_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_42_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_43_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_44_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_45_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_46_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_47_48
import ae.mitevel.dari.core.local.migrations.MIGRATION_48_50
import ae.mitevel.dari.core.local.migrations.MIGRATION_50_51
import ae.mitevel.dari.core.local.migrations.MIGRATION_51_52
import ae.mitevel.dari.core.local.migrations.MIGRATION_52_53
import ae.mitevel.dari.core.local.migrations.MIGRATION_53_54
import ae.mitevel.dari.core.local.migrations.MIGRATION_54_55
import ae.mitevel.dari.core.local.migrations.MIGRATION_55_56
import ae.mitevel.dari.core.local.migrations.MIGRATION_56_57
import ae.mitevel.dari.core.local.migrations.MIGRATION_57_58
import ae.mitevel.dari.core.local.migrations.MIGRATION_58_59
import ae.mitevel.dari.core.local.migrations.MIGRATION_59_60
import ae.mitevel.dari.core.local.migrations.MIGRATION_60_61
import ae.mitevel.dari.core.local.migrations.MIGRATION_61_62
import ae.mitevel.dari.core.local.migrations.MIGRATION_62_63
import ae.mitevel.dari.core.local.migrations.MIGRATION_63_64
import ae.mitevel.dari.core.local.migrations.MIGRATION_64_65

import android.content.Context

import androidx.room.Room

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseModule_ProvideDariDatabaseFactory(
    val module: DatabaseModule,
    val contextProvider: Provider<Context>
) : Factory<DariDatabase> {
    override fun get(): DariDatabase {
        val context = contextProvider.get()
        // The migrations fall into two groups. Each old version from 30 to 47 jumps straight to 48
        // in one step. After that, single steps lead from 48 to 50 and then from 50 up to 65. For
        // example, an install at version 35 runs MIGRATION_35_48, then MIGRATION_48_50, then each
        // step from 50_51 through 64_65. No migration starts at version 49 or at any version below
        // 30, so those databases have no path.
        val migrations = arrayOf(
            MIGRATION_30_48, MIGRATION_31_48,
            MIGRATION_32_48, MIGRATION_33_48,
            MIGRATION_34_48, MIGRATION_35_48,
            MIGRATION_36_48, MIGRATION_37_48,
            MIGRATION_38_48, MIGRATION_39_48,
            MIGRATION_40_48, MIGRATION_41_48,
            MIGRATION_42_48, MIGRATION_43_48,
            MIGRATION_44_48, MIGRATION_45_48,
            MIGRATION_46_48, MIGRATION_47_48,
            MIGRATION_48_50, MIGRATION_50_51,
            MIGRATION_51_52, MIGRATION_52_53,
            MIGRATION_53_54, MIGRATION_54_55,
            MIGRATION_55_56, MIGRATION_56_57,
            MIGRATION_57_58, MIGRATION_58_59,
            MIGRATION_59_60, MIGRATION_60_61,
            MIGRATION_61_62, MIGRATION_62_63,
            MIGRATION_63_64, MIGRATION_64_65
        )
        val builder = Room.databaseBuilder(context, DariDatabase::class.java, "dari-db")
        // The array is spread as varargs, and Room chooses a path from these migrations by their
        // start and end versions whenever the stored version differs from the schema version.
        builder.addMigrations(*migrations)
        // Missing migration paths and downgrades recreate the database instead of failing
        builder.fallbackToDestructiveMigration()
        // build() only returns the database object; Room opens the file and runs any migration
        // when the database is first accessed, not here.
        return builder.build()
    }
}
