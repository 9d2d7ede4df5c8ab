/*
 * Robolectric tests for timeline and track helpers. A delegating timeline passes every query to a
 * fixed two-window timeline, a factory builds one track info per format of a group, and a playlist
 * tracker excludes failed variants. The playlist test shows how the remaining usable variants and
 * a loaded primary snapshot decide whether an exclusion happens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.SystemClock;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTracksTest {
    /** Two windows of one period each. */
    static class TwoWindows extends MediaTimeline {
        @Override public int windowCount() { return 2; }
        @Override public int periodCount() { return 2; }
        @Override public TimelineWindow window(int i, TimelineWindow w, long offset) { w.uid = "w" + i; w.durationUs = 1000 * (i + 1); return w; }
        @Override public TimelinePeriod period(int i, TimelinePeriod p, boolean setIds) { p.uid = setIds ? "p" + i : null; return p; }
        @Override public int indexOfPeriod(Object uid) { return "p1".equals(uid) ? 1 : "p0".equals(uid) ? 0 : -1; }
        @Override public Object uidOfPeriod(int i) { return "p" + i; }
    }

    @Test
    public void delegatingTimelineForwardsEveryQuery() {
        DelegatingTimeline timeline = new DelegatingTimeline(new TwoWindows()) { };
        assertEquals(2, timeline.windowCount());
        assertEquals(2, timeline.periodCount());
        assertEquals(2000, timeline.window(1, new TimelineWindow(), 0).durationUs);
        assertEquals("p1", timeline.period(1, new TimelinePeriod(), true).uid);
        assertEquals(1, timeline.indexOfPeriod("p1"));
        assertEquals("p0", timeline.uidOfPeriod(0));
        // With shuffle off, window navigation runs from index 0 to 1.
        assertEquals(0, timeline.firstWindowIndex(false));
        assertEquals(1, timeline.lastWindowIndex(false));
        // Starting from the last window, a second argument of 0 gives -1, 1 returns the same
        // window and 2 wraps to 0. Going back from window 0 with 2 wraps to 1.
        assertEquals(-1, timeline.nextWindowIndex(1, 0, false));
        assertEquals(1, timeline.nextWindowIndex(1, 1, false));
        assertEquals(0, timeline.nextWindowIndex(1, 2, false));
        assertEquals(1, timeline.previousWindowIndex(0, 2, false));
    }

    @Test
    public void trackSelectionGroupFactoryMakesOneInfoPerTrack() {
        MediaPeriodContext a = new MediaPeriodContext(new MediaPeriodContextBuilder());
        MediaPeriodContext b = new MediaPeriodContext(new MediaPeriodContextBuilder());
        TrackGroupInfo group = new TrackGroupInfo(a, b);
        // The info at index 1 reports selection index 8, taken from this array.
        TrackSelectionGroupFactory factory = new TrackSelectionGroupFactory(new TrackSelectionHost(), new SelectionParameters(), false, new int[]{8});
        // Support values line up with the group's formats by position, so info 1 gets format b and
        // support 3.
        ReadOnlyList infos = factory.createSelection(0, group, new int[]{4, 3});
        assertEquals(2, infos.size());
        TrackInfo second = (TrackInfo) infos.get(1);
        assertEquals(4, ((TrackInfo) infos.get(0)).support);
        assertEquals(3, second.support);
        assertEquals(b, second.format);
        assertEquals(8, second.selectionIndex);
    }

    @Test
    public void playlistErrorExcludesTheFailedVariantUntilThePrimaryPlaylistLoads() {
        Uri v1 = Uri.parse("https://example.com/1.m3u8"), v2 = Uri.parse("https://example.com/2.m3u8"), v3 = Uri.parse("https://example.com/3.m3u8");
        PlaylistTracker tracker = new PlaylistTracker(new MultivariantPlaylist(Arrays.asList(new PlaylistVariant(v1), new PlaylistVariant(v2), new PlaylistVariant(v3))));
        // v3 is excluded for 10 s up front, leaving two usable variants before the first error.
        tracker.bundles.get(v3).exclude(10_000);
        LongList notFound = new LongList(0);
        notFound.error = new ErrorCodeException("gone", 404);

        // The exact expectation now + 60000 relies on the clock not moving between this read and
        // the call.
        long now = SystemClock.elapsedRealtime();
        // A 404 on v1, with another variant still usable, excludes v1 for 60 s and returns false.
        assertEquals(false, tracker.notifyPlaylistError(v1, notFound, false));
        assertEquals(now + 60_000, tracker.bundles.get(v1).excludeUntilMs); // 2 of 3 left: track fallback

        // With v1 and v3 excluded, v2 is the last usable variant and is not excluded.
        tracker.notifyPlaylistError(v2, notFound, false); // only v2 left: no fallback
        assertEquals(0, tracker.bundles.get(v2).excludeUntilMs);


        // Once a primary snapshot is set, the error no longer excludes v1, even though v2 remains
        // as a fallback.
        tracker.primarySnapshot = new Object();
        tracker.bundles.get(v1).excludeUntilMs = 0;
        tracker.notifyPlaylistError(v1, notFound, false);
        assertEquals(0, tracker.bundles.get(v1).excludeUntilMs);
        assertTrue(tracker.listeners.get(0) instanceof PlaylistErrorHandler);
    }
}
