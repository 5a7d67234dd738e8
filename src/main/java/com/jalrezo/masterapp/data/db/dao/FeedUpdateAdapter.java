/*
 * Writes a changed Feed back to its existing row in the feeds table through Room's update adapter.
 * createQuery gives the UPDATE text, and bind fills its ten placeholders from one Feed: nine for
 * the SET list in column order and a tenth for the WHERE id match. Both modes bind the same values
 * and differ only in the conflict clause.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.Feed;

import com.jalrezo.masterapp.database.databases.DateConverter;

public final class FeedUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects UPDATE OR ABORT, anything else a plain UPDATE.
    public final int mode;
    public final FeedDao dao;

    public FeedUpdateAdapter(FeedDao dao, AppDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0: {
                // OR ABORT makes a constraint violation roll back this statement and throw,
                // regardless of any conflict clause declared on the table; the plain form in the
                // default branch follows the table's own clause.
                return "UPDATE OR ABORT `feeds` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`description` = ?,`forced` = ?,`imageUrl` = ?,`link` = ?,`hasSeen` = ? WHERE `id` = ?";
            }
            default: {
                return "UPDATE `feeds` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`description` = ?,`forced` = ?,`imageUrl` = ?,`link` = ?,`hasSeen` = ? WHERE `id` = ?";
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement sqLiteStatement, final Object o) {
        switch (this.mode) {
            case 0: {
                final Feed feed = (Feed)o;
                // Placeholder 1 sets id to the same value the WHERE clause matches, so the key
                // never changes here; a Feed whose id has no row updates nothing and raises no
                // error.
                sqLiteStatement.bindString(1, feed.getId());
                final Object dateConverter = this.dao.dateConverter;
                // Dates are bound as the long that DateConverter.toTimestamp returns, the same
                // encoding the insert adapter writes.
                sqLiteStatement.bindLong(2, DateConverter.toTimestamp(feed.getCreatedAt()));
                sqLiteStatement.bindLong(3, DateConverter.toTimestamp(feed.getUpdatedAt()));
                sqLiteStatement.bindString(4, feed.getTitle());
                sqLiteStatement.bindString(5, feed.getDescription());
                // true binds 1 and false binds 0. The nullable imageUrl and link bind SQL NULL,
                // while id, title and description go to bindString unchecked and must be non-null.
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
                // Placeholder 10 is the WHERE `id` = ? match; it must stay last to line up with
                // the query text.
                sqLiteStatement.bindString(10, feed.getId());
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
                sqLiteStatement.bindString(10, feed.getId());
                break;
            }
        }
    }
}
