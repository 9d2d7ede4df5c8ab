/*
 * Base for DASH representations that holds the format, base URLs, segment base and descriptor
 * list. Subclasses supply the initialization URI, the index URI and the segment index.
 */
package unnamed;

import java.util.ArrayList;

/** A DASH representation: format, base URLs, segment base and descriptors. */
public abstract class DashRepresentation {
    public final MediaPeriodContext format;
    public final ReadOnlyList baseUrls;
    public final SegmentIndex segmentBase;
    public final ArrayList descriptors;

    public DashRepresentation(MediaPeriodContext format, ReadOnlyList baseUrls, SegmentIndex segmentBase, ArrayList descriptors) {
        // The non-empty test on baseUrls is checked before any field is assigned.
        MetadataRepoFactory.checkArgument(!baseUrls.isEmpty());
        this.format = format;
        this.baseUrls = baseUrls;
        this.segmentBase = segmentBase;
        this.descriptors = descriptors;
    }

    public abstract String getInitializationUri();

    public abstract SegmentIndexContract getRepresentation();

    public abstract RangedUri getIndexUri();
}
