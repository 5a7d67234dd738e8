// Stand-in for the Play Store's in-app billing service, the host behind the billing library (billing-ktx 7.1.1).
// `install` puts it into Robolectric's package manager as the Play Store's billing service and hands it to the library
// when its BillingClient binds to that service; it then answers the calls the library makes on the service's interface
// (com.android.vending.billing.IInAppBillingService): the billing support check, the product details of the
// subscriptions asked for (with the prices it is set to), the buy intent, the query of purchases and the
// acknowledgement. Its purchase screen (`answerPurchaseScreen`) answers a purchase as not paid (the user cancels),
// unless a test's own call `payNextPurchase` says otherwise; the query of purchases finds only what such a paid
// purchase left there.
package storestub

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.android.billingclient.api.ProxyBillingActivity
import java.math.BigDecimal
import java.util.Collections
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PlayStoreStandIn(vararg plans: Plan) : Binder() {

    /** A subscription the store offers: its id, its price as the store shows it, and its period (ISO 8601, "P1Y"). */
    class Plan(val productId: String, val price: String, val billingPeriod: String, val currency: String = "EUR")

    private val plans = plans.associateBy { it.productId }

    /** The calls the library made, in order: "isBillingSupported subs", "getSkuDetails [ids]", "getBuyIntent id", ... */
    val calls: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** The purchases the store holds for this user, as the store's purchase data (JSON). */
    private val owned: MutableList<String> = Collections.synchronizedList(ArrayList())

    @Volatile private var paysNextPurchase = false

    /** The product of the buy intent last handed out, which the purchase screen sells. */
    @Volatile private var productOnScreen: String? = null

    /** Makes this the Play Store's billing service of the device that Robolectric runs (call before the app binds). */
    fun install(): PlayStoreStandIn {
        val app = RuntimeEnvironment.getApplication()
        val service = ServiceInfo().apply { packageName = STORE_PACKAGE; name = SERVICE_CLASS }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(BIND_ACTION).setPackage(STORE_PACKAGE), ResolveInfo().apply { serviceInfo = service })
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(STORE_PACKAGE, SERVICE_CLASS), this)
        return this
    }

    /** A test's own call: the next purchase on the purchase screen is paid. Nothing else makes the store answer paid. */
    fun payNextPurchase() {
        paysNextPurchase = true
    }

    /**
     * The store's purchase screen: runs the library's ProxyBillingActivity that [activity] started for the buy intent,
     * and answers it as the screen ends: not paid (the user cancels) unless [payNextPurchase] was called.
     */
    fun answerPurchaseScreen(activity: Activity) {
        val proxyIntent = shadowOf(activity).nextStartedActivity
        check(proxyIntent?.component?.className == ProxyBillingActivity::class.java.name) { "no purchase flow was started" }
        val proxy = Robolectric.buildActivity(ProxyBillingActivity::class.java, proxyIntent).setup().get()
        val request = shadowOf(proxy).lastIntentSenderRequest ?: error("the purchase screen was not opened")
        val productId = productOnScreen ?: error("no buy intent was handed out")
        productOnScreen = null
        if (paysNextPurchase) {
            paysNextPurchase = false
            val purchase = JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("packageName", activity.packageName)
                .put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("autoRenewing", true)
                .put("acknowledged", false)
                .toString()
            owned.add(purchase)
            val data = Intent().putExtra(RESPONSE_CODE, OK)
                .putStringArrayListExtra(PURCHASE_DATA_LIST, arrayListOf(purchase))
                .putStringArrayListExtra(SIGNATURE_LIST, arrayListOf(""))
            shadowOf(proxy).callOnActivityResult(request.requestCode, Activity.RESULT_OK, data)
        } else {
            shadowOf(proxy).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, Intent().putExtra(RESPONSE_CODE, USER_CANCELED))
        }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in ANSWERED) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the interface's version the library speaks
        data.readString() // the app's package name
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> supported(data.readString())
            IS_BILLING_SUPPORTED_EXTRA -> supported(data.readString()).also { bundle(data) }
            GET_SKU_DETAILS -> productDetails(data.readString(), bundle(data))
            GET_BUY_INTENT -> buyIntent(data.readString()!!, data.readString())
            GET_PURCHASES -> purchases(data.readString())
            else -> acknowledge(data.readString()!!)
        }
        reply!!.writeNoException()
        if (answer is Int) reply.writeInt(answer) else { reply.writeInt(1); (answer as Bundle).writeToParcel(reply, 0) }
        return true
    }

    private fun bundle(data: Parcel): Bundle? = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null

    private fun supported(type: String?): Int {
        calls.add("isBillingSupported $type")
        return OK
    }

    private fun productDetails(type: String?, request: Bundle?): Bundle {
        val ids = request?.getStringArrayList("ITEM_ID_LIST").orEmpty()
        calls.add("getSkuDetails $ids")
        val details = ids.mapNotNull { plans[it] }.filter { type == SUBS }.map { plan ->
            val phase = JSONObject().put("formattedPrice", plan.price).put("priceAmountMicros", micros(plan.price))
                .put("priceCurrencyCode", plan.currency).put("billingPeriod", plan.billingPeriod).put("recurrenceMode", 1)
            val offer = JSONObject().put("basePlanId", plan.productId).put("offerIdToken", "offer-" + plan.productId)
                .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(phase))
            JSONObject().put("productId", plan.productId).put("type", SUBS).put("title", plan.productId)
                .put("name", plan.productId).put("description", "").put("skuDetailsToken", "details-" + plan.productId)
                .put("subscriptionOfferDetails", JSONArray().put(offer)).toString()
        }
        return Bundle().apply { putInt(RESPONSE_CODE, OK); putStringArrayList("DETAILS_LIST", ArrayList(details)) }
    }

    /** The price's amount in millionths (the digits of "€29.99" → 29 990 000). */
    private fun micros(price: String): Long =
        BigDecimal(price.filter { it.isDigit() || it == '.' }.ifEmpty { "0" }).movePointRight(6).toLong()

    private fun buyIntent(productId: String, type: String?): Bundle {
        calls.add("getBuyIntent $productId")
        if (plans[productId] == null || type != SUBS) return Bundle().apply { putInt(RESPONSE_CODE, ITEM_UNAVAILABLE) }
        productOnScreen = productId
        val screen = Intent(PURCHASE_ACTION).setPackage(STORE_PACKAGE).putExtra("productId", productId)
        val intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, screen, PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putInt(RESPONSE_CODE, OK); putParcelable("BUY_INTENT", intent) }
    }

    private fun purchases(type: String?): Bundle {
        calls.add("getPurchases $type")
        val held = if (type == SUBS) synchronized(owned) { ArrayList(owned) } else ArrayList()
        return Bundle().apply {
            putInt(RESPONSE_CODE, OK)
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(held.map { JSONObject(it).getString("productId") }))
            putStringArrayList(PURCHASE_DATA_LIST, held)
            putStringArrayList(SIGNATURE_LIST, ArrayList(held.map { "" }))
        }
    }

    private fun acknowledge(token: String): Bundle {
        calls.add("acknowledgePurchase")
        synchronized(owned) {
            val index = owned.indexOfFirst { JSONObject(it).getString("purchaseToken") == token }
            if (index < 0) return Bundle().apply { putInt(RESPONSE_CODE, ITEM_NOT_OWNED) }
            owned[index] = JSONObject(owned[index]).put("acknowledged", true).toString()
        }
        return Bundle().apply { putInt(RESPONSE_CODE, OK) }
    }

    companion object {
        const val STORE_PACKAGE = "com.android.vending"
        const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val SERVICE_CLASS = "com.android.vending.billing.InAppBillingService"
        private const val PURCHASE_ACTION = "com.android.vending.billing.PURCHASE"
        private const val SUBS = "subs"
        private const val RESPONSE_CODE = "RESPONSE_CODE"
        private const val PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST"
        private const val SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST"

        // The service's response codes (BillingClient.BillingResponseCode).
        private const val OK = 0
        private const val USER_CANCELED = 1
        private const val ITEM_UNAVAILABLE = 4
        private const val ITEM_NOT_OWNED = 8

        // The interface's transactions the library calls.
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT = 8
        private const val IS_BILLING_SUPPORTED_EXTRA = 10
        private const val GET_PURCHASES = 11
        private const val GET_SKU_DETAILS = 901
        private const val ACKNOWLEDGE = 902
        private val ANSWERED = setOf(IS_BILLING_SUPPORTED, GET_BUY_INTENT, IS_BILLING_SUPPORTED_EXTRA, GET_PURCHASES, GET_SKU_DETAILS, ACKNOWLEDGE)
    }
}
