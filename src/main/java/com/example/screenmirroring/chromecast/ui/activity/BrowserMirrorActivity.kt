/*
 * Shows a mirroring screen built around BrowserMirrorFragment. onCreate gets a MirrorViewModel,
 * inflates the view binding, shows the animation view only when a subscription or lifetime
 * purchase is flagged, and adds the fragment with the launching intent's extras. Connection states
 * reaching onServiceMessage are written into the view model's messages. A BrowserStartAction found
 * under EXTRA_PARCELABLE, at launch or in a later intent, triggers BrowserStartAction.action.send.
 * Back press and the header icon both finish the activity.
 */
package com.example.screenmirroring.chromecast.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.op.R
import app.ads3.PurchaseManager
import com.bumptech.glide.e_2
import connection.ConnectState
import databinding.MiraCastDetailEntryPoint
import app.selvirel.detail.BrowserMirrorFragment
import mirroring.BaseMirrorActivity
import app.service.BrowserStartAction
import app.service.ServiceIntent
import viewmodel.MirrorViewModel
import utils.ViewUtils

class BrowserMirrorActivity : BaseMirrorActivity(R.layout.activity_mirror, 0) {
    var binding: MiraCastDetailEntryPoint? = null
    var viewModel: MirrorViewModel? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onServiceMessage(serviceMessage: ConnectState) {
        super.onServiceMessage(serviceMessage)
        // While viewModel is still null the message is dropped, not queued.
        viewModel?.messages?.value = serviceMessage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = e_2.X(this).b(MirrorViewModel::class.java)
        binding = MiraCastDetailEntryPoint.inflate(
            layoutInflater
        )
        // The double-bang cannot fail here because binding was assigned just above.
        setContentView(binding!!.root)
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            binding?.content?.animation?.let { ViewUtils.show(it) }
        }else{
            binding?.content?.animation?.let { ViewUtils.hide(it) }
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.selvirelEntryFragmentContainerView, BrowserMirrorFragment().apply {
                // The fragment gets the same extras as this activity, EXTRA_PARCELABLE included.
                arguments = intent.extras
            })
            .commit()

        val action = intent?.getParcelableExtra<ServiceIntent>("EXTRA_PARCELABLE")
        if (action != null && action is BrowserStartAction) {
            BrowserStartAction.action.send(this)
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        binding?.let {
            it.content.title.text = getString(app.op.R.string.browser)
        }
        binding!!.content.icon.setOnClickListener {
            finish()
        }
    }

    /**
     * When an existing instance is reused, onCreate does not run again, so the start action is
     * checked here as well.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent?.getParcelableExtra<ServiceIntent>("EXTRA_PARCELABLE")
        if (action != null && action is BrowserStartAction) {
           BrowserStartAction.action.send(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
