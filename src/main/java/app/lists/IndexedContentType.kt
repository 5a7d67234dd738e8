package app.lists

// A lazy list's content type for a row typed by its position and item (ItemContentTypeKey kind 9).
data class IndexedContentType(val index: Int, val item: Any?)
