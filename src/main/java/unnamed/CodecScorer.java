/*
 * Single-method scorer that lets callers rank candidate codecs by an integer.
 */
package unnamed;

/** Scores a codec for a format: higher is better, 0 unusable. */
public interface CodecScorer {
    int getScore(Object codec);
}
