package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Written from its caller, ProjectDataDaoImpl: one write of a single recording, with the codes of the list form
 * ListWriteCallable (0 insert, 1 delete, 2 update, any other upsert), which it runs on a one-row list.
 */
public final class ProjectDataWriteCallable implements Callable {
    private final ListWriteCallable write;

    public ProjectDataWriteCallable(ProjectDataDaoImpl dao, Object entity, int operation) {
        this.write = new ListWriteCallable(dao, Collections.singletonList(entity), operation);
    }

    @Override
    public final Object call() {
        return write.call();
    }
}
