package updates

import app.util.ValuePair

/** A reducer's answer: the next state and the effect to send (null for none). */
typealias StateUpdate<S, E> = ValuePair<S, E>
