package unnamed;

/** The source half of a CacheKey. */
public interface LookupKey {
}
