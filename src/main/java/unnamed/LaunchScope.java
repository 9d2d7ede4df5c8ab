package unnamed;

/** The coroutine scope a suspending lambda runs in. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
