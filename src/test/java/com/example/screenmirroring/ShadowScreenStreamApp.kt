package com.example.screenmirroring

import android.Manifest
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.example.screenmirroring.chromecast.ScreenStreamApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's install step for the app's start under Robolectric: a device grants the manifest's
 * normal permissions (INTERNET) when the app is installed, before the Application is created;
 * Robolectric grants none. This grants INTERNET, then runs ScreenStreamApp's own onCreate
 * unchanged (RevenueCat's configure checks the permission there), after the manifest's providers (FirebaseInitProvider,
 * androidx.startup's InitializationProvider, which starts ProcessLifecycleOwner). Each test's Application is a new process on a device, so
 * androidx.startup and the process lifecycle, which Robolectric keeps across the sandbox's tests, start afresh. Named in robolectric.properties
 * (shadows=), so every test and the README's start get it. It extends ShadowApplication so that
 * shadowOf(application) keeps working.
 */
@Implements(value = ScreenStreamApp::class, isInAndroidSdk = false)
class ShadowScreenStreamApp : ShadowApplication() {

    @RealObject
    lateinit var app: ScreenStreamApp

    @Implementation
    fun onCreate() {
        grantPermissions(Manifest.permission.INTERNET)
        // A device starts the manifest's providers (higher initOrder first) before onCreate; Robolectric starts none.
        newProcessLifecycle()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create() }
        reflector(AppReflector::class.java, app).onCreate()
        // The start's Remote Config fetch copies its flags into the preferences on the main thread; on a
        // device that is done long before a first tap, so it is let finish before the test acts.
        val prefs = app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.contains("premiumDiscountPercentKey") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun newProcessLifecycle() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        set("registry", LifecycleRegistry(owner))
    }

    @ForType(ScreenStreamApp::class)
    interface AppReflector {
        @Direct
        fun onCreate()
    }
}
