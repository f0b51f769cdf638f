package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Vserv ad SDK that Main calls. It shows no ad: showAtStart starts the main app
 * at once, and showAtEnd ends the MIDlet.
 */
public class VservManager {

    static boolean startMainApp;

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        Main main = (Main) midlet;
        main.constructorMainApp();
        main.startMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
