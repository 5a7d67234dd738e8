/*
 * Checks DeleteOldLogsUseCase and LogWritingUseCase against a LogRepository that records each call
 * in order. Deleting must flush before it deletes and pass a cutoff seven days before now. It must
 * also wrap the returned count in UseCaseResult.Success. A delete that throws must come back as a
 * Failure carrying the exception's message instead of propagating.
 */
package app.logging

import app.result.UseCaseResult
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LogUseCasesTest {
   /**
    * Records each call as a string; with failDelete the delete is recorded and then throws before
    * cutoff is set, so cutoff stays 0.
    */
   private class RecordingLog(val failDelete: Boolean = false) : LogRepository {
      val calls = mutableListOf<String>()
      var cutoff = 0L

      override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {
         calls.add("log $level $module $deviceType $message")
      }

      override suspend fun flushPendingLogs() {
         calls.add("flush")
      }

      override suspend fun deleteOlderThan(timestamp: Long): Int {
         calls.add("delete")
         if (failDelete) throw IllegalStateException("database closed")
         cutoff = timestamp
         return 3
      }
   }

   @Test
   fun deletingOldLogsFlushesFirstAndKeepsTheLastSevenDays() = runBlocking {
      val log = RecordingLog()
      val before = System.currentTimeMillis()
      val result = DeleteOldLogsUseCase(log, Dispatchers.IO)(Unit)
      assertEquals(UseCaseResult.Success(DeleteOldLogsResult(3)), result)
      assertEquals(listOf("flush", "delete"), log.calls)
      val sevenDays = 7L * 24 * 60 * 60 * 1000
      // The cutoff is taken between the two clock reads, so it must lie between each read minus
      // seven days (604,800,000 ms).
      assertTrue(log.cutoff in before - sevenDays..System.currentTimeMillis() - sevenDays)
   }

   @Test
   fun aFailingDeleteEndsAsAFailureInsteadOfThrowing() = runBlocking {
      val result = DeleteOldLogsUseCase(RecordingLog(failDelete = true), Dispatchers.IO)(Unit)
      assertEquals("database closed", (result as UseCaseResult.Failure).error.message)
   }

   @Test
   fun writingALogPassesTheEntryOn() = runBlocking {
      val log = RecordingLog()
      LogWritingUseCase(log, Dispatchers.IO)(LoggingData("scan started", LogLevel.info, deviceType = DeviceType.SMARTREF1))
      // No module was given to LoggingData, yet the recorded entry names AddDeviceViewModel, so
      // that module is filled in before the entry reaches the repository.
      assertEquals(listOf("log info AddDeviceViewModel SMARTREF1 scan started"), log.calls)
   }
}
