/*
 * Tests BLECommandQueue ordering and timing. A command added to an empty queue runs at once, and
 * later ones wait until remove() matches the running command by UUID and kind. A high-priority add
 * goes ahead of the commands already waiting. A command left unanswered is retried from the main
 * looper after 2000 ms. Paused looper mode means time moves only through idleFor, so the 2 s retry
 * fires exactly when the tests advance it.
 */
package com.jalrezo.masterapp.bluetooth.services

import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BLECommandQueueTest {
   /**
    * The UUID strings serve only as keys to match answers to commands.
    */
   private val led = "00000103-0000-1000-8000-00805f9b34fb"
   private val standBy = "00000104-0000-1000-8000-00805f9b34fb"
   private val battery = "00002a19-0000-1000-8000-00805f9b34fb"

   @Test
   fun aHighPriorityCommandRunsNextAndAnAnsweredOneStartsTheFollowingCommand() {
      val queue = BLECommandQueue()
      val ran = mutableListOf<String>()
      queue.add(led, BLECommandQeueEnum.READ) { ran.add("led") }
      queue.add(standBy, BLECommandQeueEnum.READ) { ran.add("standBy") }
      // The second read waits: only the first has run while it awaits its answer.
      assertEquals(listOf("led"), ran)

      // A start command is put in front while the LED read waits for its answer
      queue.add(battery, BLECommandQeueEnum.WRITE, highPriority = true) { ran.add("start") }
      // Answering the running LED read returns true and starts the next command, the high-priority
      // write rather than the earlier standBy read.
      assertTrue(queue.remove(led, BLECommandQeueEnum.READ))
      assertEquals(listOf("led", "start"), ran)
      assertTrue(queue.remove(battery, BLECommandQeueEnum.WRITE))
      assertEquals(listOf("led", "start", "standBy"), ran)
   }

   @Test
   fun aCommandLeftUnansweredForTwoSecondsGoesToTheBackAndTheNextOneRuns() {
      val queue = BLECommandQueue()
      val ran = mutableListOf<String>()
      queue.add(led, BLECommandQeueEnum.READ) { ran.add("led") }
      queue.add(standBy, BLECommandQeueEnum.READ) { ran.add("standBy") }
      // After 2000 ms with no answer, the LED read goes to the back and standBy runs, giving [led,
      // standBy].
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
      assertEquals(listOf("led", "standBy"), ran)
   }

   @Test
   fun anUnansweredCommandIsSentAgainOnlyByItsTwoSecondRetry() {
      val queue = BLECommandQueue()
      val ran = mutableListOf<String>()
      queue.add(led, BLECommandQeueEnum.READ) { ran.add("led") }
      // An answer for another characteristic leaves the pending read alone
      assertEquals(false, queue.remove(standBy, BLECommandQeueEnum.READ))
      assertEquals(listOf("led"), ran)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
      // With only one command queued, moving it to the back makes it the head again, so it is sent
      // a second time.
      assertEquals(listOf("led", "led"), ran)
   }
}
