/*
 * Narrows Kotlin's Function1 to Object in and out, redeclaring invoke.
 */
package unnamed;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object value);
}
