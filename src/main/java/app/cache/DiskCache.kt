package app.cache

/** A cache kept in files (written from its caller, `app/batch/detail/DispatchLambda`'s last kind, which flags a failed write on it). */
class DiskCache {
    /** Set once a write to the cache failed. */
    @Volatile
    var hasWriteErrors: Boolean = false
}
