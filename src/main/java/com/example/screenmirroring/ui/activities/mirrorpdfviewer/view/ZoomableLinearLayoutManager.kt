package com.example.screenmirroring.ui.activities.mirrorpdfviewer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The PDF page list's layout: pages one after another in [orientation], never reversed. */
class ZoomableLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(null as Context?, orientation, false)
