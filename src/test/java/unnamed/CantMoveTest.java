package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

public class CantMoveTest {

    @Test
    public void aSideThatCannotEnterIsToldSoAndAKeyHandsTheTurnOn() {
        start();
        press(LEFT_SOFT); // Start
        // White's one checker on the bar faces a closed black home board.
        System.arraycopy(board(24, 1, 23, 1, 0, -2, 1, -2, 2, -2, 3, -2, 4, -2, 5, -2, 12, -3), 0, State.points, 0, State.NALLPOINTS);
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
        assertEquals(Game.ST_BLACKS_MOVE, game.gameState);
    }
}
