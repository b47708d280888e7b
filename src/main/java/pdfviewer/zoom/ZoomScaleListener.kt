/*
 * Turns pinch gestures into the zoom and pan fields of ZoomableRecyclerView, which its
 * dispatchDraw then applies. onScaleBegin and onScaleEnd toggle isScaling around each gesture.
 */
package pdfviewer.zoom

import android.view.ScaleGestureDetector
import android.view.View

class ZoomScaleListener(private val view: ZoomableRecyclerView) : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScale(detector: ScaleGestureDetector):Boolean {
        val oldZoom = view.zoomScale
        view.zoomScale *= detector.scaleFactor
        // Zoom is clamped between 1x and the view's max zoom, so the content can never shrink
        // below its normal size.
        view.zoomScale = view.zoomScale.coerceIn(1f, view.getMaxZoom())



        // Update max pan limits
        view.maxTranslateX = (view.width * view.zoomScale) - view.width
        // At zoom 2 on a 1000 px wide view, the content can shift up to 1000 px, so translateX
        // ranges from -1000 to 0.
        view.maxTranslateY = (view.height * view.zoomScale) - view.height

        // Zoom around focus point
        view.focusX = detector.focusX
        view.focusY = detector.focusY
        // This keeps the content point under the focus fixed. For example, focus 100, translate 0
        // and zoom going from 1 to 2 gives 100 - 2 * 100 / 1 = -100.
        view.translateX = (view.focusX - view.zoomScale * (view.focusX - view.translateX)/oldZoom)
        view.translateX = view.translateX.coerceIn(-view.maxTranslateX, 0f)

        view.translateY = (view.focusY - view.zoomScale * (view.focusY - view.translateY)/oldZoom)
        view.translateY = view.translateY.coerceIn(-view.maxTranslateY, 0f)



        view.setOverScrollMode(if (view.zoomScale > 1) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_IF_CONTENT_SCROLLS)
        view.invalidate()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        view.isScaling = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        view.isScaling = false
    }
}
