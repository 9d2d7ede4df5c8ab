package unnamed;

/** Options of one image decode (none are used by the default decoder). */
public final class DecodeOptions {
}
