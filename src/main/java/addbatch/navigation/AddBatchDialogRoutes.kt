package addbatch.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add-batch flow's recipe chooser route (written from its caller `NavigationLambda` kind 1, which named it
 * `AdditionalValueType2`, under the name and serial name `DestinationFactory` gives it; kind 1's other route,
 * `AdditionalValueType2Off`, is the premium dialog `PremiumDialogRoute`).
 */
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseRecipeDialog")
@Serializable
data object AddBatchChooseRecipeDialog : PremiumDialogRouteBase()

/** The add-batch flow's account dialog route (written from `DestinationFactory` kinds 14/15, its only callers). */
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.AccountDialog")
@Serializable
data object AddBatchAccountDialog : PremiumDialogRouteBase()

/** The add-batch flow's new-recipe dialog route (written from `DestinationFactory` kinds 14/17, its only callers). */
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.CreateRecipeDialog")
@Serializable
data object AddBatchCreateRecipeDialog : PremiumDialogRouteBase()
