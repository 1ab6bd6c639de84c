/*
 * Draws 32 vertical bars centred on the view's middle line, each taken from evenly spaced entries
 * of the latest byte array and tinted along a hue ramp. updateVisualizer stores the array and
 * invalidates, which makes onDraw run with the new data; before the first call nothing is drawn.
 */
package com.taltemex.tranem

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class VisualizerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var bytes: ByteArray? = null
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    fun updateVisualizer(bytes: ByteArray) {
        this.bytes = bytes
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bytes?.let {
            val width = width.toFloat()
            val height = height.toFloat()
            val centerY = height / 2
            val barCount = 32 // Number of bars to display
            val barWidth = width / barCount
            val paddingBetweenBars = 4f // Adjust space between bars

            for (i in 0 until barCount) {
                // With 1024 bytes the step is 32, reading indices 0, 32, … 992; fewer than 32
                // bytes give step 0, so every bar reads index 0.
                val index = i * (it.size / barCount)
                // Shifts the signed byte from -128..127 to 0..255 before scaling; byte 0 gives
                // 128/255 × height/1.5, about a third of the height.
                val magnitude = (it[index].toInt() + 128) / 255f * (height / 1.5f) // Adjust scale as needed

                // Set paint color based on bar index for a rainbow effect
                val hue = i / barCount.toFloat() * 360f
                paint.color = Color.HSVToColor(floatArrayOf(hue, 0.8f, 0.9f)) // Rainbow effect

                // Both edges are inset by 4, leaving an 8-pixel gap between neighbouring bars.
                val left = i * barWidth + paddingBetweenBars
                val right = (i + 1) * barWidth - paddingBetweenBars
                val top = centerY - (magnitude / 2)
                val bottom = centerY + (magnitude / 2)
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }

}
