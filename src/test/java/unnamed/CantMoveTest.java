package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

public class CantMoveTest {

    @Test
    public void aSideThatCannotEnterIsToldSoAndAKeyHandsTheTurnOn() {
        start();
        press(LEFT_SOFT); // Start
        // Each side has a checker on the bar and faces the other's closed home board, so neither
        // can move, whichever side begins and whatever the computer would choose.
        System.arraycopy(board(24, 1, 17, 2, 18, 2, 19, 2, 20, 2, 21, 2, 22, 2, 23, 2,
                25, 1, 0, -2, 1, -2, 2, -2, 3, -2, 4, -2, 5, -2, 6, -2), 0, State.points, 0, State.NALLPOINTS);
        press(LEFT_SOFT); // roll for the first player
        Game game = game();
        waitFor(() -> {
            if (game.gameState == Game.ST_WHITES_MOVE && !Game.pressleftkey || game.gameState == Game.ST_DISPLAY_MESSAGES_BLACK) {
                press(LEFT_SOFT); // Roll, or on after the computer's message
            }
            return game.gameState == Game.ST_WHITES_SKIP_ROLL || game.gameState == Game.ST_DISPLAY_MESSAGES_WHITE;
        }, 60000);
        if (game.gameState == Game.ST_WHITES_SKIP_ROLL) {
            press(LEFT_SOFT); // the Roll key shows the message
        }
        assertEquals(Game.ST_DISPLAY_MESSAGES_WHITE, game.gameState);
        press(LEFT_SOFT);
        assertEquals(State.BLACK, game.state.WhoseTurn());
    }
}
