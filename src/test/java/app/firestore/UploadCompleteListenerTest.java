/*
 * Checks UploadCompleteListener in two cases. Successful writes count the counter down, and only
 * the last one sets the upload's uploadComplete to true while its other fields stay. A failed task
 * is not counted, and the flag stays false.
 */
package app.firestore;

import static org.junit.Assert.assertEquals;

import c.e.b.c.k.f0;
import c.e.d.r.j_2;
import c.e.d.r.w;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadCompleteListenerTest {

    /**
     * The same store is shared by every test, so each test writes its own upload id.
     */
    private final j_2 store = j_2.c();

    /**
     * Reads an upload back by listing LA and matching the id; gives null when it is absent.
     */
    private static w upload(String id) {
        for (w document : j_2.c().a("LA").a().b()) {
            if (document.b().equals(id)) {
                return document;
            }
        }
        return null;
    }

    @Test
    public void lastSuccessfulWriteMarksTheUploadComplete() {
        PendingWriteCounter counter = new PendingWriteCounter();
        // Three writes are expected: the upload and two games. After the first two, one remains
        // and the flag is still false.
        counter.count.set(3);
        UploadCompleteListener listener = new UploadCompleteListener(counter, store, "up1");

        store.a("LA").a("up1").a(Map.of("uploadComplete", false, "buildType", "release")).a(listener);
        store.a("LA/up1/games").a("g1").a(Map.of("gameName", "A")).a(listener);
        assertEquals(false, upload("up1").a("uploadComplete", Boolean.class));

        store.a("LA/up1/games").a("g2").a(Map.of("gameName", "B")).a(listener);
        // The third write brings the count to zero. buildType still being there shows the flag was
        // merged into the document rather than replacing it.
        assertEquals(true, upload("up1").a("uploadComplete", Boolean.class));
        assertEquals("release", upload("up1").d("buildType"));
    }

    @Test
    public void failedWriteIsNotCountedDown() {
        PendingWriteCounter counter = new PendingWriteCounter();
        counter.count.set(2);
        UploadCompleteListener listener = new UploadCompleteListener(counter, store, "up2");

        store.a("LA").a("up2").a(Map.of("uploadComplete", false)).a(listener);
        // A task built with an exception is a failed one. The count stays at the 1 left by the
        // single successful write.
        listener.a(new f0<Void>(null, new IllegalStateException("write refused")));

        assertEquals(1, counter.count.get());
        assertEquals(false, upload("up2").a("uploadComplete", Boolean.class));
    }
}
