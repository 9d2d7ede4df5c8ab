/*
 * Lists the readable clipboard formats; only plain text is defined.
 */
package unnamed;

/** Clipboard content formats that can be read. */
public enum ClipboardKind {
    PLAIN_TEXT
}
