package app.style

/**
 * A style icon is kept as the name of its drawable (icv_project_style_…), locally and in the cloud
 * alike; these are the conversions the repositories call on the way in and out.
 */
fun String?.fromStyleIcon(): String? = this

fun String?.toStyleIcon(): String? = this

fun normalizeStyleIcon(styleIcon: String): String = styleIcon

fun toApiStyleIcon(styleIcon: String): String = styleIcon
