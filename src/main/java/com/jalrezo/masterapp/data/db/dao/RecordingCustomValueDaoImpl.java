/*
 * Implements the recording custom value DAO over Room for LabelEntity rows in the
 * recordingCustomValues table. The constructor builds one adapter per write kind plus a shared
 * delete-all statement. Reads go through CoroutinesRoom or LiveData with a
 * RecordingCustomValueQueryCallable; writes go through ListDaoCallable or
 * RecordingCustomValueEntityCallable, each picked by an index. Those helpers reach the private
 * fields through the static accessors. SyncState is stored as the text of its constant's name, and
 * the SQL filters compare against those same strings.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalrezo.masterapp.data.model.local.SyncState;
import converters.DefaultTypeEnumConverter;
import app.brewing.project.LabelEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;

public final class RecordingCustomValueDaoImpl extends RecordingCustomValueDao {
    /**
     * Field initializers run before the constructor body, so the converter exists before any
     * adapter built below can reach it through this dao.
     */
    private final DefaultTypeEnumConverter __recordingCustomValueDefaultTypeEnumConverter = new DefaultTypeEnumConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfRecordingCustomValue;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecordingCustomValue;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordingCustomValue;
    /**
     * Holds one compiled statement that deleteAllCustom acquires and must release after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustom;
    private final EntityUpsertionAdapter __upsertionAdapterOfRecordingCustomValue;

    public RecordingCustomValueDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfRecordingCustomValue = new RecordingCustomValueInsertionAdapter(this, db, 0);
        this.__deletionAdapterOfRecordingCustomValue = new DeleteOrUpdateAdapter(db, 4);
        this.__updateAdapterOfRecordingCustomValue = new RecordingCustomValueUpdateAdapter(this, db, 0);
        this.__preparedStmtOfDeleteAllCustom = new DaoSharedStatement(db, 20);
        // Room's EntityUpsertionAdapter tries the insert first and falls back to the update when
        // the insert hits a uniqueness conflict, so it gets its own insertion and update adapters,
        // both built with index 1.
        this.__upsertionAdapterOfRecordingCustomValue = new EntityUpsertionAdapter(new RecordingCustomValueInsertionAdapter(this, db, 1), new RecordingCustomValueUpdateAdapter(this, db, 1));
    }

    /**
     * Maps each of the six SyncState constants to the exact text that the SQL in getAll,
     * getAllLive and getSyncable compares against; a null state throws NullPointerException from
     * the switch.
     */
    private String __SyncState_enumToString(SyncState state) {
        switch (state) {
            case created:
                return "created";
            case modified:
                return "modified";
            case synced:
                return "synced";
            case archived:
                return "archived";
            case recovered:
                return "recovered";
            case deleted:
                return "deleted";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
        }
    }

    /**
     * Inverse of the method above: text outside the six names, including the same name in another
     * letter case, throws IllegalArgumentException, and a null value throws NullPointerException
     * from the String switch.
     */
    private SyncState __SyncState_stringToEnum(String value) {
        switch (value) {
            case "archived":
                return SyncState.archived;
            case "synced":
                return SyncState.synced;
            case "modified":
                return SyncState.modified;
            case "recovered":
                return SyncState.recovered;
            case "created":
                return SyncState.created;
            case "deleted":
                return SyncState.deleted;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * These static accessors expose private fields to helper callables such as ListDaoCallable.
     */
    public static RoomDatabase getDb(RecordingCustomValueDaoImpl dao) {
        return dao.__db;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapter(RecordingCustomValueDaoImpl dao) {
        return dao.__deletionAdapterOfRecordingCustomValue;
    }

    public static EntityInsertionAdapter getInsertionAdapter(RecordingCustomValueDaoImpl dao) {
        return dao.__insertionAdapterOfRecordingCustomValue;
    }

    public static DefaultTypeEnumConverter getDefaultTypeConverter(RecordingCustomValueDaoImpl dao) {
        return dao.__recordingCustomValueDefaultTypeEnumConverter;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapter(RecordingCustomValueDaoImpl dao) {
        return dao.__updateAdapterOfRecordingCustomValue;
    }

    public static EntityUpsertionAdapter getUpsertionAdapter(RecordingCustomValueDaoImpl dao) {
        return dao.__upsertionAdapterOfRecordingCustomValue;
    }

    public static String syncStateToString(RecordingCustomValueDaoImpl dao, SyncState state) {
        return dao.__SyncState_enumToString(state);
    }

    /**
     * Returns an empty list, so no type converter classes are declared as required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static SyncState stringToSyncState(RecordingCustomValueDaoImpl dao, String value) {
        return dao.__SyncState_stringToEnum(value);
    }

    /**
     * These Object overloads only cast and forward to the typed overload. Passing any other type
     * throws ClassCastException.
     */
    // The Object bridges of delete/insert/update/upsert that javac writes itself are not written out.
    @Override
    public void deleteAllCustom() {
        // Has Room check that this blocking write is not being made inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared statement even when the delete or the commit throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllCustom.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllCustom.release(statement);
        }
    }

    @Override
    public Object get(String apiName, Continuation<? super LabelEntity> continuation) {
        // The 1 reserves one placeholder, which is filled with apiName just below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE apiName = ?", 1);
        statement.bindString(1, apiName);
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new RecordingCustomValueQueryCallable(this, statement, 1), continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<LabelEntity>> continuation) {
        // Rows marked 'deleted' stay in the table but are hidden here; the literal must match the
        // text __SyncState_enumToString gives for SyncState.deleted.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE syncState != 'deleted'", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new RecordingCustomValueQueryCallable(this, statement, 0), continuation);
    }

    @Override
    public LiveData getAllLive() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE syncState != 'deleted'", 0);
        // The LiveData re-runs the callable whenever Room's invalidation tracker sees a change to
        // recordingCustomValues.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"recordingCustomValues"}, false, new RecordingCustomValueQueryCallable(this, statement, 2));
    }

    @Override
    public Object getSyncable(Continuation<? super List<LabelEntity>> continuation) {
        // Selects rows with no defaultType whose syncState is anything but 'synced', which, unlike
        // getAll, includes rows marked 'deleted'.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE defaultType IS NULL AND syncState != 'synced'", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new RecordingCustomValueQueryCallable(this, statement, 3), continuation);
    }

    public Object delete(LabelEntity recordingCustomValue, Continuation<? super Unit> continuation) {
        // true makes CoroutinesRoom run the callable inside a transaction; the single-entity
        // writes pass indices 3 for delete, 2 for insert, 0 for update and 1 for upsert.
        return CoroutinesRoom.execute(this.__db, true, new RecordingCustomValueEntityCallable(this, recordingCustomValue, 3), continuation);
    }

    public Object insert(LabelEntity recordingCustomValue, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new RecordingCustomValueEntityCallable(this, recordingCustomValue, 2), continuation);
    }

    public Object update(LabelEntity recordingCustomValue, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new RecordingCustomValueEntityCallable(this, recordingCustomValue, 0), continuation);
    }

    public Object upsert(LabelEntity recordingCustomValue, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new RecordingCustomValueEntityCallable(this, recordingCustomValue, 1), continuation);
    }

    @Override
    public Object delete(List<? extends LabelEntity> entities, Continuation<? super Unit> continuation) {
        // Because of true, CoroutinesRoom already opens a transaction, so the begin and end pair
        // inside ListDaoCallable nests within it; index 0 there means delete.
        return CoroutinesRoom.execute(this.__db, true, new ListDaoCallable(this, entities, 0), continuation);
    }

    @Override
    public Object insert(List<? extends LabelEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new ListDaoCallable(this, entities, 3), continuation);
    }

    @Override
    public Object update(List<? extends LabelEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new ListDaoCallable(this, entities, 1), continuation);
    }

    @Override
    public Object upsert(List<? extends LabelEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new ListDaoCallable(this, entities, 2), continuation);
    }
}
