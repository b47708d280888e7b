// Stands in for Kotlin's EmptyList (renamed lists.EmptyList): the shared empty list (of definition types).
package lists;

import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

public final class EmptyList {
    private EmptyList() {}

    public static final List<KClass<?>> INSTANCE = Collections.emptyList();
}
