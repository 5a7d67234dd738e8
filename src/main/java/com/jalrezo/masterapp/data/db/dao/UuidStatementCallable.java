/*
 * Runs one prepared statement held on ProjectDataDaoImpl with an int and a UUID bound to it, as a
 * Callable that returns Unit.INSTANCE. The statement is acquired from the dao, bound and then
 * executed inside a transaction. An outer finally releases the statement back to the dao even when
 * execution or the commit fails.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import converter.UuidConverter;
import kotlin.Unit;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UuidStatementCallable implements Callable {
    public final ProjectDataDaoImpl dao;
    public final int rowId;
    public final UUID uuid;

    public UuidStatementCallable(ProjectDataDaoImpl dao, int rowId, UUID uuid) {
        this.dao = dao;
        this.rowId = rowId;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        ProjectDataDaoImpl dao = this.dao;
        SharedSQLiteStatement updateStatement = dao.__preparedStmtOfProjectData_2;
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement statement = updateStatement.acquire();
        // The int fills placeholder 1 and the UUID placeholder 2, so this order must match the SQL
        // behind __preparedStmtOfProjectData_2.
        statement.bindLong(1, this.rowId);
        String uuidString = UuidConverter.fromUuid(uuid);
        // fromUuid may return null, in which case placeholder 2 is bound as SQL NULL.
        if (uuidString == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uuidString);
        }
        try {
            database.beginTransaction();
            try {
                // The count of changed rows from executeUpdateDelete is discarded, so callers
                // cannot tell whether any row matched.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Hand the shared statement back for reuse.
            updateStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
