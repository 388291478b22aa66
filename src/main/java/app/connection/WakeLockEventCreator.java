/*
 * Rebuilds a WakeLockEvent from a Parcel in the layout ParcelReader reads. That layout is an
 * object header giving the end position, followed by fields that each have their own header
 * carrying a field id. createFromParcel accepts the fields in any order and keeps the last value
 * for an id seen twice. It skips ids it does not handle and leaves defaults for ids that never
 * appear. newArray supplies the typed array that Parcelable.Creator requires.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import parcel.ParcelReader;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator<WakeLockEvent> {
    @Override
    public final WakeLockEvent createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object stops, and the loop reads until
        // dataPosition reaches it.
        int end = ParcelReader.readObjectHeader(parcel);
        // Absent fields keep these defaults of 0, 0L, 0.0F, false or null. For example, a parcel
        // that carries only id 1 gives an event with every other value at its default.
        int intField5 = 0;
        long longField2 = 0L;
        String stringField4 = null;
        int intField1 = 0;
        ArrayList stringListField6 = null;
        int intField11 = 0;
        long longField8 = 0L;
        long longField16 = 0L;
        float floatField15 = 0.0F;
        String stringField12 = null;
        String stringField17 = null;
        String stringField10 = null;
        String stringField13 = null;
        int intField14 = 0;
        boolean booleanField18 = false;

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 3, 7 and 9, like any other unhandled id, fall to the default branch and are
            // skipped, so a parcel with extra fields still parses.
            switch (ParcelReader.fieldId(header)) {
                case 1:
                    intField1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    longField2 = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    intField5 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    stringListField6 = ParcelReader.readStringList(parcel, header);
                    break;
                case 8:
                    longField8 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    stringField10 = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    intField11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    stringField12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    stringField13 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    intField14 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    floatField15 = ParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    longField16 = ParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    stringField17 = ParcelReader.readString(parcel, header);
                    break;
                case 18:
                    booleanField18 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        // Called only after the loop, once dataPosition has reached or passed end.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field-id order: intField11 comes third and
        // stringField4 fourth. Any change must follow the WakeLockEvent constructor's parameter
        // order, not the ids.
        return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringListField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
    }

    @Override
    public final WakeLockEvent[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}
