package zalranex.ui

/**
 * The injector interface of ProjectZalraNexFragment's Hilt base (CorrectionFragmentBase casts its component to it),
 * written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface CorrectionComponent
