package addbatch.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name is the route's navigation key.
@Serializable
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.AssociateInstrumentDialog")
data class AssociateInstrumentDialog(val projectId: String?) : PremiumDialogRouteBase()
