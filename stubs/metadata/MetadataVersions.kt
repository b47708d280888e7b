// Stands in for kotlin-reflect's renamed metadata-version helper (metadata.MetadataVersions).
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

object MetadataVersions {
    /** The metadata version class files are read with (the current one). */
    @JvmStatic
    fun jvmMetadataVersion(@Suppress("UNUSED_PARAMETER") configuration: Any?): MetadataVersion = MetadataVersion.INSTANCE
}
