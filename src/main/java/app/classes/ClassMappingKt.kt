package app.classes

import kotlin.reflect.KClass

/**
 * Primitive classes are swapped for their boxed wrapper by name, so a cast through the result
 * accepts boxed values; other classes pass through unchanged.
 */
fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
    var c = java
    if (!c.isPrimitive) {
        return c as Class<T>
    }
    return when (c.name) {
        "double" -> java.lang.Double::class.java
        "int" -> Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> c
    } as Class<T>
}
