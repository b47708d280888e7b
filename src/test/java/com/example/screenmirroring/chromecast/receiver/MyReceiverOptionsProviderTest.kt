package com.example.screenmirroring.chromecast.receiver

import android.content.Context
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import q6.b_2

/**
 * The Cast framework finds the app's options provider through the manifest's
 * OPTIONS_PROVIDER_CLASS_NAME meta-data, makes it and reads the receiver app id and the extra
 * session providers from it.
 */
@RunWith(RobolectricTestRunner::class)
class MyReceiverOptionsProviderTest {

    @Test
    fun castFrameworkReadsTheReceiverIdFromTheManifestsProvider() {
        val app: Context = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val name = info.metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        val provider = Class.forName(name!!).getDeclaredConstructor().newInstance()

        val options = provider.javaClass.getMethod("getCastOptions", Context::class.java).invoke(provider, app) as b_2
        assertEquals("YOUR_CAST_RECEIVER_APP_ID", options.receiverApplicationId)
        assertEquals(emptyList<String>(), options.supportedNamespaces)
        assertNull(provider.javaClass.getMethod("getAdditionalSessionProviders", Context::class.java).invoke(provider, app))
    }
}
