package unnamed;

/** A marker handed back by ResponseHandler.handle. */
public final class Result2 {
    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }
}
