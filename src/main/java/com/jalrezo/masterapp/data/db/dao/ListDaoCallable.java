/*
 * Applies one bulk write of a list of LabelEntity rows through the adapters of a
 * RecordingCustomValueDaoImpl, reaching its database and adapters through the dao's static
 * accessors. The index picks the operation: 0 deletes, 1 updates, 2 upserts and anything else
 * inserts. These match the indices that the dao's list delete, update, upsert and insert methods
 * pass. The whole list is written in one transaction, so when an adapter throws, none of the
 * list's writes are kept.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListDaoCallable implements Callable {
    public final int caseIndex;
    public final RecordingCustomValueDaoImpl dao;
    /**
     * Passed straight to the adapter; an empty list still opens and commits a transaction that
     * changes nothing.
     */
    public final List items;

    public ListDaoCallable(RecordingCustomValueDaoImpl entityDao, List list, int index) {
        this.caseIndex = index;
        this.dao = entityDao;
        this.items = list;
    }

    // caseIndex selects which adapter writes the list inside the transaction
    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                RecordingCustomValueDaoImpl dao = this.dao;
                RecordingCustomValueDaoImpl.getDb(dao).beginTransaction();
                try {
                    RecordingCustomValueDaoImpl.getDeletionAdapter(dao).handleMultiple(this.items);
                    // Skipped when the adapter throws, so endTransaction below rolls back the rows
                    // already written from this list.
                    RecordingCustomValueDaoImpl.getDb(dao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDaoImpl.getDb(dao).endTransaction();
                }
            case 1:
                RecordingCustomValueDaoImpl dao2 = this.dao;
                RecordingCustomValueDaoImpl.getDb(dao2).beginTransaction();
                try {
                    RecordingCustomValueDaoImpl.getUpdateAdapter(dao2).handleMultiple(this.items);
                    RecordingCustomValueDaoImpl.getDb(dao2).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDaoImpl.getDb(dao2).endTransaction();
                }
            case 2:
                RecordingCustomValueDaoImpl dao3 = this.dao;
                RecordingCustomValueDaoImpl.getDb(dao3).beginTransaction();
                try {
                    RecordingCustomValueDaoImpl.getUpsertionAdapter(dao3).upsert(this.items);
                    RecordingCustomValueDaoImpl.getDb(dao3).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDaoImpl.getDb(dao3).endTransaction();
                }
            // Index 3 from the dao's insert, and any other unexpected index, inserts the list.
            default:
                RecordingCustomValueDaoImpl dao4 = this.dao;
                RecordingCustomValueDaoImpl.getDb(dao4).beginTransaction();
                try {
                    RecordingCustomValueDaoImpl.getInsertionAdapter(dao4).insert(this.items);
                    RecordingCustomValueDaoImpl.getDb(dao4).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDaoImpl.getDb(dao4).endTransaction();
                }
        }
    }
}
