/*
 * Runs a prepared Room query against the feed DAO's database and maps the result for the caller.
 * The mode picks both the result shape and who releases the query: 0 and 1 return every row as a
 * list of Feed, 2 returns the first row as a Feed or null, and any other mode returns the first
 * column of the first row as an Integer. Mode 1 releases the query in the finally of call(); modes
 * 0, 2 and 3 release it only when the callable is finalized, and other modes leave it alone. Every
 * branch closes its cursor in a finally, even when mapping throws.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.Feed;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class FeedQueryCallable implements Callable {
    // Selects which query call() runs; modes other than 1 release the query in finalize().
    public final int mode;
    public final FeedDao dao;
    /**
     * Prepared query whose arguments are already bound; call() releases it only in mode 1, so in
     * the other modes it stays held between calls.
     */
    public final RoomSQLiteQuery query;

    public FeedQueryCallable(FeedDao dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                final Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // Column indexes are looked up by name once per call; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks any of the nine columns,
                    // so the select must include them all.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int forcedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forced");
                    final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    final int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
                    // Presized to the row count so the list does not grow while filling; an empty
                    // result returns an empty list, never null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final long createdAtMillis = cursor.getLong(createdAtIndex);
                        // The timestamp columns hold epoch milliseconds: a stored 1500 becomes a
                        // Date 1.5 seconds after the epoch.
                        final Date createdAt = new Date(createdAtMillis);
                        final Date updatedAt = new Date(cursor.getLong(updatedAtIndex));
                        final String title = cursor.getString(titleIndex);
                        final String description = cursor.getString(descriptionIndex);
                        // Any non-zero integer reads as true, so 1 and 2 both give true and only 0
                        // gives false.
                        final boolean forced = cursor.getInt(forcedIndex) != 0;
                        String imageUrl;
                        // imageUrl and link are the only columns checked for NULL here; SQL NULL
                        // maps to a Java null, while the other text columns are read with
                        // getString directly.
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        String link;
                        if (cursor.isNull(linkIndex)) {
                            link = null;
                        } else {
                            link = cursor.getString(linkIndex);
                        }
                        // Arguments follow the Feed constructor's order, with hasSeen decoded
                        // inline by the same non-zero test as forced.
                        list.add(new Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link, cursor.getInt(hasSeenIndex) != 0));
                    }
                    return list;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws; the query is not released here because finalize() does it for mode
                    // 0.
                    cursor.close();
                }
            }
            case 1: {
                // Same mapping as mode 0; only the release of the query differs.
                final Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int forcedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forced");
                    final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    final int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final long createdAtMillis = cursor.getLong(createdAtIndex);
                        final Date createdAt = new Date(createdAtMillis);
                        final Date updatedAt = new Date(cursor.getLong(updatedAtIndex));
                        final String title = cursor.getString(titleIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final boolean forced = cursor.getInt(forcedIndex) != 0;
                        String imageUrl;
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        String link;
                        if (cursor.isNull(linkIndex)) {
                            link = null;
                        } else {
                            link = cursor.getString(linkIndex);
                        }
                        list.add(new Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link, cursor.getInt(hasSeenIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                    // Mode 1 hands the query back through release() right after its run, and
                    // finalize() skips this mode, so it is released once.
                    this.query.release();
                }
            }
            case 2: {
                final Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int forcedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forced");
                    final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    final int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
                    // Starts null so that an empty cursor yields null rather than a Feed.
                    Feed feed = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        final String id = cursor.getString(idIndex);
                        final long createdAtMillis = cursor.getLong(createdAtIndex);
                        final Date createdAt = new Date(createdAtMillis);
                        final Date updatedAt = new Date(cursor.getLong(updatedAtIndex));
                        final String title = cursor.getString(titleIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final boolean forced = cursor.getInt(forcedIndex) != 0;
                        String imageUrl;
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        String link;
                        if (cursor.isNull(linkIndex)) {
                            link = null;
                        } else {
                            link = cursor.getString(linkIndex);
                        }
                        feed = new Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link, cursor.getInt(hasSeenIndex) != 0);
                    }
                    return feed;
                } finally {
                    cursor.close();
                }
            }
            default: {
                final Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false);
                try {
                    Integer value;
                    // Reads column 0 of the first row as an int and boxes it; an empty result
                    // gives 0, so callers cannot tell an empty result from a stored 0.
                    if (cursor.moveToFirst()) {
                        value = cursor.getInt(0);
                    }
                    else {
                        value = 0;
                    }
                    return value;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 0: {
                this.query.release();
                break;
            }
            case 2: {
                this.query.release();
                break;
            }
            case 3: {
                this.query.release();
                break;
            }
            // Mode 1 and any mode other than 0, 2 and 3 only run Object's finalizer here.
            default: {
                super.finalize();
                break;
            }
        }
    }
}
