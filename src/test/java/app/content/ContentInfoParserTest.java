/*
 * Exercises JSON-to-ContentInfo parsing in its strict and lenient forms, the error-log formatter
 * and the shared in-memory cache, under Robolectric so that android.util.Log output can be read
 * back through ShadowLog. The strict parse lets JSONException escape on a bad field. The lenient
 * parse catches it, writes one entry under the error tag and returns a partly filled object.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import model.ContentInfo;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentInfoParserTest {

    @Before
    public void clearLogs() {
        // Clearing first makes the per-tag counts below depend only on the calls made in the
        // running test.
        ShadowLog.clear();
    }

    @Test
    public void strictParseFillsFieldsAndThrowsOnBadField() throws Exception {
        ContentInfo empty = ContentInfoParser.parse(new JSONObject("{}"), null);
        for (String value : new String[]{empty.clientName, empty.contentId, empty.contentName, empty.showName,
                empty.contentLanguage, empty.advertiserName, empty.gender, empty.articleType, empty.category,
                empty.subcategory}) {
            // Absent keys come back as the four-character text "null", not a Java null, for each
            // of the ten string fields checked.
            assertEquals("null", value);
        }
        ContentInfo info = ContentInfoParser.parse(new JSONObject("{\"content_id\":\"7\",\"category\":\"c\"}"), null);
        assertEquals("7", info.contentId);
        assertEquals("c", info.category);
        // A season value of "x" is rejected with JSONException instead of being skipped.
        assertThrows(JSONException.class, () -> ContentInfoParser.parse(new JSONObject("{\"season\":\"x\"}"), null));
    }

    @Test
    public void lenientParseLogsBadFieldAndKeepsEarlierOnes() throws Exception {
        ContentInfo info = ContentInfoParser.parseSafely(new JSONObject("{\"content_id\":\"id\",\"season\":\"abc\"}"), null);
        assertEquals("id", info.contentId);
        // contentLanguage is a real null here, unlike the "null" text the strict parse gives, so
        // the failure at season left the remaining fields unset while content_id kept its value.
        assertNull(info.contentLanguage);
        assertEquals(1, ShadowLog.getLogsForTag("examplesdk_err").size());
        // The normal log tag stays empty because the success entry is written only when parsing
        // completes.
        assertTrue(ShadowLog.getLogsForTag("examplesdk_log").isEmpty());

        ContentInfo ok = ContentInfoParser.parseSafely(new JSONObject("{\"gender\":\"f\"}"), null);
        assertEquals("f", ok.gender);
        // A successful lenient parse logs the object's toString() as the message.
        assertEquals(ok.toString(), ShadowLog.getLogsForTag("examplesdk_log").get(0).msg);
    }

    @Test
    public void logErrorWritesMessageAndCause() {
        ContentInfoParser.logError(new Exception("m"));
        // The layout is newline, " message : ", newline, " cause : "; an exception without a cause
        // prints null there.
        assertEquals("\n message : m\n cause : null", ShadowLog.getLogsForTag("examplesdk_err").get(0).msg);
    }

    @Test
    public void memoryCacheIsShared() {
        assertSame(MemoryCache.getInstance(), MemoryCache.getInstance());
        assertNotNull(MemoryCache.getInstance().cache);
        // The shared cache exists from the first getInstance() and is sized to DEFAULT_SIZE.
        assertEquals(MemoryCache.DEFAULT_SIZE, MemoryCache.getInstance().cache.maxSize());
    }
}
