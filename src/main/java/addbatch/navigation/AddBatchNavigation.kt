package addbatch.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add-batch flow's routes (missing, written from its subclasses `AddBatch`, `AssociateInstrumentDialog`,
 * `BarcodeDialog`, `ChooseIconDialog` and the serial name `DestinationFactory` gives it); `PremiumDialogRouteBase.java`
 * is its decompiled twin and stays out.
 */
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation")
@Serializable
sealed class AddBatchNavigation
