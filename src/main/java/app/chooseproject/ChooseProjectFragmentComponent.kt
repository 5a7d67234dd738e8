package app.chooseproject

/**
 * The injector interface of ChooseProjectFragment's Hilt base (ChooseProjectFragmentBase casts its component to
 * it), written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface ChooseProjectFragmentComponent
