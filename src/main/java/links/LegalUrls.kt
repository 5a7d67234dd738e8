package links

/** Legal pages the app links to. */
object LegalUrls {
    const val TERMS_AND_PRIVACY = "https://help.vendor.example/terms-and-privacy"
}
