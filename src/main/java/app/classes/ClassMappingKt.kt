/*
 * Maps a KClass to its boxed Java class: non-primitive classes come back unchanged, and the nine
 * primitive names, void included, map to their wrapper types.
 */
package app.classes

import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort
import kotlin.reflect.KClass

fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
    var c = java
    if (!c.isPrimitive) {
        return c as Class<T>
    }
    // Matching goes by Class.name; for example, Int::class.java is named "int" and yields Integer.
    return when (c.name) {
        "double" -> JavaDouble::class.java
        "int" -> Integer::class.java
        "byte" -> JavaByte::class.java
        "char" -> Character::class.java
        "long" -> JavaLong::class.java
        "void" -> Void::class.java
        "boolean" -> JavaBoolean::class.java
        "float" -> JavaFloat::class.java
        "short" -> JavaShort::class.java
        else -> c
    } as Class<T>
}
