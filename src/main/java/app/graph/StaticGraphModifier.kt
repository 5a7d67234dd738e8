package app.graph

/** The modifier of a graph without gestures: tooltips only. */
class StaticGraphModifier : com.ixvevio.charting.modifiers.p_2()
