// Stands in for kotlin-reflect's KotlinClassFinder.Result under its renamed name: the Kotlin class file found.
package kotlinclass

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

class KotlinClassFinderResult(@JvmField val kotlinJvmBinaryClass: KotlinJvmBinaryClass)
