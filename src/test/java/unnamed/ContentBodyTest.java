/*
 * Checks that ContentBody writes either a file or a byte string unchanged to a buffered sink and
 * reports the matching length. 20000 seeded random bytes round-trip through a file and give 20000,
 * a missing file reports 0 instead of throwing, and the four-byte "ping" body gives "ping" and 4.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentBodyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesFileInChunksAndPingFrameAndGivesLength() throws Exception {
        byte[] data = new byte[20000];
        // A fixed seed keeps the data the same on every run.
        new Random(1).nextBytes(data);
        File file = tmp.newFile("body.bin");
        Files.write(file.toPath(), data);
        MediaType type = new MediaType("application/octet-stream");

        ContentBody body = new ContentBody(type, file, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(new BufferedDataSink(out, Timeout.NONE));
        assertArrayEquals(data, out.toByteArray());
        assertEquals(20000L, body.contentLength());
        // The file is never created, and the length is 0 rather than an exception.
        assertEquals(0L, new ContentBody(type, new File(tmp.getRoot(), "missing"), 0).contentLength());

        ContentBody ping = new ContentBody(type, new ByteString("ping".getBytes("UTF-8")), 1);
        ByteArrayOutputStream pingOut = new ByteArrayOutputStream();
        ping.writeTo(new BufferedDataSink(pingOut, Timeout.NONE));
        assertEquals("ping", pingOut.toString("UTF-8"));
        assertEquals(4L, ping.contentLength());
    }
}
