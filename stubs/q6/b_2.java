// Stands in for the Cast framework's CastOptions (renamed q6.b_2): the receiver app id and session settings the options provider hands over.
package q6;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    /** default media options (notifications, lock screen) */
    public static final Object k0 = new Object();
    /** default session-provider settings */
    public static final Object i0 = new Object();
    /** default output-switcher settings */
    public static final Object j0 = new Object();

    public final String receiverApplicationId;
    public final List<String> supportedNamespaces;
    public final boolean stopReceiverApplicationWhenEndingSession;
    public final p6.k_2 launchOptions;
    public final boolean resumeSavedSession;
    public final Object castMediaOptions;
    public final boolean enableReconnectionService;
    public final double volumeDeltaBeforeIceCreamSandwich;
    public final List<String> flags;
    public final boolean[] switches;
    public final Object sessionTransferOptions;
    public final Object outputSwitcherOptions;

    public b_2(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession,
               p6.k_2 launchOptions, boolean resumeSavedSession, Object castMediaOptions, boolean enableReconnectionService,
               double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support, boolean outputSwitcherEnabled,
               boolean skipCastSessionResumption, List<String> flags, boolean remoteToLocalEnabled, boolean wifiOnly,
               Object sessionTransferOptions, Object outputSwitcherOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = new ArrayList<>(supportedNamespaces);
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
        this.flags = new ArrayList<>(flags);
        // The five booleans are kept only in this array, by index: 0 enableIpv6Support, 1
        // outputSwitcherEnabled, 2 skipCastSessionResumption, 3 remoteToLocalEnabled, 4 wifiOnly.
        this.switches = new boolean[] {enableIpv6Support, outputSwitcherEnabled, skipCastSessionResumption, remoteToLocalEnabled, wifiOnly};
        this.sessionTransferOptions = sessionTransferOptions;
        this.outputSwitcherOptions = outputSwitcherOptions;
    }
}
