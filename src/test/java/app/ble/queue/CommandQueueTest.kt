/*
 * Drives CommandQueue directly. enqueue runs a command's block at once when nothing is pending and
 * holds the rest. removeCommand marks a characteristic's operation as answered and starts what
 * comes next. sort_insert and popMax treat the items list as an ordered set of keys. The main
 * looper is paused and never idled, so every recorded block ran inside enqueue or removeCommand
 * itself.
 */
package app.ble.queue

import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommandQueueTest {
   private val charA = "00000102-0000-1000-8000-00805f9b34fb"
   private val charB = "00000103-0000-1000-8000-00805f9b34fb"
   private val charC = "00000104-0000-1000-8000-00805f9b34fb"

   @Test
   fun runsTheHeadAtOnceAndACommandWithoutResponseBeforeTheWaitingOnes() {
      val queue = CommandQueue(4)
      val ran = mutableListOf<String>()
      queue.enqueue(charA, BLECommandQeueEnum.WRITE) { ran.add("A") }
      queue.enqueue(charB, BLECommandQeueEnum.READ) { ran.add("B") }
      queue.enqueue(charC, BLECommandQeueEnum.WRITE, withoutResponse = true) { ran.add("C") }
      assertEquals(listOf("A"), ran)

      // The answer to A arrives: the command without response runs before B
      queue.removeCommand(charA, BLECommandQeueEnum.WRITE)
      // C must be removed too before B can start. After A's answer, the recorded order is A, then
      // C, then B.
      queue.removeCommand(charC, BLECommandQeueEnum.WRITE)
      assertEquals(listOf("A", "C", "B"), ran)
   }

   @Test
   fun removingOneOperationLeavesTheOtherOperationOfTheSameCharacteristicQueued() {
      val queue = CommandQueue(4)
      val ran = mutableListOf<String>()
      queue.enqueue(charA, BLECommandQeueEnum.NOTIFY) { ran.add("notify") }
      queue.enqueue(charA, BLECommandQeueEnum.READ) { ran.add("read") }
      // Both operations target the same characteristic. Removing NOTIFY starts READ, and READ
      // stays as the single queued item.
      queue.removeCommand(charA, BLECommandQeueEnum.NOTIFY)
      assertEquals(listOf("notify", "read"), ran)
      assertEquals(1, queue.items!!.size)
   }

   @Test
   fun popMaxAnswersTheKeysLargestFirstAndDrainsDuplicates() {
      val queue = CommandQueue(4)
      // Seven inserts with 7 and 5 given twice give five pops: 9, 7, 5, 3, 1. Each key comes out
      // once, and the loop ends when items is empty.
      listOf(3, 7, 5, 1, 7, 9, 5).forEach { queue.sort_insert(it) }
      val popped = mutableListOf<Int>()
      while (queue.items!!.isNotEmpty()) popped.add(queue.popMax())
      assertEquals(listOf(9, 7, 5, 3, 1), popped)
   }
}
