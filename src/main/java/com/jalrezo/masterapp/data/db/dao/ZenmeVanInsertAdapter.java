/*
 * Writes AbvRecordingEntity objects into the zenmeVan table for AppDaoImpl. Room prepares the SQL
 * from createQuery, then calls bind once per entity to fill the twelve placeholders in column
 * order. UUIDs become strings and absent Long timestamps become NULL. The calculation method and
 * sync state are turned into text by static helpers on AppDaoImpl, which is why the adapter keeps
 * a reference to that DAO. Both switch branches in bind write identical values, so the kinds
 * differ only in their SQL text.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import converter.UuidConverter;
import entity.AbvRecordingEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insert adapter for `zenmeVan` rows. `kind` picks the SQL: 0 gives INSERT OR IGNORE and
 * any other value gives plain INSERT. Both forms bind the same 12 columns.
 */
public final class ZenmeVanInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Set once in the constructor; since createQuery reads only this field, a given instance
     * always produces the same SQL.
     */
    public final int kind;
    /**
     * The owning DAO, passed to the static AppDaoImpl string helpers in bind.
     */
    public final AppDaoImpl converters;

    /**
     * i becomes kind, and the database goes to Room's base class, which acquires statements from
     * it.
     */
    public ZenmeVanInsertAdapter(AppDaoImpl appDaoImpl, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.kind = i;
        this.converters = appDaoImpl;
    }

    /**
     * Under OR IGNORE, a row that breaks a uniqueness or other constraint is skipped without
     * error, while plain INSERT raises a constraint error instead.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `zenmeVan` (`id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`refractometerTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `zenmeVan` (`id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`refractometerTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Placeholders are 1-based and follow the column list in createQuery: 1 is id, 2 projectId, 3
     * to 6 the four doubles, 7 abvCalculationMethod, 8 createdAt, 9 to 11 the nullable timestamps,
     * and 12 syncState.
     */
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AbvRecordingEntity entity = (AbvRecordingEntity) obj;
                AppDaoImpl dao = this.converters;
                Object typeConverters = dao.typeConverters;
                // A null UUID, or one the converter turns into null, is bound as NULL.
                String a = UuidConverter.fromUuid(entity.id);
                if (a == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, a);
                }
                String a2 = UuidConverter.fromUuid(entity.projectId);
                if (a2 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, a2);
                }
                // Primitive doubles are bound as they are, so these four columns never receive
                // NULL from this adapter.
                sqlStatement.bindDouble(3, entity.density);
                sqlStatement.bindDouble(4, entity.densitymeterTemperature);
                sqlStatement.bindDouble(5, entity.refractiveIndex);
                sqlStatement.bindDouble(6, entity.refractometerTemperature);
                sqlStatement.bindString(7, AppDaoImpl.abvMethodToString(dao, entity.abvCalculationMethod));
                sqlStatement.bindLong(8, entity.createdAt);
                // Each absent timestamp binds NULL: updatedAt null puts NULL at slot 9, while
                // updatedAt 5000 puts 5000 there.
                Long updatedAt = entity.updatedAt;
                if (updatedAt == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindLong(9, updatedAt.longValue());
                }
                Long deletedAt = entity.deletedAt;
                if (deletedAt == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, deletedAt.longValue());
                }
                Long archivedAt = entity.archivedAt;
                if (archivedAt == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindLong(11, archivedAt.longValue());
                }
                // syncState is stored as the text that AppDaoImpl.syncStateToString produces.
                sqlStatement.bindString(12, AppDaoImpl.syncStateToString(dao, entity.getSyncState()));
                return;
            // Same bindings as case 0; only the SQL from createQuery differs.
            default:
                AbvRecordingEntity entity2 = (AbvRecordingEntity) obj;
                AppDaoImpl dao2 = this.converters;
                Object typeConverters2 = dao2.typeConverters;
                String a3 = UuidConverter.fromUuid(entity2.id);
                if (a3 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, a3);
                }
                String a4 = UuidConverter.fromUuid(entity2.projectId);
                if (a4 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, a4);
                }
                sqlStatement.bindDouble(3, entity2.density);
                sqlStatement.bindDouble(4, entity2.densitymeterTemperature);
                sqlStatement.bindDouble(5, entity2.refractiveIndex);
                sqlStatement.bindDouble(6, entity2.refractometerTemperature);
                sqlStatement.bindString(7, AppDaoImpl.abvMethodToString(dao2, entity2.abvCalculationMethod));
                sqlStatement.bindLong(8, entity2.createdAt);
                Long updatedAt2 = entity2.updatedAt;
                if (updatedAt2 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindLong(9, updatedAt2.longValue());
                }
                Long deletedAt2 = entity2.deletedAt;
                if (deletedAt2 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, deletedAt2.longValue());
                }
                Long archivedAt2 = entity2.archivedAt;
                if (archivedAt2 == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindLong(11, archivedAt2.longValue());
                }
                sqlStatement.bindString(12, AppDaoImpl.syncStateToString(dao2, entity2.getSyncState()));
                return;
        }
    }
}
