/*
 * Defines a message type with two int fields (zzd, zze) and two long fields (zzf, zzg). One
 * default instance is registered with GeneratedMessageBase when the class loads.
 */
package app.async;

import m7.UnitValues;

public final class DurationInfo extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final DurationInfo DEFAULT_INSTANCE = new DurationInfo();
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;

    static {
        GeneratedMessageBase.registerDefaultInstance(DurationInfo.class, DEFAULT_INSTANCE);
    }

    public static DurationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", UnitValues.VERIFIER, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new DurationInfo();
            case 4:
                return new DurationInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
