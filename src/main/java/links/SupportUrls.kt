package links

/** Help-centre pages the app links to. */
object SupportUrls {
    const val support = "https://help.vendor.example/hc/en-us"
    const val residualSugarLearnMore = "https://help.vendor.example/hc/en-us"
}
