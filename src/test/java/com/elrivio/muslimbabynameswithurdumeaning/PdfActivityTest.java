/*
 * Tests PdfActivity opened with name, pos and class extras. Row 31 for Boy and row 33 for Girl
 * each load a one-page document under the expected title. Boy row 32 ends in the viewer's logged
 * load error with no pages. The open helper waits until a page count or a PDFView log entry shows
 * the outcome, giving up after ten seconds.
 */
package com.elrivio.muslimbabynameswithurdumeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    private static PdfActivity open(String level, String pos) {
        Intent intent = new Intent().putExtra("name", "\u0628").putExtra("pos", pos).putExtra("class", level);
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        // The viewer decodes on a background thread and reports back on the main looper.
        long until = System.currentTimeMillis() + 10000;
        // Either a non-zero page count or any PDFView log entry ends the wait; the ten-second
        // limit stops a load that never reports from hanging the test.
        while (activity.pdfView.getPageCount() == 0 && ShadowLog.getLogsForTag("PDFView").isEmpty()
                && System.currentTimeMillis() < until) {
            // The sleep gives the decoding thread time to run, and the idle delivers its result.
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void boyAndGirlRowsLoadTheirDocument() {
        String[][] cases = {{"Boy", "31"}, {"Girl", "33"}};
        for (String[] c : cases) {
            PdfActivity activity = open(c[0], c[1]);
            assertEquals("\"\u0628\" \u0633\u06d2 \u0634\u0631\u0648\u0639 \u06c1\u0648\u0646\u06d2 \u0648\u0627\u0644\u06d2 \u0646\u0627\u0645",
                    activity.getSupportActionBar().getTitle().toString());
            // Each of these documents has exactly one page.
            assertEquals(1, activity.pdfView.getPageCount());
            activity.onSupportNavigateUp();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void missingDocumentEndsInTheViewersErrorPath() {
        PdfActivity activity = open("Boy", "32");
        // The failure appears as the viewer's first PDFView log message, and the page count stays
        // at 0.
        assertEquals("load pdf error", ShadowLog.getLogsForTag("PDFView").get(0).msg);
        assertEquals(0, activity.pdfView.getPageCount());
    }
}
