package unnamed;

/** The event times of a subtitle: how many there are, and each one's time. */
public interface SampleProvider {
    int getMode();

    long getSampleOffset(int index);
}
