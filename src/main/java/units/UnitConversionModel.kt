package units

import kotlinx.coroutines.flow.Flow

/** A model whose converted values RecordingFlowLambda's default kind forwards (written from its call). */
class UnitConversionModel(val conversionFlow: Flow<Any?>)
