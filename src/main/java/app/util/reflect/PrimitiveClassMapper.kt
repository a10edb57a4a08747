/*
 * Turns a KClass into its Java class, and swaps a primitive class for its boxed wrapper so the
 * result names an object type.
 */
package app.util.reflect

import kotlin.reflect.KClass

object PrimitiveClassMapper {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> toJavaObjectType(cls: KClass<T>): Class<T> {
        var jcls: Class<*> = cls.java
        if (jcls.isPrimitive) {
            // The match is on the primitive's Java name. For example, Int::class.java is the
            // primitive int and becomes java.lang.Integer, and void becomes java.lang.Void.
            when (jcls.name) {
                "int" -> jcls = Int::class.javaObjectType
                "long" -> jcls = Long::class.javaObjectType
                "byte" -> jcls = Byte::class.javaObjectType
                "char" -> jcls = Char::class.javaObjectType
                "double" -> jcls = Double::class.javaObjectType
                "float" -> jcls = Float::class.javaObjectType
                "boolean" -> jcls = Boolean::class.javaObjectType
                "short" -> jcls = Short::class.javaObjectType
                "void" -> jcls = Void::class.java
            }
        }
        // Unchecked cast: a primitive T comes back as its wrapper class, and non-primitive classes
        // pass through unchanged.
        return jcls as Class<T>
    }

}
