/*
 * Runs one write of a single Feed through a FeedDao inside a database transaction, as a Callable
 * that returns Unit.INSTANCE so coroutine-based callers can await it. The action code set at
 * construction picks the write: 0 updates, 1 upserts, 2 inserts, and any other value inserts
 * through the dao's instrumentAssociationInsertAdapter.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.Feed;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * action, dao and feed are fixed at construction, so every call repeats the same write on the same
 * Feed.
 */
public final class RecipeTransactionCallable implements Callable {
  public final int action;
  public final FeedDao dao;
  public final Feed feed;

  public RecipeTransactionCallable(FeedDao appDaos, Feed feed, int i) {
      this.action = i;
      this.dao = appDaos;
      this.feed = feed;
  }

  /**
   * Each branch follows the same order: beginTransaction, the adapter call,
   * setTransactionSuccessful, then endTransaction in finally. If the adapter throws,
   * setTransactionSuccessful is skipped, so endTransaction rolls the write back while the
   * exception propagates.
   */
  @Override
  public final Object call() {
      switch (this.action) {
          case 0:
              FeedDao appDaos = this.dao;
              // The database is cast to AppDatabase_Impl, and any other RoomDatabase type fails
              // here with ClassCastException before a transaction starts.
              AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) appDaos.database;
              appDatabase_Impl.beginTransaction();
              try {
                  appDaos.feedUpdateAdapter.handle(this.feed);
                  appDatabase_Impl.setTransactionSuccessful();
                  return Unit.INSTANCE;
              } finally {
                  appDatabase_Impl.endTransaction();
              }
          case 1:
              FeedDao appDaos2 = this.dao;
              AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) appDaos2.database;
              appDatabase_Impl2.beginTransaction();
              try {
                  ((EntityUpsertionAdapter) appDaos2.feedUpsertionAdapter).upsert(this.feed);
                  appDatabase_Impl2.setTransactionSuccessful();
                  return Unit.INSTANCE;
              } finally {
                  appDatabase_Impl2.endTransaction();
              }
          case 2:
              FeedDao appDaos3 = this.dao;
              AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) appDaos3.database;
              appDatabase_Impl3.beginTransaction();
              try {
                  appDaos3.feedInsertAdapter.insert(this.feed);
                  appDatabase_Impl3.setTransactionSuccessful();
                  return Unit.INSTANCE;
              } finally {
                  appDatabase_Impl3.endTransaction();
              }
          // Any action other than 0, 1 or 2, negatives included, lands here.
          default:
              FeedDao appDaos4 = this.dao;
              AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) appDaos4.database;
              appDatabase_Impl4.beginTransaction();
              try {
                  appDaos4.instrumentAssociationInsertAdapter.insert(this.feed);
                  appDatabase_Impl4.setTransactionSuccessful();
                  return Unit.INSTANCE;
              } finally {
                  appDatabase_Impl4.endTransaction();
              }
      }
  }
}
