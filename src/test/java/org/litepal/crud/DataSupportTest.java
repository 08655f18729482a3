/*
 * Checks that notes saved through DataSupport can be read back with where-clause queries, updated
 * in place by a second save, and removed with deleteAll, under Robolectric with LitePalApplication
 * as the app.
 */
package org.litepal.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class DataSupportTest {

    /**
     * Each stored field becomes a column, and find builds each row through this class's
     * no-argument constructor, so the class stays public and static.
     */
    public static class Note extends DataSupport {
        private int id;
        private String custId;
        private String data;
        private long time;
        private boolean read;
    }

    private static Note note(String custId, String data, long time) {
        Note note = new Note();
        note.custId = custId;
        note.data = data;
        note.time = time;
        assertTrue(note.save());
        return note;
    }

    @Test
    public void findReadsStoredRowsByCondition() {
        note("7", "第一页", 1L);
        Note second = note("8", "{\"a\":1}", 2L);
        note("7", "第二页", 3L);
        // Saving again updates the same row, so the table still holds three notes.
        second.read = true;
        assertTrue(second.save());

        List<Note> mine = DataSupport.where("custId=?", "7").find(Note.class);
        assertEquals(2, mine.size());
        assertEquals("第一页", mine.get(0).data);
        assertEquals(3L, mine.get(1).time);

        // read is stored as an integer, so true is matched by "1".
        List<Note> other = DataSupport.where("custId=? and read=?", "8", "1").find(Note.class);
        assertEquals(1, other.size());
        assertEquals(second.id, other.get(0).id);
        assertEquals("{\"a\":1}", other.get(0).data);

        // deleteAll returns the count of rows removed, which leaves only the custId 8 note for the
        // query with no condition.
        assertEquals(2, DataSupport.deleteAll(Note.class, "custId=?", "7"));
        assertEquals(0, DataSupport.where("custId=?", "7").find(Note.class).size());
        assertEquals(1, DataSupport.where().find(Note.class).size());
    }
}
