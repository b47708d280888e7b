package com.example.screenmirroring.chromecast.directmirroring.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseController
import com.example.screenmirroring.R
import com.google.android.material.button.MaterialButton

/** The sheet the TV search shows when there is no internet: a message and a button that closes it. */
class NoInternetDialog : BaseController() {

    override fun z(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { setText(R.string.no_internet) })
            addView(MaterialButton(context).apply {
                setText(R.string.no_internet_dialog_close)
                setOnClickListener { Z() }
            })
        }
    }
}
