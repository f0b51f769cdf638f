package InnerActiveSDK;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the inneractive ad SDK that Main calls. It shows no ad: start answers 0, so the
 * game is shown, and exitApp has no ad to show on the way out.
 */
public class IASDK {

    public static byte start(MIDlet midlet) {
        return 0;
    }

    public static void exitApp() {
    }
}
