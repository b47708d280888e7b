package app.http

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import app.screen.StatusScreen

/**
 * 주소 차단 안내 비트맵을 JPEG 바이트 배열로 인코딩해
 * [HomeEntryPoint.cachedJpeg] 에 저장하는 코루틴.
 */
class JpegEncodeCoroutine(val server: HomeEntryPoint) {
    suspend fun run() {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality is fixed at 100 here and ignores the jpegQuality preference used for live
        // frames.
        server.imageRenderer.render(StatusScreen.ADDRESS_BLOCKED).compress(
            Bitmap.CompressFormat.JPEG,
            100,
            byteArrayOutputStream
        )
        // Each run replaces cachedJpeg with a new array.
        server.cachedJpeg = byteArrayOutputStream.toByteArray()
    }
}
