package addbatch.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add-batch flow's recipe chooser and premium dialog routes (written from their caller `NavigationLambda` kind 1,
 * which named them `AdditionalValueType2`/`AdditionalValueType2Off`, under the names and serial names
 * `DestinationFactory` gives them); `PremiumDialogRoute.java` is the decompiled twin of the premium one and stays out.
 */
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseRecipeDialog")
@Serializable
data object AddBatchChooseRecipeDialog : AddBatchNavigation()

@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.PremiumDialog")
@Serializable
data object PremiumDialogRoute : AddBatchNavigation()
