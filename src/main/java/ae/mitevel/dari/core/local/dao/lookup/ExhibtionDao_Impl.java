/*
 * Holds the RoomDatabase passed to its constructor and defines no methods, so it builds no
 * statements, adapters or queries.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Exhibtion;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the exhibtion lookup table; it declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibtionDao_Impl implements ExhibtionDao {
  // The only state: the database handle given at construction, kept as a final public field.
  public final RoomDatabase __db;

  // Stores the handle and does nothing else; nothing is compiled or opened here.
  public ExhibtionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
