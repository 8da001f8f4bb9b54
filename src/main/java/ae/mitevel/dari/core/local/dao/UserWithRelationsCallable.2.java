package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes;
import ae.mitevel.dari.core.local.entity.user.User;
import ae.mitevel.dari.core.local.entity.user.UserDocuments;
import ae.mitevel.dari.core.local.entity.user.UserEntity;
import ae.mitevel.dari.core.local.entity.user.UserProfessionals;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads at most one User plus its companies, documents and professionals from the bound query. All
 * reads share one transaction, so the user rows and the three relation lookups see the same data.
 */
class UserWithRelationsCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final UserDao_Impl this$0;

    public UserWithRelationsCallable(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = userDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * The statement is released here, when the callable is collected, and not at the end of
     * call(). This lets call() run more than once on the same bound query.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.statement.release();
    }

    /**
     * Returns the User built from the first result row, or null when the query returns no rows.
     * Any exception skips setTransactionSuccessful, so the outer finally rolls the transaction
     * back.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserDao_Impl userDao_Impl = this.this$0;
        RoomDatabase database = userDao_Impl.__db;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.statement, true);
            try {
                // Each lookup throws if the query does not select that column, so the query must
                // return every user column named here.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "first_name_en");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "login_method");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "eid");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "first_name_ar");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "img_url");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "nationality_ar");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "nationality_en");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "passportIssueCountryEn");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "passportIssueCountryAr");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "passport_number");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "unified_number");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "eid_issue_date");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "eid_exp_date");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "passport_issue_date");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "passport_exp_date");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "is_developer");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "isTenant");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "isPma");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "isPoa");
                int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "isBank");
                int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isNational");
                int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "isInvestor");
                int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "residenceCountryAr");
                int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "residenceCountryEn");
                int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "trn");
                // Keyed by user id. Each id gets an empty list before fetching, so a user with no
                // related rows ends up with an empty list rather than null.
                LongSparseArray<ArrayList<CompanyUserSubTypes>> companies = new LongSparseArray<>();
                LongSparseArray<ArrayList<UserDocuments>> documents = new LongSparseArray<>();
                LongSparseArray<ArrayList<UserProfessionals>> professionals = new LongSparseArray<>();
                // Collect the user ids so the related rows can be loaded in one pass per relation
                while (cursor.moveToNext()) {
                    // All three keys come from the same id column. A duplicate id across rows adds
                    // no second entry.
                    long companyKey = cursor.getLong(columnIndexOrThrow);
                    if (!companies.containsKey(companyKey)) {
                        companies.put(companyKey, new ArrayList<>());
                    }
                    long documentsKey = cursor.getLong(columnIndexOrThrow);
                    if (!documents.containsKey(documentsKey)) {
                        documents.put(documentsKey, new ArrayList<>());
                    }
                    long professionalsKey = cursor.getLong(columnIndexOrThrow);
                    if (!professionals.containsKey(professionalsKey)) {
                        professionals.put(professionalsKey, new ArrayList<>());
                    }
                }
                // Rewinds the cursor after the first pass, because the user row is read again from
                // the start below.
                cursor.moveToPosition(-1);
                // The lists are looked up in these same maps afterwards, so related rows have to
                // land in the lists already stored here.
                userDao_Impl.__fetchRelationshipcompanyAsaeAdresDariCoreLocalEntityUserCompanyUserSubTypes(companies);
                userDao_Impl.__fetchRelationshipuserDocumentsAsaeAdresDariCoreLocalEntityUserUserDocuments(documents);
                userDao_Impl.__fetchRelationshipuserProfessionalsAsaeAdresDariCoreLocalEntityUserUserProfessionals(professionals);
                User user = null;
                // Only the first row becomes a User, even though relations were loaded for every
                // id in the result.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(columnIndexOrThrow);
                    String firstNameEn = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    String email = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                    String phone = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                    String loginMethod = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                    String role = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                    String eid = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                    String firstNameAr = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                    String imgUrl = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                    String gender = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                    String nationalityAr = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                    String nationalityEn = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                    String passportIssueCountryEn = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                    String passportIssueCountryAr = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                    String passportNumber = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                    String unifiedNumber = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                    // Dates stay as raw nullable Long values here, and no converter is applied.
                    Long birthDate = cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17));
                    Long eidIssueDate = cursor.isNull(columnIndexOrThrow18) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow18));
                    Long eidExpDate = cursor.isNull(columnIndexOrThrow19) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow19));
                    Long passportIssueDate = cursor.isNull(columnIndexOrThrow20) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow20));
                    Long passportExpDate = cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21));
                    Long userId = cursor.isNull(columnIndexOrThrow22) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow22));
                    // is_developer stays three-valued: SQL NULL gives null, 0 gives false, and any
                    // other value gives true.
                    Integer developerValue = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                    Boolean isDeveloper = developerValue == null ? null : Boolean.valueOf(developerValue.intValue() != 0);
                    // These flags have no null check and become plain booleans. Any non-zero value
                    // is true.
                    boolean isOwner = cursor.getInt(columnIndexOrThrow24) != 0;
                    boolean isTenant = cursor.getInt(columnIndexOrThrow25) != 0;
                    boolean isPma = cursor.getInt(columnIndexOrThrow26) != 0;
                    boolean isPoa = cursor.getInt(columnIndexOrThrow27) != 0;
                    boolean isBank = cursor.getInt(columnIndexOrThrow28) != 0;
                    boolean isNational = cursor.getInt(columnIndexOrThrow29) != 0;
                    boolean isInvestor = cursor.getInt(columnIndexOrThrow30) != 0;
                    String residenceCountryAr = cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31);
                    String residenceCountryEn = cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32);
                    String trn = cursor.isNull(columnIndexOrThrow33) ? null : cursor.getString(columnIndexOrThrow33);
                    UserEntity userEntity = new UserEntity(id, firstNameEn, email, phone, loginMethod, role, eid, firstNameAr, imgUrl, gender, nationalityAr, nationalityEn, passportIssueCountryEn, passportIssueCountryAr, passportNumber, unifiedNumber, birthDate, eidIssueDate, eidExpDate, passportIssueDate, passportExpDate, userId, isDeveloper, isOwner, isTenant, isPma, isPoa, isBank, isNational, isInvestor, residenceCountryAr, residenceCountryEn, trn);
                    // The maps were seeded with every id, so these lookups return a list, possibly
                    // empty, for the current row.
                    ArrayList<CompanyUserSubTypes> userCompanies = companies.get(cursor.getLong(columnIndexOrThrow));
                    ArrayList<UserDocuments> userDocuments = documents.get(cursor.getLong(columnIndexOrThrow));
                    ArrayList<UserProfessionals> userProfessionals = professionals.get(cursor.getLong(columnIndexOrThrow));
                    user = new User(userEntity, userCompanies, userDocuments, userProfessionals);
                }
                // Marks the transaction for commit before returning. endTransaction in the outer
                // finally commits only if this line was reached.
                database.setTransactionSuccessful();
                return user;
            } finally {
                // The cursor is closed before the transaction ends, since this finally sits inside
                // the transaction's.
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
