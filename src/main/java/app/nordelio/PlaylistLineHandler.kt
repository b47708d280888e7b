package app.nordelio

import com.example.screenmirroring.iptv.apimpdels.PlaylistChannel
import kotlin.jvm.internal.Ref
import kotlin.text.y_2

/**
 * Handles a single line from an M3U playlist.
 *
 * @param state Holds the last seen '#EXTINF' line.
 * @param channels The mutable list where parsed PlaylistChannel objects are collected.
 */
class PlaylistLineHandler(
    private val state: Ref.ObjectRef<String?>,
    private val channels: MutableList<PlaylistChannel>,
    private val kind: Int
) : (String) -> Unit {

    /**
     * Lines must arrive in file order, because an #EXTINF line is paired with the next URL line.
     */
    override operator fun invoke(line: String) {
        // kind 0 reads attributes with findAttribute. Every other kind uses findAttributeStrict.
        when (kind) {
            0 -> {
                return when {
                    // A second #EXTINF before any URL replaces the first one, so the first entry
                    // produces no channel.
                    line.startsWith("#EXTINF") -> {
                        // 1. Buffer the #EXTINF line in the state holder.
                        state.element = line
                    }

                    line.startsWith("http") -> {
                        // 2. This line is the URL. If we have a buffered #EXTINF, parse it.
                        val extinf = state.element
                        if (extinf != null) {
                            val tvgId = CastUtils.findAttribute(extinf, "tvg-id")
                            val tvgLogo = CastUtils.findAttribute(extinf, "tvg-logo")
                            val groupTitle = CastUtils.findAttribute(extinf, "group-title")

                            // The title comes from the whole #EXTINF line, not from the URL.
                            val title = y_2.S(extinf).trim().toString()

                            // 3. Create and add the channel to the mutable list.
                            channels.add(
                                PlaylistChannel(
                                    tvgId,
                                    tvgLogo,
                                    groupTitle,
                                    title,
                                    line // The current line is the URL
                                )
                            )
                        }

                        // 4. Reset state for the next channel entry.
                        state.element = null
                    }
                    // Other lines (#EXTM3U, etc.) are ignored.
                    else -> Unit
                }
            }
            else -> {
                return when {
                    line.startsWith("#EXTINF") -> {
                        // 1. Buffer the #EXTINF line in the state holder.
                        state.element = line
                    }

                    // This follows the same pairing rules as the kind 0 branch; only the attribute
                    // lookup differs.
                    line.startsWith("http") -> {
                        // 2. This line is the URL. If we have a buffered #EXTINF, parse it.
                        val extinf = state.element
                        if (extinf != null) {
                            val tvgId = CastUtils.findAttributeStrict(extinf, "tvg-id")
                            val tvgLogo = CastUtils.findAttributeStrict(extinf, "tvg-logo")
                            val groupTitle = CastUtils.findAttributeStrict(extinf, "group-title")

                            val title = y_2.S(extinf).trim().toString()

                            // 3. Create and add the channel to the mutable list.
                            channels.add(
                                PlaylistChannel(
                                    tvgId,
                                    tvgLogo,
                                    groupTitle,
                                    title,
                                    line // The current line is the URL
                                )
                            )
                        }

                        // 4. Reset state for the next channel entry.
                        state.element = null
                    }
                    // Other lines (#EXTM3U, etc.) are ignored.
                    else -> Unit
                }
            }
        }
    }
}
