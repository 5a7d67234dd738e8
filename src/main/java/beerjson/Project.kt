package beerjson

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// The BeerJSON document a style guide holds (written from `styles.StyleGuide`); nothing reads a member of it
@Keep
@Serializable
class Project
