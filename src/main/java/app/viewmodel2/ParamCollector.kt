package app.viewmodel2

/**
 * Marks a holder that collects "name=value" parameters (CommandQueue.addParam).
 */
interface ParamCollector
