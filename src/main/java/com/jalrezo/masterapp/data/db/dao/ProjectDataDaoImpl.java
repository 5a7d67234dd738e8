/*
 * Reads and writes projectData rows through Room. The write methods wrap a ProjectData, or a list
 * of them, in a callable tagged with the operation and run it in a database transaction as a
 * suspend call. The query methods bind a UUID and other keys into a fixed SELECT and run it with a
 * CancellationSignal. Four relation loaders fill an ArrayMap supplied by the caller, keyed by id
 * strings, from the recordingAdditionalValues, recordingCustomValues, recordingLabels and project
 * tables. The additional-value loader calls the custom-value loader to attach a definition to each
 * value, so it relies on that method filling its map in place.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import androidx.collection.ArrayMap;
import com.jalrezo.masterapp.database.typeconverters.FermentationEnumConverter;
import converter.LabelTypeConverter;
import converters.MeasureTypeConverter;
import com.jalrezo.masterapp.database.typeconverters.ProjectStateConverter;
import converter.UuidConverter;
import converters.DefaultTypeEnumConverter;
import kotlin.coroutines.Continuation;
import app.brewing.project.LabelEntity;
import app.brewing.project.ProjectData;
import app.brewing.project.RecordingAdditionalValueDetail;
import app.brewing.project.RecordingValue;
import app.brewing.project.ZenmeVanEntity;
import app.sync.SyncableDao;
import androidx.room.util.RelationUtil;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Implements SyncableDao, so the Object-typed insert, update, delete and upsert overrides cast
 * their argument to ProjectData.
 */
public final class ProjectDataDaoImpl implements SyncableDao {
    public final UuidConverter uuidConverter = new UuidConverter();
    /**
     * Converts the nullable integer defaultType of recordingLabels rows; in this class only the
     * label loader uses it.
     */
    public final LabelTypeConverter enumConverter = new LabelTypeConverter();
    /**
     * Converts the nullable integer defaultType of recordingCustomValues rows; in this class only
     * the custom-value loader uses it.
     */
    public final DefaultTypeEnumConverter stringConverter = new DefaultTypeEnumConverter();
    /**
     * Every query and transaction in this class runs against this database, and each adapter and
     * statement is built on it.
     */
    public final AppDatabase_Impl __db;
    public final ProjectDataInsertAdapter __insertAdapterOfProjectDataEntity;
    public final EntityWriteAdapter __deletionAdapterOfProjectDataEntity;
    public final EntityWriteAdapter __updateAdapterOfProjectDataEntity;
    public final SharedDeleteByTypeStatement __preparedStmtOfProjectData;
    public final SharedDeleteByTypeStatement __preparedStmtOfProjectData_1;
    public final SharedDeleteByTypeStatement __preparedStmtOfProjectData_2;
    /**
     * Pairs an insert adapter with an update adapter; Room tries the insert first and falls back
     * to the update when the insert hits a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter __upsertionAdapterOfProjectDataEntity;

    /**
     * Builds every adapter against the same database. The trailing integer is a variant tag read
     * by the adapter class, so one adapter class with different tags fills several fields.
     */
    public ProjectDataDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfProjectDataEntity = new ProjectDataInsertAdapter(this, appDatabase_Impl, 0);
        this.__deletionAdapterOfProjectDataEntity = new EntityWriteAdapter(this, appDatabase_Impl, 0);
        this.__updateAdapterOfProjectDataEntity = new EntityWriteAdapter(this, appDatabase_Impl, 1);
        new SharedDeleteByTypeStatement(appDatabase_Impl, 14);
        this.__preparedStmtOfProjectData = new SharedDeleteByTypeStatement(appDatabase_Impl, 15);
        this.__preparedStmtOfProjectData_1 = new SharedDeleteByTypeStatement(appDatabase_Impl, 16);
        this.__preparedStmtOfProjectData_2 = new SharedDeleteByTypeStatement(appDatabase_Impl, 17);
        this.__upsertionAdapterOfProjectDataEntity = new EntityUpsertionAdapter(new ProjectDataInsertAdapter(this, appDatabase_Impl, 1), new EntityWriteAdapter(this, appDatabase_Impl, 2));
    }

    /**
     * Maps each of the six SyncState constants to its lowercase name, so modified becomes
     * "modified". Any other constant reaches the default and throws IllegalArgumentException, and
     * a null argument throws NullPointerException at the switch, as Java does for any switch on a
     * null enum.
     */
    public static String syncStateToString(ProjectDataDaoImpl dao, SyncState syncState) {
        String value;
        switch (syncState) {
            case created:
                value = "created";
                break;
            case modified:
                value = "modified";
                break;
            case synced:
                value = "synced";
                break;
            case archived:
                value = "archived";
                break;
            case recovered:
                value = "recovered";
                break;
            case deleted:
                value = "deleted";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + syncState);
        }
        return value;
    }

    /**
     * Inverse of syncStateToString. Matching is exact and case-sensitive, so "Synced" throws
     * IllegalArgumentException and a null string throws NullPointerException at the switch. Every
     * loader below reads its syncState column through this method, so a single row with an unknown
     * or NULL state aborts the whole fetch.
     */
    public static SyncState stringToSyncState(String value) {
        switch (value) {
            case "archived":
                return SyncState.archived;
            case "synced":
                return SyncState.synced;
            case "modified":
                return SyncState.modified;
            case "recovered":
                return SyncState.recovered;
            case "created":
                return SyncState.created;
            case "deleted":
                return SyncState.deleted;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Fills value, a map from recordingId strings to ArrayLists, with one
     * RecordingAdditionalValueDetail per matching recordingAdditionalValues row. An empty map
     * returns without touching the database.
     */
    public final void __fetchRelationshipRecordingAdditionalValueAsorgJalrezoMasterappDataDbEntityRecordingAdditionalValue(ArrayMap value) {
        Set keySet = value.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Larger maps are handed to RelationUtil, which works through them in smaller batches via
        // RelationFetchCallback so that no single IN list exceeds 999 placeholders. The true flag
        // tells it that the map values are collections.
        if (value.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(value, true, new RelationFetchCallback(this, 1));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`typeIdentifier`,`value`,`recordingId` FROM `recordingAdditionalValues` WHERE `recordingId` IN (");
        int count = keySet.size();
        // appendPlaceholders writes count comma-separated ? marks, so 3 keys give "IN (?,?,?)",
        // and acquire reserves the same number of bind slots.
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator iterator = keySet.iterator();
        // Bind positions are 1-based and follow keySet order. Each key is cast to String, so a key
        // of any other type throws ClassCastException.
        int index = 1;
        while (true) {
            Iterator keyIterator = iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = DBUtil.query(this.__db, acquire, true, null);
        try {
            // If the result has no recordingId column, nothing is filled in; the finally block
            // still closes the cursor.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "recordingId");
            if (columnIndex == -1) {
                return;
            }
            // The first pass collects each row's typeIdentifier (column 1) as a key with a null
            // value. Duplicates collapse into one key, so each definition is queried only once.
            ArrayMap definitions = new ArrayMap(0);
            while (cursor.moveToNext()) {
                definitions.put(cursor.getString(1), null);
            }
            // Rewinds to before the first row so that the second pass's moveToNext starts again at
            // row 0; without this, the second loop would see no rows.
            cursor.moveToPosition(-1);
            // Replaces the null values with LabelEntity objects for identifiers found in
            // recordingCustomValues; identifiers with no matching row stay null.
            __fetchRelationshipRecordingValueDefinitionAsorgJalrezoMasterappDataDbEntityRecordingValueDefinition(definitions);
            while (cursor.moveToNext()) {
                // Rows whose recordingId maps to a null value are skipped, so the caller must put
                // an ArrayList under each key it wants filled.
                ArrayList list = (ArrayList) value.get(cursor.getString(columnIndex));
                if (list != null) {
                    // id and recordingId are required. A NULL column, or a value the converter
                    // turns into null, throws IllegalStateException and ends the fetch.
                    UUID id = converter.UuidConverter.toUuid(cursor.isNull(0) ? null : cursor.getString(0));
                    if (id == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    String typeIdentifier = cursor.getString(1);
                    double amount = cursor.getDouble(2);
                    UUID recordingId = converter.UuidConverter.toUuid(cursor.isNull(3) ? null : cursor.getString(3));
                    if (recordingId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    RecordingValue additionalValue = new RecordingValue(id, typeIdentifier, amount, recordingId);
                    // The definition is looked up by the same typeIdentifier. It is null when no
                    // recordingCustomValues row matched, and the detail is still added with the
                    // null definition.
                    LabelEntity definition = (LabelEntity) definitions.get(cursor.getString(1));
                    list.add(new RecordingAdditionalValueDetail(additionalValue, definition));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills value, keyed by apiName, in place with LabelEntity objects from recordingCustomValues.
     * The keys are the input and the values the output, so keys with no matching row keep their
     * prior value (null when called from the additional-value loader).
     */
    public final void __fetchRelationshipRecordingValueDefinitionAsorgJalrezoMasterappDataDbEntityRecordingValueDefinition(ArrayMap value) {
        Set keySet = value.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Above 999 keys, RelationUtil batches the work through RelationFetchCallback. The false
        // flag tells it that each value is a single object, not a list.
        if (value.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(value, false, new RelationFetchCallback(this, 3));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `apiName`,`name`,`defaultType`,`syncState` FROM `recordingCustomValues` WHERE `apiName` IN (");
        int count = keySet.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            Iterator keyIterator = iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            // Key n is bound to placeholder n, as in the other loaders.
            acquire.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "apiName");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String apiName = cursor.getString(columnIndex);
                // Only rows whose apiName is one of the requested keys are stored.
                if (value.containsKey(apiName)) {
                    String string = cursor.getString(0);
                    LabelEntity recordingValueDefinition = new LabelEntity(string);
                    boolean nameIsNull = cursor.isNull(1);
                    // defaultType stays null for a NULL column and otherwise holds the stored
                    // integer; stringConverter turns either case into the entity's default type.
                    Integer defaultType = null;
                    recordingValueDefinition.setName(nameIsNull ? null : cursor.getString(1));
                    if (!cursor.isNull(2)) {
                        defaultType = cursor.getInt(2);
                    }
                    recordingValueDefinition.setDefaultType(this.stringConverter.toDefaultType(defaultType));
                    recordingValueDefinition.setSyncState(stringToSyncState(cursor.getString(3)));
                    // put overwrites the entry for this apiName, so if two rows shared an apiName
                    // the later one would replace the earlier.
                    value.put(apiName, recordingValueDefinition);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same flow as the recordingCustomValues loader, except that it reads recordingLabels into
     * RecordingLabel objects and converts defaultType with enumConverter.
     */
    public final void __fetchRelationshipRecordingLabelAsorgJalrezoMasterappDataModelLocalRecordingLabel(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // The false flag tells RelationUtil that each map value is a single RecordingLabel.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new RelationFetchCallback(this, 0));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `apiName`,`name`,`defaultType`,`syncState` FROM `recordingLabels` WHERE `apiName` IN (");
        int count = keySet.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            Iterator keyIterator = iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "apiName");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String apiName = cursor.getString(columnIndex);
                if (map.containsKey(apiName)) {
                    String string = cursor.getString(0);
                    RecordingLabel recordingLabel = new RecordingLabel(string);
                    boolean nameIsNull = cursor.isNull(1);
                    Integer defaultType = null;
                    recordingLabel.setName(nameIsNull ? null : cursor.getString(1));
                    if (!cursor.isNull(2)) {
                        defaultType = cursor.getInt(2);
                    }
                    // A NULL defaultType column reaches enumConverter as null rather than as 0.
                    recordingLabel.setDefaultType(this.enumConverter.toDefaultType(defaultType));
                    recordingLabel.setSyncState(stringToSyncState(cursor.getString(3)));
                    map.put(apiName, recordingLabel);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills map, keyed by project id strings, with a ZenmeVanEntity built from all 20 columns of
     * the matching project row. Keys with no matching row keep their prior value.
     */
    public final void __fetchRelationshipProjectAsorgJalrezoMasterappDataModelLocalProject(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new RelationFetchCallback(this, 2));
            return;
        }
        // The column order in this SELECT fixes the indexes 0 to 19 read below, so adding or
        // reordering a column means shifting every index after it.
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`,`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `id` IN (");
        int count = keySet.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            Iterator keyIterator = iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            acquire.bindString(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The map key comes from the id column looked up by name, which is also column 0, so
            // each entity's uuid and its map key come from the same value.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String id = cursor.getString(columnIndex);
                if (map.containsKey(id)) {
                    boolean idIsNull = cursor.isNull(0);
                    Integer rating = null;
                    UUID uuid = converter.UuidConverter.toUuid(idIsNull ? null : cursor.getString(0));
                    if (uuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    // name, measureType and projectState are read without a NULL check, and
                    // createdAt is read as a primitive long. Every other column goes through
                    // isNull and becomes null when empty.
                    String name = cursor.getString(1);
                    String notes = cursor.isNull(2) ? null : cursor.getString(2);
                    UUID originalGravityDataId = converter.UuidConverter.toUuid(cursor.isNull(3) ? null : cursor.getString(3));
                    UUID finalGravityDataId = converter.UuidConverter.toUuid(cursor.isNull(4) ? null : cursor.getString(4));
                    MeasureType measureType = new MeasureTypeConverter().toMeasureType(cursor.getString(5));
                    Double zalraNexFactor = cursor.isNull(6) ? null : Double.valueOf(cursor.getDouble(6));
                    FermentationEnum fermentationMethod = new FermentationEnumConverter().toFermentationEnum(cursor.isNull(7) ? null : cursor.getString(7));
                    ProjectState projectState = new ProjectStateConverter().toProjectState(cursor.getString(8));
                    String styleIconName = cursor.isNull(9) ? null : cursor.getString(9);
                    String barcode = cursor.isNull(10) ? null : cursor.getString(10);
                    Long recordingsLastSyncedAt = cursor.isNull(11) ? null : Long.valueOf(cursor.getLong(11));
                    Long abvRecordingsLastSyncedAt = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                    UUID recipeId = converter.UuidConverter.toUuid(cursor.isNull(13) ? null : cursor.getString(13));
                    long createdAt = cursor.getLong(14);
                    Long updatedAt = cursor.isNull(15) ? null : Long.valueOf(cursor.getLong(15));
                    Long deletedAt = cursor.isNull(16) ? null : Long.valueOf(cursor.getLong(16));
                    Long archivedAt = cursor.isNull(17) ? null : Long.valueOf(cursor.getLong(17));
                    // rating stays null unless the column holds a value; for example, 4 becomes
                    // Integer 4.
                    if (!cursor.isNull(18)) {
                        rating = cursor.getInt(18);
                    }
                    ZenmeVanEntity element = new ZenmeVanEntity(uuid, name, notes, originalGravityDataId, finalGravityDataId, measureType, zalraNexFactor, fermentationMethod, projectState, styleIconName, barcode, recordingsLastSyncedAt, abvRecordingsLastSyncedAt, recipeId,
                            createdAt, updatedAt, deletedAt, archivedAt, rating);
                    // syncState is not a constructor argument, so it is set after construction
                    // from column 19.
                    element.setSyncState(stringToSyncState(cursor.getString(19)));
                    map.put(id, element);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Casts to ProjectData, throwing ClassCastException for any other type, and runs the write
     * callable inside a transaction. The Object return follows the Kotlin suspend convention:
     * either the result or a suspension marker.
     */
    @Override
    public final Object delete(Object o, Continuation continuation2) {
        ProjectData projectDataEntity = (ProjectData) o;
        ProjectDataWriteCallable callable = new ProjectDataWriteCallable(this, projectDataEntity, 1);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    /**
     * Passes the same tag, 1, as the single-entity delete.
     */
    @Override
    public final Object delete(List list, Continuation continuation2) {
        ListWriteCallable callable = new ListWriteCallable(this, list, 1);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    /**
     * Binds a null id as NULL, and since id = NULL matches no row under SQL's NULL rules, a null
     * id finds nothing. Unlike get, this method runs the query with inTransaction set to true.
     */
    public final Object observeProjectDataById(UUID id, ContinuationImpl continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE id = ?", 1);
        String a = converter.UuidConverter.fromUuid(id);
        if (a == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, a);
        }
        // The CancellationSignal lets Room abort the query if the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        ProjectDataQueryCallable callable = new ProjectDataQueryCallable(this, acquire, 12);
        return CoroutinesRoom.execute(this.__db, true, signal, callable, continuation);
    }

    /**
     * Same query and binding as observeProjectDataById, but run outside a transaction and with a
     * different callable tag.
     */
    public final Object get(UUID id, Continuation continuation2) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE id = ?", 1);
        String a = converter.UuidConverter.fromUuid(id);
        if (a == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, a);
        }
        CancellationSignal signal = new CancellationSignal();
        ProjectDataQueryCallable callable = new ProjectDataQueryCallable(this, acquire, 9);
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation2);
    }

    public final Object getLatestByProjectId(UUID id, Continuation continuation2) {
        // Rows come back newest createdAt first. Rows with equal createdAt values have no defined
        // order among themselves.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE projectId = ? ORDER BY createdAt DESC", 1);
        String a = converter.UuidConverter.fromUuid(id);
        if (a == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, a);
        }
        CancellationSignal signal = new CancellationSignal();
        ProjectDataQueryCallable callable = new ProjectDataQueryCallable(this, acquire, 4);
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation2);
    }

    /**
     * i is bound to deviceType and j to createdAt, both as integers, so createdAt must match the
     * stored value exactly.
     */
    public final Object findByDeviceProjectAndCreatedAt(int i, UUID id, long j, ContinuationImpl continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE deviceType = ? AND projectId = ? AND createdAt = ?", 3);
        acquire.bindLong(1, i);
        String a = converter.UuidConverter.fromUuid(id);
        if (a == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, a);
        }
        acquire.bindLong(3, j);
        CancellationSignal signal = new CancellationSignal();
        ProjectDataQueryCallable callable = new ProjectDataQueryCallable(this, acquire, 11);
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }

    /**
     * The write tags are 0 for insert, 1 for delete, 2 for update and 3 for upsert, and each list
     * variant passes the same tag to ListWriteCallable.
     */
    @Override
    public final Object insert(Object o, Continuation continuation2) {
        ProjectData projectDataEntity = (ProjectData) o;
        ProjectDataWriteCallable callable = new ProjectDataWriteCallable(this, projectDataEntity, 0);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    @Override
    public final Object insert(List list, Continuation continuation2) {
        ListWriteCallable callable = new ListWriteCallable(this, list, 0);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    @Override
    public final Object update(Object o, Continuation continuation2) {
        ProjectData projectDataEntity = (ProjectData) o;
        ProjectDataWriteCallable callable = new ProjectDataWriteCallable(this, projectDataEntity, 2);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    @Override
    public final Object update(List list, Continuation continuation2) {
        ListWriteCallable callable = new ListWriteCallable(this, list, 2);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    @Override
    public final Object upsert(Object o, Continuation continuation2) {
        ProjectData projectDataEntity = (ProjectData) o;
        ProjectDataWriteCallable callable = new ProjectDataWriteCallable(this, projectDataEntity, 3);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }

    @Override
    public final Object upsert(List list, Continuation continuation2) {
        ListWriteCallable callable = new ListWriteCallable(this, list, 3);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation2);
    }
}
