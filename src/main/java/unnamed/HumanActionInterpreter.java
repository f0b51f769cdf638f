/*
 * Turns left, right and fire key presses into a human player's backgammon moves for one turn,
 * keeping the cursor, the selected point and the dice highlights shown by Game in step. SetData
 * starts a turn. It splits the roll into usable dice, copies the board into p and builds the list
 * of legal source points. Interpret then cycles the cursor through sources or targets and, on
 * fire, picks a source or plays a single move on both the shared State and p. MySetData rolls back
 * one move using the static undo snapshot that Interpret saves just before each move.
 */
package unnamed;

public class HumanActionInterpreter
{
  /**
   * Game state for the current turn; replaced on each SetData call.
   */
  private State      state;
  private Game        game;
  private GamePlay    gameplay;
  /*instance variable declarations.To use for the game play*/
  
  public int smToDo;

  /**
   * Single moves already played this turn; Interpret ends the turn when it reaches smToDo.
   */
  public int smDone;

  /**
   * Local copy of the board that legality checks read, kept equal to state by applying each move
   * to both. White checkers are positive and black ones negative, going by the bear-off scans in
   * Interpret.
   */
  public byte[] p = new byte[State.NALLPOINTS];
  /**
   * Chosen source point, or -1 while the player is still choosing one.
   */
  public int from;
  /**
   * Point under the cursor, taken from fromList or toList.
   */
  public int selection;
  /**
   * Target of the last committed move, or -1.
   */
  public int to;
  /**
   * Distinct legal source points; 25 slots hold 24 points plus the bar. Only entries before
   * endFrom are valid.
   */
  private byte[] fromList = new byte[25];
  public int endFrom;
  private int fromIndex;
  /**
   * Targets for the chosen source. Entry 0 is always the source itself, so firing on it drops the
   * choice.
   */
  private byte[] toList = new byte[25];
  private int endTo;
  private int toIndex;
  /**
   * Preview targets for the source under the cursor, built by MySetToList without touching toList.
   */
  public byte[] mytoList = new byte[25];
  public int myendTo;
  public int mytoIndex;
  /**
   * Dice still available; a spent die or an unused slot holds -1.
   */
  private byte[] dices = new byte[4];
  
  public HumanActionInterpreter(Game game){
	  this.game = game;
  }
  
  /**
   * Starts a human turn from newState and returns false when no checker can move. After this call
   * fromList, p and the cursor are ready for Interpret.
   */
  public boolean SetData(final State newState)
  {
    state = newState;

    smToDo = (state.dices[0] == state.dices[1]) ? 4 : 2;
    //smToDo is set to 4 if dice 1 equals dice 2 other wise it is set to 2. i.e. if doubles then 4 moves. 
    if (smToDo == 4)
    {
      for (int i = 0; i < 4; i++)
      {
        dices[i] = state.dices[0];
      }
    }
    else
    {
      dices[0] = state.dices[0];
      dices[1] = state.dices[1];
      // Non-doubles use only slots 0 and 1, and loops stop at smToDo = 2, so slots 2 and 3 are
      // never read.
      dices[2] = -1;
      dices[3] = -1;
    }

    smDone = 0;

    // p must be filled before SetFromList, because every legality check reads p.
    state.CopyPoints(p);

    SetFromList();
    // sets cursor to start from index to point 0
    from = -1;
    fromIndex = 0;
    selection = fromList[fromIndex];
    to = -1;
    toIndex = 0;
   
    // An empty source list means the roll cannot be played, so the caller gets false and nothing
    // is highlighted.
    if (endFrom == 0)
      {
	return false;   //no move possible
      }
    
    // This static flag is cleared only when the human has at least one legal move.
    State.AIfirstMove=false;
    
    game.SetSelectedPoint(from);
    game.SetSelectionPoint(selection);
    MySetToList();
    return true;
    
  }

  
  /**
   * Undoes the last single move. It restores pip counts and board points from the static undo
   * copies, decrements smDone and rebuilds the dice, source list and cursor the same way SetData
   * does. Like SetData, it returns false if no source is left.
   */
  public boolean MySetData(){
		Game.p1Pip=Game.p1PipUndo;
		Game.p2Pip=Game.p2PipUndo;
	  if (smToDo == 4)
	  {
	    for (int i = 0; i < 4; i++)
	    {
	      dices[i] = state.dices[0];
	    }
	  }
	  else
	  {
	    dices[0] = state.dices[0];
	    dices[1] = state.dices[1];
	    dices[2] = -1;
	    dices[3] = -1;
	  }
	  // Pairs with the smDone++ that Interpret runs after each move.
	  smDone--;
	  // The snapshot was taken in Interpret just before the move, so this restores the board to
	  // its state before that move.
	  for(int u=0;u<State.tempPoints.length;u++){
		  	State.points[u]=State.undoPoints[u];
		  }
	    
	  state.CopyPoints(p);

	    SetFromList();
	    // sets cursor to start from index to point 0
	    from = -1;
	    fromIndex = 0;
	    selection = fromList[fromIndex];
	    to = -1;
	    toIndex = 0;
	   
	    if (endFrom == 0)
	      {
		return false;   //no move possible
	      }

	    game.SetSelectedPoint(from);
	    game.SetSelectionPoint(selection);
	    MySetToList();
	    
	    return true;
  }
 static boolean showMoveAnim=false;
 
  /**
   * Handles one key action and returns true when the turn is over. With no source chosen, left and
   * right cycle fromList. After a source is chosen they cycle toList. Fire either chooses a
   * source, cancels it, or commits the move to the target under the cursor.
   */
  public boolean Interpret(int action)
  {
    int dice=0;
    boolean done = false;
    int i = 0;

    /*
     *  keys must code as follows
     *  LEFT  = 1
     *  RIGHT = 2
     *  FIRE  = 3
     *
     */

    if (action == Game.HA_LEFT)
    {
      // Cycling sources also refreshes the target preview for the new cursor point.
      if (from == -1)
      {
        fromIndex--;
        if (fromIndex < 0)
        {
          // Wraps to the last source; with an empty list the index stays at 0.
          fromIndex = endFrom - 1 >= 0 ? endFrom - 1 : 0;
        }
        selection = fromList[fromIndex];
        MySetToList();
       
      }
      else
      {
        toIndex--;
        if (toIndex < 0)
        {
          // Wraps to the last target. endTo is at least 1 once a source is chosen, because
          // toList[0] is the source.
          toIndex = endTo > 0 ? endTo - 1 : 0;
        }
        selection = toList[toIndex];
        
      //added if the dice cursor visits to the from position, then do not move the cursor there i.e. skip the from point
      }

      // When the cursor rests on the chosen source itself, the cursor mark is hidden so only the
      // selection shows.
      if(from != -1 && from == selection){
    	   this.game.SetSelectedPoint(from);
    	   this.game.SetSelectionPoint(-1);
      }else {
    	  this.game.SetSelectedPoint(from);
    	  this.game.SetSelectionPoint(selection);
      }
    }
    else if (action == Game.HA_RIGHT)
    {
        if (from == -1)
        {
          fromIndex++;
          if ( fromIndex >= endFrom)
          {
            fromIndex = 0;
          }
          selection = fromList[fromIndex];
          MySetToList();
         
        }
        else
        {
          toIndex++;
          if (toIndex >= endTo)
          {
            toIndex = 0;
          }
          selection = toList[toIndex];
        //added if the dice cursor visits to the from position, then do not move the cursor there i.e. skip the from point
        }
       
        if(from != -1 && from == selection){
    	   this.game.SetSelectedPoint(from);
    	   this.game.SetSelectionPoint(-1);
      }else {
    	  this.game.SetSelectedPoint(from);
    	  this.game.SetSelectionPoint(selection);
      }
    }
    else if (action == Game.HA_FIRE)  //CENTER
    {
        // The first fire fixes the source and builds its targets. The cursor starts on toList[0],
        // the source, so a second fire there cancels.
        if (from == -1)
        {
          from = fromList[fromIndex];
          SetToList();
          toIndex = 0;
        
          this.game.SetSelectedPoint(from);
          this.game.SetSelectionPoint(-1);
          //to make sure that no cursor is there on first key down
        }
        else if (from != toList[toIndex])
        {
            // A target other than the source was fired on, so this commits a single move from
            // 'from' to 'to'.
            to = toList[toIndex];
            
            this.game.setmovedPoint(to);
            // On-board targets derive the die from distance. Anything else is a bear-off, which is
            // handled in the else branch.
            if(to >=0 && to < State.NNPOINTS){
            if (state.WhoseTurn() == State.WHITE)
            {
              if (from == State.WHITE_BAR)
              {
               // White enters from the bar at point die-1, so entering at to = 2 used a 3.
               dice = (to + 1);
              }
              else {
                dice = (to - from);
              }
            }
            else
            {
              if (from == State.BLACK_BAR)
              {
                // Black enters at 24-die, so to = 21 used a 3.
                dice = (24 - to);
              }
              else
              {
                dice = (from - to);
              }
            }
            // mark the used dice as spent
            for (i = 0; i < smToDo; i++)
            {
              // Only the first die with that value is spent, so with doubles exactly one of the
              // four equal entries is cleared.
              if (dices[i] == dice)
              {
                dices[i] = -1;
                break;
              }
            }
            this.game.SetSelectedPoint(from);
         }
         else{
        	 
        	  // White bears off toward 24, so the exact die is 24-from; from = 21 needs a 3.
        	  if (state.WhoseTurn() == State.WHITE)
        	  {
      	      dice = (24 - from);
      	      boolean was = false;
      	      // Looks for white checkers on home points below from. If one is there, the exact die
      	      // must be used; otherwise any die at least as large may be spent.
      	      for(i = 18; i < from; i++){
      	    	  if(p[i] > 0){
      	    		  was = true;
      	    		  break;
      	    	  }
      	      }
      	      if(was){
      	    	for (i = 0; i < smToDo; i++)
                 {
                   if (dices[i] == dice)
                   {
                     dices[i] = -1;
                     break;
                   }
                 }
      	      }else{
      	    	  // Spends the first die not smaller than the distance. For example, from = 21
      	    	  // with dice 5 and 2 and no white on points 18 to 20 spends the 5.
      	    	  for (i = 0; i < smToDo; i++)
                  {
                    if (dices[i] >= dice)
                    {
                      dices[i] = -1;
                      break;
                    }
                  }
            	      	
      	      }
      	      
              
        	  }
        	  else
        	  {
        		// Black bears off below 0, so the exact die is from+1. The scan checks points 5
        		// down to from+1 for other black checkers.
        		dice= (from +1);
        		  
  	            boolean was = false;
      	      for(i = 5; i > from; i--){
      	    	  if(p[i] < 0){
      	    		  was = true;
      	    		  break;
      	    	  }
      	      }
      	      
      	      if(was){
      	    	for (i = 0; i < smToDo; i++)
                 {
                   if (dices[i] == dice)
                   {
                     dices[i] = -1;
                     break;
                   }
                 }
      	      }else{
      	    	  for (i = 0; i < smToDo; i++)
                  {
                    if (dices[i] >= dice)
                    {
                      dices[i] = -1;
                      break;
                    }
                  }
            	      	
      	      }
        	  }
         }

            // Capture is tested only for on-board targets, since bearing off cannot hit.
            byte capture = 0;
            if (to < State.NNPOINTS && to >= 0 && state.IsCapture(to,p,state.WhoseTurn())){
              capture=1;
            }
            
            // Saves the board and pip counts before the move, so that MySetData can undo exactly
            // this one move.
            for(int u=0;u<State.tempPoints.length;u++){
      	      State.undoPoints[u]=state.points[u];
      	    }
            
      	      Game.p1PipUndo=Game.p1Pip;
      	      Game.p2PipUndo=Game.p2Pip;
            // The move is applied to the shared State and to the local copy p, which keeps later
            // legality checks in step.
            state.DoSingleMove((byte)from, (byte)to, capture);
            state.DoSingleMove((byte)from, (byte)to, capture, p);
            this.game.SetSelectedPoint(-1);
            smDone++;
            Game.isUndo=true;
            // The turn ends when every allowed move is played or the mover has just won; isUndo is
            // cleared so the finished turn cannot be undone.
            done = (smDone == smToDo || state.IsWin(state.WhoseTurn()));
            if(done) {
            	Game.isUndo=false;
                return true;
            }
            
            // Sources are rebuilt from the reduced dice. If none is left, the remaining dice
            // cannot be used and the turn ends early.
            SetFromList();
            
            if (endFrom == 0)
            {
            	Game.isUndo=false;
            	return true;
            }
            
            // Resets to source choice for the next single move, with the cursor on the first legal
            // source.
            from=-1;
            fromIndex=0;
            to=-1;
            toIndex=0;
            selection=-1;
            this.game.SetSelectedPoint(-1);
            this.game.SetSelectionPoint(fromList[0]);
        }
        else
        {
            // Fire on the source itself drops the choice and puts the cursor back on that source.
            from=-1;
            to=-1;
            
            this.game.SetSelectedPoint(-1);
            this.game.SetSelectionPoint(fromList[fromIndex]);
        }
            // After any fire, the cursor steps one entry back in the active list, wrapping as left
            // does, and the preview is rebuilt.
            if(from == -1)
            {
              fromIndex--;
              if (fromIndex < 0)
              {
                fromIndex = endFrom - 1 >= 0 ? endFrom - 1 : 0;
              }
              selection = fromList[fromIndex];
            }
            else
            {
              toIndex--;
              if (toIndex < 0)
              {
                toIndex = endTo > 0 ? endTo - 1 : 0;
              }
              selection = toList[toIndex];
            }

            if(from != -1 && from == selection){
            	   this.game.SetSelectedPoint(from);
            	   this.game.SetSelectionPoint(-1);
              }else {
            	  this.game.SetSelectedPoint(from);
            	  this.game.SetSelectionPoint(selection);
              }

            this.MySetToList();
    }

    // For non-doubles, dice highlights depend on how many moves are done and whether the cursor is
    // on a real target. Used dice are told apart by their -1 value.
    if (smDone == 1 && smToDo == 2 && selection!=from && from !=-1) {
   		 	game.SetDiceFocus(0, true, dices[0] !=-1, true, dices[0] !=-1);
   		 	game.SetDiceFocus(1, true, dices[1] !=-1, true, dices[1] !=-1);
	}
    else if (smToDo == 2 && smDone == 1)
    {
    	game.SetDiceFocus(0, dices[0] == -1, dices[0] !=-1, dices[0] == -1, dices[0] !=-1);
    	game.SetDiceFocus(1, dices[1] == -1, dices[1] !=-1, dices[1] == -1, dices[1] !=-1);

      MySetToList();
    }
    else if (smToDo == 2 && smDone == 0 && selection!=from && from !=-1)
    {
    		 // Highlights the die this source-to-target step uses. If GetDice returns neither die,
    		 // as in a bear-off with a larger die, the larger die is shown; for example, dice 5
    		 // and 3 with a distance of 2 give 5.
    		 int dd = state.GetDice(from, selection);
    		 if (dd != dices[0] && dd != dices[1])
    	      {
    	        dd = dices[0] > dices[1] ? dices[0] : dices[1];
    	      }
    		 game.SetDiceFocus(0, dices[0] == dd, true, dices[0] == dd, true);
    		 game.SetDiceFocus(1, dices[1] == dd, true, dices[1] == dd, true);
    }
    else if (smToDo == 2 && smDone == 0) {
		 game.SetDiceFocus(0, false,true, false, true);
		 game.SetDiceFocus(1, false,true, false,true);
    
    }

    // Doubles show four moves on two dice icons. smDone from 0 to 3 picks which icon and which
    // half are marked, with an extra mark while a target is under the cursor.
    if (smToDo == 4)
    {
      if (smDone == 0)
      {
        if (from != -1 && selection != -1 && selection!=from)
        {
          game.SetDiceFocus(0, true, true,false, false);
        }
        else
        {
          game.SetDiceFocus(0, false, false,false, false);
        }
        game.SetDiceFocus(1, false, false,false, false);
      }
      else if (smDone == 1)
      {
        if (from != -1 && selection != -1 && selection!=from)
        {
          game.SetDiceFocus(0,true, false,true, true);
        }
        else
        {
          game.SetDiceFocus(0,true, false,false, false);
        }
        game.SetDiceFocus(1,false, false,false, false);
      }
      else if (smDone == 2)
      {
        if (from != -1 && selection != -1 && selection!=from)
        {
          game.SetDiceFocus(0,true, false,true, false);
          game.SetDiceFocus(1,true, true,false, false);
        }
        else
        {
          game.SetDiceFocus(0,true, false,true,false);
          game.SetDiceFocus(1,false, false,false, false);
        }
      }
      else if (smDone == 3)
      {
        if (from != -1 && selection != -1 && selection!=from)
        {
          game.SetDiceFocus(0,true, false,true, false);
          game.SetDiceFocus(1,true, false,true, true);
        }
        else
        {
          game.SetDiceFocus(0,true, false,true, false);
          game.SetDiceFocus(1,true, false,false, false);
        }
      }
      MySetToList();
     
    }

    return done;
  }

  /**
   * Drops a chosen source without playing, puts the cursor back on the current source, and clears
   * the static cancel request.
   */
  public void cancelMove(){
	    from = -1;
	    to = -1;
	    
	    this.game.SetSelectedPoint(-1);
		this.game.SetSelectionPoint(fromList[fromIndex]);
		
		Game.cancelMove=false;
  }
  
  /**
   * Rebuilds fromList from p and the unspent dice for the side to move. A checker on the bar
   * forces entry, so the bar is then the only possible source.
   */
  public void SetFromList()
  {

    endFrom = 0;

    if (state.WhoseTurn() == State.WHITE)
    {
      // White may enter when point die-1 holds at most one black checker (value >= -1).
      if (p[State.WHITE_BAR] > 0)
      {
        for (byte i = 0; i < smToDo; i++)
          if (dices[i] != -1)
            if (p[dices[i] - 1] >= (-1))
              AddFrom(State.WHITE_BAR);
      }
      else
      {
        // Tries every unspent die on every point; AddFrom drops repeats from several dice.
        for (byte j = 0; j < smToDo; j++)
        if (dices[j] != -1)
        for (byte i = 0; i < 24; i++)
        if (state.IsMovePossibleWHITE(i, i + dices[j], dices[j], p))
        AddFrom(i);
      }
    }
    else  //BLACK
    {
      // Black may enter when point 24-die holds at most one white checker.
      if (p[State.BLACK_BAR] > 0)
      {
        for (byte i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (p[24 - dices[i]] <= 1)
        AddFrom(State.BLACK_BAR);
      }
      else
      {
        for (byte j = 0; j < smToDo; j++)
        if (dices[j] != -1)
        for (byte i = 23; i >= 0; i--)
        if (state.IsMovePossibleBLACK(i, i - dices[j], dices[j], p))
        AddFrom(i);
      }
    }
  }

  /**
   * Builds toList for the chosen source. Entry 0 is the source itself, followed by each distinct
   * target that an unspent die reaches.
   */
  public void SetToList()
  {
    toList[0] = (byte)from;
    toIndex = 0;
    endTo = 1;

    if (state.WhoseTurn() == State.WHITE)
    {
      if (from == State.WHITE_BAR)
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (p[dices[i] - 1] >= -1)
        AddTo(dices[i] - 1);
      }
      else
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (state.IsMovePossibleWHITE(from, from + dices[i], dices[i], p))
        {
          int x = from + dices[i];
          // Landing at or past 24 means white bears off, so WHITE_OUT is the target.
          if (x >= 24)
          {
            x = State.WHITE_OUT;
          }
          AddTo(x);
        }
      }
    }
    else  //BLACK
    {
      if (from == State.BLACK_BAR)
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (p[24 - dices[i]] <= 1)
        AddTo(24 - dices[i]);
      }
      else
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (state.IsMovePossibleBLACK(from, from - dices[i], dices[i], p))
        {
          int x = from - dices[i];
          // Landing below 0 means black bears off, so BLACK_OUT is the target.
          if (x < 0)
          {
            x = State.BLACK_OUT;
          }
          AddTo(x);
        }
      }
    }

  }

  /**
   * Appends x unless it is already listed, so the count never goes past the distinct points.
   */
  private void AddFrom(int x)
  {
    for (int i = 0; i < endFrom; i++)
    if (fromList[i] == x)
    return;
    fromList[endFrom] = (byte)x;
    endFrom++;
  }
  
  
  /**
   * Same duplicate rule as AddFrom, applied to toList.
   */
  private void AddTo(int x)
  {
    for(int i=0; i<endTo; i++)
    if(toList[i] == x)
    return;

    toList[endTo] = (byte)x;
    endTo++;
  }

  /**
   * Same target rules as SetToList, but for the source under the cursor (fromList[fromIndex]) and
   * written to mytoList. It is refreshed whenever the cursor moves over sources.
   */
  public void MySetToList()
  {
    mytoList[0] = fromList[fromIndex];
    mytoIndex = 0;
    myendTo = 1;

    if (state.WhoseTurn() == State.WHITE)
    {
      if (fromList[fromIndex] == State.WHITE_BAR)
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (p[dices[i] - 1] >= -1)
        MyAddTo(dices[i] - 1);
      }
      else
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (state.IsMovePossibleWHITE(fromList[fromIndex], fromList[fromIndex] + dices[i], dices[i], p))
        {
          int x = fromList[fromIndex] + dices[i];
          if (x >= 24)
          {
            x = State.WHITE_OUT;
          }
          MyAddTo(x);
        }
      }
    }
    else  //BLACK
    {
      if (fromList[fromIndex] == State.BLACK_BAR)
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if ( p[24 - dices[i]] <= 1)
        MyAddTo(24 - dices[i]);
      }
      else
      {
        for (int i = 0; i < smToDo; i++)
        if (dices[i] != -1)
        if (state.IsMovePossibleBLACK(fromList[fromIndex], fromList[fromIndex] - dices[i], dices[i], p))
        {
          int x = fromList[fromIndex] - dices[i];
          if (x < 0)
          {
            x = State.BLACK_OUT;
          }
          MyAddTo(x);
        }
      }
    }
  }
  /**
   * Appends x to mytoList unless it is already there.
   */
  private void MyAddTo(int x)
  {
    for(int i=0; i<myendTo; i++)
    {
	    if(mytoList[i] == x)
	    {
	    	return;
	    }
    }
    mytoList[myendTo] = (byte)x;
    myendTo++;
  }
  
}
