/*
 * Chooses one move for the computer player from the legal moves that State generates. Init fixes
 * the level and color, and each MakeMove call regenerates moveList and returns one of its entries.
 * The easy level picks a random index. The other levels sort the board into bear-off, race or
 * contact play, then let ChooseMoveH apply every candidate to a scratch board and keep the lowest
 * score. On these boards this color's checkers count as positive on points 0..23 for white and
 * negative for black.
 */
package unnamed;

public class ComputerMover {
	private MoveList moveList;
	private byte[] move = new byte[16];

	private int level;
	private int color;
	private int[] movesValue = new int[100];
	/**
	 * Snapshot of the live board, used only to decide which scoring mode applies.
	 */
	private byte[] curPoints = new byte[State.NALLPOINTS];
	/**
	 * Scratch board, overwritten for each candidate move in ChooseMoveH.
	 */
	private byte[] position = new byte[State.NALLPOINTS];
	private State state;
	/**
	 * Counts MakeMove calls since the last Init.
	 */
	private int moveNumber;
	
	public final static int MT_BEAROFF = 1;
	public final static int MT_FASTTOBEAROFF = 2;
	public final static int MT_FROMSTATISTICS = 3;
	
	public static int MIN = -1000;
	/**
	 * ChooseMoveH starts its running minimum here, so if every candidate scores MAX or more, index
	 * 0 is returned.
	 */
	public static int MAX = 1000;
	
	public void Init(int newLevel, int newColor)
	{
		level = newLevel;
		color = newColor;
		moveNumber = 0;
	}
	
	/**
	 * Returns null when there are no legal moves; any level other than easy or medium is played as
	 * hard.
	 */
	public byte[] MakeMove(State newState)
	{
		state = newState;
		
		moveNumber++;
		ClearMove();
		// The index returned by Easy, Medium or Hard refers to this freshly generated list.
		moveList = state.GenerateMoves();

		if(moveList.nMoves>0)
		{
			switch(level)
			{
				case Game.LVL_EASY:
					return moveList.GetMove(Easy());
				case Game.LVL_MEDIUM:
					return moveList.GetMove(Medium());
				default:
					return moveList.GetMove(Hard());
			}
		}
		
		return null;
	}
	
	private void ClearMove()
	{
		// All 16 slots are reset to EMPTY before each new move.
		for(int i=0; i<16; i++)
			move[i] = MoveList.EMPTY;
	}
	
	/*
	 * **************************************************************************
	 * 
	 * Easy AI level
	 * 
	 * **************************************************************************
	 */
	
	private int Easy()
	{
		State.AIfirstMove = true;
		// Uniform random index in 0..nMoves-1; the flag is set just as ChooseMoveH sets it.
		return State.GetNextInt(moveList.nMoves);
	}
	
	/*
	 * **************************************************************************
	 * 
	 * Medium AI level
	 * 
	 * **************************************************************************
	 */
	
	private int Medium()
	{
		// copy current position
		state.CopyPoints(curPoints);
		// pick the evaluation strategy
		int moveType = (State.AreSeparated(curPoints) ?
			(state.IsBearOff()?MT_BEAROFF:MT_FASTTOBEAROFF) : MT_FROMSTATISTICS);
		// Uses ChooseMoveH, which scores by GetStatisticsM at this level.
		return ChooseMoveH(moveType);
	}

	/**
	 * Scores this color's board from counts over points 0..23: single checkers, points holding two
	 * or more, stacks above five and checkers on the enemy bar. For white with 3 made points, 2
	 * blots and 1 on the black bar, the constant part is 30-20+12=22. The result is negated so
	 * that ChooseMoveH's minimum favours the highest value.
	 */
	private int GetStatisticsM(byte[] position, int color)
	{
		int nSecured = 0;
		int nBlots = 0;
		int nTooMuch = 0;
		int nOnEnemyBar = 0;

		if (color == State.WHITE) {
		for(int i=0;i<24;i++) {
		  if (position[i]==1) nBlots++;
		  if (position[i]>5) nTooMuch++;
		  if (position[i]>1) nSecured++;
		}
		nOnEnemyBar = position[State.BLACK_BAR];
		}
		else {
		for(int i=0;i<24;i++) {
		  if (position[i]==-1) nBlots++;
		  if (position[i]<-1) nSecured++;
		  if (position[i]<-5) nTooMuch++;
		}
		nOnEnemyBar = position[State.WHITE_BAR];
		}

		int value = 0;
		// const. evaluation
		value += nSecured * 10;
		value -= nBlots * 10;
		value -= nTooMuch * 6;
		value += nOnEnemyBar * 12;
	
		int enemyAdvance = GetEnemyAdvance(position,color);
		int good = 30; // bonus for having 2 or more crossed
		int bad = 2; // penalty for single checkers
		int medium = 0; 
		// there is some very basic defence theory here..
		if (enemyAdvance==8) {	
			// Eight enemy checkers on this side gives a medium bonus of 20 for a lone checker on
			// the guarded points.
			good = 30; bad = 2; medium = 20;
		}
		else if ((enemyAdvance>8) && enemyAdvance<10) {
			// Only an advance of exactly 9 reaches this branch.
			bad = 5; good = 30; medium = 5;
		}
		else if (enemyAdvance>=10) {
			// From 10 upward, the bonus for made points is dropped and lone checkers cost 15 per
			// pip.
			good = 0; bad = 15; medium = 0;
		}

		value -= GetPipsOnEnemyHomeBoardPenaltyM(position, color, bad, good, medium);

		return -value;		// minimize enemy's statistics
	}

	/**
	 * Weights this color's checkers in the first four points by distance; for white, 2 checkers on
	 * point 1 with bad=2 add 2*3*2=12, and a made point 3 or 4 subtracts good or good+1.
	 */
	private int GetPipsOnEnemyHomeBoardPenaltyM(byte[] position, int color, int bad, int good, int medium)
	{
	  int penalty = 0;
	  // for black
	  if (color == State.WHITE) {
		// penalize checkers on white's homeboard
		for (int i=0;i<4;i++) {
		 if (position[i]>0) {
		   int distance = 4-i;
		   penalty += position[i]*distance*bad;
		  }
		}
		if (position[3]>=2) penalty-=good;
		if (position[4]>=2) penalty-=good+1;
		if (position[3]==1) penalty-=medium;
		if (position[4]==1) penalty-=medium+1;
	  }
	  // for white
	  else {
		for (int i=20;i<24;i++) {
		 if (position[i]<0) {
		   // Gives i-19, so point 20 weighs 1 and point 23 weighs 4.
		   int distance = 4-(24-i-1);
		   penalty += position[i]*distance*bad;
		   
		  }
		}
		if (position[20]>=2) penalty-=good;
		if (position[19]>=2) penalty-=good+1;
		if (position[20]==1) penalty-=medium;
		if (position[19]==1) penalty-=medium+1;
	  }
	  
	  return -penalty;
	}
	
	/*
	 * **************************************************************************
	 * 
	 * Hard AI level
	 * 
	 * **************************************************************************
	 */
	private int Hard()
	{
		// copy current position
		state.CopyPoints(curPoints);
		// pick the evaluation strategy
		int moveType = (State.AreSeparated(curPoints) ?
			(state.IsBearOff()?MT_BEAROFF:MT_FASTTOBEAROFF) :
			MT_FROMSTATISTICS);

		return ChooseMoveH(moveType);
	}

	/**
	 * A strict less-than keeps the earliest of equally scored moves. Bear-off, race and contact
	 * positions use different scorers, but lower is always preferred.
	 */
	private int ChooseMoveH(int moveType)
	{
		int min = MAX;
		int bestMove = 0;
		int tmp = 0;
		  
		for(int i=0; i<moveList.nMoves; i++) {
		  // Refreshing the scratch board from state before each candidate keeps every move scored
		  // from the same starting position.
		  state.CopyPoints(position);
		  state.DoMove(position,moveList.GetMove(i));
		  switch(moveType) {
			case MT_BEAROFF:
			  tmp = State.GetNumPoints(position,color);
			  break;
			case MT_FASTTOBEAROFF:
			  tmp = State.GetOuterBoardPipCount(position,color);
			  break;
			case MT_FROMSTATISTICS:
			  // The level picks between the two contact evaluations.
			  tmp = level == Game.LVL_MEDIUM ? GetStatisticsM(position,color) : GetStatisticsH(position,color);
			  break;
		  }
		  if (tmp < min) {
			min = tmp;
			bestMove = i;
		  }
		}
		State.AIfirstMove = true;
		return bestMove;
	  }
	  
	  /**
	   * Like GetStatisticsM, but each blot costs according to how easily it can be hit, stacks
	   * count from five checkers, and further terms are added for half-board pips and key points.
	   */
	  private int GetStatisticsH(byte[] position, int color)
	  {
		int nSecured = 0;
		int nBlots = 0;
		int nTooMuch = 0;
		int nOnEnemyBar = 0;
		int blots = 0;

		if (color == State.WHITE) {
		for(int i=0;i<24;i++) {
		  if (position[i]==1) {
			blots += BlotPenaltyH(position,color,i);
		  }
		  if (position[i]>4) nTooMuch++;
		  if (position[i]>1) nSecured++;
		}
		nOnEnemyBar = position[State.BLACK_BAR];
		}
		else {
		for(int i=0;i<24;i++) {
		  if (position[i]==-1) {
			blots += BlotPenaltyH(position,color,i);
		  }
		  if (position[i]<-1) nSecured++;
		  if (position[i]<-4) nTooMuch++;
		}
		nOnEnemyBar = position[State.WHITE_BAR];
		}

		int value = 0;
		// const. evaluation
		value += nSecured * 10;
		value -= nTooMuch * 4;
		value += nOnEnemyBar * 12;
		value -= blots;
	
		int enemyAdvance = GetEnemyAdvance(position,color);
		int good = 30; // bonus for having 2 or more crossed
		int bad = 2; // penalty for single checkers
		int medium = 0; 
		// there is some very basic defence theory here..
		if (enemyAdvance==8) {	
			good = 30; bad = 2; medium = 20;
		}
		else if ((enemyAdvance>8) && enemyAdvance<10) {
			bad = 8; good = 30; medium = 5;
		}
		else if ((enemyAdvance>=10) && enemyAdvance<15) {
			// Covers an advance of 10 to 14.
			good = -2; bad = 10; medium = 0;
		}
		else {
			// Also reached for an advance below 8, so the defaults set above are always replaced
			// here.
			bad = 15; good = -10; medium = -5;
		}

		value += GetPipsOnEnemyHomeBoardPenaltyH(position,color,bad,good,medium);

		// subtract value of holding half of board as points
	    int half = State.GetHalfBoardPipCount(position,color) >> 1; 
		// The shift halves the count, and only a positive result is subtracted.
		if (half>0) value -= half;
		
		// positional power
	    value += PositionBonusH(position,color);
		return -value;		// minimize enemy's statistics
	}

	private int GetPipsOnEnemyHomeBoardPenaltyH(byte[] position, int color, int bad, int good, int medium)
	{
	  int penalty = 0;
	  // for black
	  if (color == State.WHITE) {
		// penalize checkers on white's homeboard
		for (int i=0;i<4;i++) {
		 if (position[i]>0) {
		   int distance = 4-i;
		   penalty += position[i]*distance*bad;
		  }
		}
		if (position[3]>=2) penalty-=good;
		if (position[4]>=2) penalty-=good+1;
		if (position[3]==1) penalty-=medium;
		if (position[4]==1) penalty-=medium+1;
	  }
	  // for white
	  else {
		for (int i=20;i<24;i++) {
		 if (position[i]<0) {
		   int distance = 4-(24-i-1);
		   penalty += position[i]*distance*bad;
		   
		  }
		}
		if (position[20]>=2) penalty-=good;
		if (position[19]>=2) penalty-=good+1;
		if (position[20]==1) penalty-=medium;
		if (position[19]==1) penalty-=medium+1;
		
	  }
	  
	  return penalty;
	}  

	/**
	 * Maps hit distance to cost: 0 (enemy on bar, blot in entry zone) gives 20, within six pips
	 * gives 10, farther gives 3, and none found gives 0.
	 */
	private int BlotPenaltyH(byte[] position, int color, int x)
	{
	  int hitDistance = IsHitable(position,color,x);
	  if (hitDistance==0) return 20;
	  if (hitDistance<0) return 0;
	  if (hitDistance<7) return 10;
	  else return 3;
	}
	
	/**
	 * Adds up to 21 when this color holds two or more checkers on the listed points.
	 */
	private int PositionBonusH(byte[] position, int color)
	{
	  int bonus = 0;		
	  if (color==State.WHITE) {
		if (position[19]>1) bonus+=6;
		if (position[18]>1) bonus+=5;
		if (position[17]>1) bonus+=5;
		if (position[16]>1) bonus+=5;
	  }
	  else {
		// A bonus is given when these points hold two or more of this color's checkers.
		if (position[4]<-1) bonus+=6;
		if (position[5]<-1) bonus+=5;
		if (position[6]<-1) bonus+=5;
		if (position[7]<-1) bonus+=5;
	  }
	  return bonus;
	}

	/*
	 * **************************************************************************
	 * 
	 * Auxiliary methods
	 * 
	 * **************************************************************************
	 */

	private int GetEnemyAdvance(byte[] position, int color)
	{
		// Sums the enemy checkers on the twelve points at the low end for white or the high end
		// for black, as a positive count; black checkers of -2 and -1 there give 3 for white.
		int advance = 0;
		
		if (color == State.WHITE) {
		  for (int i=0;i<12;i++) {
			 if (position[i]<0) advance+=position[i];
		  }
		  advance = -advance;
		}
		else {
		  for (int i=12;i<24;i++) {
			 if (position[i]>0) advance+=position[i];
		  }
		}
		
		return advance;
	  }
	  
	  /**
	   * Scans from the blot in the direction toward points 23 for white and 0 for black. It
	   * returns the distance to the nearest enemy-held point, 0 for the bar case, or -1 when
	   * nothing lies that way.
	   */
	  private int IsHitable(byte[] position, int color, int x)
	  {
		if (color == State.WHITE) {
		if ((x>17) && (position[State.BLACK_BAR]>0)) return 0;	// an enemy checker on the bar can hit it on entry
		  for (int i=x+1;i<24;i++) {
			 if (position[i]<0) {
			   return i-x;
			 }
		  }
		}
		else {
		  if ((x<6) && (position[State.WHITE_BAR]>0)) return 0;
		  for (int i=x-1;i>=0;i--) {
			 if (position[i]>0) {
			   return x-i;
			 }
		  }
		}
	
	return -1;
	  }
}
