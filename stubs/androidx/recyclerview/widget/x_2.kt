// Stands in for a renamed RecyclerView.OnScrollListener (androidx.recyclerview.widget.x_2) as its caller registers it:
// kind 4 (the zoomable PDF page list) redraws the list after each scroll, so a zoomed, panned page follows the scroll.
package androidx.recyclerview.widget

class x_2(private val kind: Int, private val target: Any?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 4 && (dx != 0 || dy != 0)) recyclerView.invalidate()
    }
}
