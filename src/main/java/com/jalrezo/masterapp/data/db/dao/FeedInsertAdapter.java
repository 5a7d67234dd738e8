/*
 * Turns Feed objects into rows of the feeds table for Room's insertion adapter. createQuery
 * supplies the INSERT text, and bind fills its nine placeholders from one Feed in column order
 * before Room executes the statement; the inherited insert methods call the two for each item. The
 * two modes bind identically and differ only in conflict handling.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.Feed;

import com.jalrezo.masterapp.database.databases.DateConverter;

public final class FeedInsertAdapter extends EntityInsertionAdapter {
    // 0 selects INSERT OR IGNORE, anything else a plain INSERT.
    public final int mode;
    public final FeedDao dao;

    public FeedInsertAdapter(FeedDao dao, AppDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0: {
                // With OR IGNORE, a row that breaks a constraint such as a duplicate key is
                // skipped silently and the batch goes on; the plain form in the default branch
                // throws instead.
                return "INSERT OR IGNORE INTO `feeds` (`id`,`createdAt`,`updatedAt`,`title`,`description`,`forced`,`imageUrl`,`link`,`hasSeen`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            default: {
                return "INSERT INTO `feeds` (`id`,`createdAt`,`updatedAt`,`title`,`description`,`forced`,`imageUrl`,`link`,`hasSeen`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement sqLiteStatement, final Object o) {
        switch (this.mode) {
            case 0: {
                final Feed feed = (Feed)o;
                sqLiteStatement.bindString(1, feed.getId());
                final Object dateConverter = this.dao.dateConverter;
                // Both dates are stored as the long that DateConverter.toTimestamp returns;
                // FeedQueryCallable reads these columns back with new Date(long), so the value is
                // taken as epoch milliseconds.
                sqLiteStatement.bindLong(2, DateConverter.toTimestamp(feed.getCreatedAt()));
                sqLiteStatement.bindLong(3, DateConverter.toTimestamp(feed.getUpdatedAt()));
                sqLiteStatement.bindString(4, feed.getTitle());
                sqLiteStatement.bindString(5, feed.getDescription());
                // Booleans are stored as integers: true binds 1 and false binds 0.
                sqLiteStatement.bindLong(6, feed.getForced() ? 1L : 0L);
                if (feed.getImageUrl() == null) {
                    sqLiteStatement.bindNull(7);
                } else {
                    sqLiteStatement.bindString(7, feed.getImageUrl());
                }
                if (feed.getLink() == null) {
                    sqLiteStatement.bindNull(8);
                } else {
                    sqLiteStatement.bindString(8, feed.getLink());
                }
                sqLiteStatement.bindLong(9, feed.getHasSeen() ? 1L : 0L);
                break;
            }
            default: {
                final Feed feed = (Feed)o;
                sqLiteStatement.bindString(1, feed.getId());
                final Object dateConverter = this.dao.dateConverter;
                sqLiteStatement.bindLong(2, DateConverter.toTimestamp(feed.getCreatedAt()));
                sqLiteStatement.bindLong(3, DateConverter.toTimestamp(feed.getUpdatedAt()));
                sqLiteStatement.bindString(4, feed.getTitle());
                sqLiteStatement.bindString(5, feed.getDescription());
                sqLiteStatement.bindLong(6, feed.getForced() ? 1L : 0L);
                if (feed.getImageUrl() == null) {
                    sqLiteStatement.bindNull(7);
                } else {
                    sqLiteStatement.bindString(7, feed.getImageUrl());
                }
                if (feed.getLink() == null) {
                    sqLiteStatement.bindNull(8);
                } else {
                    sqLiteStatement.bindString(8, feed.getLink());
                }
                sqLiteStatement.bindLong(9, feed.getHasSeen() ? 1L : 0L);
                break;
            }
        }
    }
}
