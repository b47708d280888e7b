package com.example.screenmirroring.ui.activities.mirrorpdfviewer

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.PurchaseManager
import app.pdfviewer.PageNumberConsumer
import app.pdfviewer.PdfDialogFactory
import app.pdfviewer.PdfValidationCoroutine
import app.pdfviewer.PdfViewDelegate
import app.pdfviewer.PdfViewerBindingInflater
import app.pdfviewer.PdfViewerClickListener
import app.ui.handlers.InjectedActivity
import com.example.screenmirroring.R
import com.example.screenmirroring.databinding.ActivityPdfViewerBinding
import com.example.screenmirroring.ui.activities.HowToUseActivity
import kotlinx.coroutines.launch
import pdfviewer.zoom.PdfViewController
import utils.ViewUtils

/**
 * The PDF viewer (InjectedActivity 14), opened from Home's Documents button with the picked file's
 * "pdfUri" and "documentTitle". The file is checked first (PdfValidationCoroutine: size limit, and
 * whether it opens at all; the size and corrupted-file dialogs close the screen), then its pages
 * are shown. The mirror button runs PdfViewerClickListener 1; back (listener 0) closes the screen.
 */
class PdfViewerActivity : InjectedActivity<ActivityPdfViewerBinding>(14, PdfViewerBindingInflater) {

    val sizeErrorDialog = lazy(PdfDialogFactory(this, 1))
    val corruptedDialog = lazy(PdfDialogFactory(this, 2))
    val generalErrorDialog = lazy(PdfDialogFactory(this, 3))

    /** The page list, added to the screen's root on first use; the spinner shows the first visible page's number as a tile. */
    val pdfViewer: PdfViewDelegate by lazy {
        PdfViewDelegate(PdfViewController(this, lifecycleScope), binding.root, lifecycleScope, null, null).apply {
            withRecyclerView { it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    PageNumberConsumer(this@PdfViewerActivity, first + 1).accept(binding.pdfSpinner)
                }
            }) }
        }
    }

    override fun onThemeApplied() {
        binding.title.text = intent?.getStringExtra("documentTitle") ?: getString(R.string.pdf_viewer_title)
        binding.cardItem.icon.setOnClickListener(PdfViewerClickListener(this, 0))
        binding.screenMirrorButton.setOnClickListener { PdfViewerClickListener(this, 1).onClick(it) }
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            ViewUtils.hide(binding.premiumButton)
        }
        val uri = intent?.getStringExtra("pdfUri")
        if (uri == null) {
            generalErrorDialog.value.show(supportFragmentManager, generalErrorDialog.value.tag)
            return
        }
        ViewUtils.show(binding.splashProgressBar)
        lifecycleScope.launch {
            PdfValidationCoroutine(this@PdfViewerActivity, uri).validate()
            ViewUtils.hide(binding.splashProgressBar)
        }
    }

    override fun onContentReady() {
        finish()
    }

    /** The premium screen's answer to the mirror button (request 110), as the image screens take it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110 && resultCode == RESULT_OK && data?.getBooleanExtra("wasLaunchedFromMirror", false) == true &&
            !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime
        ) {
            Handler(Looper.getMainLooper()).postDelayed({ startActivity(Intent(this, HowToUseActivity::class.java)) }, 100)
        }
    }
}
