/*
 * Wraps a SyncableDao as a BaseRepository and runs Room queries against it. Styles can be observed
 * as LiveData or read and counted on the calling thread, and a device can be looked up by address
 * inside a coroutine. daoType decides which DAO getDao casts to, while each query method casts dao
 * to the DAO type it needs, so a wrapper built around the other DAO throws ClassCastException
 * there. Each query method acquires its own RoomSQLiteQuery.
 */
package app.repository;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.sync.repository.BaseRepository;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.db.dao.DeviceDao;
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable;
import com.jalrezo.masterapp.data.db.dao.LazyViewModel;
import com.jalrezo.masterapp.data.db.dao.StyleQueryCallable;

import kotlin.coroutines.Continuation;

import app.sync.SyncableDao;

public final class RoomDaoWrapper
    extends BaseRepository {
  public final int daoType;
  public final SyncableDao dao;

  public RoomDaoWrapper(SyncableDao dao, int daoType) {
    super();
    this.daoType = daoType;
    this.dao = dao;
  }

  public androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.data.model.local.Style>> observeStyles() {
    LazyViewModel dao = (LazyViewModel) this.dao;

    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM style ORDER BY category ASC, name ASC", 0);
    // Watching the "style" table makes the LiveData rerun the query whenever that table changes;
    // false means the query does not run inside a transaction.
    return ((AppDatabase_Impl) dao.database).getInvalidationTracker().createLiveData(new String[]{"style"}, false, new StyleQueryCallable(dao, statement, 3));
  }

  /** Every style, in observeStyles' order, read on the calling thread (written from its caller, app.di.StyleFlowLoader). */
  public java.util.List<com.jalrezo.masterapp.data.model.local.Style> getAll() {
    LazyViewModel dao = (LazyViewModel) this.dao;
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM style ORDER BY category ASC, name ASC", 0);
    try {
      return new StyleQueryCallable(dao, statement, 3).call();
    } finally {
      // Released in finally, so the acquired query goes back to Room's pool even if the callable
      // throws.
      statement.release();
    }
  }

  /** How many styles the table holds, read on the calling thread (written from its caller, app.di.WineStyleSeeder). */
  public int countStyles() {
    LazyViewModel dao = (LazyViewModel) this.dao;
    android.database.Cursor cursor = dao.database.query(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM style", 0));
    try {
      // An empty cursor yields 0 instead of failing on getInt.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
    }
  }

  public Object get(String address, Continuation continuation) {
    DeviceDao dao = (DeviceDao) this.dao;
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE address = ?", 1);
    _statement.bindString(1, address);
    CancellationSignal cancellationSignal = new CancellationSignal();
    // Room runs the callable off the caller's thread and resumes continuation with the device; the
    // cancellation signal lets a cancelled coroutine abort the query.
    return CoroutinesRoom.execute((AppDatabase_Impl) dao.database, false, cancellationSignal, new DeviceQueryCallable(dao, _statement, 0), continuation);
  }

  @Override
  public final SyncableDao getDao() {
    // daoType 0 wraps the device DAO, any other value the style DAO
    switch (daoType) {
      case 0:
        return (DeviceDao) dao;
      default:
        return (LazyViewModel) dao;
    }
  }
}
