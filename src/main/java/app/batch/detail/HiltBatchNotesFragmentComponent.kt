package app.batch.detail

/**
 * The injector interface of BatchNotesFragment's Hilt base (HiltBatchNotesFragment casts its component to it),
 * written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface HiltBatchNotesFragmentComponent
