/*
 * Suspending access to stored errors: read them all, write a batch.
 */
package com.jalrezo.masterapp.database.daos

import com.jalrezo.masterapp.database.models.DBError

interface ErrorDao {
    suspend fun getAll(): List<DBError>

    suspend fun insertAll(errors: List<DBError>)
}
