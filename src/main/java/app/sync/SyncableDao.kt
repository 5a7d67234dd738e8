package app.sync

/** The writes every DAO of a synced table offers (Room @Insert/@Update/@Delete/@Upsert). */
interface SyncableDao<T> {
    suspend fun insert(item: T)

    suspend fun insert(items: List<T>)

    suspend fun update(item: T)

    suspend fun update(items: List<T>)

    suspend fun delete(item: T)

    suspend fun delete(items: List<T>)

    suspend fun upsert(item: T)

    suspend fun upsert(items: List<T>)

    /** The rows changed here and not yet sent (a DAO whose table keeps such rows answers them). */
    suspend fun getUnsynced(): List<T> = emptyList()
}
