/*
 * Inserts a list of carousel entities for CarouselDao_Impl.insertAll in one transaction, using the
 * DAO's insertion adapter, so each row is an INSERT OR REPLACE. If any insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back, leaving no
 * partial list. An empty list commits nothing. Unit is returned for the Kotlin suspend call.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAllCarouselsCallable implements Callable {
    public final CarouselDao_Impl dao;
    public final List carouselEntities;

    public InsertAllCarouselsCallable(CarouselDao_Impl carouselDao_Impl, ArrayList arrayList) {
        this.dao = carouselDao_Impl;
        this.carouselEntities = arrayList;
    }

    public final Object call() {
        CarouselDao_Impl carouselDao_Impl = this.dao;
        RoomDatabase roomDatabase = carouselDao_Impl.__db;
        RoomDatabase transactionDatabase = carouselDao_Impl.__db;
        roomDatabase.beginTransaction();
        try {
            carouselDao_Impl.__insertionAdapterOfCarouselEntity.insert(this.carouselEntities);
            transactionDatabase.setTransactionSuccessful();
        } finally {
            transactionDatabase.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
