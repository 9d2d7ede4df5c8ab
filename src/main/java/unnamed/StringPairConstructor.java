package unnamed;

public final class StringPairConstructor extends NoReceiverReference implements Invocable {
    public static final StringPairConstructor CONSTRUCTOR = new StringPairConstructor(2, StringPair.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // getClass() throws NullPointerException on a null argument, so neither string may be
        // null.
        str.getClass();
        str2.getClass();
        return new StringPair(str, str2);
    }

    public StringPairConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
