/*
 * Message type holding many scalar, string, nested-message and repeated fields. Static setters
 * write a field directly and mark it present by OR-ing a bit into one of two presence words, zzd
 * or zze. One default instance is registered when the class loads. newBuilder and newBuilderFrom
 * start editors from it, and the latter merges an existing message in. getHeader substitutes a
 * default for an unset zzR, and dynamicMethod answers the numbered generic requests.
 */
package app.async;

import java.util.Objects;

import m7.KindValues;
import m7.LevelValues;

public final class SessionConfig extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
    private UsageInfo zzC;
    private int zzD;
    private int zzE;
    private StreamInfo zzF;
    private int zzG;
    private IdentityInfo zzH;
    private StreamInfo zzJ;
    private int zzK;
    private int zzL;
    private int zzM;
    private int zzN;
    private int zzO;
    private int zzP;
    private DetailsInfo zzQ;
    private HeaderInfo zzR;
    private RequestInfo zzS;
    private ContextInfo zzT;
    private ExtrasInfo zzU;
    private RouteInfo zzV;
    private int zzX;
    private ScopeInfo zzY;
    private boolean zzaa;
    private boolean zzab;
    private int zzac;
    private SettingsInfo zzad;
    private FilterInfo zzae;
    private TransportInfo zzaf;
    private SessionOptions zzag;
    private EventInfo zzah;
    private SinkInfo zzai;
    private QueueInfo zzaj;
    private int zzak;
    private int zzal;
    private int zzam;
    private PlaybackInfo zzao;
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;
    private int zzh;
    private JobInfo zzi;
    private ProfileInfo zzj;
    private ResourceInfo zzk;
    private DeviceInfo zzl;
    private MetadataInfo zzm;
    private PolicyInfo zzn;
    private CredentialsInfo zzo;
    private HistoryInfo zzp;
    private BufferInfo zzr;
    private EnvironmentInfo zzs;
    private BundleInfo zzv;
    /**
     * Starts at 2, which is neither 0 nor 1. Request 1 returns it, and any request without a case
     * overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String zzq = "";
    private String zzt = "";
    private String zzu = "";
    private String zzw = "";
    private IntList zzx = IntArrayProtoList.EMPTY;
    /**
     * Through the chained initializers every repeated-object list field begins as this same
     * ArrayProtoList.EMPTY instance. This is why a writer such as addItem checks isModifiable and
     * installs its own copy before adding.
     */
    private ProtoList zzy = ArrayProtoList.EMPTY;
    private ProtoList zzz = zzy;
    private ProtoList zzA = zzz;
    private ProtoList zzB = zzA;
    private ProtoList zzI = zzB;
    private ProtoList zzW = zzI;
    private ProtoList zzZ = zzI;
    private ProtoList zzan = zzZ;

    static {
        GeneratedMessageBase.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Copy-on-write append to zzW. A list that is not modifiable is first replaced by a mutable
     * copy with capacity 10 if it is empty, or twice its size otherwise (4 items give capacity 8).
     * The item is then added. No presence bit is touched.
     */
    public static void addItem(SessionConfig sessionConfig, ItemInfo item) {
        ProtoList items = sessionConfig.zzW;
        if (!items.isModifiable()) {
            int size = items.size();
            sessionConfig.zzW = items.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        sessionConfig.zzW.add(item);
    }

    /**
     * Marks zzP present with bit 1073741824 of zzd and stores the value.
     */
    public static void setPriority(SessionConfig sessionConfig, int value) {
        sessionConfig.zzd |= 1073741824;
        sessionConfig.zzP = value;
    }

    /**
     * The cast succeeds only if createBuilder yields a SessionConfigEditor.
     */
    public static SessionConfigEditor newBuilder() {
        return (SessionConfigEditor) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Stores zzad and flags it with bit 1024 of zze, a presence word separate from zzd.
     */
    public static void setSettings(SessionConfig sessionConfig, SettingsInfo settings) {
        sessionConfig.zzad = settings;
        sessionConfig.zze |= 1024;
    }

    /**
     * Bit 1 of zze marks zzR present. getHeader checks only whether zzR is null, not this bit.
     */
    public static void setHeader(SessionConfig sessionConfig, HeaderInfo header) {
        sessionConfig.zzR = header;
        sessionConfig.zze |= 1;
    }

    /**
     * Starts from the default instance's builder and merges sessionConfig's fields into it through
     * mergeFrom.
     */
    public static SessionConfigEditor newBuilderFrom(SessionConfig sessionConfig) {
        MessageBuilderBase builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(sessionConfig);
        return (SessionConfigEditor) builder;
    }

    /**
     * Stores zzag and flags it with bit 8192 of zze.
     */
    public static void setOptions(SessionConfig sessionConfig, SessionOptions options) {
        sessionConfig.zzag = options;
        sessionConfig.zze |= 8192;
    }

    public static SessionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * requireNonNull runs before the bit is set, so a null value throws and leaves zzd unchanged;
     * the flag is bit 32768.
     */
    public static void setName(SessionConfig sessionConfig, String value) {
        Objects.requireNonNull(value);
        sessionConfig.zzd |= 32768;
        sessionConfig.zzu = value;
    }

    /**
     * Marks zzg present with bit 2 of zzd.
     */
    public static void setTimestamp(SessionConfig sessionConfig, long value) {
        sessionConfig.zzd |= 2;
        sessionConfig.zzg = value;
    }

    /**
     * Marks zzw present with bit 131072 of zzd.
     */
    public static void setLabel(SessionConfig sessionConfig, String value) {
        sessionConfig.zzd |= 131072;
        sessionConfig.zzw = value;
    }

    /**
     * Marks zzq present with bit 2048 of zzd.
     */
    public static void setTitle(SessionConfig sessionConfig, String value) {
        sessionConfig.zzd |= 2048;
        sessionConfig.zzq = value;
    }

    /**
     * The null check comes first, as in setName, then the value is flagged with bit 16384 of zzd.
     */
    public static void setLocale(SessionConfig sessionConfig, String value) {
        Objects.requireNonNull(value);
        sessionConfig.zzd |= 16384;
        sessionConfig.zzt = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2: {
                // Supplies the nested message classes and enum value verifiers that RawMessageInfo
                // receives along with the descriptor string.
                Object[] objects = {"", "", "", "", "", vb.StatusValues.VERIFIER, "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", ClientInfo.class, "zzz", PayloadInfo.class, "",
                        SegmentInfo.class, "", ExtensionInfo.class, "", qc.ModeValues.VERIFIER, "", "", StreamInfo.class, "", "", app.util.StateValues.VERIFIER,
                        "", "", "", "", "", "", "", "", j1.TypeValues.VERIFIER, "", "", "", "", "",
                        ItemInfo.class, "", KindValues.VERIFIER, "", "", EntryInfo.class, "", LevelValues.VERIFIER, "", "", "", app.miretix.push.ReasonValues.VERIFIER,
                        "", "", "", "", "", "", "", "", m7.SourceValues.VERIFIER, "", cast.framework.ResultValues.VERIFIER, "",
                        cc.FormatValues.VERIFIER, "", DescriptorInfo.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SessionConfig();
            case 4:
                return new SessionConfigEditor(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    /**
     * An unset zzR yields HeaderInfo.getDefaultInstance() rather than null.
     */
    public final HeaderInfo getHeader() {
        HeaderInfo header = this.zzR;
        if (header == null) {
            return HeaderInfo.getDefaultInstance();
        }
        return header;
    }
}
