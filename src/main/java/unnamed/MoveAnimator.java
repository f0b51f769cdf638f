/*
 * Replays a ready-made move of up to four single moves on the board, one visual step per DoNext
 * call. SetData loads the move and fixes the count. Each DoNext call then advances a four-state
 * cycle per single move: move the cursor to the source, select it, move the cursor to the target,
 * then apply the move to State. The dice highlights follow the same cycle. DoNext returns true
 * once nothing is pending, so the caller can keep calling it until then.
 */
package unnamed;

public class MoveAnimator
{
	private State state;
	private Game game;
	  
  /**
   * Four single moves of four bytes each: from, to, capture, dice index.
   */
  private byte[] move = new byte[4 * 4];
  /**
   * nSM is the number of loaded single moves and curSM the one being shown.
   */
  public int nSM;
  public int curSM;
  private int curState;
  /**
   * True from SetData until the last single move is applied or Reset is called; it blocks
   * reloading in between.
   */
  private boolean isMoveSet = false;

  private int lastDice;

  /**
   * The four animation steps of one single move, in the order DoNext visits them.
   */
  private static final int ST_BEGIN = 0;
  private static final int ST_SELECTION_MOVED_2_FROM = 1;
  private static final int ST_SELECTED_FROM = 2;
  private static final int ST_SELECTION_MOVED_2_TO = 3;

  public MoveAnimator(Game game)
{
	 this.game = game;  
}

  /**
   * Drops any pending animation so that SetData can load a new move.
   */
  public void Reset()
  {
    isMoveSet = false;
  }

   /**
    * Copies single moves until the first entry whose from byte is EMPTY. That index becomes nSM,
    * and a full list gives 4.
    */
   public void SetData(byte[] moveData, State newState)
  {
    // prevent to set data again before doing this move
    if (isMoveSet)
    {
      return;
    }

    curSM = 0;
    state = newState;

    nSM = -1;
    for (int i = 0; i < 4; i++)
    {
      if (moveData[i * 4] == MoveList.EMPTY)
      {
        nSM = i;
        break;
      }
      for (int j = 0; j < 4; j++)
      {
        move[i * 4 + j] = moveData[i * 4 + j];
      }
    }
    if (nSM == -1)
    {
      nSM = 4;
    }

    curState = ST_BEGIN;
    isMoveSet = true;
  }

  // Returns true when no move animation is pending
   public boolean DoNext(){
    // With no move loaded, there is nothing to show and the caller is told it is finished.
    if (!isMoveSet)
    {
      return true;
    }

    // Each call performs exactly one step and moves to the next state.
    if (curState == ST_BEGIN)
    {
      this.game.SetSelectedPoint(-1);
      this.game.SetSelectionPoint(move[curSM * 4]);
      curState = ST_SELECTION_MOVED_2_FROM;
    }
    else if (curState == ST_SELECTION_MOVED_2_FROM)
    {
      this.game.SetSelectedPoint(move[curSM * 4]);
      this.game.SetSelectionPoint(-1);
      curState = ST_SELECTED_FROM;
    }
    else if (curState == ST_SELECTED_FROM)
    {
      this.game.SetSelectionPoint(move[curSM * 4 + 1]);
      curState = ST_SELECTION_MOVED_2_TO;
    }
    else if (curState == ST_SELECTION_MOVED_2_TO)
    {
      // Only this last step changes the board; the earlier steps only move the cursor and
      // selection.
      this.game.setmovedPoint(move[curSM * 4 + 1]);
      this.game.SetSelectedPoint(move[curSM * 4] );
      
      // each single move is stored as from, to, capture, dice index
      state.DoSingleMove(move[curSM * 4], move[curSM * 4 + 1], move[curSM * 4 + 2]);
      this.game.SetSelectedPoint(-1);

      curState = ST_BEGIN;
      curSM++;
      // Once the last single move is applied, isMoveSet clears and this call returns true.
      if (curSM >= nSM)
      {
        isMoveSet = false;
      }
    }

    // For doubles, the two dice icons stand for four moves, so curSM and the step pick which icon
    // and which half are marked.
    if (state.dices[0] == state.dices[1])   // disp + double
    {
      if ((curSM == 0) && (curState == ST_SELECTION_MOVED_2_TO))
      {
    	  this.game.SetDiceFocus(0, true,true, false, false);
    	  this.game.SetDiceFocus(1, false,false, false, false);
      }
      else if ((curSM == 1) && (curState == ST_SELECTION_MOVED_2_TO))
      {
    	  this.game.SetDiceFocus(0, true,false, true, true);
    	  this.game.SetDiceFocus(1, false,false, false, false);
      }
      else if ((curSM == 1) && (curState == ST_BEGIN))
      {
    	  this.game.SetDiceFocus(0, true,false, false, false);
    	  this.game.SetDiceFocus(1, false,false, false, false);

      }
      else if ((curSM == 2) && (curState == ST_SELECTION_MOVED_2_TO))
      {
    	  this.game.SetDiceFocus(0, true,false, true, false);
    	  this.game.SetDiceFocus(1, true,true, false, false);

      }
      else if ((curSM == 2) && (curState == ST_BEGIN))
      {
    	  this.game.SetDiceFocus(0, true,false, true, false);
    	  this.game.SetDiceFocus(1, false,false, false, false);

      }
      else if ((curSM == 3) && (curState == ST_SELECTION_MOVED_2_TO))
      {
    	  this.game.SetDiceFocus(0, true,false, true, false);
    	  this.game.SetDiceFocus(1, true,false, true, true);

      }
      else if ((curSM == 3) && (curState == ST_BEGIN))
      {
    	  this.game.SetDiceFocus(0, true,false, true, false);
    	  this.game.SetDiceFocus(1, true,false, false, false);
      }
    }
    else   // disp non + double
    {
      // The fourth byte of a single move indexes state.dices, giving the die value to highlight.
      int dice = state.dices[move[curSM * 4 + 3]];

      if ((curSM == 1) && (curState > ST_SELECTED_FROM))
      {
    	  this.game.SetDiceFocus(0, true, state.dices[0] == dice,true, state.dices[0] == dice);
    	  this.game.SetDiceFocus(1, true, state.dices[1] == dice,true, state.dices[1] == dice);
      }
      else if ((curSM == 1))
      {
    	  this.game.SetDiceFocus(0, state.dices[0] != dice,false, state.dices[0] != dice, false);
    	  this.game.SetDiceFocus(1, state.dices[1] != dice,false, state.dices[1] != dice, false);
      }
      else if ((curSM == 0) && (curState > ST_SELECTED_FROM))
      {
    	  this.game.SetDiceFocus(0, state.dices[0] == dice,true, state.dices[0] == dice, true);
    	  this.game.SetDiceFocus(1, state.dices[1] == dice,true, state.dices[1] == dice, true);
      }
      else if ((curSM == 0))
      {
    	  this.game.SetDiceFocus(0,false,true, false, true);
    	  this.game.SetDiceFocus(1,false,true, false, true);
      }
    }

    // True once the final single move has been applied.
    return !isMoveSet;
  }
}
