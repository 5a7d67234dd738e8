/*
 * Passes each insert, update, upsert and delete, for one item or a list, straight to the
 * subclass's DAO with no extra work; subclasses may override any of them.
 */
package app.sync.repository

import app.sync.SyncableDao

/** A repository over one DAO: its writes go straight to the DAO. */
abstract class BaseRepository<ObjectIdentifier, DBModel> {
    /**
     * Each write reads this anew, so it must be set before the first call.
     */
    abstract val dao: SyncableDao<DBModel>

    open suspend fun insert(item: DBModel) = dao.insert(item)

    open suspend fun insert(items: List<DBModel>) = dao.insert(items)

    open suspend fun update(item: DBModel) = dao.update(item)

    open suspend fun update(items: List<DBModel>) = dao.update(items)

    open suspend fun upsert(item: DBModel) = dao.upsert(item)

    open suspend fun upsert(items: List<DBModel>) = dao.upsert(items)

    open suspend fun delete(item: DBModel) = dao.delete(item)

    open suspend fun delete(items: List<DBModel>) = dao.delete(items)
}
