// Stands in for media3's renamed MediaSourceEventListener (media.MediaEventListener): told of load data for a window/period.
package media

fun interface MediaEventListener {
    fun onLoadDataEvent(windowIndex: Int, periodId: PeriodId?, loadData: MediaLoadData)
}
