/*
 * Plays a two-player game by key presses alone, from choosing the opponent type in Options to the
 * second player's first single move. It checks that rolls wait for the Roll key and that undo
 * takes back one single move and no more. It also checks that cancel drops a selection without
 * opening the menu and that the turn then passes to the other side.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TwoPeopleTest {

    @Test
    public void bothSidesRollAndMoveByKeysWithUndoAndCancel() {
        start();
        press(RIGHT_SOFT);
        choose("Options");
        press(key(Canvas.RIGHT)); // opponent: 2 Players
        press(LEFT_SOFT);
        assertTrue(GamePlay.playerSelected);
        press(RIGHT_SOFT);
        press(LEFT_SOFT); // Start
        Game game = game();
        sleep(1500);
        assertEquals(Game.ST_CHOOSING_FIRST_PLAYER, game.gameState); // each roll waits for its key
        press(LEFT_SOFT);
        waitFor(() -> game.IsHumansTurn() && game.humanActInter.endFrom > 0);
        int first = game.state.WhoseTurn();

        // Undo takes back the single move, once.
        byte[] before = State.points.clone();
        fire();
        fire();
        assertFalse(java.util.Arrays.equals(before, State.points));
        press(Canvas.KEY_NUM1);
        assertArrayEquals(before, State.points);
        fire();
        fire();
        press(Canvas.KEY_NUM1);
        // The second undo has nothing to take back and leaves the board as it was.
        press(Canvas.KEY_NUM1);
        assertArrayEquals(before, State.points);
        assertFalse(Game.isUndo);

        // Cancel drops a chosen checker; the right soft key then opens the menu.
        fire();
        waitFor(() -> Game.cancelMove);
        press(RIGHT_SOFT);
        assertEquals(-1, Game.selectedPoint);
        assertFalse(game.IsMenuActive());

        fire();
        fire();
        fire();
        fire();
        // WHITE + BLACK - first yields whichever side did not move first.
        int second = State.WHITE + State.BLACK - first;
        waitFor(() -> game.state.WhoseTurn() == second && game.humanActInter.smDone == 0);
        assertFalse(Game.pressleftkey); // the next player's roll waits for the Roll key
        press(LEFT_SOFT);
        byte[] beforeSecond = State.points.clone();
        fire();
        fire();
        assertEquals(1, game.humanActInter.smDone);
        // A single move by the second player leaves the first player's GetNumPoints count as it
        // was.
        assertEquals(State.GetNumPoints(beforeSecond, first), State.GetNumPoints(State.points, first));
        assertFalse(java.util.Arrays.equals(beforeSecond, State.points));
    }
}
