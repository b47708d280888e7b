// Stands in for kotlin-reflect's SpecialGenericSignatures (renamed signatures.SpecialSignatures): built-in members whose JVM name differs from the Kotlin one, by JVM signature.
package signatures;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class SpecialSignatures {
    private SpecialSignatures() {}

    public static final Map<String, Name> byKey = SpecialGenericSignatures.Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME();
}
