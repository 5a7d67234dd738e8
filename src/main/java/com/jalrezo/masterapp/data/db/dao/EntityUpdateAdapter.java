package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrezo.masterapp.data.model.remote.Instrument;

/**
 * The instrument DAO's update adapter (written from DaoTransactionCallable, in the form of Room's):
 * the columns of InstrumentInsertionAdapter, bound the same way, then the key.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Instrument> {
    private final InstrumentInsertionAdapter columns;

    public EntityUpdateAdapter(InstrumentInsertionAdapter columns, RoomDatabase database) {
        super(database);
        this.columns = columns;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `instruments` SET `id` = ?,`name` = ?,`type` = ?,`metadata` = ?,`deactivatedAt` = ?,`ingestionEndpoint` = ?,`measurementUnit` = ?,`latestMeasurementReceivedAt` = ?,`aggregate` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Instrument entity) {
        columns.bind(statement, entity);
        statement.bindString(12, entity.id);
    }
}
