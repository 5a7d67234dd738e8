/*
 * Runs a batch write on ProjectDataDaoImpl's adapters as a Callable that returns Unit.INSTANCE.
 * Its codes differ from ListTransactionCallable: 0 inserts, 1 deletes, 2 updates and any other
 * value upserts. It reads the dao's __db field directly and wraps each batch in one transaction,
 * which is committed only if the adapter call returns.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListWriteCallable implements Callable {
    public final int operation;
    public final ProjectDataDaoImpl dao;
    /**
     * Held by reference, not copied, and handed straight to the chosen adapter.
     */
    public final List items;

    public ListWriteCallable(ProjectDataDaoImpl dao, List items, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.items = items;
    }

    // Each operation runs one adapter call on the list inside a database transaction.
    @Override
    public final Object call() {
        // An unknown code falls to default and upserts, so a mistyped code still writes data
        // instead of failing.
        switch (this.operation) {
            case 0: {
                ProjectDataDaoImpl dao = this.dao;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    // The whole list goes to insert in one call, so every row shares the
                    // transaction opened above.
                    dao.__insertAdapterOfProjectDataEntity.insert(items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ProjectDataDaoImpl dao = this.dao;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__deletionAdapterOfProjectDataEntity.handleMultiple(items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ProjectDataDaoImpl dao = this.dao;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    dao.__updateAdapterOfProjectDataEntity.handleMultiple(items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProjectDataDaoImpl dao = this.dao;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    // Default is the only branch that uses the upsertion adapter.
                    dao.__upsertionAdapterOfProjectDataEntity.upsert(items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
