/*
 * Implements the DAO for recording additional values on Room. Each method either builds a SQL
 * query over recordingAdditionalValues or wraps an entity or list in a callable, then hands it to
 * CoroutinesRoom.execute or to the invalidation tracker. The constructor builds every statement
 * adapter once against the given database, and the static accessors expose those private fields to
 * other classes. Writes run with the in-transaction flag set. Reads run outside a transaction with
 * a CancellationSignal, so a cancelled coroutine can stop the query.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converter.UuidConverter;
import app.brewing.project.RecordingValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import util.DispatchCallable;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class RecordingAdditionalValueDaoImpl extends RecordingAdditionalValueDao {
    private final UuidConverter __uUIDConverter = new UuidConverter();
    /**
     * This is the database that every adapter, statement and query in this class is bound to. It
     * is set once in the constructor.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfRecordingAdditionalValue;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecordingAdditionalValue;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordingAdditionalValue;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByType;
    private final EntityUpsertionAdapter __upsertionAdapterOfRecordingAdditionalValue;

    public RecordingAdditionalValueDaoImpl(RoomDatabase database) {
        __db = database;
        // The modes pick the SQL each adapter emits: insert mode 0 gives INSERT OR IGNORE, and
        // delete/update modes 0 and 1 give DELETE and UPDATE OR ABORT.
        __insertionAdapterOfRecordingAdditionalValue = new RecordingAdditionalValueInsertAdapter(this, database, 0);
        __deletionAdapterOfRecordingAdditionalValue = new RecordingAdditionalValueDeleteOrUpdateAdapter(this, database, 0);
        __updateAdapterOfRecordingAdditionalValue = new RecordingAdditionalValueDeleteOrUpdateAdapter(this, database, 1);
        __preparedStmtOfDeleteByType = new SharedDeleteByTypeStatement(database, 19);
        // The upsertion adapter pairs a plain INSERT (insert mode 1) with a plain UPDATE (mode 2).
        // Room's upsert catches the unique-constraint failure from the insert and runs the update.
        // With INSERT OR IGNORE the insert would never fail, so an existing id would silently keep
        // its old values.
        __upsertionAdapterOfRecordingAdditionalValue = new EntityUpsertionAdapter(new RecordingAdditionalValueInsertAdapter(this, database, 1),
                new RecordingAdditionalValueDeleteOrUpdateAdapter(this, database, 2));
    }

    // Accessors used by the adapter and callable classes of this DAO
    public static RoomDatabase getDb(RecordingAdditionalValueDaoImpl dao) {
        return dao.__db;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapter(RecordingAdditionalValueDaoImpl dao) {
        return dao.__deletionAdapterOfRecordingAdditionalValue;
    }

    public static EntityInsertionAdapter getInsertionAdapter(RecordingAdditionalValueDaoImpl dao) {
        return dao.__insertionAdapterOfRecordingAdditionalValue;
    }

    public static SharedSQLiteStatement getDeleteByTypeStatement(RecordingAdditionalValueDaoImpl dao) {
        return dao.__preparedStmtOfDeleteByType;
    }

    public static UuidConverter getUuidConverter(RecordingAdditionalValueDaoImpl dao) {
        return dao.__uUIDConverter;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapter(RecordingAdditionalValueDaoImpl dao) {
        return dao.__updateAdapterOfRecordingAdditionalValue;
    }

    public static EntityUpsertionAdapter getUpsertionAdapter(RecordingAdditionalValueDaoImpl dao) {
        return dao.__upsertionAdapterOfRecordingAdditionalValue;
    }

    /**
     * An empty list means this DAO asks Room to supply no type converter instances.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteByType(String str, Continuation<? super Unit> continuation) {
        // The true flag runs the delete-by-type callable inside a transaction; the type string is
        // passed to the callable unchanged.
        return CoroutinesRoom.execute(__db, true, new DispatchCallable(5, this, str), continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<RecordingValue>> continuation) {
        // acquire takes the SQL and its placeholder count, here 0, and draws the query object from
        // Room's shared pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingAdditionalValues", 0);
        CancellationSignal signal = new CancellationSignal();
        // false runs the read outside a transaction; the CancellationSignal lets Room abort the
        // query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, signal, new ValueQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object getAllByRecordingId(UUID uuid, Continuation<? super List<RecordingValue>> continuation) {
        // This query has a single placeholder for recordingId, which is filled below before the
        // query is handed off.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingAdditionalValues WHERE recordingId = ?",
                1);
        String recordingId = UuidConverter.fromUuid(uuid);
        // A null string from the converter binds NULL, and `recordingId = NULL` matches no row, so
        // the query returns nothing in that case.
        if (recordingId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, recordingId);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new ValueQueryCallable(this, query, 2), continuation);
    }

    @Override
    public LiveData getAllLive() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingAdditionalValues", 0);
        // The LiveData re-runs the query whenever the invalidation tracker reports a change to
        // recordingAdditionalValues, the only table it observes; false keeps each run outside a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"recordingAdditionalValues"}, false, new ValueQueryCallable(this, query, 1));
    }

    @Override
    public Object delete(RecordingValue recordingAdditionalValue, Continuation<? super Unit> continuation) {
        // The single-entity writes pass update 0, upsert 1, insert 2 and delete 3 to their
        // callable, and each runs inside a transaction.
        return CoroutinesRoom.execute(__db, true, new ValueWriteCallable(this, recordingAdditionalValue, 3), continuation);
    }

    @Override
    public Object insert(RecordingValue recordingAdditionalValue, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new ValueWriteCallable(this, recordingAdditionalValue, 2), continuation);
    }

    @Override
    public Object update(RecordingValue recordingAdditionalValue, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new ValueWriteCallable(this, recordingAdditionalValue, 0), continuation);
    }

    @Override
    public Object upsert(RecordingValue recordingAdditionalValue, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new ValueWriteCallable(this, recordingAdditionalValue, 1), continuation);
    }

    @Override
    public Object delete(List<? extends RecordingValue> list, Continuation<? super Unit> continuation) {
        // The list writes use a different callable with their own numbering: delete 0, update 1,
        // upsert 2, insert 3. Do not copy numbers between the single and list variants. Each list
        // is handled by one execute call inside one transaction.
        return CoroutinesRoom.execute(__db, true, new ValueListWriteCallable(this, list, 0), continuation);
    }

    @Override
    public Object insert(List<? extends RecordingValue> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new ValueListWriteCallable(this, list, 3), continuation);
    }

    @Override
    public Object update(List<? extends RecordingValue> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new ValueListWriteCallable(this, list, 1), continuation);
    }

    @Override
    public Object upsert(List<? extends RecordingValue> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new ValueListWriteCallable(this, list, 2), continuation);
    }
}
