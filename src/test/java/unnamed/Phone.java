package unnamed;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Runs the MIDlet in the emulator inside the test's JVM and presses its keys. */
final class Phone {

    static final int LEFT_SOFT = GamePlay.LEFT_SOFTKEY;
    static final int RIGHT_SOFT = GamePlay.RIGHT_SOFTKEY;

    private static boolean started;

    /** Starts the MIDlet (restarts it after an exit) and waits for its canvas. */
    static GamePlay start() {
        if (!started) {
            started = true;
            Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320",
                    "--propertiesjad", "src/main/jad/backgammon.jad", "unnamed.Main" });
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        waitFor(() -> current() instanceof GamePlay);
        return canvas();
    }

    static Displayable current() {
        return Main.instance == null ? null : Display.getDisplay(Main.instance).getCurrent();
    }

    static GamePlay canvas() {
        return (GamePlay) Game.canvas;
    }

    static Game game() {
        return canvas().game;
    }

    static void press(int keyCode) {
        canvas().keyPressed(keyCode);
    }

    static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            press(keyCode);
        }
    }

    static int key(int gameAction) {
        return canvas().getKeyCode(gameAction);
    }

    static void fire() {
        press(key(Canvas.FIRE));
    }

    static void down(int times) {
        for (int i = 0; i < times; i++) {
            press(key(Canvas.DOWN));
        }
    }

    /** Opens an entry of the menu on screen by its name. */
    static void choose(String entry) {
        GamePlay c = canvas();
        for (int i = 0; !c.currentMenu[c.menuItemSelection].equals(entry); i++) {
            if (i == c.currentMenu.length) {
                throw new AssertionError(entry + " is not in the menu");
            }
            down(1);
        }
        fire();
    }

    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 30000);
    }

    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Exits through the menu, answering Yes, and waits until the MIDlet is gone. */
    static void exit() {
        if (!game().IsMenuActive()) {
            press(RIGHT_SOFT);
        }
        choose("Exit");
        press(LEFT_SOFT);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != Main.instance);
    }

    /**
     * Starts a match and waits until the person (white) may move with a roll on screen; the board
     * is set first, while the first player is still to be rolled for.
     */
    static void playUntilHumanMoves(byte[] points) {
        Game game = game();
        if (game.gameState == Game.STATE_ADVERTISE) {
            press(LEFT_SOFT);
        }
        if (points != null) {
            System.arraycopy(points, 0, State.points, 0, points.length);
        }
        if (game.gameState == Game.ST_GAME_BEGIN) {
            press(LEFT_SOFT);
        }
        waitFor(() -> game.gameState == Game.ST_WHITES_MOVE && game.humanActInter.endFrom > 0);
        if (!Game.pressleftkey) {
            press(LEFT_SOFT);
        }
    }

    /**
     * Plays on, with the person's keys where the person must move, until the person (white) is to
     * roll and may double first.
     */
    static void untilPersonRolls() {
        Game game = game();
        waitFor(() -> {
            int st = game.gameState;
            if (st == Game.ST_GAME_BEGIN || st == Game.ST_DISPLAY_MESSAGES_WHITE || st == Game.ST_DISPLAY_MESSAGES_BLACK
                    || st == Game.ST_WHITES_SKIP_ROLL) {
                press(LEFT_SOFT);
            } else if (st == Game.ST_WHITES_MOVE && Game.pressleftkey && game.humanActInter.endFrom > 0) {
                fire();
            }
            return game.gameState == Game.ST_WHITES_MOVE && !Game.pressleftkey && Game.isDouble;
        }, 90000);
    }

    static byte[] board(int... pointAndCount) {
        byte[] points = new byte[State.NALLPOINTS];
        for (int i = 0; i < pointAndCount.length; i += 2) {
            points[pointAndCount[i]] = (byte) pointAndCount[i + 1];
        }
        return points;
    }
}
