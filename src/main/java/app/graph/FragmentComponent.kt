package app.graph

/**
 * The injector interface of MeisterGraphFragment's Hilt base (HiltMeasurementFragment casts its component to it),
 * written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface FragmentComponent
