package app.batches

/**
 * The injector interface of BatchesFragment's Hilt base (HiltFragmentBase casts its component to it), written from
 * that caller: the fragment has no injected members, so it declares nothing.
 */
interface BaseViewModelFragment
