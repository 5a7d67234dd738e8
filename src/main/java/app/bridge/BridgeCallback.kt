package app.bridge

/**
 * The item listener of the selection lists (written from its callers): `nodata.NoDataAdapter` hands the tapped
 * row's item to [D]; `MultiCallbackAdapter` implements it (kind 26: the ABV recording's calculation method).
 */
interface BridgeCallback {
    fun D(item: Any?)
}
