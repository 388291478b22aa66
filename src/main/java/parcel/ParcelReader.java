/*
 * Static readers for a field-tagged Parcel layout, used in one order: readObjectHeader gives the
 * end position, then each field's readHeader and fieldId pick a typed reader or skipField, and
 * ensureAtEnd checks where reading stopped. Every typed reader consumes the field's size through
 * readSize before its value. The header must therefore be read first, and an extended size int is
 * never mistaken for data.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Reads a parcel that holds one object header followed by fields. Every header is one int: the
 * field id in its low 16 bits and the size in bytes of what follows in its high 16 bits; when the
 * high 16 bits are all set, the size follows the header as a separate int. The object header's
 * size covers all of the object's fields.
 */
public final class ParcelReader {
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int fieldId(int header) {
        // Keeps the low 16 bits only: 0xFFFF0011 gives 17 and 0x00040001 gives 1.
        return header & 0xFFFF;
    }

    /**
     * Reads the object header and returns the parcel position just past the object.
     */
    public static int readObjectHeader(Parcel parcel) {
        int size = readSize(parcel, readHeader(parcel));
        // Measured from the position after the header and any extended size int, since readSize
        // may consume one.
        return parcel.dataPosition() + size;
    }

    /**
     * Moves past a field without reading it.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Needs only the size, so any field id, known or not, can be skipped.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is consumed but not checked; the value's own width (4 bytes here) decides how
        // far reading moves.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readFloat();
    }

    /**
     * A boolean is stored as an int: any value but 0 reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    /**
     * A field of size 0 reads as null.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to start + size instead of trusting where readString stopped, so the next header
        // is read from where the field's size says it begins.
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * A field of size 0 reads as null.
     */
    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Throws BadParcelableException unless reading stopped exactly at end.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Reading did not stop at object end " + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            // The unsigned shift gives 0x80000001 a size of 32768 where a signed shift would give
            // a negative number. Inline sizes therefore reach 65534, since 65535 marks an extended
            // size.
            return header >>> 16;
        }
        return parcel.readInt();
    }
}
