/*
 * Decides whether this version can read metadata of a given version, comparing against CURRENT
 * (1.8.0), or against NEXT_MAJOR_VERSION (1.9.0 here) when not strict.
 */
package app.meta

import app.version.BinaryVersion

class VersionNumber(versionArray: IntArray, val strict: Boolean) : BinaryVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(numbers, false)

    fun isCompatibleWith(metadataVersionFromLanguageVersion: VersionNumber): Boolean {
        var thisLanguageVersion = CURRENT;
        val thisMajor = this.major;
        val thisMinor = this.minor;

        // A 2.0 version is accepted while the current version is 1.8
        if (thisMajor == 2 && thisMinor == 0 && thisLanguageVersion.major == 1 && thisLanguageVersion.minor == 8)
            return true;

        var metadataVersion = metadataVersionFromLanguageVersion

        // Non-strict versions accept metadata up to the next version
        if (!strict)
            thisLanguageVersion = NEXT_MAJOR_VERSION;

        // The bound becomes the newer of the language version and the metadata version.
        if (thisLanguageVersion.major > metadataVersion.major ||
            thisLanguageVersion.major == metadataVersion.major && thisLanguageVersion.minor > metadataVersion.minor
        )
            metadataVersion = thisLanguageVersion

        // 1.0 and every 0.x are rejected, and so is anything above the bound; e.g. 1.9 against
        // metadata 1.7 passes when not strict (bound 1.9) but fails when strict (bound 1.8).
        return !((thisMajor == 1 && thisMinor == 0) || thisMajor == 0) &&
                !(thisMajor > metadataVersion.major || thisMajor == metadataVersion.major && thisMinor > metadataVersion.minor);
    }

    companion object {
        val CURRENT = VersionNumber(1, 8, 0)
        /**
         * Derived from CURRENT: minor plus one, except that 1.9 rolls over to 2.0.0.
         */
        val NEXT_MAJOR_VERSION: VersionNumber = if(CURRENT.minor == 9 && CURRENT.major == 1) VersionNumber(2, 0, 0) else VersionNumber(
            CURRENT.major,
            CURRENT.minor + 1,
            0
        );

        private val UNKNOWN = VersionNumber()
    }

}
