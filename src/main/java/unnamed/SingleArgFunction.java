package unnamed;

public interface SingleArgFunction extends Invokable {
    /**
     * Called with exactly one argument. The result type is unchecked.
     */
    Object invoke(Object value);
}
