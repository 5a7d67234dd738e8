package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.ProjectData;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

/**
 * Written from its caller, ProjectDataDaoImpl, in place of Room's generated delete and update adapters of
 * `projectData`: kind 0 deletes a recording by its id, 1 updates it (UPDATE OR ABORT, the DAO's update), any other
 * kind updates it for the upsertion adapter (plain UPDATE). The update binds the columns as the insert adapter does
 * (placeholders 1 to 15), then the id at 16.
 */
public final class EntityWriteAdapter extends EntityDeletionOrUpdateAdapter {
    private static final String COLUMNS = "`id` = ?,`projectId` = ?,`temperature` = ?,`measuredValue` = ?,`manualValue` = ?,`manualUnit` = ?,`deviceType` = ?,`wortAlcoholCorrected` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`notes` = ?,`label` = ?,`syncState` = ?";
    public final int kind;
    private final ProjectDataInsertAdapter columns;

    public EntityWriteAdapter(ProjectDataDaoImpl dao, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.columns = new ProjectDataInsertAdapter(dao, database, 0);
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `projectData` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `projectData` SET " + COLUMNS + " WHERE `id` = ?";
            default:
                return "UPDATE `projectData` SET " + COLUMNS + " WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        String id = converter.UuidConverter.fromUuid(((ProjectData) entity).getId());
        if (kind == 0) {
            statement.bindString(1, id);
            return;
        }
        columns.bind(statement, entity);
        statement.bindString(16, id);
    }
}
