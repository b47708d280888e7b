/*
 * Each instance acts as one specific callback or factory, with its behaviour picked by the integer
 * selector given at construction and used across several listener, mapper and factory interfaces.
 * The remote-config completion branch copies ad switches and counters into AppPreferences and
 * saves them to shared preferences. When the fetch fails, it reloads those same keys with fixed
 * defaults instead. The purchase branch acts on completed purchases through PurchaseManager's
 * billing client, and the component factory returns registrar-built instances by selector. In
 * apply, selector 10 turns a SpanState into a Bundle and selector 9 rebuilds a SpanState from the
 * same keys.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.cache.CacheRequest
import app.callbacks.ActionCallback
import app.callbacks.BillingCallback
import app.collections.ItemList
import app.config.RemoteConfig
import app.content.TextBlock
import app.core.BillingResult
import app.core.PurchasesUpdatedListener
import app.defaults.DefaultInstance
import app.di.DependencyFactory
import app.di.DependencyMarker
import app.di.DependencyRegistry
import app.egl.EglSurfaceHolder
import app.egl.ListenerEvent
import app.egl.ValueConsumer
import app.functions.Mapper
import app.listeners.SelectionListener
import app.model.Holder
import app.model.Limits
import app.patterns.TextPatterns
import app.playback.Renderer
import app.player.Entry
import app.player.RepeatModeListener
import app.registry.ComponentType
import app.registry.InstanceFactory
import app.render.RenderState
import app.render.Renderable
import app.segments.SegmentDefaults
import app.tasks.ConsumeParamsBuilder
import app.text.AlignmentSpan
import app.text.ColorSpan
import app.text.FamilySpan
import app.text.SpanKeys
import app.text.SpanState
import app.timeline.Segment
import app.timeline.SegmentSorting
import app.ui.Widget
import app.util.Checks
import app.work.Job
import app.work.JobListener
import com.android.billingclient.api.Purchase
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.google.android.gms.internal.ads.Vw
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import app.revenuecat.PurchasesOrchestrator
import java.io.ByteArrayOutputStream
import java.util.Objects

/**
 * The selector is a constructor value that nothing here reassigns, so every interface method on
 * one instance takes a fixed branch. A selector with no matching case falls into that method's
 * else branch, and the else branches differ by method. For example, selector 16 yields
 * FirebaseSessionsRegistrar.b in create, but makes apply treat the entry as a Segment.
 */
class SwitchDispatcher(@JvmField val selector: Int) : Mapper<Any?, Any?>, ListenerEvent<Any?>, ValueConsumer<Any?>, InstanceFactory<Any?>, JobListener<Any?>, PurchasesUpdatedListener {

    /**
     * The cast is unchecked, so an argument that is not a SelectionListener throws
     * ClassCastException; the selector itself is passed on as the selected value.
     */
    override fun accept(t: Any?) {
        (t as SelectionListener).select(selector)
    }

    /**
     * Only selector 0 does work here; selectors 1 and above just evaluate one static property and
     * discard it, ignoring the task.
     */
    override fun onComplete(task: Job<Any?>) {
        when (selector) {
            0 -> {
                // Task success chooses between taking fresh remote values and falling back to the
                // copies that earlier successful runs saved in preferences.
                val successful = task.isSuccessful
                AppPreferences.lazyConfig
                if (successful) {
                    // Each parameter has its own try block, so one failing key keeps its previous
                    // AppPreferences value while the remaining parameters still load and save.
                    try {
                        // The config value is read as a double and truncated by toInt, so a remote
                        // value of 2.9 gives 2 clicks.
                        AppPreferences.numberOfInterstitialClicks =
                            AppPreferences.remoteConfig().getDouble("number_of_clicks_for_interstitial").toInt()
                        // This key is what the failure branch reads back; if preferences() returns
                        // null the safe calls skip saving and the value lives only in memory for
                        // this run.
                        AppPreferences.preferences()?.edit()
                            ?.putInt("numberOfInterstitialClicksConst", AppPreferences.numberOfInterstitialClicks)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.numberOfTotalInterstitialAds =
                            AppPreferences.remoteConfig().getDouble("number_of_total_interstitial_ads").toInt()
                        AppPreferences.preferences()?.edit()?.putInt(
                            "numberOfTotalInterstitialAdConst", AppPreferences.numberOfTotalInterstitialAds
                        )?.apply()
                    } catch (exception: Exception) {
                    }

                    // Boolean switches follow the same pattern of copying into AppPreferences and
                    // saving under a key that the failure branch reads with the same name.
                    try {
                        AppPreferences.isInterstitialOn = AppPreferences.remoteConfig().getBoolean("is_interstitial_ad_on")
                        Log.d("IS_INTERSTITIAL_AD_ON", "interstitial Ad: " + AppPreferences.isInterstitialOn)
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isInterstitialOn", AppPreferences.isInterstitialOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.isBannerOn = AppPreferences.remoteConfig().getBoolean("is_banner_ad_on")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isBannerOn", AppPreferences.isBannerOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.isCollapsableBannerOn = AppPreferences.remoteConfig().getBoolean("is_collapsable_banner_ad_on")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isCollapsableBannerOn", AppPreferences.isCollapsableBannerOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.isNativeOn = AppPreferences.remoteConfig().getBoolean("is_native_ad_on")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isNativeOn", AppPreferences.isNativeOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        // The stored key is isOpenOn rather than the field name, and the failure
                        // branch reads that same isOpenOn key.
                        AppPreferences.isAppOpenOn = AppPreferences.remoteConfig().getBoolean("is_app_open_ad_on")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isOpenOn", AppPreferences.isAppOpenOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.isSplashInterstitialOn = AppPreferences.remoteConfig().getBoolean("is_splash_interstitial_on")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isSplashInterstitialOn", AppPreferences.isSplashInterstitialOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.isBackInterstitialOn = AppPreferences.remoteConfig().getBoolean("is_back_interstitial_on")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isBackInterstitialOn", AppPreferences.isBackInterstitialOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    try {
                        AppPreferences.isProDialogOn = AppPreferences.remoteConfig().getBoolean("is_pro_dialog_shown")
                        AppPreferences.preferences()?.edit()
                            ?.putBoolean("isProDialogOn", AppPreferences.isProDialogOn)
                            ?.apply()
                    } catch (exception: Exception) {
                    }

                    // The discount is looked up in the active values first, and a hit activates
                    // that source. Otherwise the defaults are tried. If both lack it, the missing
                    // value is logged and an empty string is saved.
                    try {
                        val config = AppPreferences.remoteConfig().parameters
                        val active = config.active
                        var premiumDiscountPercent = RemoteConfig.getString(active, "premium_discount_percent")
                        if (premiumDiscountPercent != null) {
                            config.activate(active.source(), "premium_discount_percent")
                        } else {
                            premiumDiscountPercent = RemoteConfig.getString(config.defaults, "premium_discount_percent")
                            if (premiumDiscountPercent == null) {
                                RemoteConfig.logMissing("premium_discount_percent", "String")
                                // An empty string is still stored, so a later getString with
                                // default 80 returns the empty string rather than 80.
                                premiumDiscountPercent = ""
                            }
                        }
                        AppPreferences.preferences()?.edit()
                            ?.putString("premiumDiscountPercentKey", premiumDiscountPercent)
                            ?.apply()
                    } catch (exception: Exception) {
                    }
                } else {
                    // Failure branch, reached when the fetch task did not succeed: every switch
                    // and counter is rebuilt from the keys the success branch writes.
                    Log.d("AdConstantsCheckeeedddd", "else: ")
                    try {
                        // Defaults for keys never stored are: every switch off except the
                        // collapsible banner, which is on; 3 clicks per interstitial; and 20
                        // interstitial ads in total. The elvis fallbacks give the same values when
                        // preferences() is null.
                        AppPreferences.isBannerOn = AppPreferences.preferences()?.getBoolean("isBannerOn", false) ?: false
                        AppPreferences.isCollapsableBannerOn = AppPreferences.preferences()?.getBoolean("isCollapsableBannerOn", true) ?: true
                        AppPreferences.isInterstitialOn = AppPreferences.preferences()?.getBoolean("isInterstitialOn", false) ?: false
                        AppPreferences.isNativeOn = AppPreferences.preferences()?.getBoolean("isNativeOn", false) ?: false
                        AppPreferences.isAppOpenOn = AppPreferences.preferences()?.getBoolean("isOpenOn", false) ?: false
                        AppPreferences.isSplashInterstitialOn = AppPreferences.preferences()?.getBoolean("isSplashInterstitialOn", false) ?: false
                        AppPreferences.isBackInterstitialOn = AppPreferences.preferences()?.getBoolean("isBackInterstitialOn", false) ?: false
                        AppPreferences.isProDialogOn = AppPreferences.preferences()?.getBoolean("isProDialogOn", false) ?: false
                        AppPreferences.numberOfInterstitialClicks = AppPreferences.preferences()?.getInt("numberOfInterstitialClicksConst", 3) ?: 3
                        AppPreferences.numberOfTotalInterstitialAds = AppPreferences.preferences()?.getInt("numberOfTotalInterstitialAdConst", 20) ?: 20
                        AppPreferences.preferences()?.getString("premiumDiscountPercentKey", "80")
                    } catch (exception: java.lang.Exception) {
                        // If any read throws, for instance because a key holds a value of another
                        // type, every field is reset to the same defaults, including fields
                        // already loaded before the exception.
                        AppPreferences.isBannerOn = false
                        AppPreferences.isCollapsableBannerOn = true
                        AppPreferences.isInterstitialOn = false
                        AppPreferences.isNativeOn = false
                        AppPreferences.isAppOpenOn = false
                        AppPreferences.isSplashInterstitialOn = false
                        AppPreferences.isBackInterstitialOn = false
                        AppPreferences.isProDialogOn = false
                        AppPreferences.numberOfInterstitialClicks = 3
                        AppPreferences.numberOfTotalInterstitialAds = 20
                    }
                }
            }
            // Selector 1 and the else case read a static member and do nothing with the task
            // result.
            1 -> {
                CastingMediaPlayerActivity.mediaList
            }
            else -> {
                HomeActivity.REQUEST_PLACEHOLDER
            }
        }
    }

    /**
     * Selector 0 handles the update here; every other selector passes the result and list
     * unchanged to PurchasesOrchestrator.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        when (selector) {
            0 -> {
                // Only a response code of 0 with a non-null list is processed; a null list falls
                // through to the debug-message check even with code 0.
                if (billingResult.responseCode == 0 && list != null) {
                    for (purchase in list) {
                        AppPreferences.setPremium(false)
                        val billingClient = PurchaseManager.billingClient
                        purchase!!
                        // A purchaseState of 1 is the billing library's purchased state, so
                        // pending or unspecified purchases in the list are passed over.
                        if (purchase.purchaseState == 1) {
                            Log.e("billing_logs", "handlePurchase: if ")

                            // An unacknowledged purchase is consumed, with a BillingCallback of
                            // selector 1 receiving the response; an acknowledged one only triggers
                            // a subscription query.
                            if (!purchase.isAcknowledged) {
                                val purchaseToken = purchase.purchaseToken
                                // A missing token throws out of the loop, so purchases after this
                                // one in the list are not handled.
                                if (purchaseToken == null) {
                                    throw IllegalArgumentException("Purchase token must be set")
                                }
                                val consumeParams = ConsumeParamsBuilder()
                                consumeParams.purchaseToken = purchaseToken
                                val listener = BillingCallback(1)

                                // The non-null assertion throws NullPointerException if
                                // PurchaseManager has no billing client yet.
                                PurchaseManager.billingClient!!.consume(consumeParams, listener)
                            } else {
                                Log.e("billing_logs", "HandlePurchase else called ")
                                Log.d("PurchaseMade", "purchase is made!!!!!!")
                                PurchaseManager.querySubscriptions()
                            }
                        }
                    }
                } else {
                    // On any other result, a null debug message makes requireNonNull throw inside
                    // the try. The exception is only printed, so this path never propagates an
                    // error to the caller.
                    try {
                        Objects.requireNonNull(billingResult.debugMessage)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> PurchasesOrchestrator.a(billingResult, list)
        }
    }

    /**
     * The selector is passed as the new repeat mode; a non-RepeatModeListener argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        (p1 as RepeatModeListener).onRepeatModeChanged(selector)
    }

    /**
     * Each selector from 0 to 14 maps to one registrar entry, and anything else goes to
     * FirebaseSessionsRegistrar.b. Selectors 1 to 3 ignore the container and call get() on
     * ExecutorsRegistrar members. Selector 4 returns DefaultInstance.INSTANCE.
     */
    override fun create(container: CacheRequest): Any? {
        return when (selector) {
            0 -> AbtRegistrar.a(container)
            1 -> ExecutorsRegistrar.a.get()
            2 -> ExecutorsRegistrar.c.get()
            3 -> ExecutorsRegistrar.b.get()
            4 -> {
                ExecutorsRegistrar.a
                DefaultInstance.INSTANCE
            }
            5 -> TransportRegistrar.c(container)
            6 -> TransportRegistrar.b(container)
            7 -> TransportRegistrar.a(container)
            8 -> FirebaseInstallationsRegistrar.a(container)
            9 -> {
                // Every DependencyMarker component the container holds is collected before the
                // shared factory is resolved.
                val all = container.getAll(ComponentType.of(DependencyMarker::class.java))
                // lazily created shared instance, double-checked under the class lock
                var factory = DependencyFactory.instance
                if (factory == null) {
                    synchronized(DependencyFactory::class.java) {
                        // The value is read again under the lock so that two threads which both
                        // saw null do not each create a factory; only the first thread to enter
                        // stores its instance.
                        factory = DependencyFactory.instance
                        if (factory == null) {
                            factory = DependencyFactory(0)
                            DependencyFactory.instance = factory
                        }
                    }
                }
                // A new DependencyRegistry is built on every call, while the factory handed to it
                // is the single shared instance.
                DependencyRegistry(all, factory)
            }
            10 -> FirebaseSessionsRegistrar.f(container)
            11 -> FirebaseSessionsRegistrar.e(container)
            12 -> FirebaseSessionsRegistrar.d(container)
            13 -> FirebaseSessionsRegistrar.c(container)
            14 -> FirebaseSessionsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun apply(entry: Any?): Any? {
        // z stays true unless selector 9 finds no stored background color.
        var z = true
        when (selector) {
            // The entry is wrapped in a new ActionCallback; nothing else is read or changed.
            0 -> return ActionCallback(entry as EglSurfaceHolder)
            1 -> {
                val textBlock = entry as TextBlock
                TextPatterns.pattern
                return ItemList.collectValues(textBlock.text)
            }
            2 -> {
                val renderable = entry as Renderer
                // refresh is called before state is read, so any change it makes to the state is
                // seen by the mapping below.
                renderable.refresh()
                val renderState = renderable.state
                // The SwitchDispatcher(5) passed here runs apply's selector 5 branch, which casts
                // each element to Entry and returns its value.
                return ItemList.collectItems(Vw.D0(SwitchDispatcher(5), renderState.source))
            }
            3 -> {
                // This returns the simple class name of the content object, so content of class
                // TextView yields the string TextView.
                return (entry as Widget).content().javaClass.simpleName
            }
            4 -> {
                // This matches selector 2 except that it reads the state from a Renderable and
                // calls no refresh first.
                val renderState2 = (entry as Renderable).state()
                return ItemList.collectItems(Vw.D0(SwitchDispatcher(5), renderState2.source))
            }
            5 -> {
                // This is the element mapper that selectors 2 and 4 build; a non-Entry element
                // throws ClassCastException.
                val item = entry as Entry
                RenderState.EMPTY
                return item.value
            }
            6 -> {
                val segment = entry as Segment
                SegmentDefaults.marker
                // Selector 6 returns the start unchanged and selector 7 the end, while the else
                // branch below maps an unset start to zero.
                return segment.start
            }
            7 -> {
                val segment2 = entry as Segment
                SegmentDefaults.marker
                return segment2.end
            }
            8 -> {
                val holder = entry as Holder
                Limits.MAX_COUNT
                // The holder is returned as is, so this selector is an identity mapping after the
                // cast.
                return holder
            }
            9 -> {
                val bundle = entry as Bundle
                // Missing text leaves the text null and skips all span handling; the layout fields
                // below are read either way.
                var charSequence: CharSequence? = bundle.getCharSequence(SpanState.TEXT)
                if (charSequence != null) {
                    // Spans are rebuilt only when a span list was stored; otherwise the plain
                    // character sequence is kept as is.
                    val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(SpanState.SPANS)
                    if (parcelableArrayList != null) {
                        val string = SpannableString.valueOf(charSequence)
                        charSequence = string
                        for (bundle1 in parcelableArrayList) {
                            // Each span entry supplies the start, end and flags for setSpan, a
                            // type code that defaults to -1 when missing, and optional extras.
                            val int = bundle1.getInt(SpanKeys.START)
                            val int2 = bundle1.getInt(SpanKeys.END)
                            val int3 = bundle1.getInt(SpanKeys.FLAGS)
                            val int4 = bundle1.getInt(SpanKeys.TYPE, -1)
                            val bundle2 = bundle1.getBundle(SpanKeys.EXTRAS)
                            // Type 1 rebuilds a FamilySpan and type 2 a ColorSpan, and both throw
                            // NullPointerException when extras are missing. Type 3 adds an
                            // AlignmentSpan without extras. Any other code, including the missing
                            // -1, is skipped.
                            if (int4 == 1) {
                                bundle2!!
                                string.setSpan(
                                    FamilySpan(
                                        Objects.requireNonNull(bundle2.getString(FamilySpan.KEY_FAMILY)),
                                        bundle2.getInt(FamilySpan.KEY_SIZE),
                                    ),
                                    int, int2, int3,
                                )
                            } else if (int4 != 2) {
                                if (int4 != 3) continue
                                string.setSpan(AlignmentSpan(), int, int2, int3)
                            } else {
                                bundle2!!
                                string.setSpan(
                                    ColorSpan(
                                        bundle2.getInt(ColorSpan.KEY_FIRST),
                                        bundle2.getInt(ColorSpan.KEY_SECOND),
                                        bundle2.getInt(ColorSpan.KEY_THIRD),
                                    ),
                                    int, int2, int3,
                                )
                            }
                        }
                    }
                } else {
                    charSequence = null
                }
                // The alignments are cast from stored serializables, and absent keys leave them
                // null.
                val serializable = bundle.getSerializable(SpanState.ALIGNMENT) as Layout.Alignment?
                val serializable2 = bundle.getSerializable(SpanState.SECONDARY_ALIGNMENT) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(SpanState.BITMAP)
                // A parcelled Bitmap is preferred; the PNG bytes written by selector 10 are
                // decoded only when none is present, and bytes that cannot be decoded give null.
                if (bitmap == null) {
                    val byteArray = bundle.getByteArray(SpanState.BITMAP_BYTES)
                    bitmap = if (byteArray != null) BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) else null
                }
                val float: Float
                val int: Int
                // Line height and line type are restored only as a pair. If either key is missing,
                // both take the unset markers -Float.MAX_VALUE and Int.MIN_VALUE, so a bundle
                // holding only LINE_HEIGHT = 0.5 still yields an unset line.
                if (bundle.containsKey(SpanState.LINE_HEIGHT) && bundle.containsKey(SpanState.LINE_TYPE)) {
                    float = bundle.getFloat(SpanState.LINE_HEIGHT)
                    int = bundle.getInt(SpanState.LINE_TYPE)
                } else {
                    float = -3.4028235E38f
                    int = Int.MIN_VALUE
                }
                // The anchor, text size and size type each fall back to the unset markers on their
                // own, independently of each other.
                val int2 = if (bundle.containsKey(SpanState.LINE_ANCHOR)) bundle.getInt(SpanState.LINE_ANCHOR) else Int.MIN_VALUE
                val float2 = if (bundle.containsKey(SpanState.TEXT_SIZE)) bundle.getFloat(SpanState.TEXT_SIZE) else -3.4028235E38f
                val int3 = if (bundle.containsKey(SpanState.TEXT_SIZE_TYPE)) bundle.getInt(SpanState.TEXT_SIZE_TYPE) else Int.MIN_VALUE
                val float3: Float
                val int4: Int
                // The vertical offset and its type are paired in the same way as line height and
                // line type.
                if (bundle.containsKey(SpanState.VERTICAL_OFFSET) && bundle.containsKey(SpanState.VERTICAL_OFFSET_TYPE)) {
                    float3 = bundle.getFloat(SpanState.VERTICAL_OFFSET)
                    int4 = bundle.getInt(SpanState.VERTICAL_OFFSET_TYPE)
                } else {
                    float3 = -3.4028235E38f
                    int4 = Int.MIN_VALUE
                }
                val float4 = if (bundle.containsKey(SpanState.HORIZONTAL_OFFSET)) bundle.getFloat(SpanState.HORIZONTAL_OFFSET) else -3.4028235E38f
                val float5 = if (bundle.containsKey(SpanState.WIDTH_RATIO)) bundle.getFloat(SpanState.WIDTH_RATIO) else -3.4028235E38f
                val int5: Int
                // A missing background color defaults to black and clears z. That forces the
                // background flag to false below even when HAS_BACKGROUND was stored as true.
                if (bundle.containsKey(SpanState.BACKGROUND_COLOR)) {
                    int5 = bundle.getInt(SpanState.BACKGROUND_COLOR)
                } else {
                    int5 = Color.BLACK
                    z = false
                }
                // the background flag only holds when a background color was stored
                val boolean = if (bundle.getBoolean(SpanState.HAS_BACKGROUND, false)) z else false
                val int6 = if (bundle.containsKey(SpanState.WINDOW_COLOR)) bundle.getInt(SpanState.WINDOW_COLOR) else Int.MIN_VALUE
                // Unlike the other numbers, a missing padding ratio becomes 0.0 rather than an
                // unset marker.
                val float6 = if (bundle.containsKey(SpanState.PADDING_RATIO)) bundle.getFloat(SpanState.PADDING_RATIO) else 0.0f
                // Arguments are positional, so the background flag comes before the background
                // color here even though the bundle reads them in the other order.
                return SpanState(
                    charSequence, serializable, serializable2, bitmap, float,
                    int, int2, float2, int3, int4, float3, float4,
                    float5, boolean, int5, int6, float6,
                )
            }
            10 -> {
                // The bundle built here is the input that selector 9 turns back into a SpanState.
                val spanState = entry as SpanState
                val bundle = Bundle()
                val text = spanState.text
                if (text != null) {
                    bundle.putCharSequence(SpanState.TEXT, text)
                    // Only the three known span classes are saved, tagged 1, 2 and 3 to match the
                    // codes selector 9 decodes; spans of any other class on the text are dropped.
                    if (text is Spanned) {
                        SpanKeys.START
                        val list = ArrayList<Bundle>()
                        for (span in text.getSpans(0, text.length, FamilySpan::class.java)) {
                            val bundle1 = Bundle()
                            bundle1.putString(FamilySpan.KEY_FAMILY, span.family)
                            bundle1.putInt(FamilySpan.KEY_SIZE, span.size)
                            list.add(SpanKeys.bundleSpan(text, span, 1, bundle1))
                        }
                        for (span in text.getSpans(0, text.length, ColorSpan::class.java)) {
                            val bundle1 = Bundle()
                            bundle1.putInt(ColorSpan.KEY_FIRST, span.first)
                            bundle1.putInt(ColorSpan.KEY_SECOND, span.second)
                            bundle1.putInt(ColorSpan.KEY_THIRD, span.third)
                            list.add(SpanKeys.bundleSpan(text, span, 2, bundle1))
                        }
                        val spans = text.getSpans(0, text.length, AlignmentSpan::class.java)
                        for (span in spans) {
                            list.add(SpanKeys.bundleSpan(text, span, 3, null))
                        }
                        // The span list is stored only if at least one span was found, so
                        // span-free text round-trips as text alone.
                        if (!list.isEmpty()) {
                            bundle.putParcelableArrayList(SpanState.SPANS, list)
                        }
                    }
                }
                // Every layout field is written whether set or not, so a round trip through
                // selector 9 finds each key and keeps unset markers as stored. Because the
                // background color is always present, hasBackground also survives as stored.
                bundle.putSerializable(SpanState.ALIGNMENT, spanState.alignment)
                bundle.putSerializable(SpanState.SECONDARY_ALIGNMENT, spanState.secondaryAlignment)
                bundle.putFloat(SpanState.LINE_HEIGHT, spanState.lineHeight)
                bundle.putInt(SpanState.LINE_TYPE, spanState.lineType)
                bundle.putInt(SpanState.LINE_ANCHOR, spanState.lineAnchor)
                bundle.putFloat(SpanState.TEXT_SIZE, spanState.textSize)
                bundle.putInt(SpanState.TEXT_SIZE_TYPE, spanState.textSizeType)
                bundle.putInt(SpanState.VERTICAL_OFFSET_TYPE, spanState.verticalOffsetType)
                bundle.putFloat(SpanState.VERTICAL_OFFSET, spanState.verticalOffset)
                bundle.putFloat(SpanState.HORIZONTAL_OFFSET, spanState.horizontalOffset)
                bundle.putFloat(SpanState.WIDTH_RATIO, spanState.widthRatio)
                bundle.putBoolean(SpanState.HAS_BACKGROUND, spanState.hasBackground)
                bundle.putInt(SpanState.BACKGROUND_COLOR, spanState.backgroundColor)
                bundle.putInt(SpanState.WINDOW_COLOR, spanState.windowColor)
                bundle.putFloat(SpanState.PADDING_RATIO, spanState.paddingRatio)
                // The bitmap is stored as PNG bytes rather than as a parcelled Bitmap. The quality
                // argument 0 is ignored by lossless PNG, and the Boolean result of compress is
                // handed to checkState.
                val bitmap = spanState.bitmap
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    bundle.putByteArray(SpanState.BITMAP_BYTES, stream.toByteArray())
                }
                return bundle
            }
            else -> {
                // Any selector above 10, or any negative one, lands here. A start of 1500 is
                // returned unchanged, while the constant one above Long.MIN_VALUE becomes 0L.
                val segment3 = entry as Segment
                SegmentSorting.order
                val start = segment3.start
                // an unset start is reported as zero
                return if (start == -9223372036854775807L) 0L else start
            }
        }
    }
}
