/*
 * Builds and binds the UPDATE statement Room runs to rewrite one row of instrumentAssociations
 * from an InstrumentAssociation, matching the row by its numeric id. The mode picks a plain UPDATE
 * or UPDATE OR ABORT, while the binding is the same for both forms.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import converter.UuidConverter;
import app.brewing.project.InstrumentAssociation;
import androidx.sqlite.db.SupportSQLiteStatement;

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
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        InstrumentAssociation instrumentAssociation = (InstrumentAssociation) entity;
        Long num = instrumentAssociation.getId();
        if (num == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindLong(1, num);
        }
        sqlStatement.bindString(2, instrumentAssociation.getInstrumentId());
        // from is bound directly with no null branch, unlike the optional to column below.
        sqlStatement.bindLong(3, instrumentAssociation.getFrom());
        Long to = instrumentAssociation.getTo();
        // A missing end value is stored as NULL in the to column.
        if (to == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, to);
        }
        // The project UUID is stored as text; when the converter returns null, the column gets
        // NULL.
        String strFromUuid = UuidConverter.fromUuid(instrumentAssociation.getProjectId());
        if (strFromUuid == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, strFromUuid);
        }
        // The id is read again for the WHERE position. If it is null, NULL is bound, and `id =
        // NULL` is never true in SQL, so the update changes no row.
        Long num2 = instrumentAssociation.getId();
        if (num2 == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, num2);
        }
    }
}
