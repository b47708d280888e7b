package app.http

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.prefs.PreferencesRepository

/** 비트맵을 JPEG 바이트로 압축해 [downstream] 으로 넘기는 수집자. */
class JpegCompressingCollector(
    val downstream: FlowCollector<ByteArray>,
    val buffer: ByteArrayOutputStream,
    val server: HomeEntryPoint
) : FlowCollector<Bitmap> {

    // 캡처한 비트맵을 JPEG 로 변환해 다음 수집자에게 넘긴다
    override suspend fun emit(value: Bitmap) {
        // 버퍼를 재사용한다
        buffer.reset()
        val compressFormat = Bitmap.CompressFormat.JPEG
        // Quality is read again for every frame, so a changed preference applies to the next
        // bitmap. The stored value must be a Number.
        val quality = ((server.repository as PreferencesRepository).jpegQuality.first() as Number).toInt()

        // 비트맵->Jpg 로 변환
        value.compress(compressFormat, quality, buffer)

        // toByteArray returns a copy, so resetting buffer for the next frame cannot change bytes
        // already emitted.
        val byteArray = buffer.toByteArray()

        // 다음 수집자에게 데이터 보내기
        downstream.emit(byteArray)
    }
}
