/*
 * Two choices for what drives the puck's heading.
 */
package unnamed;

/** What the puck's bearing follows. */
public enum HeadingType {
    HEADING,
    COURSE
}
