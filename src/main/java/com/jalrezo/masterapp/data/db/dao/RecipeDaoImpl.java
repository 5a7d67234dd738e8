/*
 * Implements the recipe data-access methods on a Room database: single and batch writes, reads
 * that mostly skip soft-deleted rows, LiveData observers, and batch loaders that attach related
 * project and style rows. Every write and every suspend read hands an entity, a list or a bound
 * RoomSQLiteQuery to a small callable object built with this DAO and an integer code, which
 * CoroutinesRoom.execute then runs while the caller suspends. The LiveData methods register the
 * same kind of callable with the invalidation tracker, so it reruns whenever one of the listed
 * tables changes. SyncState values are stored as their lower-case names and converted by two
 * private switch methods. The public static access methods at the end expose the private adapters,
 * converters and relation loaders to other classes.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.RelationUtil;

import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import com.jalrezo.masterapp.database.typeconverters.FermentationEnumConverter;
import converters.MeasureTypeConverter;
import com.jalrezo.masterapp.database.typeconverters.ProjectStateConverter;
import converters.UuidConverter;
import androidx.room.util.DBUtil;
import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import app.brewing.project.ZenmeVanEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import measurement.SyncRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Holds one adapter per kind of write plus converter instances. All of them are created once, in
 * the constructor or at field initialisation, and reused for every call on this DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDaoImpl implements RecipeDao {

  // Database that every statement, adapter and callable here runs against; other classes reach it
  // through accessDb.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Recipe> insertionAdapterOfRecipe;

  private final EntityDeletionOrUpdateAdapter<Recipe> deletionAdapterOfRecipe;

  private final EntityDeletionOrUpdateAdapter<Recipe> updateAdapterOfRecipe;

  // Reusable compiled statement behind deleteAll, built with code 18 and exposed through
  // accessPreparedStmtOfDeleteAll.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  // Pairs an insert adapter with an update adapter; see the constructor for how the two are
  // combined.
  private final EntityUpsertionAdapter<Recipe> upsertionAdapterOfRecipe;

  // UUIDs are stored as strings. uuidToString binds ids into the lookup queries, and stringToUuid
  // turns the id columns of project rows back into UUID values.
  private final UuidConverter uuidConverter = new UuidConverter();

  private final MeasureTypeConverter measureTypeConverter = new MeasureTypeConverter();

  private final FermentationEnumConverter fermentationEnumConverter = new FermentationEnumConverter();

  private final ProjectStateConverter projectStateConverter = new ProjectStateConverter();

  // Builds every adapter against the given database before any method can run. The insertion
  // adapter and the insert half of the upsertion adapter are separate instances built with
  // different integer codes (0 and 1), and the delete, update and upsert-update adapters likewise
  // use codes 0, 1 and 2.
  public RecipeDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfRecipe = new RecipeInsertionAdapter(this, __db, 0);
    this.deletionAdapterOfRecipe = new RecipeDeletionOrUpdateAdapter(this, __db, 0);
    this.updateAdapterOfRecipe = new RecipeDeletionOrUpdateAdapter(this, __db, 1);
    this.preparedStmtOfDeleteAll = new SharedDeleteByTypeStatement(__db, 18);
    // EntityUpsertionAdapter first tries the insert and runs the update instead when the insert
    // fails on a unique-constraint conflict, so an existing recipe is updated in place rather than
    // duplicated.
    this.upsertionAdapterOfRecipe = new EntityUpsertionAdapter<Recipe>(new RecipeInsertionAdapter(this, __db, 1), new RecipeDeletionOrUpdateAdapter(this, __db, 2));
  }

  // Passing true for inTransaction makes Room run the callable inside a transaction and suspend
  // the caller until it finishes. The returned Object is the suspend-function result that Kotlin
  // callers await.
  @Override
  public Object insert(final Recipe recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeCallable(this, recipe, 2), $completion);
  }

  // Hands the whole list to one callable inside a single transaction, so if the callable throws
  // partway through, Room rolls back and none of the list is kept.
  @Override
  public Object insert(final List<? extends Recipe> recipes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeListCallable(this, recipes, 4), $completion);
  }

  // Same transactional pattern as insert, with callable code 3 on the single recipe.
  @Override
  public Object delete(final Recipe recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeCallable(this, recipe, 3), $completion);
  }

  @Override
  public Object delete(final List<? extends Recipe> recipes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeListCallable(this, recipes, 0), $completion);
  }

  // Updates one recipe through callable code 0, inside a transaction.
  @Override
  public Object update(final Recipe recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeCallable(this, recipe, 0), $completion);
  }

  @Override
  public Object update(final List<? extends Recipe> recipes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeListCallable(this, recipes, 1), $completion);
  }

  // Takes a List<Recipe> instead of a wildcard list but runs exactly like update(List), with its
  // own callable code 2.
  @Override
  public Object updateAll(final List<Recipe> recipes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeListCallable(this, recipes, 2), $completion);
  }

  // Inserts the recipe, or updates it when it already exists, through callable code 1.
  @Override
  public Object upsert(final Recipe recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeCallable(this, recipe, 1), $completion);
  }

  @Override
  public Object upsert(final List<? extends Recipe> recipes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new RecipeListCallable(this, recipes, 3), $completion);
  }

  // Takes no entity and runs a SyncRunnable built with this DAO and code 9, inside a transaction
  // like the other writes.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new SyncRunnable(this, 9), $completion);
  }

  @Override
  public Object get(final UUID id, final Continuation<? super Recipe> $completion) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    // The second argument is the number of ? placeholders, here 1; bind indexes start at 1, as
    // SQLite parameters do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = uuidConverter.uuidToString(id);
    // A null id is bound as SQL NULL, and because id = NULL is never true in SQL, the query then
    // matches no row.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Lets cancellation of the calling coroutine interrupt the running query; the read passes
    // false and is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 0), $completion);
  }

  @Override
  public LiveData<Recipe> getLive(final UUID id) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Observes only the recipe table, so the LiveData reruns callable code 3 whenever a recipe row
    // changes while it has active observers. The false argument keeps the query outside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"recipe"}, false, new RecipeQueryCallable(this, _statement, 3));
  }

  @Override
  public Object getAll(final Continuation<? super List<Recipe>> $completion) {
    // Leaves out soft-deleted rows, that is, any recipe with a non-null deletedAt.
    final String _sql = "SELECT * FROM recipe WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 4), $completion);
  }

  @Override
  public LiveData<List<Recipe>> getAllLive() {
    final String _sql = "SELECT * FROM recipe WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData counterpart of getAll, with the same filter and callable code 6.
    return db.getInvalidationTracker().createLiveData(new String[] {"recipe"}, false, new RecipeQueryCallable(this, _statement, 6));
  }

  @Override
  public LiveData<List<RecipeState>> getAllLiveWithData(final int sortType) {
    // sortType picks the ordering: 0/1 by name, 2/3 by createdAt, 4/5 by updatedAt (ascending/descending)
    final String _sql = "SELECT * FROM recipe WHERE deletedAt IS NULL ORDER BY CASE WHEN ? = 0 THEN LOWER(name) END ASC,CASE WHEN ? = 1 THEN LOWER(name) END DESC,CASE WHEN ? = 2 THEN createdAt END ASC,CASE WHEN ? = 3 THEN createdAt END DESC,CASE WHEN ? = 4 THEN updatedAt END ASC,CASE WHEN ? = 5 THEN updatedAt END DESC";
    // Each CASE has its own placeholder, so the same sortType is bound six times. The CASE whose
    // number matches yields the sort key, and every other CASE yields NULL for all rows, which
    // leaves the order unchanged. For sortType 3, only the fourth CASE returns createdAt, so rows
    // come newest first. A value outside 0..5 makes all six NULL, and the order is whatever SQLite
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 6;
    _statement.bindLong(_argIndex, sortType);
    // Also watches style and project, the tables the relation loaders read, so a change to any of
    // the three tables reruns the query.
    return db.getInvalidationTracker().createLiveData(new String[] {"style","project","recipe"}, false, new RecipeQueryCallable(this, _statement, 7));
  }

  @Override
  public Object getAllSyncable(final Continuation<? super List<Recipe>> $completion) {
    // The literal must equal syncStateEnumToString(SyncState.synced). Soft-deleted rows are
    // included because deletedAt is not filtered, and a NULL syncState is left out because NULL !=
    // 'synced' is not true in SQL.
    final String _sql = "SELECT * FROM recipe WHERE syncState != 'synced'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the other reads, this one passes true and runs inside a transaction.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new RecipeQueryCallable(this, _statement, 5), $completion);
  }

  // Same lookup by id as get, but its callable (code 2) produces a RecipeState; a null id again
  // matches nothing.
  @Override
  public Object getWithStyle(final UUID id,
      final Continuation<? super RecipeState> $completion) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 2), $completion);
  }

  @Override
  public LiveData<RecipeState> getLiveWithStyle(final UUID id) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Watches style, project and recipe, so a change to the recipe's related rows also refreshes
    // this single-recipe LiveData.
    return db.getInvalidationTracker().createLiveData(new String[] {"style","project","recipe"}, false, new RecipeQueryCallable(this, _statement, 1));
  }

  @Override
  public Object numberOfRecipes(final Continuation<? super Long> $completion) {
    // Counts only rows without a deletedAt, so it agrees with the size of getAll; the count
    // arrives as a Long.
    final String _sql = "SELECT COUNT(*) FROM recipe WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 8), $completion);
  }

  // Maps each SyncState to its lower-case constant name, the form stored in the syncState column
  // and matched by the 'synced' literal in getAllSyncable. A null argument fails with
  // NullPointerException from the enum switch. The default branch is reached only by a constant
  // added to SyncState without a case here.
  private String syncStateEnumToString(final SyncState _value) {
    switch (_value) {
      case created:
        return "created";
      case modified:
        return "modified";
      case synced:
        return "synced";
      case archived:
        return "archived";
      case recovered:
        return "recovered";
      case deleted:
        return "deleted";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of syncStateEnumToString. The match is exact and case-sensitive, so 'Synced' or an
  // empty string throws IllegalArgumentException, and a null value throws NullPointerException
  // from the String switch. A new SyncState constant needs a case in both methods to round-trip.
  private SyncState syncStateStringToEnum(final String _value) {
    switch (_value) {
      case "created":
        return SyncState.created;
      case "modified":
        return SyncState.modified;
      case "synced":
        return SyncState.synced;
      case "archived":
        return SyncState.archived;
      case "recovered":
        return SyncState.recovered;
      case "deleted":
        return SyncState.deleted;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills the caller's map, keyed by recipe id string with one list per key, with every project
  // row whose recipeId is one of the keys. Rows are appended, so each list keeps whatever the
  // caller put in it, and a recipe with no projects keeps its list unchanged. An empty map returns
  // at once, without a query.
  private void fetchRelationshipProjects(final ArrayMap<String, ArrayList<ZenmeVanEntity>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
    if (_map.size() > 999) {
      // true marks the values as collections. The library splits the keys into batches of at most
      // 999, reruns this method on each batch, and passes the same list objects along, so the
      // appends land in the caller's lists. For 2,500 keys that gives three queries, of 999, 999
      // and 502 keys.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchRelationshipProjects(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The explicit column list fixes the order that the constant indices below depend on. The IN
    // list gets one ? per key, so three recipe ids give IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`,`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `recipeId` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other parameters, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The false argument leaves the cursor uncopied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The key column is found by name. If it were absent, the method returns with every list
      // untouched, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "recipeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices follow the order of the SELECT list above and must change together with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfNotes = 2;
      final int _cursorIndexOfOriginalGravityDataId = 3;
      final int _cursorIndexOfFinalGravityDataId = 4;
      final int _cursorIndexOfMeasureType = 5;
      final int _cursorIndexOfZalraNexFactor = 6;
      final int _cursorIndexOfFermentationMethod = 7;
      final int _cursorIndexOfProjectState = 8;
      final int _cursorIndexOfStyleIconName = 9;
      final int _cursorIndexOfBarcode = 10;
      final int _cursorIndexOfRecordingsLastSyncedAt = 11;
      final int _cursorIndexOfAbvRecordingsLastSyncedAt = 12;
      final int _cursorIndexOfRecipeId = 13;
      final int _cursorIndexOfCreatedAt = 14;
      final int _cursorIndexOfUpdatedAt = 15;
      final int _cursorIndexOfDeletedAt = 16;
      final int _cursorIndexOfArchivedAt = 17;
      final int _cursorIndexOfRating = 18;
      final int _cursorIndexOfSyncState = 19;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A row with a null recipeId, or with a recipeId that is not among the keys, is skipped.
        if (_tmpKey != null) {
          final ArrayList<ZenmeVanEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final UUID _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = uuidConverter.stringToUuid(_tmp);
            // The project id is required. A row whose id converts to null aborts the whole load
            // with IllegalStateException, and lists filled before that row keep their additions.
            if (_tmpId == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final UUID _tmpOriginalGravityDataId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOriginalGravityDataId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOriginalGravityDataId);
            }
            _tmpOriginalGravityDataId = uuidConverter.stringToUuid(_tmp_1);
            final UUID _tmpFinalGravityDataId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFinalGravityDataId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFinalGravityDataId);
            }
            _tmpFinalGravityDataId = uuidConverter.stringToUuid(_tmp_2);
            final MeasureType _tmpMeasureType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMeasureType);
            _tmpMeasureType = measureTypeConverter.toMeasureType(_tmp_3);
            final Double _tmpZalraNexFactor;
            if (_cursor.isNull(_cursorIndexOfZalraNexFactor)) {
              _tmpZalraNexFactor = null;
            } else {
              _tmpZalraNexFactor = _cursor.getDouble(_cursorIndexOfZalraNexFactor);
            }
            final FermentationEnum _tmpFermentationMethod;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFermentationMethod)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFermentationMethod);
            }
            _tmpFermentationMethod = fermentationEnumConverter.toFermentationEnum(_tmp_4);
            final ProjectState _tmpProjectState;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfProjectState);
            _tmpProjectState = projectStateConverter.toProjectState(_tmp_5);
            final String _tmpStyleIconName;
            if (_cursor.isNull(_cursorIndexOfStyleIconName)) {
              _tmpStyleIconName = null;
            } else {
              _tmpStyleIconName = _cursor.getString(_cursorIndexOfStyleIconName);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final Long _tmpRecordingsLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfRecordingsLastSyncedAt)) {
              _tmpRecordingsLastSyncedAt = null;
            } else {
              _tmpRecordingsLastSyncedAt = _cursor.getLong(_cursorIndexOfRecordingsLastSyncedAt);
            }
            final Long _tmpAbvRecordingsLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfAbvRecordingsLastSyncedAt)) {
              _tmpAbvRecordingsLastSyncedAt = null;
            } else {
              _tmpAbvRecordingsLastSyncedAt = _cursor.getLong(_cursorIndexOfAbvRecordingsLastSyncedAt);
            }
            final UUID _tmpRecipeId;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRecipeId);
            }
            _tmpRecipeId = uuidConverter.stringToUuid(_tmp_6);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final Long _tmpArchivedAt;
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            // syncState is not a constructor argument, so it is set right after construction. It
            // uses the string mapping above, so an unknown stored value throws and ends the load.
            final ZenmeVanEntity _item_1 = new ZenmeVanEntity(_tmpId, _tmpName, _tmpNotes, _tmpOriginalGravityDataId, _tmpFinalGravityDataId, _tmpMeasureType, _tmpZalraNexFactor, _tmpFermentationMethod, _tmpProjectState, _tmpStyleIconName, _tmpBarcode, _tmpRecordingsLastSyncedAt, _tmpAbvRecordingsLastSyncedAt, _tmpRecipeId, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpRating);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSyncState);
            _item_1.setSyncState(syncStateStringToEnum(_tmp_7));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Runs in finally, so an exception from a converter or from the id check does not leave the
      // cursor open.
      _cursor.close();
    }
  }

  // Resolves styles by name. For each key of the caller's map that matches a style row, the map
  // value is replaced with a Style built from that row, and keys with no matching row keep the
  // value they had. An empty map returns without a query.
  private void fetchRelationshipStyles(final ArrayMap<String, Style> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind variable limit
    if (_map.size() > 999) {
      // false because each value is a single Style: the library queries batches of at most 999
      // names and copies each batch's results back into the caller's map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchRelationshipStyles(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // `group` is back-quoted because GROUP is an SQL keyword. The 35 columns map, in the same
    // order, to the constant indices 0..34 below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minResidualSugar`,`maxResidualSugar`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes` FROM `style` WHERE `name` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the name column is absent, the method returns and leaves every map value as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "name");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfCategory = 1;
      final int _cursorIndexOfGroup = 2;
      final int _cursorIndexOfStyleIcon = 3;
      final int _cursorIndexOfLastUsedAt = 4;
      final int _cursorIndexOfMinOriginalGravitySG = 5;
      final int _cursorIndexOfMaxOriginalGravitySG = 6;
      final int _cursorIndexOfMinFinalGravitySG = 7;
      final int _cursorIndexOfMaxFinalGravitySG = 8;
      final int _cursorIndexOfMinBitternessIBU = 9;
      final int _cursorIndexOfMaxBitternessIBU = 10;
      final int _cursorIndexOfMinColorSRM = 11;
      final int _cursorIndexOfMaxColorSRM = 12;
      final int _cursorIndexOfMinABV = 13;
      final int _cursorIndexOfMaxABV = 14;
      final int _cursorIndexOfMinHarvestBrix = 15;
      final int _cursorIndexOfMaxHarvestBrix = 16;
      final int _cursorIndexOfMinSugarInHoney = 17;
      final int _cursorIndexOfMaxSugarInHoney = 18;
      final int _cursorIndexOfMinPotentialAlcohol = 19;
      final int _cursorIndexOfMaxPotentialAlcohol = 20;
      final int _cursorIndexOfMinTotalAcid = 21;
      final int _cursorIndexOfMaxTotalAcid = 22;
      final int _cursorIndexOfMinPhValue = 23;
      final int _cursorIndexOfMaxPhValue = 24;
      final int _cursorIndexOfMinResidualSugar = 25;
      final int _cursorIndexOfMaxResidualSugar = 26;
      final int _cursorIndexOfColorImpression = 27;
      final int _cursorIndexOfClarityImpression = 28;
      final int _cursorIndexOfPerceivedMaltAromaAndFlavor = 29;
      final int _cursorIndexOfPerceivedHopAromaAndFlavor = 30;
      final int _cursorIndexOfPerceivedBitterness = 31;
      final int _cursorIndexOfFermentation = 32;
      final int _cursorIndexOfBody = 33;
      final int _cursorIndexOfNotes = 34;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose name is a key of the map become a Style, and put overwrites that key's
        // value, so if two rows shared a name, the later one would win.
        if (_map.containsKey(_tmpKey)) {
          final Style _item_1;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          final String _tmpGroup;
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
          final String _tmpStyleIcon;
          _tmpStyleIcon = _cursor.getString(_cursorIndexOfStyleIcon);
          final Long _tmpLastUsedAt;
          if (_cursor.isNull(_cursorIndexOfLastUsedAt)) {
            _tmpLastUsedAt = null;
          } else {
            _tmpLastUsedAt = _cursor.getLong(_cursorIndexOfLastUsedAt);
          }
          final Double _tmpMinOriginalGravitySG;
          if (_cursor.isNull(_cursorIndexOfMinOriginalGravitySG)) {
            _tmpMinOriginalGravitySG = null;
          } else {
            _tmpMinOriginalGravitySG = _cursor.getDouble(_cursorIndexOfMinOriginalGravitySG);
          }
          final Double _tmpMaxOriginalGravitySG;
          if (_cursor.isNull(_cursorIndexOfMaxOriginalGravitySG)) {
            _tmpMaxOriginalGravitySG = null;
          } else {
            _tmpMaxOriginalGravitySG = _cursor.getDouble(_cursorIndexOfMaxOriginalGravitySG);
          }
          final Double _tmpMinFinalGravitySG;
          if (_cursor.isNull(_cursorIndexOfMinFinalGravitySG)) {
            _tmpMinFinalGravitySG = null;
          } else {
            _tmpMinFinalGravitySG = _cursor.getDouble(_cursorIndexOfMinFinalGravitySG);
          }
          final Double _tmpMaxFinalGravitySG;
          if (_cursor.isNull(_cursorIndexOfMaxFinalGravitySG)) {
            _tmpMaxFinalGravitySG = null;
          } else {
            _tmpMaxFinalGravitySG = _cursor.getDouble(_cursorIndexOfMaxFinalGravitySG);
          }
          final Integer _tmpMinBitternessIBU;
          if (_cursor.isNull(_cursorIndexOfMinBitternessIBU)) {
            _tmpMinBitternessIBU = null;
          } else {
            _tmpMinBitternessIBU = _cursor.getInt(_cursorIndexOfMinBitternessIBU);
          }
          final Integer _tmpMaxBitternessIBU;
          if (_cursor.isNull(_cursorIndexOfMaxBitternessIBU)) {
            _tmpMaxBitternessIBU = null;
          } else {
            _tmpMaxBitternessIBU = _cursor.getInt(_cursorIndexOfMaxBitternessIBU);
          }
          final Integer _tmpMinColorSRM;
          if (_cursor.isNull(_cursorIndexOfMinColorSRM)) {
            _tmpMinColorSRM = null;
          } else {
            _tmpMinColorSRM = _cursor.getInt(_cursorIndexOfMinColorSRM);
          }
          final Integer _tmpMaxColorSRM;
          if (_cursor.isNull(_cursorIndexOfMaxColorSRM)) {
            _tmpMaxColorSRM = null;
          } else {
            _tmpMaxColorSRM = _cursor.getInt(_cursorIndexOfMaxColorSRM);
          }
          final Double _tmpMinABV;
          if (_cursor.isNull(_cursorIndexOfMinABV)) {
            _tmpMinABV = null;
          } else {
            _tmpMinABV = _cursor.getDouble(_cursorIndexOfMinABV);
          }
          final Double _tmpMaxABV;
          if (_cursor.isNull(_cursorIndexOfMaxABV)) {
            _tmpMaxABV = null;
          } else {
            _tmpMaxABV = _cursor.getDouble(_cursorIndexOfMaxABV);
          }
          final Double _tmpMinHarvestBrix;
          if (_cursor.isNull(_cursorIndexOfMinHarvestBrix)) {
            _tmpMinHarvestBrix = null;
          } else {
            _tmpMinHarvestBrix = _cursor.getDouble(_cursorIndexOfMinHarvestBrix);
          }
          final Double _tmpMaxHarvestBrix;
          if (_cursor.isNull(_cursorIndexOfMaxHarvestBrix)) {
            _tmpMaxHarvestBrix = null;
          } else {
            _tmpMaxHarvestBrix = _cursor.getDouble(_cursorIndexOfMaxHarvestBrix);
          }
          final Double _tmpMinSugarInHoney;
          if (_cursor.isNull(_cursorIndexOfMinSugarInHoney)) {
            _tmpMinSugarInHoney = null;
          } else {
            _tmpMinSugarInHoney = _cursor.getDouble(_cursorIndexOfMinSugarInHoney);
          }
          final Double _tmpMaxSugarInHoney;
          if (_cursor.isNull(_cursorIndexOfMaxSugarInHoney)) {
            _tmpMaxSugarInHoney = null;
          } else {
            _tmpMaxSugarInHoney = _cursor.getDouble(_cursorIndexOfMaxSugarInHoney);
          }
          final Double _tmpMinPotentialAlcohol;
          if (_cursor.isNull(_cursorIndexOfMinPotentialAlcohol)) {
            _tmpMinPotentialAlcohol = null;
          } else {
            _tmpMinPotentialAlcohol = _cursor.getDouble(_cursorIndexOfMinPotentialAlcohol);
          }
          final Double _tmpMaxPotentialAlcohol;
          if (_cursor.isNull(_cursorIndexOfMaxPotentialAlcohol)) {
            _tmpMaxPotentialAlcohol = null;
          } else {
            _tmpMaxPotentialAlcohol = _cursor.getDouble(_cursorIndexOfMaxPotentialAlcohol);
          }
          final Double _tmpMinTotalAcid;
          if (_cursor.isNull(_cursorIndexOfMinTotalAcid)) {
            _tmpMinTotalAcid = null;
          } else {
            _tmpMinTotalAcid = _cursor.getDouble(_cursorIndexOfMinTotalAcid);
          }
          final Double _tmpMaxTotalAcid;
          if (_cursor.isNull(_cursorIndexOfMaxTotalAcid)) {
            _tmpMaxTotalAcid = null;
          } else {
            _tmpMaxTotalAcid = _cursor.getDouble(_cursorIndexOfMaxTotalAcid);
          }
          final Double _tmpMinPhValue;
          if (_cursor.isNull(_cursorIndexOfMinPhValue)) {
            _tmpMinPhValue = null;
          } else {
            _tmpMinPhValue = _cursor.getDouble(_cursorIndexOfMinPhValue);
          }
          final Double _tmpMaxPhValue;
          if (_cursor.isNull(_cursorIndexOfMaxPhValue)) {
            _tmpMaxPhValue = null;
          } else {
            _tmpMaxPhValue = _cursor.getDouble(_cursorIndexOfMaxPhValue);
          }
          final Double _tmpMinResidualSugar;
          if (_cursor.isNull(_cursorIndexOfMinResidualSugar)) {
            _tmpMinResidualSugar = null;
          } else {
            _tmpMinResidualSugar = _cursor.getDouble(_cursorIndexOfMinResidualSugar);
          }
          final Double _tmpMaxResidualSugar;
          if (_cursor.isNull(_cursorIndexOfMaxResidualSugar)) {
            _tmpMaxResidualSugar = null;
          } else {
            _tmpMaxResidualSugar = _cursor.getDouble(_cursorIndexOfMaxResidualSugar);
          }
          final String _tmpColorImpression;
          if (_cursor.isNull(_cursorIndexOfColorImpression)) {
            _tmpColorImpression = null;
          } else {
            _tmpColorImpression = _cursor.getString(_cursorIndexOfColorImpression);
          }
          final String _tmpClarityImpression;
          if (_cursor.isNull(_cursorIndexOfClarityImpression)) {
            _tmpClarityImpression = null;
          } else {
            _tmpClarityImpression = _cursor.getString(_cursorIndexOfClarityImpression);
          }
          final String _tmpPerceivedMaltAromaAndFlavor;
          if (_cursor.isNull(_cursorIndexOfPerceivedMaltAromaAndFlavor)) {
            _tmpPerceivedMaltAromaAndFlavor = null;
          } else {
            _tmpPerceivedMaltAromaAndFlavor = _cursor.getString(_cursorIndexOfPerceivedMaltAromaAndFlavor);
          }
          final String _tmpPerceivedHopAromaAndFlavor;
          if (_cursor.isNull(_cursorIndexOfPerceivedHopAromaAndFlavor)) {
            _tmpPerceivedHopAromaAndFlavor = null;
          } else {
            _tmpPerceivedHopAromaAndFlavor = _cursor.getString(_cursorIndexOfPerceivedHopAromaAndFlavor);
          }
          final String _tmpPerceivedBitterness;
          if (_cursor.isNull(_cursorIndexOfPerceivedBitterness)) {
            _tmpPerceivedBitterness = null;
          } else {
            _tmpPerceivedBitterness = _cursor.getString(_cursorIndexOfPerceivedBitterness);
          }
          final String _tmpFermentation;
          if (_cursor.isNull(_cursorIndexOfFermentation)) {
            _tmpFermentation = null;
          } else {
            _tmpFermentation = _cursor.getString(_cursorIndexOfFermentation);
          }
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _item_1 = new Style(_tmpName, _tmpCategory, _tmpGroup, _tmpStyleIcon, _tmpLastUsedAt, _tmpMinOriginalGravitySG, _tmpMaxOriginalGravitySG, _tmpMinFinalGravitySG, _tmpMaxFinalGravitySG, _tmpMinBitternessIBU, _tmpMaxBitternessIBU, _tmpMinColorSRM, _tmpMaxColorSRM, _tmpMinABV, _tmpMaxABV, _tmpMinHarvestBrix, _tmpMaxHarvestBrix, _tmpMinSugarInHoney, _tmpMaxSugarInHoney, _tmpMinPotentialAlcohol, _tmpMaxPotentialAlcohol, _tmpMinTotalAcid, _tmpMaxTotalAcid, _tmpMinPhValue, _tmpMaxPhValue, _tmpMinResidualSugar, _tmpMaxResidualSugar, _tmpColorImpression, _tmpClarityImpression, _tmpPerceivedMaltAromaAndFlavor, _tmpPerceivedHopAromaAndFlavor, _tmpPerceivedBitterness, _tmpFermentation, _tmpBody, _tmpNotes);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally, so an exception while reading a row does not leave the cursor open.
      _cursor.close();
    }
  }

  // Static bridges that let other classes reach this DAO's private members; each returns the field
  // of the instance passed in.
  public static RoomDatabase accessDb(RecipeDaoImpl dao) {
    return dao.db;
  }

  public static EntityDeletionOrUpdateAdapter<Recipe> accessDeletionAdapter(RecipeDaoImpl dao) {
    return dao.deletionAdapterOfRecipe;
  }

  public static EntityInsertionAdapter<Recipe> accessInsertionAdapter(RecipeDaoImpl dao) {
    return dao.insertionAdapterOfRecipe;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteAll(RecipeDaoImpl dao) {
    return dao.preparedStmtOfDeleteAll;
  }

  public static UuidConverter accessUuidConverter(RecipeDaoImpl dao) {
    return dao.uuidConverter;
  }

  // Empty because this DAO creates its own converter instances, so no provided type converter has
  // to be registered with the database builder for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static EntityDeletionOrUpdateAdapter<Recipe> accessUpdateAdapter(RecipeDaoImpl dao) {
    return dao.updateAdapterOfRecipe;
  }

  public static EntityUpsertionAdapter<Recipe> accessUpsertionAdapter(RecipeDaoImpl dao) {
    return dao.upsertionAdapterOfRecipe;
  }

  // Expose the same SyncState string mapping used here, so values written elsewhere keep the
  // stored format.
  public static String accessSyncStateEnumToString(RecipeDaoImpl dao, SyncState state) {
    return dao.syncStateEnumToString(state);
  }

  public static SyncState accessSyncStateStringToEnum(RecipeDaoImpl dao, String value) {
    return dao.syncStateStringToEnum(value);
  }

  // Run the relation loaders on a map the caller has built; the map is filled in place and nothing
  // is returned.
  public static void accessFetchRelationshipProjects(RecipeDaoImpl dao, ArrayMap<String, ArrayList<ZenmeVanEntity>> map) {
    dao.fetchRelationshipProjects(map);
  }

  public static void accessFetchRelationshipStyles(RecipeDaoImpl dao, ArrayMap<String, Style> map) {
    dao.fetchRelationshipStyles(map);
  }
}
