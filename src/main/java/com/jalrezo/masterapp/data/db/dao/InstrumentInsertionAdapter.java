/*
 * Turns an Instrument into an INSERT on the instruments table for Room's EntityInsertionAdapter,
 * which compiles the text from createQuery and calls bind for each entity before executing the
 * statement. The index chosen at construction picks INSERT OR IGNORE for 0 and plain INSERT for
 * any other value, while bind writes the same eleven values either way. Type, metadata and
 * aggregate are turned into text through helpers on the owning InstrumentDaoImpl, so that dao's
 * multiCallbackAdapter must exist whenever bind runs.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.remote.Instrument;

public final class InstrumentInsertionAdapter extends EntityInsertionAdapter {
    public final int caseIndex;
    /**
     * Supplies the converters used in bind; it is read on every bind, not copied at construction.
     */
    public final InstrumentDaoImpl dao;

    public InstrumentInsertionAdapter(InstrumentDaoImpl instrumentDaoImpl, AppDatabase_Impl appDatabase, int index) {
        super(appDatabase);
        this.caseIndex = index;
        this.dao = instrumentDaoImpl;
    }

    // case 0 ignores conflicting rows, the other case inserts plainly
    @Override
    public final String createQuery() {
        switch (this.caseIndex) {
            case 0:
                // With OR IGNORE, SQLite skips a row that would break a uniqueness or other
                // constraint, while the plain INSERT below reports the conflict as an error
                // instead.
                return "INSERT OR IGNORE INTO `instruments` (`id`,`name`,`type`,`metadata`,`deactivatedAt`,`ingestionEndpoint`,`measurementUnit`,`latestMeasurementReceivedAt`,`aggregate`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `instruments` (`id`,`name`,`type`,`metadata`,`deactivatedAt`,`ingestionEndpoint`,`measurementUnit`,`latestMeasurementReceivedAt`,`aggregate`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.caseIndex) {
            case 0:
                Instrument instrument = (Instrument) obj;
                // Placeholders are 1-based and follow the column list in createQuery, from id at 1
                // to updatedAt at 11, so any change to that column order must be made in both
                // branches here too.
                statement.bindString(1, instrument.id);
                statement.bindString(2, instrument.name);
                statement.bindString(3, InstrumentDaoImpl.instrumentTypeToString(instrument.type));
                statement.bindString(4, this.dao.multiCallbackAdapter.serializeMap(instrument.metadata));
                Long deactivatedAt = instrument.deactivatedAt;
                // deactivatedAt and measurementUnit are the only fields checked for null; a null
                // is stored as SQL NULL rather than as 0 or an empty string.
                if (deactivatedAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deactivatedAt.longValue());
                }
                statement.bindString(6, instrument.ingestionEndpoint);
                String measurementUnit = instrument.measurementUnit;
                if (measurementUnit == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, measurementUnit);
                }
                statement.bindLong(8, instrument.latestMeasurementReceivedAt);
                statement.bindString(9, InstrumentDaoImpl.aggregateToString(this.dao, instrument.aggregate));
                statement.bindLong(10, instrument.createdAt);
                statement.bindLong(11, instrument.updatedAt);
                break;
            // Any index other than 0 binds here, with the same values in the same order as case 0.
            default:
                Instrument instrument2 = (Instrument) obj;
                statement.bindString(1, instrument2.id);
                statement.bindString(2, instrument2.name);
                statement.bindString(3, InstrumentDaoImpl.instrumentTypeToString(instrument2.type));
                statement.bindString(4, this.dao.multiCallbackAdapter.serializeMap(instrument2.metadata));
                Long deactivatedAt2 = instrument2.deactivatedAt;
                if (deactivatedAt2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deactivatedAt2.longValue());
                }
                statement.bindString(6, instrument2.ingestionEndpoint);
                String measurementUnit2 = instrument2.measurementUnit;
                if (measurementUnit2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, measurementUnit2);
                }
                statement.bindLong(8, instrument2.latestMeasurementReceivedAt);
                statement.bindString(9, InstrumentDaoImpl.aggregateToString(this.dao, instrument2.aggregate));
                statement.bindLong(10, instrument2.createdAt);
                statement.bindLong(11, instrument2.updatedAt);
                break;
        }
    }
}
