/*
 * Plays one-game matches to the end and checks the score upload from the match's end screen, first
 * against a local score server and then with none listening. Methods run in name order, and b_
 * depends on a_. a_ stops the server in its finally, leaves the game at ST_END_GAME with the alert
 * showing, and has already entered the phone number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

import scoreserver.ScoreServer;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreTest {

    @BeforeClass
    public static void startPhone() {
        start();
        Game.Matchvalue = 1;
    }

    /** Wins a one-game match, then presses the left button of the match's end screen. */
    private static void winAndSend() {
        // A game left at its end by an earlier test is restarted through the menu before playing.
        if (game().gameState == Game.ST_END_GAME) {
            press(LEFT_SOFT); // to the menu
            choose("New game");
        }
        playUntilHumanMoves(board(23, 1, 12, -15));
        fire();
        fire();
        waitFor(() -> game().gameState == Game.ST_WIN_GAME1);
        press(LEFT_SOFT);
    }

    private static String alertText() {
        waitFor(() -> current() instanceof Alert);
        return ((Alert) current()).getString();
    }

    @Test
    public void a_theScoreReachesTheServerWithTheNameAndPhone() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        HttpServer server = ScoreServer.start(8089, new PrintStream(log, true, "UTF-8"));
        try {
            // The non-ASCII name checks that it survives the form encoding and the server's UTF-8
            // decoding.
            canvas().playername = "Jos\u00e9 Smith";
            winAndSend();
            waitFor(() -> current() instanceof TextBox); // the phone number, asked once
            ((TextBox) current()).setString("5550100");
            canvas().commandAction(canvas().okCommand, current());
            assertEquals("High score sent sucessufully.", alertText());
            assertTrue(log.toString("UTF-8"), log.toString("UTF-8").contains("nickName=Jos\u00e9 Smith phone=5550100 score=1"));
            assertEquals(Game.ST_END_GAME, game().gameState);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void b_withTheServerDownThePlayerIsToldToTryAgain() {
        Display.getDisplay(Main.instance).setCurrent(canvas()); // the alert dismissed
        waitFor(() -> current() == canvas());
        winAndSend();
        // The failed send goes straight to the alert, with no phone prompt as in a_.
        assertEquals("Oops Please Try Again !", alertText());
    }
}
