/*
 * Passes the key to the Kotlin base so the element is found under it in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context element stored under its key (the Kotlin AbstractCoroutineContextElement). */
public abstract class ContextElementBase extends kotlin.coroutines.AbstractCoroutineContextElement {
    public ContextElementBase(CoroutineContext.Key key) {
        super(key);
    }
}
