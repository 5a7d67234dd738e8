package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.InstrumentAssociation;
import converter.UuidConverter;

/**
 * Written by hand in place of Room's generated insertion adapter of `instrumentAssociations`, which the callables
 * (InstrumentAssociationTransactionCallable, and the merged last branch of FeedBatchTransactionCallable and
 * RecipeTransactionCallable) cast to; columns and binding as InstrumentAssociationUpdateAdapter's. A null id lets
 * SQLite give the next row id.
 */
public final class InstrumentAssociationInsertAdapter extends EntityInsertionAdapter {

    public InstrumentAssociationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR ABORT INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        InstrumentAssociation association = (InstrumentAssociation) entity;
        if (association.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, association.getId());
        }
        statement.bindString(2, association.getInstrumentId());
        statement.bindLong(3, association.getFrom());
        if (association.getTo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, association.getTo());
        }
        statement.bindString(5, UuidConverter.fromUuid(association.getProjectId()));
    }
}
