package unnamed;

/**
 * List of full moves for a backgammon position.
 *
 */
public class MoveList {

    private static final int SM_FROM = 0;
    private static final int SM_TO = 1;
    private static final int SM_CAPTURE = 2;
    private static final int SM_DICE = 3;
    private static final int MAX_NUM_DICE = 4;
    public static final int MAX_MOVES = 100;
    public static final byte EMPTY = -127;

    /**
     * Each full move is four single moves of four bytes (from, to, capture, dice); EMPTY in a from
     * byte ends the full move.
     */
    private byte[] curMove = new byte[MAX_NUM_DICE * 4]; // Current move we build.
    private byte[][] moves = new byte[MAX_MOVES][MAX_NUM_DICE * 4]; // Vector of
    // moves
    // for
    // position.
    public int nMoves; // Number of moves in
    // moves.
    private State state; // State pointer for state class.

    private byte[] p1 = new byte[State.NALLPOINTS]; // Temp positions for
    private byte[] p2 = new byte[State.NALLPOINTS]; // matching move.

    public MoveList() {
        nMoves = 0;

    }

    /**
     * init moves array
     *
     * @param S_state state
     */
    public void Clear(State S_state) {
        state = S_state;
        nMoves = 0;

        // Only the from byte of each single move is reset, since that byte alone marks where a
        // full move ends.
        for (int i = 0; i < (MAX_NUM_DICE * 4); i++)
            curMove[i] = EMPTY;
        for (int i = 0; i < (6 * 10); i++)
            for (int j = 0; j < 4; j++)
                moves[i][j * 4] = (EMPTY);
    }

    /**
     * Both temp boards start from the same State.points, so that they are compared from one
     * position.
     */
    private void SetPoints() {
        for (int i = 0; i < State.NALLPOINTS; i++)
            p1[i] = p2[i] = State.points[i];
    }

    private boolean IsSingleMoveInFullMove(int si, int i) {
        for (int k = 0; k < 4; k++)
            if (IsSingleMoveEqual(k, si, i))
                return true;
        return false;
    }

    private boolean IsSingleMoveEqual(int csi, int si, int i) {
        for (int k = 0; k < 3; k++)
            if (curMove[csi * 4 + k] != moves[i][si * 4 + k])
                return false;
        return true;
    }

    /**
     * Two moves are equal when they reach the same board, so the same single moves played in
     * another order count as one move.
     */
    public boolean IsEqualMove(int i) {
        SetPoints();

        state.DoMove(p1, curMove);
        state.DoMove(p2, moves[i]);

        for (int k = 0; k < State.NALLPOINTS; k++)
            if (p1[k] != p2[k])
                return false;

        return true;
    }

    /**
     * Adds curMove to moves list.
     */
    public void AddMove() {
        // Once MAX_MOVES are stored, further moves are silently dropped.
        if (nMoves == MAX_MOVES)
            return;

        // Check if we have the move in the list already.
        for (int i = 0; i < nMoves; i++)
            if (IsEqualMove(i))
                return;
        // Add move.
        for (int i = 0; i < 16; i++)
            moves[nMoves][i] = curMove[i];

        nMoves++;
    }

    /**
     * Adds move to list at once using single move manipulation functions.
     */
    public void AddMove(int i, int from, int to, int capture, int dice) {
        SetMove(i, from, to, capture, dice);
        AddMove();
    }

    /**
     * Sets a move to curMove this is helper function to set a move directly to
     * curMove.
     *
     * @param i       SingleMove number.
     */
    public void SetMove(int i, int from, int to, int capture, int dice) {
        curMove[i * 4 + SM_FROM] = (byte) from;
        curMove[i * 4 + SM_TO] = (byte) to;
        curMove[i * 4 + SM_CAPTURE] = (byte) capture;
        curMove[i * 4 + SM_DICE] = (byte) dice;
    }

    /**
     * Set move to curMove. This is helper function to set a full move to curMove.
     *
     * @param i    num of single moves
     */
    public void SetMove(int i, byte[] move) {
        // Only the first i single moves are copied; the rest of curMove keeps its old bytes.
        for (int k = 0; k < i; k++)
            for (int m = 0; m < 4; m++)
                curMove[k * 4 + m] = move[k * 4 + m];
    }

    /**
     * helper to copy a full move to a byte array.
     *
     * @param i        Number of the current full move
     * @param moveCopy Array to copy to
     */
    public void CopyMove(int i, byte[] moveCopy) {
        for (int j = 0; j < 16; j++)
            moveCopy[j] = this.moves[i][j];
    }

    /**
     * Delete full move from moves array.
     */
    public void DeleteMove(int i) {
        if (i < 0 || i >= nMoves)
            return;
        for (int j = i; j < nMoves - 1; j++)
            for (int k = 0; k < 16; k++)
                moves[j][k] = moves[j + 1][k];
        nMoves--;
    }

    /**
     * Checks number of single moves done for the Full Move.
     */
    public int NSingleMovesDone(int i) {
        if (i >= nMoves)
            return 0;
        for (int j = 0; j < 4; j++)
            if (moves[i][j * 4] == EMPTY)
                return j;
        return 4;
    }

    /**
     * Switches the moves for other players color. This just changes move
     * positions to other players positions.
     */
    public void SwitchMoves() {
        for (int i = 0; i < nMoves; i++) {
            if (moves[i][0] == EMPTY)
                break;
            for (int j = 0; j < 4; j++) {
                if (moves[i][j * 4] == EMPTY)
                    break;
                // Points 24 and 25 swap with each other; every other from point mirrors to 23 - x,
                // so 0 becomes 23 and 5 becomes 18.
                if (moves[i][j * 4] == State.WHITE_BAR)
                    moves[i][j * 4] = State.BLACK_BAR;
                else if (moves[i][j * 4] == State.BLACK_BAR)
                    moves[i][j * 4] = State.WHITE_BAR;
                else
                    moves[i][j * 4] = (byte) (24 - moves[i][j * 4] - 1);

                // For the to byte, points 26 and 27 swap with each other, and the rest mirror the
                // same way. Capture and dice bytes stay as they are.
                if (moves[i][j * 4 + 1] == State.WHITE_OUT)
                    moves[i][j * 4 + 1] = State.BLACK_OUT;
                else if (moves[i][j * 4 + 1] == State.BLACK_OUT)
                    moves[i][j * 4 + 1] = State.WHITE_OUT;
                else
                    moves[i][j * 4 + 1] = (byte) (24 - moves[i][j * 4 + 1] - 1);
            }
        }
    }

    /**
     * This is the stored array itself, so writing to it changes the list.
     */
    public byte[] GetMove(int i) {
        return moves[i];
    }

    /**
     * Check and validate lengths of moves.
     */
    public void ValidateMovesLength() {
        // Only the longest moves are kept: with lengths 2, 1 and 2, max is 2 and the length 1 move
        // is deleted.
        int max = -1;
        for (int i = 0; i < nMoves; i++) {
            int j;
            for (j = 0; j < MAX_NUM_DICE; j++)
                if (moves[i][j * 4] == EMPTY)
                    break;
            if (j > max)
                max = j;
        }
        for (int i = 0; i < nMoves; i++) {
            int j;
            for (j = 0; j < MAX_NUM_DICE; j++)
                if (moves[i][j * 4] == EMPTY)
                    break;
            if (j < max) {
                DeleteMove(i);
                i--; // Recheck the move shifted into this slot.
            }
        }
    }
}
