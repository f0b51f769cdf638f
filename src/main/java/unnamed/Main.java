/*
 * Runs the MIDlet lifecycle around the backgammon game and an ad layer. startApp first shows a
 * start screen through a manager object; once that manager's static startMainApp flag is set, a
 * later startApp call runs startMainApp. That method starts the ad SDK and either shows the
 * GamePlay canvas or tears down and shows an end screen. Every exit path calls destroyApp and then
 * shows the same end screen.
 */
package unnamed;

import InnerActiveSDK.IASDK;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main
        extends MIDlet
{
    /**
     * Set by startMainApp and constructorMainApp; the static QuitApp relies on it to reach this
     * MIDlet.
     */
    public static Main instance;
    String contentNameStr;
    private GamePlay gameCanvas;
    static Hashtable configHashTable;
    /**
     * Keeps repeated startApp calls, such as after a pause, from opening a second start screen.
     */
    static boolean isStartInstanceRunning;

    public void startMainApp()
    {
        instance = this;
        try
        {
            byte retVal = IASDK.start(this);
            System.out.println("Processing Ads");
            System.out.println("retVal : " + retVal);

            // A nonzero result from the SDK start call skips the game and shows only the end
            // screen.
            if (retVal != 0) {
                destroyApp(true);

                Main.configHashTable = new Hashtable();
                Main.configHashTable.put("appId", "YOUR_APP_ID");
                Main.configHashTable.put("viewMandatory", "true");
                new VservManager(this, Main.configHashTable).showAtEnd();
            }
            else {
                gameCanvas = new GamePlay();
                Display.getDisplay(this).setCurrent(gameCanvas);
            }
        } catch (Throwable throwable) {
            System.out.println("Exception " + throwable.getMessage());
        }
    }

    public void pauseMainApp() {}

    public void destroyMainApp(boolean unconditional) {}

    /**
     * Exits after a 500 ms delay on a Timer thread: it calls the SDK exit, destroys the app and
     * shows the end screen. Errors are only printed.
     */
    public static void QuitApp()
    {
        Timer t = new Timer();
        TimerTask exitTask = new TimerTask()
        {
            // This field hides the static configHashTable, so the static one is left untouched
            // here.
            Hashtable configHashTable;

            public void run()
            {
                try
                {
                    IASDK.exitApp();

                    instance.destroyApp(true);

                    configHashTable = new Hashtable();
                    configHashTable.put("appId", "YOUR_APP_ID");
                    configHashTable.put("viewMandatory", "true");
                    new VservManager(instance, configHashTable).showAtEnd();
                } catch (Throwable e) {
                    System.out.println("Error in IASDK.exitAPP " + e);
                }
            }
        };
        t.schedule(exitTask, 500L);
    }

    public void exitMIDlet() {
        destroyApp(true);

        configHashTable = new Hashtable();
        configHashTable.put("appId", "YOUR_APP_ID");
        configHashTable.put("viewMandatory", "true");
        new VservManager(this, configHashTable).showAtEnd();
    }

    public static void quitApp() {
        QuitApp();
    }

    /**
     * Pause is forwarded only once the main app has started.
     */
    public void pauseApp()
    {
        if (!VservManager.startMainApp) return;
        pauseMainApp();
    }

    public void destroyApp(boolean unconditional)
    {
        destroyMainApp(unconditional);
    }

    /**
     * Reads the content name from the application properties and records this instance.
     */
    public void constructorMainApp()
    {
        this.contentNameStr = super.getAppProperty("IA-X-contentName");
        System.out.println("in main c");
        instance = this;
    }

    /**
     * Runs the game once the start screen has set its flag; otherwise it opens the start screen at
     * most once.
     */
    protected void startApp()
    {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }

        if (isStartInstanceRunning) return;

        isStartInstanceRunning = true;
        configHashTable = new Hashtable();
        configHashTable.put("appId", "YOUR_APP_ID");
        configHashTable.put("viewMandatory", "true");
        new VservManager(this, configHashTable).showAtStart();
    }
}
