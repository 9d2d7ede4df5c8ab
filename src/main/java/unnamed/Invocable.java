/*
 * Re-declares Function2.invoke with Object arguments and result, so Java code implements it
 * directly.
 */
package unnamed;

/** A function of two arguments (the Kotlin Function2). */
public interface Invocable extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
