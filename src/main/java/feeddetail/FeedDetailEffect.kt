package feeddetail

// The feed detail screen's effects as EffectCollector's feed branch reads them: open a link, appeared, close.
sealed class FeedDetailEffect {
    data class OpenLink(val url: String) : FeedDetailEffect()
    object OnAppear : FeedDetailEffect()
    object Close : FeedDetailEffect()
}
