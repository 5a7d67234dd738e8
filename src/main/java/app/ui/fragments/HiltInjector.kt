package app.ui.fragments

/**
 * The injector interface of InstrumentMeasurementsFragment's Hilt base (HiltBaseFragment casts its component to it),
 * written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface HiltInjector
