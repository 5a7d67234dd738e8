package app.sync;

import com.jalrezo.masterapp.data.model.local.SyncState;

/**
 * Base class for entities that take part in sync.
 * Each entity exposes its id, its sync state and whether it is marked as deleted.
 */
public abstract class SyncableEntity {

    /**
     * The id is typed Object, so callers cannot assume a particular key type.
     */
    public abstract Object getId();

    public abstract SyncState getSyncState();

    public abstract boolean isDeleted();
}
