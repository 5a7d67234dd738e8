package com.jalrezo.masterapp.data.model.local

import models.ContentItem

/** A stored content entry (written from its caller, `app/dispatch2/DispatchLambda` kind 26, which hands on its content). */
data class LocalContentItem(val content: ContentItem)
