/*
 * Mutable holder whose playerHandler stays null until assigned; PLACEHOLDER is a unique Object
 * that only an identity check matches.
 */
package unnamed;

/** Holds the settings PlayerHandler, made with placeholder values on first use. */
public final class SettingsHolder {
    /** Stands for a value not read yet. */
    public static final Object PLACEHOLDER = new Object();
    public PlayerHandler playerHandler;
}
