package app.media.player

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * A tiny valid MP4 made at test time: one audio track of 16-bit little-endian mono PCM ('sowt'),
 * 8 kHz, half a second of a 440 Hz tone; a tiny MPEG-TS segment of MP3 frames for HLS; and a plain
 * HTTP server on this machine that serves them.
 */
object TestMedia {
    private const val RATE = 8000
    private const val SAMPLES = 4000

    fun mp4(): ByteArray {
        val pcm = ByteArray(SAMPLES * 2)
        for (i in 0 until SAMPLES) {
            val v = (Math.sin(2 * Math.PI * 440 * i / RATE) * 8000).toInt()
            pcm[2 * i] = (v and 0xff).toByte()
            pcm[2 * i + 1] = ((v shr 8) and 0xff).toByte()
        }
        val ftyp = box("ftyp", ascii("isom") + int(0x200) + ascii("isom") + ascii("mp41"))
        // The chunk offset depends on moov's size, which does not depend on the offset's value.
        val moovSize = moov(0).size
        val moov = moov(ftyp.size + moovSize + 8)
        return ftyp + moov + box("mdat", pcm)
    }

    private fun moov(dataOffset: Int): ByteArray {
        val matrix = int(0x10000) + int(0) + int(0) + int(0) + int(0x10000) + int(0) + int(0) + int(0) + int(0x40000000)
        val mvhd = full("mvhd", int(0) + int(0) + int(1000) + int(500) + int(0x10000) + short(0x100) +
            ByteArray(10) + matrix + ByteArray(24) + int(2))
        val tkhd = full("tkhd", int(0) + int(0) + int(1) + int(0) + int(500) + ByteArray(8) +
            short(0) + short(0) + short(0x100) + short(0) + matrix + int(0) + int(0), flags = 7)
        val mdhd = full("mdhd", int(0) + int(0) + int(RATE) + int(SAMPLES) + short(0x55c4) + short(0))
        val hdlr = full("hdlr", int(0) + ascii("soun") + ByteArray(12) + ascii("SoundHandler") + ByteArray(1))
        val smhd = full("smhd", short(0) + short(0))
        val dinf = box("dinf", full("dref", int(1) + full("url ", ByteArray(0), flags = 1)))
        val sowt = box("sowt", ByteArray(6) + short(1) + short(0) + short(0) + int(0) +
            short(1) + short(16) + short(0) + short(0) + int(RATE shl 16))
        val stbl = box("stbl",
            full("stsd", int(1) + sowt) +
                full("stts", int(1) + int(SAMPLES) + int(1)) +
                full("stsc", int(1) + int(1) + int(SAMPLES) + int(1)) +
                full("stsz", int(2) + int(SAMPLES)) +
                full("stco", int(1) + int(dataOffset)))
        val minf = box("minf", smhd + dinf + stbl)
        val trak = box("trak", tkhd + box("mdia", mdhd + hdlr + minf))
        return box("moov", mvhd + trak)
    }

    /**
     * One second of silent MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono: 144 bytes each) in one
     * PES packet with a PTS, cut into 188-byte transport packets after a PAT and a PMT (stream type 3).
     */
    fun ts(): ByteArray {
        val frame = byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x18, 0xC0.toByte()) + ByteArray(140)
        val audio = ByteArray(0).let { var a = it; repeat(28) { a += frame }; a }
        val pts = 90_000L
        val ptsBytes = byteArrayOf(
            (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(),
            (((pts shr 14).toInt() and 0xFE) or 1).toByte(), (pts shr 7).toByte(), (((pts shl 1).toInt() and 0xFE) or 1).toByte()
        )
        val pes = byteArrayOf(0, 0, 1, 0xC0.toByte()) + short(3 + 5 + audio.size) + byteArrayOf(0x80.toByte(), 0x80.toByte(), 5) +
            ptsBytes + audio
        val pat = section(0, short(1) + short(0xE000 or 0x1000))
        val pmt = section(2, short(0xE000 or 0x100) + short(0xF000) + byteArrayOf(3) + short(0xE000 or 0x100) + short(0xF000))
        return packets(0, byteArrayOf(0) + pat) + packets(0x1000, byteArrayOf(0) + pmt) + packets(0x100, pes)
    }

    /** A PSI section with syntax indicator: id 1, version 0, one section; ends with its MPEG CRC-32. */
    private fun section(tableId: Int, body: ByteArray): ByteArray {
        val head = byteArrayOf(tableId.toByte()) + short(0xB000 or (5 + body.size + 4)) + short(1) + byteArrayOf(0xC1.toByte(), 0, 0)
        val data = head + body
        var crc = -1
        for (b in data) {
            crc = crc xor ((b.toInt() and 0xFF) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        return data + int(crc)
    }

    /** [payload] in transport packets on [pid]; the last one padded with adaptation-field stuffing. */
    private fun packets(pid: Int, payload: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        var at = 0
        var counter = 0
        while (at < payload.size) {
            val n = minOf(184, payload.size - at)
            val start = if (at == 0) 0x40 else 0
            out.write(byteArrayOf(0x47, (start or (pid shr 8)).toByte(), pid.toByte()))
            if (n == 184) out.write(0x10 or counter)
            else {
                out.write(0x30 or counter)
                val stuffing = 184 - n - 1
                out.write(stuffing)
                if (stuffing > 0) out.write(byteArrayOf(0) + ByteArray(stuffing - 1) { 0xFF.toByte() })
            }
            out.write(payload, at, n)
            at += n
            counter = (counter + 1) and 0x0F
        }
        return out.toByteArray()
    }

    /** Serves [body] at http://localhost:PORT/PATH on the loopback interface. */
    fun serve(path: String, body: ByteArray): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext(path) { exchange ->
            exchange.responseHeaders.add("Content-Type", "video/mp4")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }

    private fun box(type: String, payload: ByteArray): ByteArray = int(8 + payload.size) + ascii(type) + payload

    private fun full(type: String, payload: ByteArray, flags: Int = 0): ByteArray = box(type, int(flags) + payload)

    private fun ascii(s: String): ByteArray = s.toByteArray(Charsets.US_ASCII)

    private fun int(v: Int): ByteArray = ByteArrayOutputStream().also { DataOutputStream(it).writeInt(v) }.toByteArray()

    private fun short(v: Int): ByteArray = ByteArrayOutputStream().also { DataOutputStream(it).writeShort(v) }.toByteArray()
}
