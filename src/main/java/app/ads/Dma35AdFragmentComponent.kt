package app.ads

/**
 * The injector interface of Dma35AdFragment's Hilt base (HiltAdFragment casts its component to it), written from that
 * caller: the fragment has no injected members, so it declares nothing.
 */
interface Dma35AdFragmentComponent
