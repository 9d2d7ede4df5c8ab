package unnamed;

import java.util.List;

/** The cues shown at a playback position. */
public interface CueSource {
    List getItems(long positionUs);
}
