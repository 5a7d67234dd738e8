package config

import storage.PreferenceStore

/** A cache over a preference store (written from `changename.ProviderLambda` kind 4, its lazy provider). */
class ConfigCache(val store: PreferenceStore)
