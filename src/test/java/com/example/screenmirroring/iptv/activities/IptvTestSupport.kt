package com.example.screenmirroring.iptv.activities

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.R
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.InetAddress
import java.net.InetSocketAddress

/** What the IPTV screen tests share: a local server and a few steps on the real views. */
object IptvTestSupport {

    /** Serves [bodies] (texts or bytes) by path on this machine; every request path is recorded in [requested]. */
    fun serve(bodies: (String) -> Any?, requested: MutableList<String>? = null): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requested?.add(exchange.requestURI.path)
            val body = bodies(exchange.requestURI.path).let { if (it is ByteArray) it else it?.toString()?.toByteArray() }
            if (body == null) exchange.sendResponseHeaders(404, -1)
            else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        return server
    }

    /** The phone is on Wi-Fi. */
    fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        shadowOf(cm).setActiveNetworkInfo(wifi)
    }

    /** Runs the main looper, [stepMillis] of its clock at a time, until [cond] holds (20 s at most). */
    fun await(what: String, stepMillis: Long = 100, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMillis))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Lays the list out and returns the texts its rows show. */
    fun texts(list: RecyclerView): List<String> {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return found
    }

    /** Taps the row that shows [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        texts(list)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val all = ArrayList<View>()
            row.findViewsWithText(all, text, View.FIND_VIEWS_WITH_TEXT)
            if (all.isNotEmpty()) {
                row.performClick()
                return
            }
        }
        throw AssertionError("no row shows $text")
    }

    /** In the open cast dialog, taps "cast to TV" or "play on this phone". */
    fun chooseInCastDialog(toTv: Boolean) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(if (toTv) R.id.castView else R.id.mobileView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
