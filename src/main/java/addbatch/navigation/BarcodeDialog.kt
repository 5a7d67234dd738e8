package addbatch.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name is the route's navigation key.
@Serializable
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.BarcodeDialog")
data class BarcodeDialog(val shouldCheckForExisting: Boolean) : PremiumDialogRouteBase()
