/*
 * A vertical RecyclerView that draws its children scaled and translated by zoomScale and
 * translateX/Y, which ZoomScaleListener updates from pinch gestures. Touch events reach the scale
 * and gesture detectors only while zoom is enabled, and they always reach normal RecyclerView
 * handling as well. Taps are detected in dispatchTouchEvent by mapping the touch point back into
 * unscaled child coordinates and reporting the adapter position to the item click listener.
 */
package pdfviewer.zoom

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.view.ZoomableLinearLayoutManager
import touch.ViewTouchHandler
import androidx.core.view.GestureDetectorCompat

class ZoomableRecyclerView(context: Context) : RecyclerView(context, null, 0) {

    var isScaling = false
    var focusX = 0f
    var focusY = 0f
    var translateX = 0f
    var translateY = 0f

    var maxTranslateX = 0f
    var maxTranslateY = 0f

    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var touchDownTime = 0L
    private var skipNextClick = false
    private  var zoomEnabled = true

    private var maxZoom = 3f  // Default max zoom is 3x

    var zoomScale = 1f



    private val scaleDetector by lazy {
        ScaleGestureDetector(context, ZoomScaleListener(this))
    }
    private val gestureDetector by lazy{  GestureDetectorCompat(context, ViewTouchHandler(this, 1)) }

    init {
        layoutManager = ZoomableLinearLayoutManager(VERTICAL)

    }
    fun getMaxZoom(): Float = maxZoom

    fun setMaxZoom(value: Float) {
        maxZoom = value
    }

    fun setZoomEnabled(value: Boolean) {
        zoomEnabled = value
    }



    // Clicks are allowed again once scrolling has become idle
    override fun onScrollStateChanged(state: Int) {
        if (state == SCROLL_STATE_IDLE) {
            skipNextClick = false
        }
    }


    override fun dispatchDraw(canvas: Canvas) {
        // Translation is applied before scaling, so translateX/Y are in screen pixels and a child
        // point x is drawn at x * zoomScale + translateX.
        canvas.translate(translateX , translateY )
        canvas.scale(
            zoomScale, zoomScale,
        )
        super.dispatchDraw(canvas)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP -> {
                val upTime = System.currentTimeMillis()
                // This inverts the draw transform. At zoom 2 with translateX -100, a tap at x 300
                // hits child coordinate (300 + 100) / 2 = 200.
                val view = findChildViewUnder(
                    (ev.x - translateX) / zoomScale,
                    (ev.y - translateY) / zoomScale
                )


                if (view != null) {
                    val vh = getChildViewHolder(view)
                    val position = vh?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
                    // Only a press lasting at most 100 ms counts as a click. The position may be
                    // NO_POSITION if the holder is not bound to an adapter item.
                    if (ev.action == MotionEvent.ACTION_UP &&
                        itemClickListener != null &&
                        upTime - touchDownTime <= 100 &&
                        !skipNextClick
                    ) {
                        itemClickListener?.invoke(position)
                    }
                }
            }
        }
        // The event is always passed on, so scrolling and child views still see taps that fired a
        // click.
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!zoomEnabled) return super.onTouchEvent(ev)
        val scaleConsumed: Boolean = scaleDetector.onTouchEvent(ev)
        val gestureDetetcorConsumed: Boolean = gestureDetector.onTouchEvent(ev)

        val handled = gestureDetetcorConsumed  || scaleConsumed

        // The detector results can only add to super's result, never replace it.
        return super.onTouchEvent(ev) || handled
    }


    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

}
