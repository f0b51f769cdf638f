/*
 * Two ordered tests on one running app. The first sets Options through the keys and checks that
 * Save applies them and Cancel discards them. The second then plays the one-point match that the
 * first configured, against the computer, to its end, and checks the gammon score, the won count
 * and that begin is cleared.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MatchTest {

    @BeforeClass
    public static void startPhone() {
        start();
    }

    @Test
    public void a_optionsSaveSetsTheSettingsAndCancelKeepsThem() {
        press(RIGHT_SOFT);
        choose("Options");
        press(key(Canvas.DOWN));
        press(key(Canvas.RIGHT), key(Canvas.RIGHT)); // level: Hard
        press(key(Canvas.DOWN));
        press(key(Canvas.LEFT)); // match: 1
        press(key(Canvas.DOWN));
        press(key(Canvas.RIGHT)); // colour: Black
        press(LEFT_SOFT);
        assertEquals(Game.LVL_HARD, canvas().compLevel);
        assertEquals(1, Game.Matchvalue);
        assertEquals(Game.BLACK, GamePlay.humanColor);

        // backToList left the selection on Options, so choose opens it at once, and showScreen
        // starts the editing at row 0.
        choose("Options");
        press(key(Canvas.RIGHT)); // opponent: 2 Players
        press(key(Canvas.DOWN), key(Canvas.DOWN), key(Canvas.DOWN));
        press(key(Canvas.LEFT)); // colour: White
        press(RIGHT_SOFT);
        // Cancel dropped both edits, so two players and white were never applied.
        assertFalse(GamePlay.playerSelected);
        assertEquals(Game.BLACK, GamePlay.humanColor);
        assertEquals(1, Game.Matchvalue);
        // The right soft key on the main list calls ReturnToGame.
        press(RIGHT_SOFT);
    }

    @Test
    public void b_aMatchAgainstTheComputerIsWonAndCounted() {
        // White has one checker left to bear off; black is far from home.
        playUntilHumanMoves(board(23, 1, 12, -15));
        fire();
        fire();
        assertEquals(Game.ST_WIN_GAME, game().gameState);
        assertEquals(2, Game.winValue); // a gammon: black has borne off none
        waitFor(() -> game().gameState == Game.ST_WIN_GAME1);
        // One won match, recorded against the Hard level chosen in the first test.
        assertEquals(1, Game.hplayerwinPts);
        assertFalse(canvas().begin);
    }
}
