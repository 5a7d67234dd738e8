/*
 * Builds one of many unrelated values, chosen by the index fixed at construction: serializers for
 * sealed navigation route hierarchies and for their object routes, provider lists, an ML Kit
 * barcode scanner, a network request, a number format, tool lists and Coil disk-cache values.
 * Nothing is stored between calls, and the result is typed Any?, so each caller must know which
 * type its index yields. Indexes 0 to 28 each have their own branch, and any other value,
 * negatives included, falls through to Coil's default file system. The file-wide suppression lets
 * the code call library members that are hidden or opt-in only, such as ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.navigation

import addbatch.navigation.AddBatchAccountDialog
import addbatch.navigation.AddBatchChooseRecipeDialog
import addbatch.navigation.AddBatchCreateRecipeDialog
import addbatch.navigation.PremiumDialogRoute
import addbatch.navigation.PremiumDialogRouteBase
import addbatch.navigation.AddBatch
import addbatch.navigation.AssociateInstrumentDialog
import addbatch.navigation.BarcodeDialog
import addbatch.navigation.ChooseIconDialog
import animation.AddDeviceAddDestination
import animation.AddDeviceDataRoute
import animation.ConnectInstrument
import animation.ContactSupport
import animation.InstrumentCompletion
import animation.SignUp
import app.devices.InstrumentAddDeviceDestination
import app.devices.AssociateInstrument
import app.devices.NavigationRoute
import app.navigation.destinations.AccountAvatarDestination
import app.navigation.destinations.AccountDataDestination
import app.navigation.destinations.AccountManageDestination
import app.navigation.destinations.AccountNameDestination
import app.navigation.destinations.AccountPaywallDestination
import app.navigation.destinations.AccountRegisteredDevicesDestination
import app.navigation.destinations.AccountSignUpDestination
import app.navigation.destinations.AccountNavigation
import app.navigation.destinations.StylesDataDestination
import app.navigation.destinations.StylesListDestination
import app.navigation.destinations.StylesNavigation
import app.navigation.destinations.EasyDens2ActionFive
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.jalrezo.masterapp.tools.definitions.Tool
import com.google.android.gms.common.internal.Preconditions
import coil3.disk.singletonDiskCache
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import java.text.NumberFormat
import java.util.Arrays
import java.util.ServiceConfigurationError

/**
 * Implementing () -> Any? lets an instance be passed anywhere a no-argument lambda is expected,
 * with caseIndex choosing the branch on every call.
 */
class DestinationFactory(val caseIndex: Int) : () -> Any? {

    /**
     * There is no memo, so each invocation runs its branch again; for example, calling an index-11
     * factory twice asks NumberFormat for an instance twice.
     */
    override fun invoke(): Any? = when (this.caseIndex) {
        // Registered providers; any failure while listing them is reported as ServiceConfigurationError.
        0 -> {
            // Only the list creation sits inside the try; the iteration on the last line of the
            // branch is outside it, so errors there are not wrapped.
            val iterator = try {
                Arrays.asList(kotlinx.coroutines.android.AndroidDispatcherFactory()).iterator()
            } catch (e: Throwable) {
                // The cause's message is copied and the cause itself is kept, so the original
                // stack trace stays reachable.
                throw ServiceConfigurationError(e.message, e)
            }
            // The result is a one-element list holding a newly created AndroidDispatcherFactory,
            // copied out of the array-backed list.
            iterator.asSequence().toList()
        }
        1 -> {
            val iterator = try {
                // An empty array is spread here, so case 1 yields an empty list of
                // CoroutineExceptionHandler.
                Arrays.asList(*emptyArray<kotlinx.coroutines.CoroutineExceptionHandler>()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            iterator.asSequence().toList()
        }
        2 -> {
            // The builder's default options are used unchanged.
            val options = BarcodeScannerOptions.Builder().build()
            // If the options were null this throws NullPointerException with the given message
            // before any client is requested.
            Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")
            // The scanner reuses the detector cached for these options (ML Kit's own lookup).
            BarcodeScanning.getClient(options)
        }
        // The request requires internet capability and lists two transports; a request with
        // several transport types is met by a network that has any one of them, so either Wi-Fi or
        // cellular qualifies.
        3 -> NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // The subclass array and the serializer array are parallel: entry i of one must serialize
        // entry i of the other, and the library rejects arrays of unequal length. Here there are
        // eight of each. Routes without data use ObjectSerializer with a fixed serial name, while
        // routes with data use their generated serializer(). The serial names are what get
        // encoded, so renaming one stops values encoded under the old name from decoding.
        4 -> SealedClassSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation",
            AccountNavigation::class,
            arrayOf(
                AccountAvatarDestination::class,
                AccountDataDestination::class,
                AccountManageDestination::class,
                AccountNameDestination::class,
                EasyDens2ActionFive::class,
                AccountPaywallDestination::class,
                AccountRegisteredDevicesDestination::class,
                AccountSignUpDestination::class),
            arrayOf(
                ObjectSerializer(
                    "com.jalrezo.masterapp.account.AccountNavigation.Avatar",
                    AccountAvatarDestination,
                    arrayOf<Annotation>()),
                AccountDataDestination.serializer(),
                ObjectSerializer(
                    "com.jalrezo.masterapp.account.AccountNavigation.Manage",
                    AccountManageDestination,
                    arrayOf<Annotation>()),
                ObjectSerializer(
                    "com.jalrezo.masterapp.account.AccountNavigation.Name",
                    AccountNameDestination,
                    arrayOf<Annotation>()),
                EasyDens2ActionFive.serializer(),
                ObjectSerializer(
                    "com.jalrezo.masterapp.account.AccountNavigation.Paywall",
                    AccountPaywallDestination,
                    arrayOf<Annotation>()),
                ObjectSerializer(
                    "com.jalrezo.masterapp.account.AccountNavigation.RegisteredDevices",
                    AccountRegisteredDevicesDestination,
                    arrayOf<Annotation>()),
                ObjectSerializer(
                    "com.jalrezo.masterapp.account.AccountNavigation.SignUp",
                    AccountSignUpDestination,
                    arrayOf<Annotation>())),
            arrayOf<Annotation>())

        // Cases 5 to 10 build the same object serializers one at a time; each serial name must
        // match its counterpart inside case 4 so standalone and polymorphic encodings agree.
        5 -> ObjectSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation.Avatar",
            AccountAvatarDestination,
            arrayOf<Annotation>())
        6 -> ObjectSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation.Manage",
            AccountManageDestination,
            arrayOf<Annotation>())
        7 -> ObjectSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation.Name",
            AccountNameDestination,
            arrayOf<Annotation>())
        8 -> ObjectSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation.Paywall",
            AccountPaywallDestination,
            arrayOf<Annotation>())
        9 -> ObjectSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation.RegisteredDevices",
            AccountRegisteredDevicesDestination,
            arrayOf<Annotation>())
        10 -> ObjectSerializer(
            "com.jalrezo.masterapp.account.AccountNavigation.SignUp",
            AccountSignUpDestination,
            arrayOf<Annotation>())
        // Uses the default locale, so grouping and decimal marks vary by device.
        11 -> NumberFormat.getInstance().apply {
            // Up to six decimals are kept, for example 1.23456789 formats as 1.234568 in an
            // English locale.
            maximumFractionDigits = 6
            // With no required decimals, 2.0 formats as 2 rather than 2.0.
            minimumFractionDigits = 0
        }

        // Two subclasses paired with two serializers, in the same order.
        12 -> SealedClassSerializer(
            "com.jalrezo.masterapp.styles.StylesNavigation",
            StylesNavigation::class,
            arrayOf(
                StylesDataDestination::class,
                StylesListDestination::class),
            arrayOf(
                StylesDataDestination.serializer(),
                ObjectSerializer(
                    "com.jalrezo.masterapp.styles.StylesNavigation.List",
                    StylesListDestination,
                    arrayOf<Annotation>())),
            arrayOf<Annotation>())

        // The serial name must stay equal to the List entry in case 12.
        13 -> ObjectSerializer(
            "com.jalrezo.masterapp.styles.StylesNavigation.List",
            StylesListDestination,
            arrayOf<Annotation>())
        // The encoded name is this string, not the base class name, so keeping it stable matters
        // even if the class is renamed. Eight subclasses pair with eight serializers in matching
        // order.
        14 -> SealedClassSerializer(
            "com.jalrezo.masterapp.projects.add.AddBatchNavigation",
            PremiumDialogRouteBase::class,
            arrayOf(
                AddBatchAccountDialog::class,
                AddBatch::class,
                AssociateInstrumentDialog::class,
                BarcodeDialog::class,
                ChooseIconDialog::class,
                AddBatchChooseRecipeDialog::class,
                AddBatchCreateRecipeDialog::class,
                PremiumDialogRoute::class),
            arrayOf(
                ObjectSerializer(
                    "com.jalrezo.masterapp.projects.add.AddBatchNavigation.AccountDialog",
                    AddBatchAccountDialog,
                    arrayOf<Annotation>()),
                AddBatch.serializer(),
                AssociateInstrumentDialog.serializer(),
                BarcodeDialog.serializer(),
                ChooseIconDialog.serializer(),
                ObjectSerializer(
                    "com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseRecipeDialog",
                    AddBatchChooseRecipeDialog,
                    arrayOf<Annotation>()),
                ObjectSerializer(
                    "com.jalrezo.masterapp.projects.add.AddBatchNavigation.CreateRecipeDialog",
                    AddBatchCreateRecipeDialog,
                    arrayOf<Annotation>()),
                ObjectSerializer(
                    "com.jalrezo.masterapp.projects.add.AddBatchNavigation.PremiumDialog",
                    PremiumDialogRoute.INSTANCE,
                    arrayOf<Annotation>())),
            arrayOf<Annotation>())

        // Cases 15 to 18 repeat the object serializers from case 14; their names must stay equal
        // to those entries.
        15 -> ObjectSerializer(
            "com.jalrezo.masterapp.projects.add.AddBatchNavigation.AccountDialog",
            AddBatchAccountDialog,
            arrayOf<Annotation>())
        16 -> ObjectSerializer(
            "com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseRecipeDialog",
            AddBatchChooseRecipeDialog,
            arrayOf<Annotation>())
        17 -> ObjectSerializer(
            "com.jalrezo.masterapp.projects.add.AddBatchNavigation.CreateRecipeDialog",
            AddBatchCreateRecipeDialog,
            arrayOf<Annotation>())
        18 -> ObjectSerializer(
            "com.jalrezo.masterapp.projects.add.AddBatchNavigation.PremiumDialog",
            PremiumDialogRoute.INSTANCE,
            arrayOf<Annotation>())
        // Read from Tool at call time and returned as is.
        19 -> Tool.coffeeToolsToSunset
        20 -> Tool.availableTools
        // Case 21 yields Unit, not null.
        21 -> Unit
        // Six subclasses pair with six serializers in matching order, under the serial name given
        // here.
        22 -> SealedClassSerializer(
            "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation",
            animation.AuthRoute::class,
            arrayOf(
                AddDeviceAddDestination::class,
                AddDeviceDataRoute::class,
                ConnectInstrument::class,
                ContactSupport::class,
                InstrumentCompletion::class,
                SignUp::class),
            arrayOf(
                ObjectSerializer(
                    "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.AddDevice",
                    AddDeviceAddDestination,
                    arrayOf<Annotation>()),
                AddDeviceDataRoute.serializer(),
                ConnectInstrument.serializer(),
                ContactSupport.serializer(),
                InstrumentCompletion.serializer(),
                ObjectSerializer(
                    "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.SignUp",
                    SignUp.INSTANCE,
                    arrayOf<Annotation>())),
            arrayOf<Annotation>())

        // Cases 23 and 24 must keep the same serial names as their entries in case 22.
        23 -> ObjectSerializer(
            "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.AddDevice",
            AddDeviceAddDestination,
            arrayOf<Annotation>())
        24 -> ObjectSerializer(
            "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.SignUp",
            SignUp.INSTANCE,
            arrayOf<Annotation>())
        // Two subclasses pair with two serializers in matching order.
        25 -> SealedClassSerializer(
            "com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation",
            NavigationRoute::class,
            arrayOf(
                InstrumentAddDeviceDestination::class,
                AssociateInstrument::class),
            arrayOf(
                ObjectSerializer(
                    "com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation.AddDevice",
                    InstrumentAddDeviceDestination,
                    arrayOf<Annotation>()),
                AssociateInstrument.serializer()),
            arrayOf<Annotation>())

        // Must match the AddDevice entry of case 25.
        26 -> ObjectSerializer(
            "com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation.AddDevice",
            InstrumentAddDeviceDestination,
            arrayOf<Annotation>())
        // Cases 27 and 28 call the same function, once through the import and once fully
        // qualified.
        27 -> singletonDiskCache()
        28 -> coil3.disk.singletonDiskCache()
        else -> coil3.util.defaultFileSystem()
    }
}
