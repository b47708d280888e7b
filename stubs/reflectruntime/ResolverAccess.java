// Stands in for the kotlin-reflect members the code calls that Kotlin callers outside kotlin-reflect cannot reach
// (module-internal): read a class file's data for deserialization, and a runtime class finder's class loader.
package reflectruntime;

import java.lang.reflect.Field;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

public final class ResolverAccess {
    private ResolverAccess() {}

    public static ClassData readClassData(DeserializedDescriptorResolver resolver, KotlinJvmBinaryClass kotlinClass) {
        return resolver.readClassData$descriptors_jvm(kotlinClass);
    }

    public static ReflectKotlinClass createKotlinClass(Class<?> klass) {
        return ReflectKotlinClass.Factory.create(klass);
    }

    public static ClassLoader classLoader(ReflectKotlinClassFinder finder) {
        try {
            Field field = ReflectKotlinClassFinder.class.getDeclaredField("classLoader");
            field.setAccessible(true);
            return (ClassLoader) field.get(finder);
        } catch (ReflectiveOperationException e) {
            return finder.getClass().getClassLoader();
        }
    }
}
