// Stands in for the renamed lock object of AndroidX lifecycle's closeable registry (sync.SyncLock): a plain monitor for synchronized blocks.
package sync

class SyncLock
