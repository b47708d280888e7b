// Stands in for a renamed Kotlin-reflection constant holder (types.AttributeSet): EMPTY = the served empty type attributes (Java reaches the companion field).
package types;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class AttributeSet {
    public static final TypeAttributes EMPTY = TypeAttributes.Companion.getEmpty();

    private AttributeSet() {}
}
