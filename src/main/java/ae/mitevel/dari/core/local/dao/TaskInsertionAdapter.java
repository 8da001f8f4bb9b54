/*
 * Writes one Task into the task table: the insert text names all nine columns, and bind fills the
 * matching placeholders from the entity's fields. With OR REPLACE, a row that conflicts on a key
 * replaces the stored row instead of failing the insert.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class TaskInsertionAdapter extends EntityInsertionAdapter<Task> {
  public TaskInsertionAdapter(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `task` (`id`,`applicationId`,`applicationType`,`type`,`status`,`initiatorNameEn`,`initiatorNameAr`,`startDate`,`applicationNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Task entity) {
    // Indexes 1 to 9 must follow the column list in createQuery, and shifting one column misplaces
    // every later value.
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.applicationId);
    if (entity.applicationType == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.applicationType);
    }
    if (entity.type == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.type);
    }
    if (entity.status == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.status);
    }
    if (entity.initiatorNameEn == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.initiatorNameEn);
    }
    if (entity.initiatorNameAr == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.initiatorNameAr);
    }
    // startDate is a nullable Long, so null is stored as NULL rather than 0, which matches how the
    // readers rebuild it.
    if (entity.startDate == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.startDate);
    }
    if (entity.applicationNumber == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.applicationNumber);
    }
  }
}
