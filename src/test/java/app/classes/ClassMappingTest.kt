/*
 * Checks the javaObjectType() extension: each primitive KClass, Void's included, maps to the same
 * boxed class as the javaObjectType property, and a reference class such as String comes back
 * unchanged.
 */
package app.classes

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassMappingTest {
    @Test fun primitiveClassGivesBoxedClass() {
        assertEquals(Integer::class.java, Int::class.javaObjectType())
        for (k in listOf(Boolean::class, Byte::class, Char::class, Short::class, Long::class,
                Float::class, Double::class, Void.TYPE.kotlin)) {
            assertEquals(k.javaObjectType, k.javaObjectType())
        }
    }

    @Test fun otherClassComesBackUnchanged() {
        assertEquals(String::class.java, String::class.javaObjectType())
    }
}
