package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import converter.UuidConverter;
import app.measurement.model.InstrumentAssociation;

/**
 * The mode mapping is the reverse of the recording value adapter: here 0 is the plain UPDATE and
 * any other value is UPDATE OR ABORT.
 */
public final class InstrumentAssociationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: plain update, otherwise update or abort
    public final int mode;
    public final InstrumentAssociationDaoImpl dao;

    public InstrumentAssociationUpdateAdapter(InstrumentAssociationDaoImpl instrumentAssociationDaoImpl, AppDatabase_Impl appDatabase_Impl, int mode) {
        super(appDatabase_Impl);
        this.mode = mode;
        this.dao = instrumentAssociationDaoImpl;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "UPDATE `instrumentAssociations` SET `id` = ?,`instrumentId` = ?,`from` = ?,`to` = ?,`projectId` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `instrumentAssociations` SET `id` = ?,`instrumentId` = ?,`from` = ?,`to` = ?,`projectId` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(c3.h_2 sqlStatement, Object entity) {
        InstrumentAssociation instrumentAssociation = (InstrumentAssociation) entity;
        Integer num = instrumentAssociation.id;
        if (num == null) {
            sqlStatement.bindNull(1);
        } else {
            // A null id binds NULL. Because the WHERE clause compares with `= ?`, NULL matches no
            // row and the update changes nothing.
            sqlStatement.bindLong(1, num.intValue());
        }
        sqlStatement.bindString(2, instrumentAssociation.instrumentId);
        // from is a primitive and always bound; to is nullable and bound as NULL when absent.
        sqlStatement.bindLong(3, instrumentAssociation.from);
        Long to = instrumentAssociation.to;
        if (to == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, to);
        }
        String strFromUuid = UuidConverter.fromUuid(instrumentAssociation.projectId);
        if (strFromUuid == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, strFromUuid);
        }
        // Parameter 6 is the WHERE key. It reads the same id field as parameter 1, so both must
        // stay in step.
        Integer num2 = instrumentAssociation.id;
        if (num2 == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, num2.intValue());
        }
    }
}
