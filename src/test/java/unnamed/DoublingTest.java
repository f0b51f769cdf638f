/*
 * Plays one match of 3 against the computer across five tests that share the running game, so
 * scores and cube carry from one test to the next. Each test drives play to white's turn before
 * the roll, then has the computer offer, or the person offer, Double or Resign, and checks the
 * cube, its owner, the state and the scores. Black's 2 from b plus 4 from e ends the match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.Phone.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order fixes the a to e sequence that the carried-over scores and cube depend on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DoublingTest {

    @BeforeClass
    public static void startPhone() {
        start();
        press(LEFT_SOFT); // Start: a match of 3 against the computer
    }

    /** The computer offers the cube after the person's turn, as Game.HumanAction does. */
    private static void computerOffers() {
        untilPersonRolls();
        game().gameState = Game.ST_BLACK_DOUBLES;
    }

    @Test
    public void a_takingTheComputersDoubleGivesTheCubeToThePerson() {
        computerOffers();
        press(LEFT_SOFT);
        assertEquals(2, game().currDoubleVal);
        assertEquals(State.WHITE, Game.currDoubleOwner);
        assertEquals(Game.ST_BLACKS_MOVE, game().gameState);
    }

    @Test
    public void b_droppingItGivesTheComputerTheCubesValue() {
        computerOffers();
        press(RIGHT_SOFT);
        assertEquals(Game.ST_WIN_GAME, game().gameState);
        // Dropping scores the cube's current value for black, the 2 that test a doubled it to.
        assertEquals(2, Game.winValue1);
    }

    @Test
    public void c_theComputerDropsADoubleWhenFarBehind() {
        untilPersonRolls();
        Game.p1Pip = 100;
        // 121 * 5 = 605 is more than 100 * 6 = 600, so the computer drops and white gains the
        // cube's 1.
        Game.p2Pip = 121;
        press(RIGHT_SOFT);
        choose("Double");
        assertEquals(Game.ST_WIN_GAME, game().gameState);
        assertEquals(1, Game.winValue);
    }

    @Test
    public void d_theComputerTakesOtherwiseAndPlayReturnsToTheRoll() {
        untilPersonRolls();
        Game.p1Pip = 100;
        // 120 * 5 = 600 is not more than 600, so the computer takes and play returns to white's
        // roll.
        Game.p2Pip = 120;
        press(RIGHT_SOFT);
        choose("Double");
        assertEquals(2, game().currDoubleVal);
        assertEquals(State.BLACK, Game.currDoubleOwner);
        assertEquals(Game.ST_WHITES_MOVE, game().gameState);
        assertEquals(false, Game.pressleftkey);
    }

    @Test
    public void e_resigningAGammonScoresItTimesTheCube() {
        press(RIGHT_SOFT);
        choose("Resign");
        down(1);
        press(LEFT_SOFT);
        assertSame(canvas().againResume, canvas().currentMenu);
        press(RIGHT_SOFT); // No goes back
        assertSame(canvas().menuresign, canvas().currentMenu);
        press(LEFT_SOFT);
        press(LEFT_SOFT); // Yes
        // Black's 2 from b, plus a gammon (2) times the cube of 2 that d left, gives 6.
        assertEquals(2 + 2 * 2, Game.winValue1);
        waitFor(() -> game().gameState == Game.ST_WIN_GAME1); // 6 of 3: the match is over
    }
}
