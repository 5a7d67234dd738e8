package links

/** The ABV help page (written from its caller, OnboardingClickListener; the maker's address is not in the tree). */
object AbvUrls {
    const val abv = "https://help.vendor.example/abv"
}
