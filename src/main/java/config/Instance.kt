package config

import com.jalrezo.masterapp.enums.JalreZoApp

/** The app this build runs as (written from its caller, RecipesFragment): `JalreZoApp.currentApp`. */
val JalreZoApp.Companion.instance: JalreZoApp get() = JalreZoApp.currentApp
