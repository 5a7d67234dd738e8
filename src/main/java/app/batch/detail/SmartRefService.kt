package app.batch.detail

/**
 * The injector interface of BatchDetailFragment's Hilt base (DetailFragmentHiltBase casts its component to it),
 * written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface SmartRefService
