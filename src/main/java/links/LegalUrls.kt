package links

/** Legal pages the app links to. */
object LegalUrls {
    const val TERMS_AND_PRIVACY = "https://help.vendor.example/terms-and-privacy"

    /** The ABW help page (OnboardingClickListener; the maker's address is not in the tree). */
    const val ABV = "https://help.vendor.example/abw"
}
