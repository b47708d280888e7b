// Stands in for media3's renamed MediaSourceEventListener.EventDispatcher (media.EventTarget): the window and period events are sent for.
package media

class EventTarget(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
