package app

import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The drawable name of the picture a batch without its own shows, written from its caller (the recipe
 * detail's batch rows): the default style icon.
 */
val JalreZoApp.placeholderImage: String get() = "defaultProjectStyleIcon"
