/*
 * Builds parcels in the layout ParcelReader reads and checks WakeLockEventCreator on three cases.
 * Fields may come in any order, with an unknown id skipped. Absent fields keep their defaults. A
 * field that overruns its object is rejected with BadParcelableException. The write helpers give
 * fixed-width values inline-size headers, and give strings and lists extended-size headers whose
 * size end back-patches.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakeLockEventCreatorTest {
    /**
     * A new parcel for each test instance, recycled after each test.
     */
    private final Parcel parcel = Parcel.obtain();

    @After
    public void recycle() {
        parcel.recycle();
    }

    @Test
    public void readsEveryFieldInAnyOrderAndStopsAtTheObjectEnd() {
        // The object itself uses an extended header, and its size is back-patched once all fields
        // are written.
        int object = begin(1);
        // Field 17 comes first and id 3 sits among the rest, so the order of ids must not matter.
        writeString(17, "s17");
        writeInt(1, 101);
        writeLong(2, 202L);
        writeString(4, "s4");
        writeInt(5, 505);
        writeStringList(6, "a", "b");
        writeString(3, "unknown"); // no such field: skipped
        writeLong(8, 808L);
        writeString(10, "s10");
        writeInt(11, 1111);
        writeString(12, "s12");
        writeString(13, "s13");
        writeInt(14, 1414);
        writeFloat(15, 1.5F);
        writeLong(16, 1616L);
        // Booleans travel as ints, and 1 reads as true.
        writeInt(18, 1);
        end(object);
        parcel.writeInt(-7); // what follows the object
        // Rewinds so the creator starts at the object header.
        parcel.setDataPosition(0);

        WakeLockEvent event = new WakeLockEventCreator().createFromParcel(parcel);

        assertEquals(101, event.intField1);
        assertEquals(202L, event.longField2);
        assertEquals("s4", event.stringField4);
        assertEquals(505, event.intField5);
        assertEquals(Arrays.asList("a", "b"), event.stringListField6);
        assertEquals(808L, event.longField8);
        assertEquals("s10", event.stringField10);
        assertEquals(1111, event.intField11);
        assertEquals("s12", event.stringField12);
        assertEquals("s13", event.stringField13);
        assertEquals(1414, event.intField14);
        assertEquals(1.5F, event.floatField15, 0F);
        assertEquals(1616L, event.longField16);
        assertEquals("s17", event.stringField17);
        assertTrue(event.booleanField18);
        // The -7 written after end can only be read next if the creator stopped exactly at the
        // object end.
        assertEquals(-7, parcel.readInt());
    }

    @Test
    public void missingFieldsKeepTheirDefaults() {
        int object = begin(1);
        writeInt(1, 7);
        end(object);
        parcel.setDataPosition(0);

        WakeLockEvent event = new WakeLockEventCreator().createFromParcel(parcel);

        assertEquals(7, event.intField1);
        assertEquals(0L, event.longField2);
        assertNull(event.stringField4);
        assertNull(event.stringListField6);
        assertEquals(0F, event.floatField15, 0F);
        assertFalse(event.booleanField18);
    }

    @Test(expected = BadParcelableException.class)
    public void aFieldRunningPastTheObjectEndIsRejected() {
        // Header 0x00040001 carries id 1 and an inline size of 4.
        parcel.writeInt((4 << 16) | 1); // object of 4 bytes ...
        writeInt(1, 7);                  // ... holding a field of 8
        parcel.setDataPosition(0);

        // The int field takes 8 bytes (4 of header, 4 of value), ending 4 bytes past the declared
        // end.
        new WakeLockEventCreator().createFromParcel(parcel);
    }

    /** Writes a header whose size follows as its own int, filled in by end; returns where the content starts. */
    private int begin(int id) {
        // All-ones high 16 bits mark the size as the following int, which starts as 0.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private void end(int start) {
        int end = parcel.dataPosition();
        // start is just past the size placeholder, so start - 4 is where the placeholder sits:
        // content from 8 to 28 writes 20 at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private void writeInt(int id, int value) {
        // Inline size 4, so id 1 gives header 0x00040001.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    private void writeLong(int id, long value) {
        parcel.writeInt((8 << 16) | id);
        parcel.writeLong(value);
    }

    private void writeFloat(int id, float value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeFloat(value);
    }

    private void writeString(int id, String value) {
        int start = begin(id);
        parcel.writeString(value);
        end(start);
    }

    private void writeStringList(int id, String... values) {
        int start = begin(id);
        parcel.writeStringList(Arrays.asList(values));
        end(start);
    }
}
