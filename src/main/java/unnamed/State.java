/*
 * Keeps a backgammon board, the dice and the side to move in static fields, so every State
 * instance shares one game. It rolls dice, tests whether single moves are legal, applies moves,
 * and lists every legal move combination in a MoveList. Positive point counts are white checkers
 * and negative ones black. Move generation reasons only as white: for black it mirrors the board
 * with SwitchColor, generates, mirrors back and calls SwitchMoves on the list. Applying the first
 * move of a turn also records its endpoints and adjusts pip counters in Game, guarded by tempTo
 * and Game.startm.
 */
package unnamed;

import java.util.Random;

public class State {
	public static final int WHITE = 1;
	public static final int BLACK = 2;
	/**
	 * Indices 0 to 23 are board points; WHITE_BAR, BLACK_BAR, WHITE_OUT and BLACK_OUT are four
	 * extra slots after them, so every board array has NALLPOINTS bytes.
	 */
	public static final byte NNPOINTS = 24;
	public static final byte WHITE_BAR = 24;
	public static final byte BLACK_BAR = 25;
	public static final byte WHITE_OUT = 26;
	public static final byte BLACK_OUT = 27;
	public static final byte NALLPOINTS = 28;
	/**
	 * Offsets inside one 4-byte single-move record: source, target, capture flag and die index. A
	 * full move holds up to four records, 16 bytes, as in tmpMove.
	 */
	private static final int SM_FROM = 0;
	private static final int SM_TO = 1;
	private static final int SM_CAPTURE = 2;
	private static final int SM_DICE = 3;
	private static final byte CAPTURE = 1;
	private static final byte NO_CAPTURE = 0;
	/**
	 * Marks an unused record when stored in its source slot; DoMove skips any record whose first
	 * byte equals this.
	 */
	public static final byte EMPTY = -127;

	public static int selectedTriangle = 0;
	/**
	 * Set by the three-argument DoSingleMove when a move targets an index of NNPOINTS or more.
	 */
	public static boolean movingoutfromboard = false;
	public static boolean movingatblackside = false;

	public static int whoseTurn;
	public static byte[] dices = new byte[2];

	/**
	 * For each point, position of items on that point points[0]--->points[23] for
	 * the other places points[WHITE_BAR]:-- number of white items hit
	 * (captured)points[BLACK_BAR]:-- number of black items hit (captured)
	 * points[WHITE_OUT]:-- number of white items borne off points[BLACK_OUT]:--
	 * number of black items borne off; a positive number is the number of white
	 * items, a negative number is the number of black items
	 */

	public static byte[] points = new byte[NALLPOINTS];

	/**
	 * Both receive a copy of the starting board in SetInitialPoints.
	 */
	public static byte[] tempPoints = new byte[NALLPOINTS];
	public static byte[] undoPoints = new byte[NALLPOINTS];

	/**
	 * Scratch buffer for SwitchColor, so that method is not safe to run on two boards at once.
	 */
	private byte[] tmp = new byte[NALLPOINTS];

	/**
	 * Mirrors the board in place: point i takes the negated count of point 23 - i, and the bar and
	 * borne-off slots swap. For example a white 2 on point 0 becomes a black -2 on point 23.
	 * Applying it twice restores the board.
	 */
	private void SwitchColor(byte[] board) {
		int i;
		for (i = 0; i < NNPOINTS; i++) {
			tmp[i] = (byte) -board[(NNPOINTS - i - 1)];
		}
		tmp[WHITE_BAR] = board[BLACK_BAR];
		tmp[BLACK_BAR] = board[WHITE_BAR];
		tmp[WHITE_OUT] = board[BLACK_OUT];
		tmp[BLACK_OUT] = board[WHITE_OUT];

		for (i = 0; i < NALLPOINTS; i++)
			board[i] = tmp[i];
	}

	/**
	 * Creates a new state.
	 * 
	 */
	public State() {
		// whoseTurn is static, so constructing any State resets the turn for all of them.
		whoseTurn = 0;
	}

	private static Random random = new Random(System.currentTimeMillis());
	static int randomInt;

	/**
	 * Takes the magnitude of a random int before the remainder, so negative draws are folded onto
	 * the positive side; callers add 1 to get a die face.
	 */
	public static int GetNextIntMod6() {
		randomInt = random.nextInt();
		return (randomInt < 0 ? -randomInt : randomInt) % 6;
	}

	public static int GetNextInt(int mod) {
		randomInt = random.nextInt();
		return (randomInt < 0 ? -randomInt : randomInt) % mod;
	}

	public static boolean playstartsound = false;

	/**
	 * Rolls the opening dice and returns true on a tie, meaning roll again. For a roll of 5 and 3
	 * the first die is higher, so white moves first and false is returned; 2 and 6 gives black the
	 * first turn.
	 */
	public boolean SetInitialDices() {

		dices[0] = (byte) (1 + GetNextIntMod6());
		dices[1] = (byte) (1 + GetNextIntMod6());

		playstartsound = true;
		if (dices[0] > dices[1]) {
			whoseTurn = WHITE;
			Game.pressleftkey = true;
			Game.FirstTimeRoll = true;
			return false;
		} else if (dices[0] < dices[1]) {
			whoseTurn = BLACK;
			Game.FirstTimeRoll = true;
			return false;
		}
		return true;

	}

	public void SetDices() {
		dices[0] = (byte) (1 + GetNextIntMod6());
		dices[1] = (byte) (1 + GetNextIntMod6());
	}

	/**
	 * Get initial position on board
	 * 
	 * 
	 */
	public void SetInitialPoints() {
		// Clears all 28 slots, bars and borne-off counts included, before placing 15 checkers per
		// side.
		for (int i = 0; i < points.length; i++) {
			points[i] = 0;
		}
		/* Set initial position */
		points[0] = 2;
		points[5] = -5;
		points[7] = -3;
		points[11] = 5;
		points[12] = -5;
		points[16] = 3;
		points[18] = 5;
		points[23] = -2;

		// The temp and undo boards and the saved pip counts all start equal to the fresh position.
		for (int i = 0; i < tempPoints.length; i++) {
			tempPoints[i] = points[i];
			undoPoints[i] = points[i];

		}
		Game.p1PipSave = Game.p1PipUndo = Game.p1Pip;
		Game.p2PipSave = Game.p2PipUndo = Game.p2Pip;

	}

	/**
	 * Dispatches on the shared whoseTurn and reads the shared board, not a scratch one.
	 */
	public boolean IsBearOff() {
		if (whoseTurn == WHITE)
			return IsBearOffWHITE();
		else
			return IsBearOffBLACK();
	}

	/**
	 * Black may bear off only with an empty black bar and no black checker on points 6 to 23; its
	 * home board is points 0 to 5.
	 */
	public boolean IsBearOffBLACK() {
		int i;
		if (points[BLACK_BAR] != 0)
			return false;
		for (i = NNPOINTS - 1; i > 5; i--) {
			if (points[i] < 0)
				return false;
		}
		return true;

	}

	/**
	 * White's home board is points 18 to 23; any white checker below 18 or on the bar blocks
	 * bearing off.
	 */
	public boolean IsBearOffWHITE() {
		int i;
		if (points[WHITE_BAR] != 0)
			return false;
		for (i = 0; i < 18; i++) {
			if (points[i] > 0)
				return false;
		}
		return true;
	}

	/**
	 * Same test as the public version but on a given array, so generation can check scratch
	 * boards.
	 */
	private boolean IsBearOffWHITE(byte[] points) {
		int i;
		if (points[WHITE_BAR] != 0)
			return false;
		for (i = 0; i < 18; i++) {
			if (points[i] > 0)
				return false;
		}
		return true;

	}

	/**
	 * Order matters: the source must hold a white checker, bar entry needs only a target with at
	 * most one black, and leaving the board needs all white checkers home plus the bear-off rule.
	 * The target is read only for on-board moves, since generators pass WHITE_OUT when the sum
	 * reaches 24.
	 */
	public boolean IsMovePossibleWHITE(int from, int to, int d, byte[] points) {

		if (points[from] <= 0)
			return false;

		if (from == WHITE_BAR) {
			return points[to] >= -1;
		}

		if (to >= NNPOINTS) {
			if (IsBearOffWHITE(points)) {
				return IsValidBearOffMoveWHITE(from, to, d, points);

			}
			return false;
		}

		return points[to] >= -1;
	}

	/**
	 * Only reached with from + d of 24 or more. An exact roll always bears off, e.g. die 3 from
	 * point 21. A larger roll is allowed only if no white checker sits on a home point below from;
	 * die 6 from point 20 needs points 18 and 19 empty.
	 */
	public boolean IsValidBearOffMoveWHITE(int from, int to, int d, byte[] points) {

		int i;
		if (from == 24 - d)
			return true;
		for (i = 18; i < from; i++) {
			if (points[i] > 0)
				return false;
		}
		return true;

	}

	/**
	 * Mirror of the white test, but the bear-off condition is checked on the shared board rather
	 * than the passed array. Generation in this class uses only the white version.
	 */
	public boolean IsMovePossibleBLACK(int from, int to, int d, byte[] points) {
		if (points[from] >= 0)
			return false;

		if (from == BLACK_BAR) {
			return points[to] <= 1;
		}
		if (to < 0) {
			if (IsBearOffBLACK()) {
				return IsValidBearOffMoveBLACK(from, to, d, points);
			}
			return false;
		}
		return points[to] <= 1;
	}

	/**
	 * Black counts downward: an exact roll bears off from point d - 1, e.g. die 4 from point 3;
	 * otherwise home points above from, up to 5, must hold no black checker.
	 */
	public boolean IsValidBearOffMoveBLACK(int from, int to, int d, byte[] points) {

		int i;
		if (from == d - 1)
			return true;
		for (i = 5; i > from; i--) {
			if (points[i] < 0)
				return false;
		}
		return true;

	}

	public void CopyPoints(byte to[]) {
		CopyPoints(points, to);

	}

	private void CopyPoints(byte from[], byte to[]) {
		for (int i = 0; i < NALLPOINTS; i++) {
			to[i] = from[i];
		}

	}

	/**
	 * Lowers the source count first, then on the first move of a white turn records the endpoints
	 * and subtracts the distance from Game.p1Pip. For example 16 to 21 subtracts 5, bearing off
	 * from 20 subtracts 4, and entering from the bar on point 2 subtracts 3.
	 */
	private void DoSingleMoveWHITE(byte[] points, byte from, byte to, byte capture) {

		points[from]--;

		if (tempTo == -1 && WhoseTurn() == WHITE && Game.startm == false) {
			Renderer.who = WHITE;
			tempTo = to;
			Game.startm = true;
			myFrom = from;
			myTo = to;

			undoFrom = from;
			undoTo = to;

			if (to < NNPOINTS && from != WHITE_BAR) {
				Game.p1Pip -= to - from;

			} else if (to == WHITE_OUT) {
				Game.p1Pip -= 24 - from;
			} else if (from == WHITE_BAR) {
				Game.p1Pip -= to + 1;
			}

		}
		if (to >= NNPOINTS) {
			points[WHITE_OUT]++;
			return;
		}

		points[to]++;
		// The target held a single black checker (-1): the first increment empties it and the
		// second leaves one white checker, while the hit checker goes to the black bar. Game.p2Pip
		// is raised by 24 - to only once while isBlackHit is false.
		if (capture == CAPTURE) {
			if (isBlackHit == false && WhoseTurn() == WHITE && Game.startm) {
				isBlackHit = true;

				Game.p2Pip += 24 - to;
			}
			points[BLACK_BAR]++;
			points[to]++;
		}
	}

	/**
	 * Holds -1 until the first move of a turn is recorded; DoSingleMoveWHITE and DoSingleMoveBLACK
	 * test it before recording.
	 */
	public static int tempTo = -1;

	public static boolean isWhiteHit = false;
	public static boolean isBlackHit = false;
	public static boolean undocomppip = false;
	public static boolean AIfirstMove = false;
	public static int myFrom = -1;
	public static int myTo = -1;

	public static int undoFrom = -1;
	public static int undoTo = -1;

	/**
	 * Black checkers on points are negative but the black bar holds a positive count, so leaving
	 * the bar decrements while leaving a point increments toward zero.
	 */
	private void DoSingleMoveBLACK(byte[] points, byte from, byte to, byte capture) {

		if (from == BLACK_BAR) {
			points[from]--;
		} else {
			points[from]++;
		}

		if (tempTo == -1 && WhoseTurn() == BLACK && Game.startm == false && (AIfirstMove || GamePlay.playerSelected)) {
			Renderer.who = BLACK;
			tempTo = to;
			Game.startm = true;
			myFrom = from;
			myTo = to;

			undoFrom = from;
			undoTo = to;

			// Black moves toward point 0: 12 to 7 subtracts 5, bearing off from point 3 subtracts
			// 4, entering from the bar on point 20 subtracts 4.
			if (to < NNPOINTS && from != BLACK_BAR) {
				Game.p2Pip -= from - to;

			} else if (to == BLACK_OUT) {
				Game.p2Pip -= from + 1;
			} else if (from == BLACK_BAR) {
				Game.p2Pip -= 24 - to;
			}

		}

		// Targets below 0, WHITE_BAR or BLACK_OUT all count as borne off for black.
		if (to < 0 || to == WHITE_BAR || to == BLACK_OUT) {
			points[BLACK_OUT]++;
			return;
		}

		points[to]--;
		// A lone white checker (+1) is hit by two decrements, ending at -1, and goes to the white
		// bar, adding to + 1 to Game.p1Pip once per isWhiteHit.
		if (capture == CAPTURE) {
			if (isWhiteHit == false && WhoseTurn() == BLACK && Game.startm) {
				isWhiteHit = true;
				Game.p1Pip += to + 1;
			}

			points[WHITE_BAR]++;
			points[to]--;
		}

	}

	/**
	 * Applies up to four records in order, dispatching each on whoseTurn; earlier records change
	 * the board later ones see.
	 */
	public void DoMove(byte[] points, byte[] move) {
		int i;
		for (i = 0; i < 4; i++) {
			if (move[4 * i] != EMPTY) {
				if (whoseTurn == WHITE)
					DoSingleMoveWHITE(points, move[4 * i + SM_FROM], move[4 * i + SM_TO], move[4 * i + SM_CAPTURE]);
				else
					DoSingleMoveBLACK(points, move[4 * i + SM_FROM], move[4 * i + SM_TO], move[4 * i + SM_CAPTURE]);
			}
		}
	}

	public void DoSingleMove(byte from, byte to, byte capture, byte[] points) {
		if (whoseTurn == WHITE)
			DoSingleMoveWHITE(points, from, to, capture);
		else
			DoSingleMoveBLACK(points, from, to, capture);
	}

	/**
	 * Works on the shared board and flags moves off the board; for black only targets of 24 or
	 * more set the flags, and movingatblackside tells the two sides apart.
	 */
	public void DoSingleMove(byte from, byte to, byte capture) {
		if (whoseTurn == WHITE) {
			if (to >= NNPOINTS) {
				movingoutfromboard = true;
				movingatblackside = false;
			}
			DoSingleMoveWHITE(points, from, to, capture);
		} else {
			if (to >= NNPOINTS) {
				movingoutfromboard = true;
				movingatblackside = true;
			}
			DoSingleMoveBLACK(points, from, to, capture);
		}
	}

	/**
	 * Like DoMove but always as white, for use on mirrored scratch boards during generation.
	 */
	private void DoMoveWHITE(byte[] points, byte[] move) {
		int i;
		for (i = 0; i < 4; i++) {
			if (move[4 * i] != EMPTY) {
				DoSingleMoveWHITE(points, move[4 * i + SM_FROM], move[4 * i + SM_TO], move[4 * i + SM_CAPTURE]);
			}
		}
	}

	/**
	 * Die values still to play: the two dice, or four copies for doubles, with n_singleMove giving
	 * the count.
	 */
	byte[] singleMove = { 0, 0, 0, 0 };
	byte n_singleMove = 0;

	/**
	 * Scratch boards, one per nesting level of generation, so each level can restore its board
	 * from the one above.
	 */
	byte[] p1 = new byte[NALLPOINTS];
	byte[] p2 = new byte[NALLPOINTS];
	byte[] p3 = new byte[NALLPOINTS];
	byte[] p4 = new byte[NALLPOINTS];

	/**
	 * Reused on each call: GenerateMoves clears it and returns this same instance.
	 */
	MoveList moveList = new MoveList();

	/**
	 * Works on a white-relative copy p1 and first enters checkers from the bar on p2. If bar entry
	 * is incomplete, the list keeps only the partial entries. With no bar entries, generators are
	 * tried from most dice used to fewest, falling back only when none fits; with entries, each
	 * partial move is extended by the dice it has left. For doubles with one checker entered,
	 * singleMoved is 1 and three dice remain.
	 */
	public MoveList GenerateMoves() {
		int singleMoved = 0;
		boolean was1, was2, was3, was4;
		was1 = was2 = was3 = was4 = false;
		int i;
		moveList.Clear(this);

		if (dices[0] != dices[1]) {
			n_singleMove = 2;
			singleMove[0] = dices[0];
			singleMove[1] = dices[1];
		} else {
			n_singleMove = 4;
			for (i = 0; i < 4; i++)
				singleMove[i] = dices[0];
		}

		CopyPoints(points, p1);
		if (whoseTurn == BLACK)
			SwitchColor(p1);
		CopyPoints(p1, p2);
		if (HandleBarWHITE(p2)) {

			if (moveList.nMoves == 0) {
				if (n_singleMove == 2) {
					if (Generate2Moves(p1, p2) == false)
						Generate1Move(p1);
				} else if (n_singleMove == 4) {
					if (Generate4Moves(p1, p2, p3, p4) == false) {
						if (Generate3Moves(p1, p2, p3) == false) {
							if (Generate2Moves(p1, p2) == false) {
								Generate1Move(p1);
							}
						}
					}
				}
			} else {
				for (i = 0; i < moveList.nMoves; i++) {
					CopyPoints(p1, p2);
					singleMoved = moveList.NSingleMovesDone(i);
					if (n_singleMove - singleMoved != 0) {
						if (n_singleMove - singleMoved == 1)
							Generate1Move(i, singleMoved, p2);
						else if (n_singleMove - singleMoved == 2) {
							if (Generate2Moves(i, singleMoved, p2, p3) == false)
								Generate1Move(i, singleMoved, p2);
						} else if (n_singleMove - singleMoved == 3) {
							if (Generate3Moves(i, singleMoved, p2, p3, p4) == false) {
								if (Generate2Moves(i, singleMoved, p2, p3) == false) {
									Generate1Move(i, singleMoved, p2);
								}
							}
						}
					}
				}
				moveList.ValidateMovesLength();
			}
		}
		// Restores p1 to black's orientation; SwitchMoves runs only on a black turn.
		if (whoseTurn == BLACK) {
			SwitchColor(p1);
			moveList.SwitchMoves();
		}
		return moveList;

	}

	/**
	 * Tries both die orders: first die then second, and second then first. Each first move is
	 * applied to a fresh copy, and every legal second move on that copy adds a pair with die
	 * indices 0/1 or 1/0. The result says whether any full pair exists, which decides the fallback
	 * to one move.
	 */
	private boolean Generate2Moves(byte[] points, byte[] tmp) {
		int i, j;
		boolean wasCapture;
		byte to0, to1;
		boolean bothMovesDone = false;
		for (i = 0; i < NNPOINTS; i++) {

			CopyPoints(points, tmp);
			to0 = (byte) (i + singleMove[0]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[0], tmp)) {
				wasCapture = IsCaptureWHITE(to0, tmp);
				DoSingleMoveWHITE(tmp, (byte) i, to0, (byte) (wasCapture ? CAPTURE : NO_CAPTURE));
				for (j = 0; j < NNPOINTS; j++) {
					to1 = (byte) (j + singleMove[1]);
					if (to1 >= NNPOINTS)
						to1 = WHITE_OUT;
					if (IsMovePossibleWHITE(j, to1, singleMove[1], tmp)) {
						moveList.SetMove(0, i, to0, wasCapture ? CAPTURE : NO_CAPTURE, 0);
						moveList.AddMove(1, j, to1, IsCaptureWHITE(to1, tmp) ? CAPTURE : NO_CAPTURE, 1);
						bothMovesDone = true;
					}
				}
			}
			CopyPoints(points, tmp);
			to0 = (byte) (i + singleMove[1]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[1], tmp)) {
				wasCapture = IsCaptureWHITE(to0, tmp);
				DoSingleMoveWHITE(tmp, (byte) i, to0, (byte) (wasCapture ? CAPTURE : NO_CAPTURE));
				for (j = 0; j < NNPOINTS; j++) {
					to1 = (byte) (j + singleMove[0]);
					if (to1 >= NNPOINTS)
						to1 = WHITE_OUT;
					if (IsMovePossibleWHITE(j, to1, singleMove[0], tmp)) {
						moveList.SetMove(0, i, to0, wasCapture ? CAPTURE : NO_CAPTURE, 1);
						moveList.AddMove(1, j, to1, IsCaptureWHITE(to1, tmp) ? CAPTURE : NO_CAPTURE, 0);
						bothMovesDone = true;
					}
				}
			}

		}
		return bothMovesDone;
	}

	/**
	 * Fallback when no two-die play exists: lists every legal single move, trying the second die
	 * only when the dice differ.
	 */
	private boolean Generate1Move(byte[] points) {
		int i;
		byte to0;
		boolean was = false;
		for (i = 0; i < NNPOINTS; i++) {
			to0 = (byte) (i + singleMove[0]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[0], points)) {
				moveList.AddMove(0, i, to0, IsCaptureWHITE(to0, points) ? CAPTURE : NO_CAPTURE, 0);
				was = true;
			}
			if (dices[0] != dices[1]) {
				to0 = (byte) (i + singleMove[1]);
				if (to0 >= NNPOINTS)
					to0 = WHITE_OUT;
				if (IsMovePossibleWHITE(i, to0, singleMove[1], points)) {
					moveList.AddMove(0, i, to0, IsCaptureWHITE(to0, points) ? CAPTURE : NO_CAPTURE, 1);
					was = true;
				}
			}
		}
		return was;

	}

	private byte[] tmpMove = new byte[16];

	/**
	 * Replays partial move mi on points, then appends each legal final move after copying the
	 * prefix in with SetMove.
	 */
	private void Generate1Move(int mi, int singleMoved, byte[] points) {
		int i;
		byte to0;
		boolean was = false;
		moveList.CopyMove(mi, tmpMove);
		DoMoveWHITE(points, tmpMove);
		int dice;
		// with one move done, use the die that move did not use
		if (singleMoved == 1)
			dice = tmpMove[SM_DICE] == 0 ? 1 : 0;
		else
			dice = 0;
		for (i = 0; i < NNPOINTS; i++) {
			to0 = (byte) (i + singleMove[dice]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[dice], points)) {
				moveList.SetMove(singleMoved, tmpMove);
				moveList.AddMove(singleMoved, i, to0, IsCaptureWHITE(to0, points) ? CAPTURE : NO_CAPTURE, dice);
				was = true;
			}
		}
	}

	// Extends move mi (with singleMoved moves already done) by two more moves
	private boolean Generate2Moves(int mi, int singleMoved, byte[] points, byte[] tmp) {
		int i, j;
		byte to0, to1;
		boolean wasCapture;
		boolean was = false;
		moveList.CopyMove(mi, tmpMove);

		DoMoveWHITE(points, tmpMove);

		for (i = 0; i < NNPOINTS; i++) {

			CopyPoints(points, tmp);
			to0 = (byte) (i + singleMove[0]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			// Legality of the first step is checked on points, which tmp has just been copied
			// from, so both hold the same board here.
			if (IsMovePossibleWHITE(i, to0, singleMove[0], points)) {
				wasCapture = IsCaptureWHITE(to0, tmp);
				DoSingleMoveWHITE(tmp, (byte) i, to0, (byte) (wasCapture ? CAPTURE : NO_CAPTURE));
				for (j = 0; j < NNPOINTS; j++) {
					to1 = (byte) (j + singleMove[1]);
					if (to1 >= NNPOINTS)
						to1 = WHITE_OUT;
					if (IsMovePossibleWHITE(j, to1, singleMove[1], tmp)) {
						moveList.SetMove(singleMoved, tmpMove);
						moveList.SetMove(singleMoved, i, to0, wasCapture ? CAPTURE : NO_CAPTURE, 0);
						moveList.AddMove(singleMoved + 1, j, to1, IsCaptureWHITE(to1, tmp) ? CAPTURE : NO_CAPTURE, 0);
						was = true;
					}
				}
			}
		}
		return was;
	}

	/**
	 * Rebuilds tmp from points plus the partial move on every outer pass, since the inner steps
	 * change it. All three steps use singleMove[0]; it is reached only with doubles, where all
	 * entries are equal.
	 */
	private boolean Generate3Moves(int mi, int singleMoved, byte[] points, byte[] tmp, byte[] tmp1) {
		int i, j, k;
		boolean wasCapture1, wasCapture2, wasCapture3;
		byte to0, to1, to2;
		boolean was = false;

		moveList.CopyMove(mi, tmpMove);
		for (i = 0; i < NNPOINTS; i++) {

			CopyPoints(points, tmp);
			DoMoveWHITE(tmp, tmpMove);
			to0 = (byte) (i + singleMove[0]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[0], tmp)) {
				wasCapture1 = IsCaptureWHITE(to0, tmp);
				DoSingleMoveWHITE(tmp, (byte) i, to0, (byte) (wasCapture1 ? CAPTURE : NO_CAPTURE));
				for (j = 0; j < NNPOINTS; j++) {
					CopyPoints(tmp, tmp1);
					to1 = (byte) (j + singleMove[0]);
					if (to1 >= NNPOINTS)
						to1 = WHITE_OUT;
					if (IsMovePossibleWHITE(j, to1, singleMove[0], tmp1)) {
						wasCapture2 = IsCaptureWHITE(to1, tmp1);
						DoSingleMoveWHITE(tmp1, (byte) j, to1, (byte) (wasCapture2 ? CAPTURE : NO_CAPTURE));
						for (k = 0; k < NNPOINTS; k++) {
							to2 = (byte) (k + singleMove[0]);
							if (to2 >= NNPOINTS)
								to2 = WHITE_OUT;
							if (IsMovePossibleWHITE(k, to2, singleMove[0], tmp1)) {
								moveList.SetMove(singleMoved, tmpMove);
								moveList.SetMove(singleMoved, i, to0, wasCapture1 ? CAPTURE : NO_CAPTURE,
										0);
								moveList
										.SetMove(singleMoved + 1, j, to1, wasCapture2 ? CAPTURE : NO_CAPTURE,
												0);
								moveList.AddMove(singleMoved + 2, k, to2,
										IsCaptureWHITE(to2, tmp1) ? CAPTURE : NO_CAPTURE, 0);
								was = true;
							}
						}
					}
				}
			}

		}
		return was;
	}

	// Four moves generation
	private boolean Generate4Moves(byte[] points, byte[] tmp, byte[] tmp1, byte[] tmp2) {
		int i, j, k, l;
		boolean wasCapture1, wasCapture2, wasCapture3;
		byte to0, to1, to2, to3;
		boolean was = false;

		for (i = 0; i < NNPOINTS; i++) {

			CopyPoints(points, tmp);
			to0 = (byte) (i + singleMove[0]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[0], tmp)) {
				wasCapture1 = IsCaptureWHITE(to0, tmp);
				DoSingleMoveWHITE(tmp, (byte) i, to0, (byte) (wasCapture1 ? CAPTURE : NO_CAPTURE));
				for (j = 0; j < NNPOINTS; j++) {
					CopyPoints(tmp, tmp1);
					to1 = (byte) (j + singleMove[1]);
					if (to1 >= NNPOINTS)
						to1 = WHITE_OUT;
					if (IsMovePossibleWHITE(j, to1, singleMove[1], tmp1)) {
						wasCapture2 = IsCaptureWHITE(to1, tmp1);
						DoSingleMoveWHITE(tmp1, (byte) j, to1, (byte) (wasCapture2 ? CAPTURE : NO_CAPTURE));
						for (k = 0; k < NNPOINTS; k++) {
							CopyPoints(tmp1, tmp2);
							to2 = (byte) (k + singleMove[1]);
							if (to2 >= NNPOINTS)
								to2 = WHITE_OUT;
							if (IsMovePossibleWHITE(k, to2, singleMove[1], tmp2)) {
								wasCapture3 = IsCaptureWHITE(to2, tmp2);
								DoSingleMoveWHITE(tmp2, (byte) k, to2, (byte) (wasCapture3 ? CAPTURE : NO_CAPTURE));
								for (l = 0; l < NNPOINTS; l++) {
									to3 = (byte) (l + singleMove[1]);
									if (to3 >= NNPOINTS)
										to3 = WHITE_OUT;
									if (IsMovePossibleWHITE(l, to3, singleMove[1], tmp2)) {
										moveList.SetMove(0, i, to0, wasCapture1 ? CAPTURE : NO_CAPTURE,
												0);
										moveList.SetMove(1, j, to1, wasCapture2 ? CAPTURE : NO_CAPTURE,
												0);
										moveList.SetMove(2, k, to2, wasCapture3 ? CAPTURE : NO_CAPTURE,
												0);
										moveList.AddMove(3, l, to3,
												IsCaptureWHITE(to3, tmp2) ? CAPTURE : NO_CAPTURE, 0);
										was = true;
									}
								}
							}
						}
					}
				}
			}
		}

		return was;
	}

	// Three moves generation
	private boolean Generate3Moves(byte[] points, byte[] tmp, byte[] tmp1) {
		int i, j, k;
		boolean wasCapture1, wasCapture2, wasCapture3;
		byte to0, to1, to2;
		boolean was = false;
		for (i = 0; i < NNPOINTS; i++) {

			CopyPoints(points, tmp);
			to0 = (byte) (i + singleMove[0]);
			if (to0 >= NNPOINTS)
				to0 = WHITE_OUT;
			if (IsMovePossibleWHITE(i, to0, singleMove[0], tmp)) {
				wasCapture1 = IsCaptureWHITE(to0, tmp);
				DoSingleMoveWHITE(tmp, (byte) i, to0, (byte) (wasCapture1 ? CAPTURE : NO_CAPTURE));
				for (j = 0; j < NNPOINTS; j++) {
					CopyPoints(tmp, tmp1);
					to1 = (byte) (j + singleMove[1]);
					if (to1 >= NNPOINTS)
						to1 = WHITE_OUT;
					if (IsMovePossibleWHITE(j, to1, singleMove[1], tmp1)) {
						wasCapture2 = IsCaptureWHITE(to1, tmp1);
						DoSingleMoveWHITE(tmp1, (byte) j, to1, (byte) (wasCapture2 ? CAPTURE : NO_CAPTURE));
						for (k = 0; k < NNPOINTS; k++) {
							to2 = (byte) (k + singleMove[1]);
							if (to2 >= NNPOINTS)
								to2 = WHITE_OUT;
							if (IsMovePossibleWHITE(k, to2, singleMove[1], tmp1)) {
								moveList.SetMove(0, i, to0, wasCapture1 ? CAPTURE : NO_CAPTURE,
										0);
								moveList.SetMove(1, j, to1, wasCapture2 ? CAPTURE : NO_CAPTURE,
										0);
								moveList.AddMove(2, k, to2,
										IsCaptureWHITE(to2, tmp1) ? CAPTURE : NO_CAPTURE, 0);
								was = true;
							}
						}
					}
				}
			}
		}

		return was;
	}

	/**
	 * Returns true with an empty bar. A die d enters on point d - 1, so die 3 enters on point 2,
	 * with a capture when that point holds exactly one black. With one checker and distinct dice,
	 * each die is a separate one-step alternative and the board is not changed. Otherwise checkers
	 * enter greedily die by die, applied to the board so later dice see them, forming one combined
	 * move. Two on the bar with only the 5 of 5-3 entering leaves bar at 1 and returns false.
	 */
	private boolean HandleBarWHITE(byte[] points) {
		boolean was = false;
		int bar, i, j;
		if ((bar = points[WHITE_BAR]) == 0)
			return true;
		if (bar == 1 && dices[0] != dices[1]) {
			if (IsMovePossibleWHITE(WHITE_BAR, singleMove[0] - 1, singleMove[0], points)) {
				moveList.AddMove(0, WHITE_BAR, singleMove[0] - 1,
						points[singleMove[0] - 1] == -1 ? 1 : 0, 0);
				bar--;
			}
			if (IsMovePossibleWHITE(WHITE_BAR, singleMove[1] - 1, singleMove[1], points)) {
				moveList.AddMove(0, WHITE_BAR, singleMove[1] - 1,
						points[singleMove[1] - 1] == -1 ? 1 : 0, 1);
				bar--;
			}
		} else {
			j = 0;
			for (i = 0; i < n_singleMove && bar > 0; i++) {
				if (IsMovePossibleWHITE(WHITE_BAR, singleMove[i] - 1, singleMove[i], points)) {
					moveList.SetMove(j, WHITE_BAR, singleMove[i] - 1,
							points[singleMove[i] - 1] == -1 ? 1 : 0, 0);
					bar--;
					DoSingleMoveWHITE(points, WHITE_BAR, (byte) (singleMove[i] - 1),
							(byte) (points[singleMove[i] - 1] == -1 ? 1 : 0));
					j++;
					was = true;
				}
			}
			if (was)
				moveList.AddMove();
		}

		return bar <= 0;

	}

	/**
	 * A hit needs exactly one opposing checker on the point.
	 */
	public boolean IsCapture(int i, byte[] points, int color) {
		if (color == WHITE)
			return points[i] == -1;

		return points[i] == 1;
	}

	private boolean IsCaptureWHITE(int i, byte[] points) {
		return points[i] == -1;
	}

	/**
	 * Returns the bar index when the color has checkers there, else the lowest-numbered point
	 * holding its checkers, and 0 when none are found.
	 */
	public int GetFirstPoint(int color) {
		int i;
		if (color == WHITE) {
			if (points[WHITE_BAR] > 0)
				return WHITE_BAR;
			for (i = 0; i < NNPOINTS; i++) {
				if (points[i] > 0)
					return i;
			}
		} else {
			if (points[BLACK_BAR] > 0)
				return BLACK_BAR;
			for (i = 0; i < NNPOINTS; i++) {
				if (points[i] < 0)
					return i;
			}
		}
		return 0;
	}

	/**
	 * 
	 * 
	 * @return the color of the item whose is the turn. Currently State.WHITE or
	 *         State.BLACK.
	 */
	public int WhoseTurn() {
		return whoseTurn;
	}

	/**
	 * 
	 * 
	 * @param color the color of the item whose is the turn. Currently State.WHITE or
	 *          State.BLACK.
	 */
	public void SetWhoseTurn(int color) {
		whoseTurn = color;
	}

	/**
	 * A color wins when it has no checkers left on the points or its bar while the other side
	 * still has some; borne-off counts are not read.
	 */
	public boolean IsWin(int color) {
		boolean wasBlack, wasWhite;
		wasBlack = wasWhite = false;
		int i;
		for (i = 0; i < NNPOINTS; i++) {
			if (points[i] > 0)
				wasWhite = true;
			else if (points[i] < 0)
				wasBlack = true;
		}
		if (points[WHITE_BAR] > 0)
			wasWhite = true;
		if (points[BLACK_BAR] > 0)
			wasBlack = true;
		if (color == WHITE)
			return wasBlack && !wasWhite;
		else
			return !wasBlack && wasWhite;

	}

	/**
	 * Derives the die from a move. White moves up, so 5 to 9 is 4 and bar entry on point 2 is 3.
	 * Black moves down, entering from the bar on point 20 with a 4. Off-board moves use 24 - from
	 * for white and from + 1 for black, so white bearing off from 20 used a 4.
	 */
	public int GetDice(int from, int to) {
		int dice;
		if (to >= 0 && to < NNPOINTS)
			if (whoseTurn == WHITE) {
				if (from == WHITE_BAR)
					dice = to + 1;
				else
					dice = to - from;
			} else {
				if (from == BLACK_BAR)
					dice = NNPOINTS - to;
				else
					dice = from - to;
			}
		else if (whoseTurn == WHITE)
			dice = NNPOINTS - from;
		else
			dice = from + 1;
		return dice;
	}

	/**
	 * Counts checkers on the points and bar only, not borne-off ones; black sums negatives and
	 * then negates.
	 */
	public static int GetNumPoints(byte[] points, int color) {
		int n = 0;
		int i;
		if (color == WHITE) {
			for (i = 0; i < NNPOINTS; i++) {
				if (points[i] > 0)
					n += points[i];
			}
			n += points[WHITE_BAR];
		} else {
			for (i = 0; i < NNPOINTS; i++) {
				if (points[i] < 0)
					n += points[i];
			}
			n = -n;
			n += points[BLACK_BAR];
		}
		return n;
	}

	/**
	 * White on point i needs 24 - i pips, black needs i + 1, and a bar checker 24. The opening
	 * white position gives 2*24 + 5*13 + 3*8 + 5*6 = 167.
	 */
	public static int GetPipCount(byte[] points, int color) {
		int count = 0;
		int i;
		if (color == WHITE) {
			for (i = 0; i < NNPOINTS; i++) {
				if (points[i] > 0)
					count += (24 - i) * points[i];
			}
			count += points[WHITE_BAR] * 24;
		} else {

			for (i = 0; i < NNPOINTS; i++) {
				if (points[i] < 0)
					count += -(i + 1) * points[i];

			}
			count += points[BLACK_BAR] * 24;

		}
		return count;
	}

	/**
	 * Same weights as GetPipCount but only for checkers outside the home board: white points 0 to
	 * 17, black points 6 to 23.
	 */
	public static int GetOuterBoardPipCount(byte[] points, int color) {
		int count = 0;
		int i;
		if (color == WHITE) {
			for (i = 0; i < 18; i++) {
				if (points[i] > 0)
					count += (24 - i) * points[i];

			}
		} else {

			for (i = 6; i < NNPOINTS; i++) {
				if (points[i] < 0)
					count += -(i + 1) * points[i];

			}

		}
		return count;
	}

	/**
	 * Distance for checkers to reach their own home half: white on point i below 12 counts 12 - i,
	 * so point 0 counts 12; black on point i from 12 counts i - 11.
	 */
	public static int GetHalfBoardPipCount(byte[] points, int color) {
		int count = 0;
		int i;
		if (color == WHITE) {
			for (i = 0; i < 12; i++) {
				if (points[i] > 0)
					count += (12 - i) * points[i];

			}
		} else {

			for (i = 12; i < NNPOINTS; i++) {
				if (points[i] < 0)
					count += -(i - 11) * points[i];
			}

		}
		return count;
	}

	/**
	 * True when both bars are empty and the lowest white point lies above the highest black one,
	 * e.g. white from 13 up and black at 10 or below. The defaults 24 and 0 make a side with no
	 * checkers on the board count as separated, unless white sits on point 0.
	 */
	public static boolean AreSeparated(byte[] points) {
		int i = 0;

		int white = NNPOINTS, black = 0;

		if (points[WHITE_BAR] > 0 || points[BLACK_BAR] > 0) {

			return false;
		}
		for (i = 0; i < NNPOINTS; i++) {
			if (points[i] > 0) {
				white = i;
				break;
			}
		}
		for (i = NNPOINTS - 1; i >= 0; i--) {
			if (points[i] < 0) {
				black = i;
				break;
			}
		}
		if (white > black)
			return true;
		else
			return false;
	}

}
