package rendering

/**
 * Width in pixels each PDF page is rendered at (the height follows the page's aspect ratio).
 */
enum class RenderQuality(val width: Int) {
    QUALITY_1080(1080)
}
