/*
 * Checks that Options, an unfinished match and the statistics survive a restart. Each test sets
 * values through the keys, exits with Yes so the app saves, then overwrites the in-memory statics
 * so only a load can bring them back, and restarts to check them. The tests run in name order and
 * build on one another: b expects the Medium level that a saved and starts from the advertise
 * state that a leaves.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Each test exits the MIDlet and starts it again over the same record store. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KeptAcrossRestartsTest {

    /**
     * Presses OK by calling commandAction directly with the canvas's own okCommand.
     */
    private static void type(String text) {
        waitFor(() -> current() instanceof TextBox);
        ((TextBox) current()).setString(text);
        canvas().commandAction(canvas().okCommand, current());
        waitFor(() -> current() == canvas()); // the next TextBox is not taken for this one
    }

    @Test
    public void a_optionsComeBack() {
        start();
        press(RIGHT_SOFT);
        choose("Options");
        // Starting at row 0, each DOWN then RIGHT changes the next row: level, match (3 to 5),
        // colour.
        press(key(Canvas.DOWN));
        press(key(Canvas.RIGHT)); // level: Medium
        press(key(Canvas.DOWN));
        press(key(Canvas.RIGHT)); // match: 5
        press(key(Canvas.DOWN));
        press(key(Canvas.RIGHT)); // colour: Black
        // From row 3, four DOWNs reach row 7, the name.
        down(4);
        press(key(Canvas.RIGHT));
        type("Ann Lee");
        down(1);
        press(key(Canvas.RIGHT));
        type("pass12");
        press(LEFT_SOFT); // Save
        exit();
        // Overwritten after the exit so the asserts can only pass through loaded values.
        Game.Matchvalue = 3;
        GamePlay.humanColor = Game.WHITE;

        GamePlay canvas = start();
        assertEquals(Game.LVL_MEDIUM, canvas.compLevel);
        assertEquals(5, Game.Matchvalue);
        assertEquals(Game.BLACK, GamePlay.humanColor);
        assertEquals("Ann Lee", canvas.playername);
        assertEquals("pass12", canvas.password);
        assertEquals(Game.STATE_ADVERTISE, game().gameState); // no match to resume
    }

    @Test
    public void b_anUnfinishedMatchResumesAtTheOptionsLevel() throws Exception {
        playUntilHumanMoves(null);
        Game game = game();
        game.currDoubleVal = 2;
        Game.currDoubleOwner = State.WHITE;
        Game.winValue1 = 1;
        // Copies are taken before exiting, because loading writes back into the same static
        // arrays.
        byte[] points = State.tempPoints.clone();
        byte[] dice = State.dices.clone();
        int pip = Game.p1PipSave;
        exit();
        Game.winValue1 = 0;
        Game.currDoubleOwner = -1;
        State.points[0] = 0;

        start();
        assertSame(canvas().resumeMenu, canvas().currentMenu);
        press(LEFT_SOFT); // Yes
        game = game();
        assertEquals(Game.ST_WHITES_MOVE, game.gameState);
        assertEquals(State.WHITE, game.state.WhoseTurn());
        assertArrayEquals(points, State.points);
        assertArrayEquals(dice, State.dices);
        assertEquals(pip, Game.p1Pip);
        assertEquals(1, Game.winValue1);
        assertEquals(2, game.currDoubleVal);
        assertEquals(State.WHITE, Game.currDoubleOwner);
        assertTrue(canvas().begin);
        Field mover = Game.class.getDeclaredField("computerMover");
        mover.setAccessible(true);
        Field level = ComputerMover.class.getDeclaredField("level");
        level.setAccessible(true);
        assertEquals(Game.LVL_MEDIUM, level.getInt(mover.get(game)));

        exit();
        start();
        press(RIGHT_SOFT); // No
        assertEquals(Game.STATE_ADVERTISE, game().gameState);
    }

    @Test
    public void c_statisticsComeBackAfterAMatchAndAfterAReset() {
        // A one-point match, so a single win on this board ends it.
        Game.Matchvalue = 1;
        playUntilHumanMoves(board(23, 1, 12, -15));
        fire();
        fire();
        waitFor(() -> game().gameState == Game.ST_WIN_GAME1);
        // The left soft key in ST_WIN_GAME1 asks for a phone number, since none is stored yet.
        press(LEFT_SOFT);
        waitFor(() -> current() instanceof TextBox);
        ((TextBox) current()).setString("5550100");
        canvas().commandAction(canvas().okCommand, current());
        waitFor(() -> current() instanceof Alert); // the score goes to a server that is not there
        press(LEFT_SOFT); // to the menu
        exit();
        // Zeroed so only the saved statistics can bring the counts back.
        Game.nplayerwinPts = 0;
        Game.ncurrentPts = 0;

        start();
        assertEquals(1, Game.nplayerwinPts);
        assertEquals(1, Game.ncurrentPts);
        assertEquals(100, Game.nratePercentage);

        press(RIGHT_SOFT);
        choose("Statistics");
        // RIGHT steps the level from 0 to (0 + 1) % 3 = 1.
        press(key(Canvas.RIGHT)); // Medium
        assertEquals(1, Renderer.currentLevel);
        press(LEFT_SOFT); // Reset
        press(RIGHT_SOFT); // Close
        assertFalse(canvas().currentMenu == canvas().menuItemsinStatistics);
        exit();
        Game.nplayerwinPts = 7;

        start();
        assertEquals(0, Game.nplayerwinPts);
        assertEquals(0, Game.ncurrentPts);
    }
}
