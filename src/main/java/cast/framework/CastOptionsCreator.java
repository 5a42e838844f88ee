/*
 * Rebuilds a CastOptions object from a parcel in the field-tagged layout that FieldReader reads.
 * The header gives the end offset, and each field then starts with a tag int whose low 16 bits
 * choose the field id. Ids 2 through 16 fill local values, and any other id is skipped. Fields
 * absent from the parcel keep their defaults of null, false, 0 or 0.0. All fifteen values go to
 * the CastOptions constructor in id order.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import serialization.FieldReader;

public final class CastOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = FieldReader.readHeader(parcel);
        String field2 = null;
        ArrayList<String> field3 = null;
        LaunchOptions field5 = null;
        CastMediaOptions field7 = null;
        ArrayList<String> field13 = null;
        boolean field4 = false;
        boolean field6 = false;
        boolean field8 = false;
        boolean field10 = false;
        boolean field11 = false;
        boolean field12 = false;
        boolean field14 = false;
        int field15 = 0;
        boolean field16 = false;
        double field9 = 0.0;
        // The loop runs until the read position reaches the end offset, so each reader must move
        // past the data of its own field, or the loop would reread it.
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, so a tag of 0x00080003 selects case 3. The
            // full readInt is still passed to each reader.
            switch ((char)readInt) {
                case 2: {
                    field2 = FieldReader.readString(parcel, readInt);
                    break;
                }
                case 3: {
                    field3 = FieldReader.readStringList(parcel, readInt);
                    break;
                }
                case 4: {
                    field4 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 5: {
                    field5 = FieldReader.readParcelable(parcel, readInt, LaunchOptions.CREATOR);
                    break;
                }
                case 6: {
                    field6 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 7: {
                    field7 = FieldReader.readParcelable(parcel, readInt, CastMediaOptions.CREATOR);
                    break;
                }
                case 8: {
                    field8 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 9: {
                    field9 = FieldReader.readDouble(parcel, readInt);
                    break;
                }
                case 10: {
                    field10 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 11: {
                    field11 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 12: {
                    field12 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 13: {
                    field13 = FieldReader.readStringList(parcel, readInt);
                    break;
                }
                case 14: {
                    field14 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                case 15: {
                    field15 = FieldReader.readInt(parcel, readInt);
                    break;
                }
                case 16: {
                    field16 = FieldReader.readBoolean(parcel, readInt);
                    break;
                }
                // Unknown ids are skipped rather than rejected, so a parcel that carries extra
                // fields still decodes.
                default: {
                    FieldReader.skipField(parcel, readInt);
                    break;
                }
            }
        }
        FieldReader.ensureAtEnd(parcel, end);
        return new CastOptions(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16);
    }
    
    /**
     * Returns an array of n null slots typed as CastOptions, which Parcelable.Creator needs for
     * typed arrays.
     */
    public final Object[] newArray(final int n) {
        return new CastOptions[n];
    }
}
