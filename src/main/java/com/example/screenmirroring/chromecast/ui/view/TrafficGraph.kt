/*
 * Draws a line graph of traffic values over a gradient-filled area, with six dashed grid lines and
 * right-aligned value labels. setDataPoints does all the layout math: it sorts the input, grows
 * the value ceiling, computes the vertical scale, label values and point coordinates, and sets the
 * fill shader. It then invalidates the view. onDraw only replays those stored coordinates. The
 * math reads the current width and height, so a call made before the view is measured computes
 * positions from a size of zero.
 */
package com.example.screenmirroring.chromecast.ui.view

import L.g_2
import O.b_2
import graph.TrafficPoint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.example.screenmirroring.chromecast.R
import java.text.NumberFormat

/**
 * Line graph of traffic values with a gradient-filled area, dashed grid lines and value labels.
 */
class TrafficGraph(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Placeholder labels are 0 through 5/6 of a ceiling of 1. setDataPoints overwrites them.
     */
    private val labels: Array<Pair<Float, String>> = Array(6) { i ->
        val d = i * 0.16666667f
        val label = d
        val text = LABEL_FORMAT.format(label)
        Pair(d, text)
    }

    private val gradientColors: IntArray
    private val gridPath = Path()
    private val gridPaint: Paint
    private val linePaint: Paint
    private val fillPaint: Paint
    private val labelPaint: TextPaint

    private val labelPadding: Float

    private val linePath = Path()

    private var previousPoint: TrafficPoint? = null
    /**
     * Only ever grows, so the vertical scale never shrinks between calls.
     */
    private var maxValue = 1f

    private var points: Array<TrafficPoint> = emptyArray()

    /**
     * These stay zero until the first setDataPoints call. Until then every grid line and label
     * sits at y 0.
     */
    private var yScale = 0f
    private var graphLeft = 0f
    private var graphBottom = 0f

    init {
        // Clears the flag that would let the framework skip onDraw.
        setWillNotDraw(false)

        // Top and bottom colors of the vertical fill gradient, set in setDataPoints.
        gradientColors = intArrayOf(b_2.a(context, R.color.selective_yellow), b_2.a(context, R.color.porsche))


        fillPaint = Paint().apply {
            style = Paint.Style.FILL
        }



        gridPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen._1sdp)
            color = b_2.a(context, R.color.period_28)

            // Dash and gap have equal length.
            pathEffect = DashPathEffect(floatArrayOf(resources.getDimension(R.dimen._7sdp), resources.getDimension(R.dimen._7sdp)), 0f)
            isDither = true
        }

        linePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen._4sdp)
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = b_2.a(context, R.color.selective_yellow)
            isAntiAlias = true
        }

        labelPadding = resources.getDimension(R.dimen._9sdp)

        labelPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen._10sdp)
            color = b_2.a(context, R.color.selective_yellow)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Closes a polygon from the bottom-left corner, through every point, down under the last
        // point and back along the baseline. The fill therefore covers only the area beneath the
        // line.
        if (points.isNotEmpty()) {
            linePath.apply {
                reset()
                moveTo(graphLeft, graphBottom)
                points.forEach { point ->
                    lineTo(point.x, point.y)
                }
                lineTo(points.last().x, graphBottom)
                lineTo(graphLeft, graphBottom)
            }
            canvas.drawPath(linePath, fillPaint)
        }

        gridPath.apply {
            reset()
            labels.forEach { (value, _) ->
                val lineY = graphBottom - value * yScale
                moveTo(graphLeft, lineY)
                lineTo(width - paddingEnd.toFloat(), lineY)
            }
        }

        canvas.drawPath(gridPath, gridPaint)

        // Reset on each draw so the first segment does not start from the last point of the
        // previous frame.
        previousPoint = null
        points.forEach { nextPoint ->
            previousPoint?.let { previousPoint ->
                canvas.drawLine(previousPoint.x, previousPoint.y, nextPoint.x, nextPoint.y, linePaint)
            }
            previousPoint = nextPoint
        }

        labels.forEach { (value, label) ->
            val topLabel = label
            // Right-aligns each label so it ends one labelPadding left of graphLeft.
            val contentLeft = graphLeft - labelPaint.measureText(label) - labelPadding
            // Moving the baseline down by a quarter of the text size roughly centers the text on
            // its grid line.
            val bottomLabel = graphBottom - value * yScale + labelPaint.textSize / 4f
            canvas.drawText(topLabel, contentLeft, bottomLabel, labelPaint)
        }
    }

    fun setDataPoints(points: List<Pair<Long, Float>>) {
        this.points = points.sortedWith(g_2(10)).map { (time, value) -> TrafficPoint(time, value) }.toTypedArray()
        // An empty list falls back to 1.
        val maxValue = this.points.maxByOrNull { it.value }?.value ?: 1f
        // Adds 10% headroom. For example, a data max of 50 gives 55, but if the stored ceiling is
        // already 80 it stays 80.
        this.maxValue = Math.max(this.maxValue, maxValue * 1.1f)
        yScale = (height - paddingTop - paddingBottom) / this.maxValue
        // Example: height 300 with 20 px top and bottom padding and a ceiling of 55 gives yScale ≈
        // 4.73 and graphBottom = 20 + 260 = 280, the bottom padding edge.
        graphBottom = paddingTop + this.maxValue * yScale

        // The top label is 5/6 of the ceiling, not the ceiling itself. A ceiling of 12 gives
        // labels 0, 2, 4, 6, 8 and 10.
        val valueIncrement = this.maxValue / 6
        repeat(6) { i ->
            val value = i * valueIncrement
            labels[i] = Pair(value, LABEL_FORMAT.format(value))
        }
        // The left margin is sized from the last label's text width plus padding on both sides of
        // the label.
        graphLeft = paddingStart + labelPaint.measureText(labels.last().second) + 2 * labelPadding
        // Example: width 500, graphLeft 80, paddingEnd 20 and 5 points give a spacing of 100. A
        // single point divides by 1 and sits at graphLeft.
        val xIncrement = (width - graphLeft - paddingEnd) / (this.points.size - 1).coerceAtLeast(1)
        this.points.withIndex().forEach { (index, point) ->
            point.x = graphLeft + index * xIncrement
            point.y = graphBottom - point.value * yScale
        }
        // The gradient spans from the top padding to the baseline, and CLAMP extends the end
        // colors beyond that range.
        fillPaint.shader = LinearGradient(0f, paddingTop.toFloat(), 0f, graphBottom, gradientColors, null, Shader.TileMode.CLAMP)
        invalidate()
    }

    companion object {
        /**
         * Always shows exactly one decimal (2 becomes "2.0") using the default locale's
         * separators. One formatter is shared by every instance.
         */
        val LABEL_FORMAT: NumberFormat = NumberFormat.getInstance().apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
            minimumIntegerDigits = 1
        }
    }
}
