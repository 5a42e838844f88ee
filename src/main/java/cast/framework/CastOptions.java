/*
 * Every field is final and set only by the constructor, which takes its fifteen arguments in the
 * same order as the fields and stores each one unchanged.
 */
package cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

/**
 * The cast options as {@link CastOptionsCreator} reads them from a parcel, one field per id 2 to 16.
 */
public final class CastOptions {
    public final String receiverApplicationId;
    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show
     * through this field.
     */
    public final List<String> supportedNamespaces;
    public final boolean stopReceiverApplicationWhenEndingSession;
    public final LaunchOptions launchOptions;
    public final boolean resumeSavedSession;
    public final CastMediaOptions castMediaOptions;
    public final boolean enableReconnectionService;
    /**
     * This is the only floating-point setting, and it is stored exactly as passed.
     */
    public final double volumeDelta;
    public final boolean field10;
    public final boolean field11;
    public final boolean field12;
    /**
     * This list is also kept by reference, like supportedNamespaces.
     */
    public final List<String> field13;
    public final boolean field14;
    public final int field15;
    public final boolean field16;

    /**
     * No argument is checked, so null references and any numeric values are accepted as given.
     */
    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession,
                       LaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions castMediaOptions,
                       boolean enableReconnectionService, double volumeDelta, boolean field10, boolean field11, boolean field12,
                       List<String> field13, boolean field14, int field15, boolean field16) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDelta = volumeDelta;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
    }
}
