/*
 * Types a no-argument Kotlin function returning Object for Java callers.
 */
package unnamed;

/** A function of no arguments (the Kotlin Function0). */
public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
