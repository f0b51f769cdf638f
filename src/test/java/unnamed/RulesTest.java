/*
 * Checks move generation, bearing off, the computer's opening choices and win scoring against a
 * game started once for the class. Each case writes its position straight into the static State
 * arrays through position or openingMove. It then reads the result of GenerateMoves,
 * HumanActionInterpreter, ComputerMover or Game.SetNextPlayerMove. Because these are shared
 * statics, a test that moves the game off its title state puts it back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules that the jobs rest on, on a running game that waits on its title. */
public class RulesTest {

    @BeforeClass
    public static void startPhone() {
        start();
    }

    /**
     * Copies only points.length entries into the shared State.points, so later entries keep
     * whatever an earlier test left there; the dice also go into the static State.dices.
     */
    private static State position(int turn, int die1, int die2, byte[] points) {
        State state = new State();
        System.arraycopy(points, 0, State.points, 0, points.length);
        state.SetWhoseTurn(turn);
        State.dices[0] = (byte) die1;
        State.dices[1] = (byte) die2;
        return state;
    }

    @Test
    public void blackEntersFromTheBarFirstAndPlaysAllFourOfADouble() {
        State state = position(State.BLACK, 4, 4, board(25, 2, 10, -3, 0, 2));
        MoveList moves = state.GenerateMoves();
        assertTrue(moves.nMoves > 0);
        for (int i = 0; i < moves.nMoves; i++) {
            // Each move keeps its single moves in groups of four bytes, from point first and to
            // point second, so indexes 0/1 and 4/5 are the first two; entering on a 4 takes 25 to
            // 20.
            byte[] move = moves.GetMove(i);
            assertEquals(4, moves.NSingleMovesDone(i));
            assertEquals(25, move[0]);
            assertEquals(20, move[1]);
            assertEquals(25, move[4]);
            assertEquals(20, move[5]);
        }
    }

    @Test
    public void aCheckerEnteredOnADoubleMayGoOnWithTheOtherThreeDice() {
        State state = position(State.BLACK, 1, 1, board(25, 1, 27, 13, 15, -1, 2, 15));
        MoveList moves = state.GenerateMoves();
        assertEquals(4, moves.nMoves); // the entered checker plays none to three of the other ones
        // Entering on a 1 goes 25 to 23, and each further 1 steps one point, 23 to 22 to 21 to 20.
        assertArrayEquals(new byte[] { 25, 23, 0, 0, 23, 22, 0, 0, 22, 21, 0, 0, 21, 20, 0, 0 }, moves.GetMove(0));
    }

    @Test
    public void aBlockedEntryLeavesTheOtherDieOrNoMove() {
        State state = position(State.BLACK, 3, 5, board(25, 1, 10, -3, 21, 2));
        MoveList moves = state.GenerateMoves();
        assertTrue(moves.nMoves > 0);
        for (int i = 0; i < moves.nMoves; i++) {
            assertEquals(25, moves.GetMove(i)[0]);
            assertEquals(19, moves.GetMove(i)[1]);
        }
        // Adding 19, 2 to the board leaves neither die an entry, so nothing is generated.
        state = position(State.BLACK, 3, 5, board(25, 1, 10, -3, 21, 2, 19, 2));
        assertEquals(0, state.GenerateMoves().nMoves);
    }

    @Test
    public void theSameSingleMovesInAnotherOrderAreOneMove() {
        State state = position(State.BLACK, 1, 2, board(10, -1, 23, 1));
        MoveList moves = state.GenerateMoves();
        // Playing 1 then 2, or 2 then 1, from 23 is stored once.
        assertEquals(1, moves.nMoves);
    }

    @Test
    public void bearingOffFromTheFarthestPointSpendsTheLargerDie() {
        State state = position(State.WHITE, 2, 6, board(20, 1, 21, 1, 22, 1, 5, -1));
        HumanActionInterpreter person = new HumanActionInterpreter(game());
        assertTrue(person.SetData(state));
        person.Interpret(Game.HA_FIRE); // 20 chosen; the cursor stands on bearing off
        person.Interpret(Game.HA_FIRE);
        // Slot 26 of State.points is where the borne-off white checker is counted.
        assertEquals(1, State.points[26]);
        // The 6 was spent, so the 2 moves 21 or bears off 22.
        assertEquals(2, person.endFrom);
    }

    private static byte[] openingMove(int level, int die1, int die2) {
        State state = new State();
        state.SetInitialPoints();
        state.SetWhoseTurn(State.BLACK);
        State.dices[0] = (byte) die1;
        State.dices[1] = (byte) die2;
        ComputerMover computer = new ComputerMover();
        computer.Init(level, Game.PL_TYPE_HUMAN);
        return computer.MakeMove(state).clone();
    }

    @Test
    public void mediumScoresMovesByItsOwnRulesNotByHard() {
        byte[] medium = openingMove(Game.LVL_MEDIUM, 1, 5);
        byte[] hard = openingMove(Game.LVL_HARD, 1, 5);
        // Both levels start from 12 with the 5; they differ only in the 1, which plays 7 to 6 for
        // medium and from 5 for hard.
        assertEquals(12, medium[0]);
        assertEquals(12, hard[0]);
        assertEquals(7, medium[4]); // the same checker goes on with the 1
        assertEquals(5, hard[4]);
    }

    @Test
    public void aWinCountsAGammonOrBackgammonOrSingleTimesTheCube() {
        Game game = game();
        try {
            game.whiteType = Game.PL_TYPE_HUMAN;
            game.currDoubleVal = 2;
            position(State.WHITE, 1, 2, board(26, 15, 20, -1, 12, -14));
            game.SetNextPlayerMove(State.BLACK, 0);
            assertEquals(6, Game.winValue); // black still in white's home: 3 x 2
            position(State.WHITE, 1, 2, board(26, 15, 27, 1, 12, -14));
            // Game.winValue adds up across calls, so the second win reads 6 plus 1 x 2 = 8.
            game.SetNextPlayerMove(State.BLACK, 0);
            assertEquals(8, Game.winValue); // black has borne off: 1 x 2
        } finally {
            // Puts the shared game back on its title with the cube at 1, so later tests start from
            // there.
            game.gameState = Game.STATE_ADVERTISE;
            game.currDoubleVal = 1;
        }
    }
}
