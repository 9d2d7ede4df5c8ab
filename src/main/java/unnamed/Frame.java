package unnamed;

/** A coroutine context. */
public interface Frame extends kotlin.coroutines.CoroutineContext {
}
