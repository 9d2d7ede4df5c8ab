package unnamed;

/** The player's track selector that track infos report back to. */
public class TrackSelectionHost {
}
