package com.jalrezo.masterapp.data.model.local

import java.util.Date

/** A news item of the feed (table `feeds`); [hasSeen] once the user opened it, [forced] to show it unasked. */
data class Feed(
    val id: String,
    val createdAt: Date,
    val updatedAt: Date,
    val title: String,
    val description: String,
    val forced: Boolean,
    val imageUrl: String?,
    val link: String?,
    var hasSeen: Boolean = false,
)
