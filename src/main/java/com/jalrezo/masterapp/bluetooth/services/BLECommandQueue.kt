/*
 * Runs BLE operations one at a time. Each command is keyed by a characteristic UUID plus the
 * enum's string, and its callback runs only when the command reaches the head of the list. Adding
 * to an empty list starts the head. A caller's remove(uuid, type) takes out the finished command
 * and starts the next one. A main-thread timer moves a head that is still queued after 2 seconds
 * to the tail and runs the loop again. A small integer LRU cache is nested here as well.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jalrezo.masterapp.constants.Constants

class BLECommandQueue {

    private val queue = mutableListOf<Command>()

    /**
     * High-priority commands go in front of everything, even the head that is already running.
     * start is triggered only when the new command is the sole entry.
     */
    fun add(characteristicUUID: String, queueCommand: BLECommandQeueEnum, highPriority: Boolean = false, tag: String = "", callback: () -> Unit) {

        if (highPriority) {
            queue.add(0, Command(characteristicUUID + queueCommand.string, highPriority, callback, tag))
        } else {
            queue.add(Command(characteristicUUID + queueCommand.string, highPriority, callback, tag))
        }

        if (queue.size == 1) {
            start()
        }
    }

    private fun add(command: Command) {
        if (command.highPriority) {
            queue.add(command)
        } else {
            queue.add(command)
        }

        if (queue.size == 1) {
            start()
        }
    }

    fun start() {
        if (queue.size <= 0) {
            return
        }

        val command = queue.first()

        // The callback runs synchronously. The command stays at the head until remove(uuid, type)
        // takes it out or the timer moves it.
        command.callback()

        // Re-queue the command if it is still pending after 2 seconds
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (queue.contains(command)) {
                    Log.v(Constants.ClLog.BLUETOOTH_TAG, "Still in list: ${command.id}, ${command.tag}")
                    remove(command)
                    add(command)
                    // add already restarts a command that is alone in the list. This covers the
                    // case where others remain, so each timeout calls start once.
                    if (queue.size > 1) {
                        start()
                    }
                }
            }, 2000
        )
    }

    private fun remove(command: Command) {
        queue.remove(command)
    }

    fun remove(uuid: String, type: BLECommandQeueEnum): Boolean {
        val id = uuid + type.string
        // find takes the oldest command with this id, so a newer duplicate stays queued.
        val command = queue.find { element -> element.id == id }
        val result = if (command != null) {
            queue.remove(command)
        } else {
            false
        }
        // Runs the next head only when a command was removed; otherwise the result is false.
        if (result) {
            start()
        }
        return result
    }

    /**
     * Pending timers are not cancelled. They find nothing in the list and do nothing.
     */
    fun removeAll() {
        queue.clear()
    }

    /**
     * Holds at most capacity integer keys. keyListOfOldest orders keys from least to most recently
     * used.
     */
    class LRUCache(val capacity: Int) {

        val keyListOfOldest = mutableListOf<Int>()

        val map = mutableMapOf<Int, Int>()

        /**
         * A miss returns -1. A hit moves the key to the newest end.
         */
        fun get(key: Int): Int {
            return if (map.containsKey(key)) {
                updateKey(key)
                map[key]!!
            } else {
                -1
            }
        }

        fun put(key: Int, value: Int) {
            // Evicts the oldest key only when a new key would exceed capacity. With capacity 2 and
            // keys 1 and 2 stored, put(3) drops 1.
            if (!map.containsKey(key) && map.size >= this.capacity) {
                if (keyListOfOldest.size > 0) {
                    map.remove(keyListOfOldest.removeAt(0))
                }
                map[key] = value
                updateKey(key)
            } else {
                map[key] = value
                updateKey(key)
            }
        }

        /**
         * Uses a linear scan, so each access costs time proportional to the number of keys.
         */
        fun updateKey(key: Int) {
            for (i in 0 until keyListOfOldest.size) {
                if (key == keyListOfOldest[i]) {
                    keyListOfOldest.removeAt(i)
                    break
                }
            }
            keyListOfOldest.add(key)
        }
    }
}
