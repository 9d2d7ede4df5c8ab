/*
 * Concatenates two strings, and a null argument becomes the text "null".
 */
package unnamed;

/** String helpers. */
public final class Texts {
    private Texts() {
    }

    public static String plus(String a, String b) {
        return a + b;
    }
}
