/*
 * Stores and pages ElmsProject rows in a Room database. The constructor builds an insertion
 * adapter that maps each entity onto the 29 columns of elms_project, and a shared delete
 * statement. insertAll and deleteProjects wrap these in InsertElmsProjectsCallable and
 * DeleteElmsProjectsCallable and run them through CoroutinesRoom.execute as suspending writes.
 * lisProjects joins elms_project with page_key for one source and class hash, then hands the bound
 * query to ElmsProjectPagingSource. That class reads rows back with the same enum names and uses
 * the ProjectStatus helpers defined here. The companion classes read this class's public fields
 * directly, so changing those fields affects them too.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject;
import ae.mitevel.dari.core.local.entity.project.ProjectStatus;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ElmsProjectDao_Impl implements ElmsProjectDao {
    /**
     * Database that every write and paging query here runs against; the insert and delete
     * callables open their transactions on it directly.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insertAll. It writes with INSERT OR
     * REPLACE, so a row that conflicts with an existing one replaces it rather than failing the
     * batch.
     */
    public final EntityInsertionAdapter<ElmsProject> __insertionAdapterOfElmsProject;

    /**
     * A single DELETE FROM elms_project statement shared across calls; DeleteElmsProjectsCallable
     * acquires and releases it around each run.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteProjects;

    public ElmsProjectDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery and the bind indexes below must stay in step, because
        // index n fills the nth named column. Adding a column therefore needs a name, a
        // placeholder and a bind call, all at the matching position.
        this.__insertionAdapterOfElmsProject = new EntityInsertionAdapter<ElmsProject>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `elms_project` (`elmsId`,`id`,`name`,`nameAr`,`property_type`,`status`,`developerName`,`developerNameAr`,`progressPercentage`,`municipalityId`,`municipalityEn`,`municipalityAr`,`communityId`,`communityEn`,`communityAr`,`districtId`,`districtEn`,`districtAr`,`projectNumber`,`buildingUsage`,`buildingUsageAr`,`buildingUsageEn`,`isOffPlan`,`isMortgage`,`hasEscrowAccount`,`category`,`mainImage`,`projectCategoryDesc`,`elmsStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final ElmsProject entity) {
                // elmsId is bound with no null check; the paging query joins page_key.item_id
                // against this column.
                statement.bindLong(1, entity.elmsId);
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.id);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.nameAr == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.nameAr);
                }
                final String _tmp;
                // Enums are stored as their constant names; for example, VILLA_BUILDING becomes
                // the text VILLA_BUILDING. The paging source's reverse switch must list the same
                // names, or reading those rows fails.
                switch (entity.propertyType) {
                    case VILLA:
                        _tmp = "VILLA";
                        break;
                    case BUILDING:
                        _tmp = "BUILDING";
                        break;
                    case APARTMENT:
                        _tmp = "APARTMENT";
                        break;
                    case PLOT:
                        _tmp = "PLOT";
                        break;
                    case VILLA_BUILDING:
                        _tmp = "VILLA_BUILDING";
                        break;
                    case BUILDING_VILLA:
                        _tmp = "BUILDING_VILLA";
                        break;
                    case TOWNHOUSE_BUILDING:
                        _tmp = "TOWNHOUSE_BUILDING";
                        break;
                    case PLOTS:
                        _tmp = "PLOTS";
                        break;
                    case UNKNOWN:
                        _tmp = "UNKNOWN";
                        break;
                    case ALL:
                        _tmp = "ALL";
                        break;
                    // Reached for any constant not listed above; the insert then throws instead of
                    // writing a name the reader cannot parse.
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                                + entity.propertyType);
                }
                statement.bindString(5, _tmp);
                // status and elmsStatus (index 29) share the helper below, so both columns hold
                // the same set of names.
                final String _tmp_1 = __ProjectStatus_enumToString(entity.status);
                statement.bindString(6, _tmp_1);
                if (entity.developerName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.developerName);
                }
                if (entity.developerNameAr == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.developerNameAr);
                }
                if (entity.progressPercentage == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.progressPercentage);
                }
                if (entity.municipalityId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.municipalityId);
                }
                if (entity.municipalityEn == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.municipalityEn);
                }
                if (entity.municipalityAr == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.municipalityAr);
                }
                if (entity.communityId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.communityId);
                }
                if (entity.communityEn == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.communityEn);
                }
                if (entity.communityAr == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.communityAr);
                }
                if (entity.districtId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.districtId);
                }
                if (entity.districtEn == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.districtEn);
                }
                if (entity.districtAr == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.districtAr);
                }
                if (entity.projectNumber == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.projectNumber);
                }
                final String _tmp_2;
                // usageType is written to the buildingUsage column at index 20, not to a column
                // named after the field; the paging source reads it back from buildingUsage.
                switch (entity.usageType) {
                    case MIXED_USE:
                        _tmp_2 = "MIXED_USE";
                        break;
                    case RESIDENTIAL:
                        _tmp_2 = "RESIDENTIAL";
                        break;
                    case COMMERCIAL:
                        _tmp_2 = "COMMERCIAL";
                        break;
                    case ALL:
                        _tmp_2 = "ALL";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                                + entity.usageType);
                }
                statement.bindString(20, _tmp_2);
                if (entity.buildingUsageAr == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.buildingUsageAr);
                }
                if (entity.buildingUsageEn == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.buildingUsageEn);
                }
                // Nullable Booleans become 1, 0 or NULL. For example, isOffPlan true binds 1 and
                // null binds NULL, which keeps the three states distinct for the reader's != 0
                // test.
                final Integer _tmp_3;
                if (entity.isOffPlan == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (entity.isOffPlan) ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.isMortgage == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (entity.isMortgage) ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.hasEscrowAccount == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (entity.hasEscrowAccount) ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_5);
                }
                // category is the only enum allowed to be null: a null category binds NULL before
                // it can reach the switch.
                if (entity.category == null) {
                    statement.bindNull(26);
                } else {
                    final String _tmp_6;
                    switch (entity.category) {
                        case PRIMARY:
                            _tmp_6 = "PRIMARY";
                            break;
                        case SECONDARY:
                            _tmp_6 = "SECONDARY";
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                                    + entity.category);
                    }
                    statement.bindString(26, _tmp_6);
                }
                if (entity.mainImage == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.mainImage);
                }
                if (entity.projectCategoryDesc == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.projectCategoryDesc);
                }
                final String _tmp_7 = __ProjectStatus_enumToString(entity.elmsStatus);
                statement.bindString(29, _tmp_7);
            }
        };
        this.__preparedStmtOfDeleteProjects = new DeleteElmsProjectsStatement(__db);
    }

    /**
     * Returns CoroutinesRoom's suspending result to the Kotlin caller. The true flag asks Room to
     * run the callable in a transaction context, and the callable also opens its own transaction
     * around the whole batch insert.
     */
    @Override
    public Object insertAll(final List<ElmsProject> projects, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new InsertElmsProjectsCallable(this, projects), continuation);
    }

    /**
     * Follows the same pattern as insertAll but takes no arguments; the statement removes every
     * row of elms_project.
     */
    @Override
    public Object deleteProjects(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new DeleteElmsProjectsCallable(this), continuation);
    }

    /**
     * Builds the paging query for one source and class hash. Rows come ordered by pageKey and then
     * item_order, so the list follows the order recorded in page_key.
     */
    @Override
    public PagingSource<Integer, ElmsProject> lisProjects(final int classHash, final String source) {
        final String _sql = "SELECT elms_project.* FROM elms_project INNER JOIN page_key ON page_key.item_id = elms_project.elmsId WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
        // 2 is the number of ? placeholders; binding follows the same order, source first and then
        // classHash.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null source binds NULL. Because page_key.source = NULL is never true in SQL, that
        // query returns no rows.
        if (source == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, source);
        }
        _argIndex = 2;
        // classHash is an int, widened to a long for binding.
        _statement.bindLong(_argIndex, classHash);
        // Both table names are passed so the paging source is invalidated when either elms_project
        // or page_key changes.
        return new ElmsProjectPagingSource(this, _statement, __db, "elms_project", "page_key");
    }

    /**
     * Maps each ProjectStatus to its constant name for storage and is used for both status
     * bindings. A null status throws NullPointerException at the switch.
     */
    public String __ProjectStatus_enumToString(final ProjectStatus status) {
        switch (status) {
            case NEW:
                return "NEW";
            case READY:
                return "READY";
            case UNDER_CONSTRUCTION:
                return "UNDER_CONSTRUCTION";
            case ALL:
                return "ALL";
            case COMPLETE:
                return "COMPLETE";
            case BUILT:
                return "BUILT";
            case COMPLETED:
                return "COMPLETED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    /**
     * Inverse of __ProjectStatus_enumToString, called by ElmsProjectPagingSource for both status
     * columns. Matching uses String equality, so it is case-sensitive: ready throws rather than
     * mapping to READY.
     */
    public ProjectStatus __ProjectStatus_stringToEnum(final String value) {
        switch (value) {
            case "UNDER_CONSTRUCTION":
                return ProjectStatus.UNDER_CONSTRUCTION;
            case "ALL":
                return ProjectStatus.ALL;
            case "NEW":
                return ProjectStatus.NEW;
            case "READY":
                return ProjectStatus.READY;
            case "COMPLETE":
                return ProjectStatus.COMPLETE;
            case "BUILT":
                return ProjectStatus.BUILT;
            case "COMPLETED":
                return ProjectStatus.COMPLETED;
            // Any stored text outside the seven names ends the row conversion with this exception.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
