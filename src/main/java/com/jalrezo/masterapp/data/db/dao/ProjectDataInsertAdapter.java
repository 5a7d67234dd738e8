/*
 * Gives Room's EntityInsertionAdapter the SQL and parameter bindings for writing projectData rows.
 * createQuery returns the statement text, and bind fills its fifteen placeholders from one
 * ProjectData object each time the base class runs the statement. Code 0 produces INSERT OR
 * IGNORE, so a conflicting row is skipped. Any other code produces a plain INSERT, where a
 * conflict raises an error. Both bind branches fill the same columns in the same order. They
 * convert UUIDs to strings with UuidConverter and the sync state with
 * ProjectDataDaoImpl.syncStateToString.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import app.brewing.project.ProjectData;

/**
 * Supplies the INSERT SQL and the parameter bindings for ProjectData rows. The operation
 * code selects the conflict behaviour.
 */
public final class ProjectDataInsertAdapter extends EntityInsertionAdapter {
    /**
     * Only 0 is matched in createQuery and bind; every other value takes the default branch of
     * each.
     */
    public final int operation;
    public final ProjectDataDaoImpl dao;

    /**
     * The database goes to the base class, which compiles and reuses the statement text from
     * createQuery.
     */
    public ProjectDataInsertAdapter(ProjectDataDaoImpl dao, AppDatabase_Impl database, int i) {
        super(database);
        this.operation = i;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The two strings differ only in OR IGNORE. The column list and the count of placeholders
        // must stay in step with the bind indices 1 to 15.
        switch (this.operation) {
            case 0:
                // With OR IGNORE, SQLite skips without error any row whose insert would break a
                // constraint such as the primary key, and the existing row stays as it was.
                return "INSERT OR IGNORE INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`wortAlcoholCorrected`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`wortAlcoholCorrected`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // This switch mirrors the one in createQuery. A column added to either SQL string
        // therefore needs a matching bind call, at the same index, in both branches.
        switch (this.operation) {
            case 0:
                ProjectData entity = (ProjectData) obj;
                ProjectDataDaoImpl projectDataDaoImpl = this.dao;
                converter.UuidConverter uuidConverter = projectDataDaoImpl.uuidConverter;
                // fromUuid may return null, so each UUID column is bound either as SQL NULL or as
                // the UUID's string form.
                String uuidToString = converter.UuidConverter.fromUuid(entity.getId());
                if (uuidToString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToString);
                }
                String uuidToString2 = converter.UuidConverter.fromUuid(entity.getProjectId());
                if (uuidToString2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuidToString2);
                }
                // temperature, deviceType and createdAt are bound directly with no null branch,
                // unlike the nullable columns around them.
                statement.bindDouble(3, entity.getTemperature());
                // Nullable numbers come back boxed: null binds SQL NULL, and anything else is
                // unboxed. For example, a measuredValue of 1.048 binds the double 1.048 at index
                // 4.
                Double d10 = entity.getMeasuredValue();
                if (d10 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, d10.doubleValue());
                }
                Double d11 = entity.getManualValue();
                if (d11 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, d11.doubleValue());
                }
                String str = entity.getManualUnit();
                if (str == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str);
                }
                statement.bindLong(7, entity.getDeviceType());
                // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for
                // false.
                statement.bindLong(8, entity.getWortAlcoholCorrected() ? 1L : 0L);
                statement.bindLong(9, entity.getCreatedAt());
                // updatedAt, deletedAt and archivedAt are nullable Longs, and a null is stored as
                // SQL NULL rather than as 0.
                Long l7 = entity.getUpdatedAt();
                if (l7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, l7.longValue());
                }
                Long l10 = entity.getDeletedAt();
                if (l10 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, l10.longValue());
                }
                Long l11 = entity.getArchivedAt();
                if (l11 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, l11.longValue());
                }
                String str2 = entity.getNotes();
                if (str2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, str2);
                }
                String str3 = entity.getLabel();
                if (str3 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, str3);
                }
                // The sync state is always bound as a string, with no null branch. The text comes
                // from the dao's static helper, which is given the dao instance.
                statement.bindString(15, ProjectDataDaoImpl.syncStateToString(projectDataDaoImpl, entity.getSyncState()));
                // Returning here ends the case so the default branch's bindings do not also run.
                return;
            default:
                // Matches case 0 column for column; only the SQL chosen by createQuery differs.
                ProjectData entity2 = (ProjectData) obj;
                ProjectDataDaoImpl projectDataDaoImpl2 = this.dao;
                converter.UuidConverter uuidConverter2 = projectDataDaoImpl2.uuidConverter;
                String uuidToString3 = converter.UuidConverter.fromUuid(entity2.getId());
                if (uuidToString3 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToString3);
                }
                String uuidToString4 = converter.UuidConverter.fromUuid(entity2.getProjectId());
                if (uuidToString4 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuidToString4);
                }
                statement.bindDouble(3, entity2.getTemperature());
                Double d12 = entity2.getMeasuredValue();
                if (d12 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, d12.doubleValue());
                }
                Double d13 = entity2.getManualValue();
                if (d13 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, d13.doubleValue());
                }
                String str4 = entity2.getManualUnit();
                if (str4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str4);
                }
                statement.bindLong(7, entity2.getDeviceType());
                statement.bindLong(8, entity2.getWortAlcoholCorrected() ? 1L : 0L);
                statement.bindLong(9, entity2.getCreatedAt());
                Long l12 = entity2.getUpdatedAt();
                if (l12 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, l12.longValue());
                }
                Long l13 = entity2.getDeletedAt();
                if (l13 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, l13.longValue());
                }
                Long l14 = entity2.getArchivedAt();
                if (l14 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, l14.longValue());
                }
                String str5 = entity2.getNotes();
                if (str5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, str5);
                }
                String str6 = entity2.getLabel();
                if (str6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, str6);
                }
                statement.bindString(15, ProjectDataDaoImpl.syncStateToString(projectDataDaoImpl2, entity2.getSyncState()));
                return;
        }
    }
}
