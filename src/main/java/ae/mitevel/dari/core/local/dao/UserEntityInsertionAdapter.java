/*
 * Writes a UserEntity into the user table: createQuery gives Room the INSERT OR REPLACE text with
 * 33 placeholders, and bind fills each one by index from the entity's matching field, as
 * InsertUserCallable does between acquire and executeInsert. Null references become SQL NULL and
 * Booleans become 1 or 0. The column list, the placeholder count and the bind indexes must stay
 * aligned.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.UserEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserEntityInsertionAdapter extends EntityInsertionAdapter<UserEntity> {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the id when it is the integer
        // primary key, while an id of 42 is kept as 42; OR REPLACE deletes any existing row that
        // clashes on a unique key, such as 42, before inserting.
        return "INSERT OR REPLACE INTO `user` (`id`,`first_name_en`,`email`,`phone`,`login_method`,`role`,`eid`,`first_name_ar`,`img_url`,`gender`,`nationality_ar`,`nationality_en`,`passportIssueCountryEn`,`passportIssueCountryAr`,`passport_number`,`unified_number`,`birth_date`,`eid_issue_date`,`eid_exp_date`,`passport_issue_date`,`passport_exp_date`,`user_id`,`is_developer`,`isOwner`,`isTenant`,`isPma`,`isPoa`,`isBank`,`isNational`,`isInvestor`,`residenceCountryAr`,`residenceCountryEn`,`trn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // id is a primitive long, so it is always bound as a number and has no null branch; 0 is
        // the value that nullif in the query turns into NULL.
        statement.bindLong(1, entity.id);
        String nameEn = entity.nameEn;
        // Each nullable String follows this pattern: null is bound with bindNull so the column
        // stores SQL NULL, not the text of null, and bindString is called only for a real value.
        if (nameEn == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, nameEn);
        }
        String email = entity.email;
        if (email == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, email);
        }
        String phone = entity.phone;
        if (phone == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, phone);
        }
        String loginMethod = entity.loginMethod;
        if (loginMethod == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, loginMethod);
        }
        String role = entity.role;
        if (role == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, role);
        }
        String eid = entity.eid;
        if (eid == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, eid);
        }
        String nameAr = entity.nameAr;
        if (nameAr == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, nameAr);
        }
        String imgUrl = entity.imgUrl;
        if (imgUrl == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, imgUrl);
        }
        String gender = entity.gender;
        if (gender == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, gender);
        }
        String nationalityAr = entity.nationalityAr;
        if (nationalityAr == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, nationalityAr);
        }
        String nationalityEn = entity.nationalityEn;
        if (nationalityEn == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, nationalityEn);
        }
        String passportIssueCountryEn = entity.passportIssueCountryEn;
        if (passportIssueCountryEn == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, passportIssueCountryEn);
        }
        String passportIssueCountryAr = entity.passportIssueCountryAr;
        if (passportIssueCountryAr == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, passportIssueCountryAr);
        }
        String passportNumber = entity.passportNumber;
        if (passportNumber == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, passportNumber);
        }
        String unifiedNumber = entity.unifiedNumber;
        if (unifiedNumber == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, unifiedNumber);
        }
        // Date fields are boxed Longs, bound as integers exactly as they are held; the entity
        // decides their unit, and null becomes NULL.
        Long birthDate = entity.birthDate;
        if (birthDate == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, birthDate.longValue());
        }
        Long eidIssueDate = entity.eidIssueDate;
        if (eidIssueDate == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, eidIssueDate.longValue());
        }
        Long eidExpirationDate = entity.eidExpirationDate;
        if (eidExpirationDate == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, eidExpirationDate.longValue());
        }
        Long passportIssueDate = entity.passportIssueDate;
        if (passportIssueDate == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, passportIssueDate.longValue());
        }
        Long passportExpirationDate = entity.passportExpirationDate;
        if (passportExpirationDate == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, passportExpirationDate.longValue());
        }
        // userId goes to the user_id column, which is separate from the id column bound at index
        // 1.
        Long userId = entity.userId;
        if (userId == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, userId.longValue());
        }
        Boolean isDeveloper = entity.isDeveloper;
        // The nullable Boolean has three outcomes: null binds NULL, true binds 1 and false binds
        // 0, since SQLite has no boolean type.
        Integer isDeveloperValue = isDeveloper == null ? null : Integer.valueOf(isDeveloper.booleanValue() ? 1 : 0);
        if (isDeveloperValue == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, isDeveloperValue.intValue());
        }
        // These flags are primitive booleans, so they are never NULL: isOwner true binds 1 and
        // false binds 0, and the same holds for indexes 25 to 30.
        statement.bindLong(24, entity.isOwner ? 1L : 0L);
        statement.bindLong(25, entity.isTenant ? 1L : 0L);
        statement.bindLong(26, entity.isPma ? 1L : 0L);
        statement.bindLong(27, entity.isPoa ? 1L : 0L);
        statement.bindLong(28, entity.isBank ? 1L : 0L);
        statement.bindLong(29, entity.isNational ? 1L : 0L);
        statement.bindLong(30, entity.isInvestor ? 1L : 0L);
        // Indexes 31 to 33 fill the last three columns in list order: residenceCountryAr,
        // residenceCountryEn and trn.
        String residenceCountryAr = entity.residenceCountryAr;
        if (residenceCountryAr == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, residenceCountryAr);
        }
        String residenceCountryEn = entity.residenceCountryEn;
        if (residenceCountryEn == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, residenceCountryEn);
        }
        // trn is the last placeholder; adding a column means adding it to the list, adding one
        // more ? and binding it at index 34.
        String trn = entity.trn;
        if (trn == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, trn);
        }
    }

    /**
     * The database is passed to the superclass, which compiles createQuery's text against it when
     * a statement is acquired.
     */
    public UserEntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
