package com.example.screenmirroring.chromecast.receiver

import app.cast.CastViewModel
import castframework.CastSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Cast framework finds the app's options provider through the manifest's
 * OPTIONS_PROVIDER_CLASS_NAME meta-data when the casting screens take the shared CastContext; a
 * Cast session started there runs under the receiver application id the provider gives.
 */
@RunWith(RobolectricTestRunner::class)
class MyReceiverOptionsProviderTest {

    @Test
    fun aCastSessionRunsUnderTheReceiverIdOfTheManifestsProvider() {
        CastViewModel(RuntimeEnvironment.getApplication()).initCasting() // takes the shared CastContext
        val castContext = q6.a_2.b()
        castContext.setSession(q6.c_2())
        val session = castContext.sessionManager.currentCastSession() as CastSession
        assertEquals("YOUR_CAST_RECEIVER_APP_ID", session.options.applicationId)
        castContext.setSession(null)
    }
}
