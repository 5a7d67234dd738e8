/*
 * Runs a single-entity and a list write callable against an in-memory Room database and checks the
 * zenmeVan table after each group of writes by reading back its density column. All steps share
 * one table, so each assertion depends on the writes made before it.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.EntityTransactionCallable
import com.jalrezo.masterapp.data.db.dao.ListTransactionCallable
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import entity.AbvRecordingEntity
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The decompiled `zenmeVan` writes: the single and list callables' codes (0 update, 1 delete, 2 upsert, else insert). */
@RunWith(RobolectricTestRunner::class)
class AbvRecordingTransactionsTest {
    /**
     * AppDaoImpl is built here from the generated AppDatabase_Impl, hence the cast.
     * allowMainThreadQueries lets the callables and the raw query run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
        .allowMainThreadQueries().build() as AppDatabase_Impl
    private val dao = AppDaoImpl(db)
    /**
     * One project id is shared by every recording made here.
     */
    private val project = UUID.randomUUID()

    @After
    fun close() = db.close()

    /**
     * Each call makes a fresh random id unless one is passed. Passing an existing id lets a later
     * write target that row.
     */
    private fun recording(density: Double, id: UUID = UUID.randomUUID()) =
        AbvRecordingEntity(id, project, density, 20.0, 1.3400, 20.0, ABVCalculationMethod.values().first(), 1000L)

    /**
     * Reads the densities in ascending order through a raw cursor. The sequence ends when
     * moveToNext returns false, and use closes the cursor.
     */
    private fun densities(): List<Double> = db.query("SELECT density FROM zenmeVan ORDER BY density", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getDouble(0) else null }.toList()
    }

    @Test
    fun eachCodeWritesThroughItsAdapter() {
        val first = recording(1.010)
        // Code 3 falls to the insert branch; code 7 does the same for the list below.
        EntityTransactionCallable(dao, first, 3).call()
        ListTransactionCallable(dao, listOf(recording(1.020), recording(1.030)), 7).call()
        assertEquals(listOf(1.010, 1.020, 1.030), densities())
        // This row has first's id with density 1.005, so it replaces 1.010 instead of adding a
        // row. Code 2 then adds 1.040, because no row has that id yet.
        EntityTransactionCallable(dao, recording(1.005, first.id), 0).call()
        EntityTransactionCallable(dao, recording(1.040), 2).call()
        assertEquals(listOf(1.005, 1.020, 1.030, 1.040), densities())
        // The delete matches first's id, whose row now holds 1.005, leaving three densities.
        EntityTransactionCallable(dao, first, 1).call()
        assertEquals(listOf(1.020, 1.030, 1.040), densities())
    }
}
