package storage

/** The store a `config.ConfigCache` reads (written from `changename.ProviderLambda` kind 4, which only hands it on). */
interface PreferenceStore
