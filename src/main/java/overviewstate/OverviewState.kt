package overviewstate

/** What an overview shows (`overview.OverviewComposables.Overview`, written from its restart lambda): a title and a value. */
data class OverviewState(val title: String, val value: String?)
