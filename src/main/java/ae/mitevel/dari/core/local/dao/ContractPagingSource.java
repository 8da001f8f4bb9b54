/*
 * Reads contract rows one page at a time for the query built in ContractDao_Impl.listContracts and
 * turns each cursor row back into a ContractEntity. LimitOffsetPagingSource runs the SQL with a
 * LIMIT and OFFSET for each requested page and hands the resulting cursor to convertRows.
 * convertRows maps columns by name and rebuilds dates through the DAO's shared type convertor.
 * Nullable columns are read with an isNull check, so SQL NULL becomes Java null instead of a zero
 * or empty value. The query selects only contract.*, so every column name here resolves to the
 * contract table, including source, and never to a page_key column of the same name.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.contract.ContractEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Ties the paging machinery to the DAO only to reach its type convertor; paging, invalidation and
 * page sizes all come from LimitOffsetPagingSource.
 */
class ContractPagingSource extends LimitOffsetPagingSource<ContractEntity> {

    /**
     * Kept only to reach __dBTypeConvertor while converting date columns; convertRows reads
     * nothing else from it.
     */
    private final ContractDao_Impl contractDao;

    /**
     * tables lists the tables whose changes invalidate this source, and listContracts passes
     * contract and page_key. The query already carries its bound source and class hash, so one
     * instance serves one such pair.
     */
    ContractPagingSource(ContractDao_Impl contractDao, RoomSQLiteQuery sqLiteQuery,
            RoomDatabase database, String... tables) {
        super(sqLiteQuery, database, tables);
        this.contractDao = contractDao;
    }

    @NonNull
    @Override
    protected List<ContractEntity> convertRows(@NonNull Cursor cursor) {
        // Column positions are looked up by name once per page rather than once per row.
        // getColumnIndexOrThrow fails when a name is missing, so renaming a column in the entity
        // without changing these strings breaks every page load at run time, not at compile time.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfContractNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contractNumber");
        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        final int _cursorIndexOfLessorNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "lessorNameEn");
        final int _cursorIndexOfLessorNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "lessorNameAr");
        final int _cursorIndexOfTenantNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "tenantNameEn");
        final int _cursorIndexOfTenantNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "tenantNameAr");
        final int _cursorIndexOfContractTypeEn = CursorUtil.getColumnIndexOrThrow(cursor, "contractTypeEn");
        final int _cursorIndexOfContractTypeAr = CursorUtil.getColumnIndexOrThrow(cursor, "contractTypeAr");
        // The three date columns hold Long timestamps, not text, because bind stores them with
        // bindLong.
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(cursor, "saleDate");
        final int _cursorIndexOfMunicipalityNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityNameEn");
        final int _cursorIndexOfMunicipalityNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityNameAr");
        final int _cursorIndexOfDistrictNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "districtNameEn");
        final int _cursorIndexOfDistrictNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "districtNameAr");
        final int _cursorIndexOfCommunityNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "communityNameEn");
        final int _cursorIndexOfCommunityNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "communityNameAr");
        final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(cursor, "contractStatus");
        final int _cursorIndexOfUnitRegNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitRegNumber");
        final int _cursorIndexOfBuildingRegNumber = CursorUtil.getColumnIndexOrThrow(cursor, "buildingRegNumber");
        final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
        // These four names carry _ar and _en suffixes, unlike the camel-case field names they
        // fill, and they must match the column list of the insert statement.
        final int _cursorIndexOfProjectNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "projectName_ar");
        final int _cursorIndexOfProjectNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "projectName_en");
        final int _cursorIndexOfBuildingNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "buildingName_ar");
        final int _cursorIndexOfBuildingNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "buildingName_en");
        final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(cursor, "propertyId");
        final int _cursorIndexOfFirstPartyNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "firstPartyNameEn");
        final int _cursorIndexOfFirstPartyNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "firstPartyNameAr");
        final int _cursorIndexOfSecondPartyNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "secondPartyNameAr");
        final int _cursorIndexOfSecondPartyNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "secondPartyNameEn");
        final int _cursorIndexOfPmaClassification = CursorUtil.getColumnIndexOrThrow(cursor, "pmaClassification");
        final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(cursor, "buildingNumber");
        final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(cursor, "plotNumber");
        final int _cursorIndexOfPlotAddress = CursorUtil.getColumnIndexOrThrow(cursor, "plotAddress");
        final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(cursor, "propertyType");
        // This is contract.source, because only the contract table's columns are selected.
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfIsMultipleUnits = CursorUtil.getColumnIndexOrThrow(cursor, "isMultipleUnits");
        final int _cursorIndexOfMortgageTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "mortgageTypeId");
        final int _cursorIndexOfMortgageTypeEn = CursorUtil.getColumnIndexOrThrow(cursor, "mortgageTypeEn");
        final int _cursorIndexOfMortgageTypeAr = CursorUtil.getColumnIndexOrThrow(cursor, "mortgageTypeAr");
        final int _cursorIndexOfMortgageBankEn = CursorUtil.getColumnIndexOrThrow(cursor, "mortgageBankEn");
        final int _cursorIndexOfMortgageBankAr = CursorUtil.getColumnIndexOrThrow(cursor, "mortgageBankAr");
        // contractSource is a column separate from source; both are read and passed to the entity.
        final int _cursorIndexOfContractSource = CursorUtil.getColumnIndexOrThrow(cursor, "contractSource");
        // Sized from this page's row count: for a page of 20 requested rows with only 7 left,
        // getCount is 7 and the list holds 7 entries.
        final List<ContractEntity> _result = new ArrayList<>(cursor.getCount());
        // moveToNext returns false after the last row, so the loop visits each row of the page
        // once.
        while (cursor.moveToNext()) {
            // A new entity is built for each row; each temporary below feeds one constructor
            // argument.
            final ContractEntity _item;
            final long _tmpId;
            // id, applicationId and amount are read without an isNull check, matching how bind
            // writes them without one.
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpContractNumber;
            // Each text column follows the same pattern: isNull first, so a NULL column becomes
            // null in the entity.
            if (cursor.isNull(_cursorIndexOfContractNumber)) {
                _tmpContractNumber = null;
            } else {
                _tmpContractNumber = cursor.getString(_cursorIndexOfContractNumber);
            }
            final long _tmpApplicationId;
            // applicationId is a primitive long, so a NULL stored there could not come back as
            // null.
            _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
            final double _tmpAmount;
            // amount is a double on both sides: bind stores it with bindDouble and it is read back
            // with getDouble.
            _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpLessorNameEn;
            if (cursor.isNull(_cursorIndexOfLessorNameEn)) {
                _tmpLessorNameEn = null;
            } else {
                _tmpLessorNameEn = cursor.getString(_cursorIndexOfLessorNameEn);
            }
            final String _tmpLessorNameAr;
            if (cursor.isNull(_cursorIndexOfLessorNameAr)) {
                _tmpLessorNameAr = null;
            } else {
                _tmpLessorNameAr = cursor.getString(_cursorIndexOfLessorNameAr);
            }
            final String _tmpTenantNameEn;
            if (cursor.isNull(_cursorIndexOfTenantNameEn)) {
                _tmpTenantNameEn = null;
            } else {
                _tmpTenantNameEn = cursor.getString(_cursorIndexOfTenantNameEn);
            }
            final String _tmpTenantNameAr;
            if (cursor.isNull(_cursorIndexOfTenantNameAr)) {
                _tmpTenantNameAr = null;
            } else {
                _tmpTenantNameAr = cursor.getString(_cursorIndexOfTenantNameAr);
            }
            final String _tmpContractTypeEn;
            if (cursor.isNull(_cursorIndexOfContractTypeEn)) {
                _tmpContractTypeEn = null;
            } else {
                _tmpContractTypeEn = cursor.getString(_cursorIndexOfContractTypeEn);
            }
            final String _tmpContractTypeAr;
            if (cursor.isNull(_cursorIndexOfContractTypeAr)) {
                _tmpContractTypeAr = null;
            } else {
                _tmpContractTypeAr = cursor.getString(_cursorIndexOfContractTypeAr);
            }
            // Each date is read as a nullable Long first: a stored value such as 5000 stays the
            // Long 5000, NULL becomes null, and either result then goes to fromTimestamp.
            final Long _tmp;
            if (cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_cursorIndexOfStartDate);
            }
            final Date _tmpStartDate;
            // fromTimestamp is the reverse of the dateToTimestamp call in bind. The null case is
            // passed through too, so what a missing date reads back as depends on that convertor.
            _tmpStartDate = contractDao.__dBTypeConvertor.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_1 = null;
            }else {
                _tmp_1 = cursor.getLong(_cursorIndexOfEndDate);
            }
            final Date _tmpEndDate;
            // endDate takes the same Long-then-convertor path as startDate, using its own column
            // index.
            _tmpEndDate = contractDao.__dBTypeConvertor.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (cursor.isNull(_cursorIndexOfSaleDate)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfSaleDate);
            }
            final Date _tmpSaleDate;
            // saleDate, the third date column, is handled the same way; all three must stay in
            // step with the three dateToTimestamp calls in bind.
            _tmpSaleDate = contractDao.__dBTypeConvertor.fromTimestamp(_tmp_2);
            final String _tmpMunicipalityNameEn;
            if (cursor.isNull(_cursorIndexOfMunicipalityNameEn)) {
                _tmpMunicipalityNameEn = null;
            } else {
                _tmpMunicipalityNameEn = cursor.getString(_cursorIndexOfMunicipalityNameEn);
            }
            final String _tmpMunicipalityNameAr;
            if (cursor.isNull(_cursorIndexOfMunicipalityNameAr)) {
                _tmpMunicipalityNameAr = null;
            } else {
                _tmpMunicipalityNameAr = cursor.getString(_cursorIndexOfMunicipalityNameAr);
            }
            final String _tmpDistrictNameEn;
            if (cursor.isNull(_cursorIndexOfDistrictNameEn)) {
                _tmpDistrictNameEn = null;
            } else {
                _tmpDistrictNameEn = cursor.getString(_cursorIndexOfDistrictNameEn);
            }
            final String _tmpDistrictNameAr;
            if (cursor.isNull(_cursorIndexOfDistrictNameAr)) {
                _tmpDistrictNameAr = null;
            } else {
                _tmpDistrictNameAr = cursor.getString(_cursorIndexOfDistrictNameAr);
            }
            final String _tmpCommunityNameEn;
            if (cursor.isNull(_cursorIndexOfCommunityNameEn)) {
                _tmpCommunityNameEn = null;
            } else {
                _tmpCommunityNameEn = cursor.getString(_cursorIndexOfCommunityNameEn);
            }
            final String _tmpCommunityNameAr;
            if (cursor.isNull(_cursorIndexOfCommunityNameAr)) {
                _tmpCommunityNameAr = null;
            } else {
                _tmpCommunityNameAr = cursor.getString(_cursorIndexOfCommunityNameAr);
            }
            final String _tmpContractStatus;
            if (cursor.isNull(_cursorIndexOfContractStatus)) {
                _tmpContractStatus = null;
            } else {
                _tmpContractStatus = cursor.getString(_cursorIndexOfContractStatus);
            }
            final String _tmpUnitRegNumber;
            if (cursor.isNull(_cursorIndexOfUnitRegNumber)) {
                _tmpUnitRegNumber = null;
            } else {
                _tmpUnitRegNumber = cursor.getString(_cursorIndexOfUnitRegNumber);
            }
            final String _tmpBuildingRegNumber;
            if (cursor.isNull(_cursorIndexOfBuildingRegNumber)) {
                _tmpBuildingRegNumber = null;
            } else {
                _tmpBuildingRegNumber = cursor.getString(_cursorIndexOfBuildingRegNumber);
            }
            final String _tmpUnitNumber;
            if (cursor.isNull(_cursorIndexOfUnitNumber)) {
                _tmpUnitNumber = null;
            } else {
                _tmpUnitNumber = cursor.getString(_cursorIndexOfUnitNumber);
            }
            final String _tmpProjectNameAr;
            if (cursor.isNull(_cursorIndexOfProjectNameAr)) {
                _tmpProjectNameAr = null;
            } else {
                _tmpProjectNameAr = cursor.getString(_cursorIndexOfProjectNameAr);
            }
            final String _tmpProjectNameEn;
            if (cursor.isNull(_cursorIndexOfProjectNameEn)) {
                _tmpProjectNameEn = null;
            } else {
                _tmpProjectNameEn = cursor.getString(_cursorIndexOfProjectNameEn);
            }
            final String _tmpBuildingNameAr;
            if (cursor.isNull(_cursorIndexOfBuildingNameAr)) {
                _tmpBuildingNameAr = null;
            } else {
                _tmpBuildingNameAr = cursor.getString(_cursorIndexOfBuildingNameAr);
            }
            final String _tmpBuildingNameEn;
            if (cursor.isNull(_cursorIndexOfBuildingNameEn)) {
                _tmpBuildingNameEn = null;
            } else {
                _tmpBuildingNameEn = cursor.getString(_cursorIndexOfBuildingNameEn);
            }
            // propertyId and mortgageTypeId are nullable Longs; the isNull check keeps a row
            // stored with no id as null instead of a number.
            final Long _tmpPropertyId;
            if (cursor.isNull(_cursorIndexOfPropertyId)) {
                _tmpPropertyId = null;
            } else {
                _tmpPropertyId = cursor.getLong(_cursorIndexOfPropertyId);
            }
            final String _tmpFirstPartyNameEn;
            if (cursor.isNull(_cursorIndexOfFirstPartyNameEn)) {
                _tmpFirstPartyNameEn = null;
            } else {
                _tmpFirstPartyNameEn = cursor.getString(_cursorIndexOfFirstPartyNameEn);
            }
            final String _tmpFirstPartyNameAr;
            if (cursor.isNull(_cursorIndexOfFirstPartyNameAr)) {
                _tmpFirstPartyNameAr = null;
            } else {
                _tmpFirstPartyNameAr = cursor.getString(_cursorIndexOfFirstPartyNameAr);
            }
            final String _tmpSecondPartyNameAr;
            if (cursor.isNull(_cursorIndexOfSecondPartyNameAr)) {
                _tmpSecondPartyNameAr = null;
            } else {
                _tmpSecondPartyNameAr = cursor.getString(_cursorIndexOfSecondPartyNameAr);
            }
            final String _tmpSecondPartyNameEn;
            if (cursor.isNull(_cursorIndexOfSecondPartyNameEn)) {
                _tmpSecondPartyNameEn = null;
            } else {
                _tmpSecondPartyNameEn = cursor.getString(_cursorIndexOfSecondPartyNameEn);
            }
            final String _tmpPmaClassification;
            if (cursor.isNull(_cursorIndexOfPmaClassification)) {
                _tmpPmaClassification = null;
            } else {
                _tmpPmaClassification = cursor.getString(_cursorIndexOfPmaClassification);
            }
            final String _tmpBuildingNumber;
            if (cursor.isNull(_cursorIndexOfBuildingNumber)) {
                _tmpBuildingNumber = null;
            } else {
                _tmpBuildingNumber = cursor.getString(_cursorIndexOfBuildingNumber);
            }
            final String _tmpPlotNumber;
            if (cursor.isNull(_cursorIndexOfPlotNumber)) {
                _tmpPlotNumber = null;
            } else {
                _tmpPlotNumber = cursor.getString(_cursorIndexOfPlotNumber);
            }
            final String _tmpPlotAddress;
            if (cursor.isNull(_cursorIndexOfPlotAddress)) {
                _tmpPlotAddress = null;
            } else {
                _tmpPlotAddress = cursor.getString(_cursorIndexOfPlotAddress);
            }
            // propertyType is read with getInt into an Integer, matching the integer bind in the
            // insert.
            final Integer _tmpPropertyType;
            if (cursor.isNull(_cursorIndexOfPropertyType)) {
                _tmpPropertyType = null;
            } else {
                _tmpPropertyType = cursor.getInt(_cursorIndexOfPropertyType);
            }
            final String _tmpSource;
            if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
            } else {
                _tmpSource = cursor.getString(_cursorIndexOfSource);
            }
            // isMultipleUnits takes two steps: the integer column is first read as a nullable
            // Integer, then turned into a Boolean.
            final Boolean _tmpIsMultipleUnits;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsMultipleUnits)) {
                _tmp_3 = null;
            } else {
                // getInt reads back the 0 or 1 that bind wrote.
                _tmp_3 = cursor.getInt(_cursorIndexOfIsMultipleUnits);
            }
            // A null Integer gives a null Boolean, so a row written with isMultipleUnits unset
            // reads back unset rather than false.
            if (_tmp_3 == null) {
                _tmpIsMultipleUnits = null;
            } else {
                // Any non-zero value counts as true: 1 gives true, 0 gives false, and a value such
                // as 2 written elsewhere would also read as true.
                _tmpIsMultipleUnits = _tmp_3 != 0;
            }
            final Long _tmpMortgageTypeId;
            if (cursor.isNull(_cursorIndexOfMortgageTypeId)) {
                _tmpMortgageTypeId = null;
            } else {
                _tmpMortgageTypeId = cursor.getLong(_cursorIndexOfMortgageTypeId);
            }
            final String _tmpMortgageTypeEn;
            if (cursor.isNull(_cursorIndexOfMortgageTypeEn)) {
                _tmpMortgageTypeEn = null;
            } else {
                _tmpMortgageTypeEn = cursor.getString(_cursorIndexOfMortgageTypeEn);
            }
            final String _tmpMortgageTypeAr;
            if (cursor.isNull(_cursorIndexOfMortgageTypeAr)) {
                _tmpMortgageTypeAr = null;
            } else {
                _tmpMortgageTypeAr = cursor.getString(_cursorIndexOfMortgageTypeAr);
            }
            final String _tmpMortgageBankEn;
            if (cursor.isNull(_cursorIndexOfMortgageBankEn)) {
                _tmpMortgageBankEn = null;
            } else {
                _tmpMortgageBankEn = cursor.getString(_cursorIndexOfMortgageBankEn);
            }
            final String _tmpMortgageBankAr;
            if (cursor.isNull(_cursorIndexOfMortgageBankAr)) {
                _tmpMortgageBankAr = null;
            } else {
                _tmpMortgageBankAr = cursor.getString(_cursorIndexOfMortgageBankAr);
            }
            final String _tmpContractSource;
            if (cursor.isNull(_cursorIndexOfContractSource)) {
                _tmpContractSource = null;
            } else {
                _tmpContractSource = cursor.getString(_cursorIndexOfContractSource);
            }
            // The 45 arguments are positional and must follow ContractEntity's constructor order.
            // Swapping two String values, such as the Arabic and English project names, would
            // still compile but would put each value in the other's field.
            _item = new ContractEntity(_tmpId,_tmpContractNumber,_tmpApplicationId,_tmpAmount,_tmpLessorNameEn,_tmpLessorNameAr,_tmpTenantNameEn,_tmpTenantNameAr,_tmpContractTypeEn,_tmpContractTypeAr,_tmpStartDate,_tmpEndDate,_tmpSaleDate,_tmpMunicipalityNameEn,_tmpMunicipalityNameAr,_tmpDistrictNameEn,_tmpDistrictNameAr,_tmpCommunityNameEn,_tmpCommunityNameAr,_tmpContractStatus,_tmpUnitRegNumber,_tmpBuildingRegNumber,_tmpUnitNumber,_tmpProjectNameAr,_tmpProjectNameEn,_tmpBuildingNameAr,_tmpBuildingNameEn,_tmpPropertyId,_tmpFirstPartyNameEn,_tmpFirstPartyNameAr,_tmpSecondPartyNameAr,_tmpSecondPartyNameEn,_tmpPmaClassification,_tmpBuildingNumber,_tmpPlotNumber,_tmpPlotAddress,_tmpPropertyType,_tmpSource,_tmpIsMultipleUnits,_tmpMortgageTypeId,_tmpMortgageTypeEn,_tmpMortgageTypeAr,_tmpMortgageBankEn,_tmpMortgageBankAr,_tmpContractSource);
            // Rows are appended in the order they are read, so list index i is the i-th row of
            // this page.
            _result.add(_item);
        }
        // The list goes back to LimitOffsetPagingSource, which wraps it into the loaded page.
        return _result;
    }
}
