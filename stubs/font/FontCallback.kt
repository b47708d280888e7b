// Stands in for androidx.core's ResourcesCompat.FontCallback under the renamed name font.FontCallback.
package font

typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
