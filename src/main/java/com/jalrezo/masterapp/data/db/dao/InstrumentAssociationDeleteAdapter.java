package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.InstrumentAssociation;

/**
 * Written by hand in place of Room's generated deletion adapter of `instrumentAssociations`, which
 * InstrumentAssociationTransactionCallable (mode 1) casts to: deletes the row by its id.
 */
public final class InstrumentAssociationDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public InstrumentAssociationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `instrumentAssociations` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        Long id = ((InstrumentAssociation) entity).getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }
}
