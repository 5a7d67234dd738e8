package com.jalrezo.masterapp.data.model.remote.base

import app.sync.SyncableEntity

/**
 * Base of the API models that take part in sync (projects, measurements, ABV recordings, recipes,
 * labels, additional values).
 */
abstract class BaseSyncableAPIModel : SyncableEntity()
