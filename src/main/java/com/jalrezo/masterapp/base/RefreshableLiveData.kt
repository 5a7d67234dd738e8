package com.jalrezo.masterapp.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData fed by the LiveData that source builds; refresh() builds a new one and follows it instead of the old.
 */
class RefreshableLiveData<T>(private val source: () -> LiveData<T>) : MediatorLiveData<T>() {

    private var current: LiveData<T>? = null

    init {
        refresh()
    }

    fun refresh() {
        current?.let { removeSource(it) }
        val next = source()
        current = next
        addSource(next) { value = it }
    }
}
