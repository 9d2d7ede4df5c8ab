package unnamed;

/** The object a CvHolder passes work to. */
public interface Delegate {
}
