/*
 * Runs a two-player board game on a MIDP device as a state machine held in gameState. A thread
 * started by the constructor loops forever, advancing timed states such as the first-player roll
 * and computer moves, then asking the canvas to repaint; DrawGame paints each frame and also ends
 * games and updates statistics, while HumanAction applies key presses through a
 * HumanActionInterpreter. Turns are handed over by SetNextPlayerMove, which checks for a win,
 * rolls dice and snapshots the board for undo and saving. Many fields are static and shared with
 * GamePlay and Renderer, and the loop, paint and key callbacks read and write them without
 * locking. Saved games, statistics and menu settings live in one RecordStore of nine numbered
 * records, which the save and load routines open through openRS.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

/**
 * Runnable so the constructor can start run() on its own thread; the same object also serves
 * painting (DrawGame) and key input (HumanAction) from the canvas, so its fields are touched from
 * several threads with no synchronization.
 */
public class Game implements Runnable {
	//We introduce the names WHITE and BLACK as constants to represent the 2 players
	public final static int UNDEF_COLOR			= 0; //Color not decided yet
	/**
	 * WHITE and BLACK are the values passed to State.SetWhoseTurn, compared with
	 * State.WhoseTurn(), and stored in curPlayer and nextPlayer.
	 */
	public final static int WHITE				= 1;
	public final static int BLACK				= 2;

	/**
	 * The types are stored in whiteType and blackType; when both are equal, StartNewGame skips
	 * ST_GAME_BEGIN and rolls for the first player at once.
	 */
	public final static int PL_TYPE_COMPUTER	= 1; //Player type of computer
	public final static int PL_TYPE_HUMAN		= 2; //Player type of human


	public int lastGameState; // Before switching to menu, store the current state,
	// 				so that once we exit the menu we can go back to the current state
	
	//Game states
	public int gameState;


	/**
	 * Counts DrawGame calls while in ST_WIN_GAME, so the pause before the next game of a match is
	 * a number of repaints (more than 30), not a time in milliseconds.
	 */
	public int counter = 0;//for win delay
	public int whiteType;		//PL_TYPE_HUMAN or PL_TYPE_COMPUTER
	public int blackType;		//PL_TYPE_HUMAN or PL_TYPE_COMPUTER
	
	
	public static int curPlayer = 0;	//Current player in game: 0 = none, 1 = WHITE, 2 = BLACK...
	
	public static boolean gameInProgress = false; //Game started
	
	/**
	 * True while the human may act on the board; false while a "Roll" label is pending.
	 * softkeypressed sets it, and HumanAction clears it after a human ends a turn in a
	 * selected-player game and whenever it is not a human's turn.
	 */
	public static boolean pressleftkey = true;

	private int level = 1;
	public State state = new State();
	public static GamePlay  canvas = null;

	/**
	 * Index of the point under the cursor, with selectedPoint the point picked to move from; -1
	 * means none for both. SetSelectionPoint also copies the cursor into Renderer.to.
	 */
	public static int selectionPoint = -1;//variable of points for paint
	public static int selectedPoint = -1;
	private int setmovedpoint = -1;
	/**
	 * lastTime is what each timed state measures its delay from: a state advances once curTime -
	 * lastTime reaches its delay, then resets lastTime to curTime.
	 */
	public long startTime;
	private long curTime;
	public long lastTime;
	/**
	 * Set by GoToMenu so ReturnToGame can shift lastTime by the time spent in the menu.
	 */
	private long menuStartTime = 0L;
	
	/**
	 * Shared by every save and load routine; openRS assigns it and most callers close the store
	 * when done, so it is only usable between an openRS call and the next close.
	 */
	private static RecordStore rs = null;
	
	//Delay in ms
	private int diceDelay			= 1000; //Waiting 1 secs while the dices are rolling
	public int changeDiceColorDelay= 1000;	//Only starting one time at begining
	private int moveTime			= 1000; //Delay for a move
	private int gameBeginDelay		= 1000;	//Delay when game begins
	private int choosedPlayerLabelDelay= 1000; //Delay while the starting player label is shown
	
	private boolean firstTimeInWHITE = true; 				//Whether the move with white was started
	private boolean firstTimeInBLACK = true;					//Whether the move with black was started
	/**
	 * Colour index per die, 0 for white and 1 for black; DrawGame recomputes it each frame from
	 * curPlayer, except in the first-roll states where die 0 is 0 and die 1 is 1.
	 */
	private int[] diceColor		= { 0, 1 };
	/**
	 * One row per die holding four flags in the order SetDiceFocus takes them: left, left
	 * blinking, right, right blinking.
	 */
	private boolean[][] diceFocus	= {	{ false, false, false, false}, {false, false, false, false} };
	
	public static boolean showDices = false;
	/**
	 * Cleared at the start of every DrawGame and written into the saved game; on load its value
	 * also decides pressleftkey (1 gives false).
	 */
	public static boolean MyshowDices = false;
	public static boolean SaveshowDices = false;
	
	private ComputerMover computerMover	= new ComputerMover();
	private MoveAnimator moveAnimator;
	public HumanActionInterpreter humanActInter;
	/**
	 * While true, run() skips the whole ST_BLACKS_MOVE branch and DrawGame hands drawing to
	 * Renderer.dataForanimation instead of dice, marks and labels; loadGame resets it to false.
	 */
	public  static boolean startm=false;

	public static int p1Pip = 167;		// starting pip count
	public static int p2Pip = 167;		// starting pip count
	/**
	 * The Save pair holds the pip counts at the start of the current turn, set in
	 * SetNextPlayerMove, and is what saveGame writes; the Undo pair is set alongside it.
	 */
	public static int p1PipSave = 0;
	public static int p2PipSave = 0;
	public static int p1PipUndo = 0;
	public static int p2PipUndo = 0;
	
	//Different states of the game
	public static final int	ST_CHOOSING_FIRST_PLAYER	= 1;
	/**
	 * State codes live in gameState and are written as plain numbers into the saved-game record,
	 * so renumbering them makes earlier saves load into the wrong state. ST_WIN_GAME1 is 22,
	 * outside the run 1 to 21.
	 */
	public static final int	ST_WAIT_TO_CHANGE_COLOR	= 2;
	public static final int	ST_ANIMATING_COMPUTER_MOVE= 3;
	public static final int	ST_WHITES_MOVE			= 4;
	public static final int	ST_BLACKS_MOVE			= 5;
	public static final int	ST_MENU		= 6;
	public static final int	ST_GAME_BEGIN		= 7;
	public static final int	ST_CHOOSED_PLAYER_LABEL	= 8;
	public static final int	ST_WHITES_SKIP = 9;
	public static final int	ST_BLACKS_SKIP = 10;
	public static final int	ST_END_GAME = 11;
	public static final int	ST_INGAME_LEFTSOFTKEY_PRESSED = 12;
	public static final int	ST_INMENU_LEFTSOFTKEY_PRESSED = 13;
	public static final int	ST_SAVE_GAME = 14;
	public static final int	ST_WIN_GAME = 15;
	public static final int	ST_WIN_GAME1 = 22;
    public static final int ST_DISPLAY_MESSAGES_WHITE = 16;
    public static final int ST_DISPLAY_MESSAGES_BLACK = 17;
    public static final int ST_WHITES_SKIP_ROLL = 18;
    public static final int ST_BLACKS_SKIP_ROLL = 19;
    public static final int ST_WHITE_DOUBLES = 20;
    public static final int ST_BLACK_DOUBLES = 21;
	/**
	 * Start state set by the constructor; run() has no case for it, so it only repaints, sleeping
	 * 70 ms per pass instead of 0.
	 */
	public static final int STATE_ADVERTISE=98;
    public static final int CONFIRMATION_DIALOG = 97;
    
    static final short COMPANYLOGO_STATE = 89;
    static final short  SPLASH_STATE     = 88;
    static final int LEVEL_SIZE_CHANGE	=60;

    public static int BeforeDoubleState= -1;

    //Human actions
    public static final int HA_LEFT = 1;
    public static final int HA_RIGHT = 2;
    public static final int HA_FIRE = 3;
    public static final int HA_PLAYERMOVE_ON_KEYPRESS = 4;
    public static final int HA_STARTGAME_ON_LEFTSOFTKEYPRESSED = 5;

    public static int savepipcount1 = 0;
    public static int savepipcount2 = 0;

    /**
     * Compared with canvas.compLevel when a finished match updates statistics; ResetStatValue
     * instead switches on Renderer.currentLevel 0 to 2 for the same three levels.
     */
    public static final int LVL_EASY              = 1;
    public static final int LVL_MEDIUM            = 2;
    public static final int LVL_HARD              = 3;

    /**
     * Statistic sets for the medium (n prefix) and hard (h prefix) levels; the easy set is
     * declared further down without a prefix. saveStatistic stores each set in its own record.
     */
    public static int nwinPts =0, nloosePts=0,ncurrentPts=0,nratePercentage=0,nplayerloosePts=0,nplayerwinPts=0;
	public static int hwinPts =0, hloosePts=0,hcurrentPts=0,hratePercentage=0,hplayerloosePts=0,hplayerwinPts=0;
    /**
     * Multipliers for the three win kinds; ResignStatUpdate multiplies them by the cube value,
     * while typeOfWin uses its own factors 1 to 4.
     */
    public static int victoryVal = 1, marsVal = 2, turkishMars = 3;

	/**
	 * The loop thread starts before playerArr is filled; the state is STATE_ADVERTISE at that
	 * point, for which run() plays no sound.
	 */
	public Game(GamePlay c) {
		canvas = c;
		gameState = STATE_ADVERTISE;
		
		moveAnimator = new MoveAnimator(this);		
		new Thread(this).start();
		
		// One Player per entry of soundNames at the same index; a sound that fails to load leaves
		// a null entry, whose later use throws inside playSound and is caught there.
		playerArr = new Player[soundNames.length];
		for(int i=0;i<soundNames.length;i++)
			initSound(i);
	}
	
	int i=0;
	
	
	
	/**
	 * Game loop: advances the state machine and repaints the canvas.
	 */
	public void run() {
		// Runs for the life of the application with no exit condition. In ST_MENU nothing advances
		// and no repaint is requested from here, so timed states freeze until ReturnToGame.
		while(true) {
			if (gameState != ST_MENU) {
				
				// curTime is sampled once per pass and shared by every timed comparison in that
				// pass.
				curTime = System.currentTimeMillis();
				switch(gameState) {
				
				case ST_CHOOSING_FIRST_PLAYER:
				// Re-rolls once per diceDelay. When a player is selected and pressleftkey is false
				// the roll waits for the human's key; refreshing lastTime makes the full delay
				// start only once the key is pressed.
				if (curTime - lastTime >= diceDelay ) {
					if(GamePlay.playerSelected && !pressleftkey){
						lastTime = curTime;
						break;
					}
					showDices = true;
					// The initial roll repeats every diceDelay while SetInitialDices returns true;
					// the first false plays sound 3, which playSound maps to index 2,
					// "/sound/roll.wav", and moves on.
					if (!state.SetInitialDices()) {
						playSound(3);
						gameState = ST_WAIT_TO_CHANGE_COLOR;
					}
					lastTime = curTime;
				}
				break;
				
			case ST_WAIT_TO_CHANGE_COLOR:
	
				// For changeDiceColorDelay the starter's die has all four focus flags on;
				// afterwards both dice take the starter's colour (0 white, 1 black), focus is
				// cleared and the starter label is shown.
				if (curTime - lastTime >= changeDiceColorDelay){
					
					if (state.WhoseTurn() == WHITE) {	//White first
						gameState = ST_CHOOSED_PLAYER_LABEL;
						curPlayer = WHITE;
					
						diceColor[0] = 0;
						diceColor[1] = 0;	
						SetDiceFocus(0, false, false, false, false);
						SetDiceFocus(1, false, false, false, false);
					}else{
			
						gameState = ST_CHOOSED_PLAYER_LABEL;
						curPlayer = BLACK;
					
						diceColor[0] = 1;
						diceColor[1] = 1;	
						SetDiceFocus(0, false, false, false, false);
						SetDiceFocus(1, false, false, false, false);
					}
					lastTime = curTime;
				}else{
					if (state.WhoseTurn() == WHITE){		
						SetDiceFocus(0, true, true, true, true);
					} else {
					
						SetDiceFocus(1, true, true, true, true);
					}
				}
				break;
				
			case ST_CHOOSED_PLAYER_LABEL:
				// After choosedPlayerLabelDelay the starter's move state begins, with the cursor
				// on that colour's first point from GetFirstPoint.
				if (curTime - lastTime >= choosedPlayerLabelDelay) {
		
					if (state.WhoseTurn() == WHITE) {
						gameState = ST_WHITES_MOVE;
						selectionPoint = state.GetFirstPoint(WHITE);
					} else {
						gameState = ST_BLACKS_MOVE;
						selectionPoint = state.GetFirstPoint(BLACK);
					}
					lastTime = curTime;
				}

				break;
			// The message and doubles states do nothing here; keeping lastTime current makes the
			// next timed state measure its delay from when the message ends, not from when it
			// began.
			case ST_DISPLAY_MESSAGES_WHITE: 
				lastTime = curTime;
				break;
				
			case ST_DISPLAY_MESSAGES_BLACK: 
				lastTime = curTime;
				break;
				
			case ST_WHITES_MOVE:
				
				if (whiteType == PL_TYPE_COMPUTER) {
					// The computer's whole move list is computed once per turn, guarded by
					// firstTimeInWHITE, which SetNextPlayerMove sets again for the next white
					// turn.
					if (firstTimeInWHITE) {
						
						compMove = computerMover.MakeMove(state);
						selectionPoint = state.GetFirstPoint(WHITE);
						selectedPoint = -1;
						firstTimeInWHITE = false;
					}
					// SetData is repeated on every pass while a move exists; a null move switches
					// to ST_WHITES_SKIP with lastTime reset, so the delay check just below cannot
					// fire in the same pass.
					if (compMove != null) {
						moveAnimator.SetData(compMove, state);
					} else{ 
						lastTime = curTime;
						gameState = ST_WHITES_SKIP;
	
					}
					// One animation step per moveTime ms; when DoNext reports the list finished,
					// the turn passes to black, where SetNextPlayerMove also checks whether white
					// has won.
					if (curTime - lastTime >= moveTime ) {
		
						if(moveAnimator.DoNext()){//This executes a single move. Returns whether the animator has finished all moves.

							SetNextPlayerMove(BLACK, curTime);
						} else{
							lastTime = curTime;
						}
					}
				}else {
					if (firstTimeInWHITE) {
						// For a human, the interpreter is loaded once per turn. If SetData returns
						// false, the game's very first roll shows the white message, while later
						// turns wait in ST_WHITES_SKIP_ROLL for the fire key with pressleftkey
						// cleared.
						if (!humanActInter
								.SetData(state) ){
							if(FirstTimeRoll ){
								gameState = ST_DISPLAY_MESSAGES_WHITE;
								GamePlay.playMsgSound=true;
								
							}else{
								pressleftkey=false;
								gameState = ST_WHITES_SKIP_ROLL;
								lastTime = curTime;
							}
						}
						
						firstTimeInWHITE = false;
						
					}
				}
				// FirstTimeRoll is cleared after any pass through a move state, so only the first
				// such pass of the game sees it true.
				FirstTimeRoll=false;
				break;
	
			case ST_BLACKS_MOVE:
				// While startm is set, black's turn handling is frozen entirely, for both a
				// computer and a human black.
				if(startm == false){
				if (blackType == PL_TYPE_COMPUTER) {
					if (firstTimeInBLACK) {
						compMove = computerMover.MakeMove(state);
						if(compMove != null){
							// On the computer's first black pass with a move, the roll sound is
							// skipped once if playstartsound is set, otherwise played after a 100
							// ms pause; either way playstartsound ends up false.
							if(state.playstartsound){
								state.playstartsound = false;
							}else{
								try {
									Thread.sleep(100);
								} catch (Exception e) {
									
									e.printStackTrace();

								}
								playSound(3);
								state.playstartsound = false;
							}	
						}
						selectedPoint = -1;
						firstTimeInBLACK = false;
					}
					// A null move shows the black message state rather than a skip label, unlike
					// white's computer branch.
					if (compMove != null) {
						moveAnimator.SetData(compMove, state);
					}else {
						gameState = ST_DISPLAY_MESSAGES_BLACK;
						GamePlay.playMsgSound = true;
					}
					// compMove is tested again here so a null move never reaches DoNext.
					if (curTime - lastTime >= moveTime && compMove != null) {
			
						if (moveAnimator.DoNext()) {
							// The turn ends when the animator's sub-move count matches the dice, 4
							// for a double such as 3-3 and 2 otherwise, or when the mover has won;
							// any other finish shows the black message state and the turn goes on
							// from there.
							if ((state.dices[0] == state.dices[1] && moveAnimator.curSM == 4)
									|| ((state.dices[0] != state.dices[1] && moveAnimator.curSM == 2)
									|| state.IsWin(state.WhoseTurn()))) {
								SetNextPlayerMove(WHITE, curTime);
							}else{
							gameState = ST_DISPLAY_MESSAGES_BLACK;
							GamePlay.playMsgSound = true;
						}
					} else {
						lastTime = curTime;
					}
				}
			} else {
				// Same human handling as white's branch, using the black message and skip-roll
				// states.
				if (firstTimeInBLACK) {
					if (!humanActInter.SetData(state)) {
						if(FirstTimeRoll){
							gameState = ST_DISPLAY_MESSAGES_BLACK;
							GamePlay.playMsgSound = true;
						}else{
							pressleftkey=false;
							gameState=ST_BLACKS_SKIP_ROLL;
							lastTime = curTime;
						}
						
					} 
					firstTimeInBLACK =false;
				}
			}
			}
			FirstTimeRoll=false;
			break;
					
				case ST_WHITE_DOUBLES:
					lastTime = curTime;
					
					break;
					
				case ST_BLACK_DOUBLES:
					lastTime = curTime;
					
					break;
					
            }
		
		canvas.repaint();
		
		canvas.serviceRepaints();
		
		}

		// The sleep sits outside the menu test, so it runs on every pass; only STATE_ADVERTISE
		// sleeps 70 ms, other states sleep 0, so the loop repaints as often as the thread is
		// scheduled.
		try {
					if( gameState == STATE_ADVERTISE)
						Thread.sleep(70);
					else
						Thread.sleep(0);
					

				} catch (Exception e) {
					
					e.printStackTrace();

				}
			
	}
	}
	
	/**
	 * Order matters: the turn is set before the dice are rolled for it.
	 */
	private void SetStateNextMove(int color, State state) {
		state.SetWhoseTurn(color); //Next player
		state.SetDices();
	}

	/**
	 * Starts a whole new match: both match totals, the cube value and owner, pip counts and the
	 * undo flag are reset. computerMover is set up with white's type. Equal player types skip
	 * ST_GAME_BEGIN and roll for the first player at once with pressleftkey false; differing types
	 * wait in ST_GAME_BEGIN for HumanAction.
	 */
	public void StartNewGame(int W_whiteType, int B_blackType, int L_level) {
		level = L_level;
		
		p1Pip = 167;
		p2Pip = 167;
		state.AIfirstMove = false;
		isUndo=false;
		currDoubleVal = 1;
		currDoubleOwner = -1;		
		isDouble = false;
		winValue = 0;
		winValue1 = 0;
		
		whiteType = W_whiteType;
		blackType = B_blackType;
		if(whiteType == PL_TYPE_COMPUTER)
			computerMover.Init(L_level, PL_TYPE_COMPUTER);
		else
			computerMover.Init(L_level, PL_TYPE_HUMAN);
		humanActInter = new HumanActionInterpreter(this);
		
		firstTimeInWHITE = true;
		firstTimeInBLACK = true;
		moveAnimator.Reset();
		
		gameInProgress = true;
		selectionPoint = -1;
		selectedPoint = -1;
		state = new State();
		state.SetInitialPoints();
		
		if(whiteType == blackType){
			pressleftkey = false;
			gameState = ST_CHOOSING_FIRST_PLAYER;
		}else
			gameState = ST_GAME_BEGIN;
		startTime = System.currentTimeMillis();
		// Backdating lastTime by diceDelay makes the first roll happen on the first loop pass:
		// with diceDelay 1000, curTime - lastTime is already at least 1000.
		lastTime = startTime - diceDelay;
		
		showDices = false;

		diceColor[0] = 0;
		diceColor[1] = 1;
		SetDiceFocus(0, false, false, false, false);
		SetDiceFocus(1, false, false, false, false);
		
		curPlayer = UNDEF_COLOR;
	}
	
	/**
	 * Starts the next game of the same match: identical to StartNewGame except that winValue and
	 * winValue1 are kept, so the match totals carry over. DrawGame calls it after a game ends
	 * while both totals are still below Matchvalue.
	 */
	public void StartNewGameInStat(int W_whiteType, int B_blackType, int L_level) {
		level = L_level;

		p1Pip = 167;
		p2Pip = 167;
		state.AIfirstMove = false;
		isUndo = false;		
		currDoubleVal = 1;
		currDoubleOwner = -1;		
		isDouble = false;
		
		whiteType = W_whiteType;
		blackType = B_blackType;
		if(whiteType == PL_TYPE_COMPUTER)
			computerMover.Init(L_level, PL_TYPE_COMPUTER);
		else
			computerMover.Init(L_level, PL_TYPE_HUMAN);
		humanActInter = new HumanActionInterpreter(this);
		
		firstTimeInWHITE = true;
		firstTimeInBLACK = true;
		moveAnimator.Reset();
		
		gameInProgress = true;
		selectionPoint = -1;
		selectedPoint = -1;
		state = new State();
		state.SetInitialPoints();
		
		if(whiteType == blackType){
			pressleftkey = false;
			gameState = ST_CHOOSING_FIRST_PLAYER;
		}else
			gameState = ST_GAME_BEGIN;
		startTime = System.currentTimeMillis();
		lastTime = startTime - diceDelay;
		
		showDices = false;

		diceColor[0] = 0;
		diceColor[1] = 1;
		SetDiceFocus(0, false, false, false, false);
		SetDiceFocus(1, false, false, false, false);
		
		curPlayer = UNDEF_COLOR;		
	}
	
	
	public boolean IsMenuActive() {
		return gameState == ST_MENU;
	}
	
	public boolean IsGameInProgress(){
		return gameInProgress;
	}
	
	/**
	 * Shifts lastTime forward by the time spent in the menu, so a state that had 400 ms of its
	 * delay left still has 400 ms left after a 5000 ms menu visit.
	 */
	public void ReturnToGame() {
		gameState = lastGameState;

		// recalculate the times so that it behaves as if it was never interrupted
		lastTime += System.currentTimeMillis() - menuStartTime;
	}
	/**
	 * Credits a resignation by canvas.menuItemSelection. The branch decides who gains: with no
	 * player selected, winValue1 and the name "AI"; with a player selected and black to move,
	 * winValue and the player's name; otherwise winValue1 and "Player". Exceptions are printed.
	 */
	public void ResignStatUpdate(){
		try{
			// winnerPts is the cube value times (selection + 1), so cube 4 with menu entry 1 gives
			// 8. Entries 0 to 2 add victoryVal, marsVal or turkishMars times the cube to the
			// winner's total. Entry 3 sets the total straight to Matchvalue, which reaches the
			// match target checked in DrawGame.
			winnerPts= currDoubleVal * (canvas.menuItemSelection + 1);
			if(!GamePlay.playerSelected){
				switch (canvas.menuItemSelection) {
				case 0:
					winValue1 += victoryVal * currDoubleVal;
					
					break;
				case 1:
					winValue1 += marsVal * currDoubleVal;
					break;
				case 2:
					winValue1 += turkishMars * currDoubleVal;
					break;
				case 3:
					winValue1 = Matchvalue;
					break;
				}
				winName = "AI";
			}
			else if(State.whoseTurn == BLACK && GamePlay.playerSelected){
				switch (canvas.menuItemSelection) {
				case 0:
					winValue += victoryVal * currDoubleVal;	
					break;
				case 1:
					winValue += marsVal * currDoubleVal;
					break;
				case 2:
					winValue += turkishMars * currDoubleVal;
					break;
				case 3:
					winValue = Matchvalue;
					break;
				}
				// An empty player name is shown as "Noname".
				if(canvas.playername.compareTo("") == 0){
					winName = "Noname";
				}else{
					winName = canvas.playername;
				}
			}
			else if (State.whoseTurn == WHITE && GamePlay.playerSelected){
				switch (canvas.menuItemSelection) {
				case 0:
					winValue1 += victoryVal * currDoubleVal;		
					break;
				case 1:
					winValue1 += marsVal * currDoubleVal;
					break;
				case 2:
					winValue1 += turkishMars * currDoubleVal;
					break;
				case 3:
					winValue1 = Matchvalue;
					break;
				}
				winName = "Player";
			}
			else{
				switch (canvas.menuItemSelection) {
				case 0:
					winValue1 += victoryVal * currDoubleVal;
					break;
				case 1:
					winValue1 += marsVal * currDoubleVal;
					break;
				case 2:
					winValue1 += turkishMars * currDoubleVal;
					break;
				case 3:
					winValue1 = Matchvalue;
					break;
				}
				winName = "Player";
			}		
		}catch (Exception e) {
			System.out.println("err in ResignStatUpdate>>"+e);
		}
	}
	
	/**
	 * Must run before ReturnToGame: it records the state to return to and the moment the menu
	 * opened.
	 */
	public void GoToMenu() {
			lastGameState = gameState;
			menuStartTime = System.currentTimeMillis();
			gameState = ST_MENU;
	}
	int currentWinPoints=0;
	String winName="";
	int winnerPts = 0;
	/**
	 * Called with the colour that moves next, so the win check is on the other colour, the one
	 * that just moved. A win adds typeOfWin points to a match total, sets ST_WIN_GAME and returns
	 * before dice are rolled or the snapshot is taken. A black win always goes to winValue1; a
	 * white win goes to winValue for a human white and to winValue1 for a computer white.
	 */
	public void SetNextPlayerMove(int nextPlayerColor, long time) {//nextPlayerColor 1 means white's turn next, 2 means black's
		
		if(nextPlayerColor==WHITE){
			if(state.IsWin(BLACK)){//black won
			
				
				if(blackType == PL_TYPE_HUMAN){
					currentWinPoints = typeOfWin(BLACK); 
					winValue1 += currentWinPoints;
				}else{
					currentWinPoints = typeOfWin(BLACK); 
					winValue1 += currentWinPoints;
				}			
				gameState=ST_WIN_GAME;
				GamePlay.playMsgSound = true;
				if(GamePlay.playerSelected)
					winName = "Player";
				else
					winName = "AI";
				winnerPts = currentWinPoints;
				return;		
			}
			curPlayer = WHITE;
			SetStateNextMove(WHITE, state);
			gameState = ST_WHITES_MOVE;//white's turn now
			firstTimeInWHITE=true;
		}else{
			if(state.IsWin(WHITE)){//white won				
				curPlayer = WHITE;
				if(whiteType == PL_TYPE_HUMAN){
					currentWinPoints = typeOfWin(WHITE); 	
					winValue += currentWinPoints;
				}else{
					currentWinPoints = typeOfWin(WHITE); 
					winValue1 += currentWinPoints;
				}
				
				gameState = ST_WIN_GAME;
				GamePlay.playMsgSound = true;
				
				// A white win shows the player's name, or "Noname" when it is empty, whatever
				// white's type is.
				if(canvas.playername.compareTo("") == 0){
					winName = "Noname";
				}else{
					winName = canvas.playername;			
				}
				winnerPts = currentWinPoints;
				return;	
			}
			

			curPlayer = BLACK;
			SetStateNextMove(BLACK, state);
			gameState = ST_BLACKS_MOVE;//black's turn now
			firstTimeInBLACK = true;
		}
		
		// A time of 0, as HumanAction passes, means use the current clock.
		lastTime = time == 0 ? System.currentTimeMillis() : time;

		SetDiceFocus(0, false, false, false, false);
		SetDiceFocus(1, false, false, false, false);

		nextPlayer = nextPlayerColor;

		
		// The snapshot is taken after the new dice are rolled, so undo and saving restore the
		// board as it stood at the start of this turn; the loop runs over tempPoints, which must
		// not be longer than points or undoPoints.
		for(int i=0; i<state.tempPoints.length; i++){
			state.tempPoints[i] = state.points[i]; // Store the points array in case the undo option is used
			state.undoPoints[i] = state.points[i]; // Store the points array in case the undo option is used
		}
		
		// saveGame writes these start-of-turn pip counts rather than p1Pip and p2Pip.
		p1PipSave = p1PipUndo = p1Pip;
		p2PipSave = p2PipUndo = p2Pip;
	}
	
	/**
	 * Scores a finished game as a multiple of the cube. For a white winner: a count on BLACK_BAR
	 * gives 4; otherwise, if points 18 to 23 hold no negative counts, 2 when BLACK_OUT is 0 and 1
	 * when it is not; anything else gives 3. Black mirrors this with WHITE_BAR, points 0 to 5
	 * non-positive and WHITE_OUT. With a cube of 2 and a count on BLACK_BAR, white scores 8. An
	 * exception returns 0.
	 */
	private int typeOfWin(int player) {
		int retVal = 0;
		try{
			if(player == WHITE){
				if(state.points[State.BLACK_BAR] > 0){
					retVal = 4*currDoubleVal;
				}else if(state.points[23] >= 0 && state.points[22] >= 0 && state.points[21] >= 0 && state.points[20] >= 0 && state.points[19] >= 0 && state.points[18] >= 0){
					if(state.points[State.BLACK_OUT] == 0){
						retVal = 2*currDoubleVal;
					}else{
						retVal = 1*currDoubleVal;
					}
				}else{
					retVal = 3*currDoubleVal;
				}		
			}else if(player == BLACK){
				if(state.points[State.WHITE_BAR] > 0){
					retVal = 4*currDoubleVal;
				}else if(state.points[0] <= 0 && state.points[1] <= 0 && state.points[2] <= 0 && state.points[3] <= 0 && state.points[4] <= 0 && state.points[5] <= 0){
					if(state.points[State.WHITE_OUT] == 0){
						retVal = 2*currDoubleVal;
					}else{
						retVal = 1*currDoubleVal;
					}
				}else{
					retVal = 3*currDoubleVal;
				}
			}

		}catch (Exception e) {
			System.out.println("err in typeOfWin>>"+e);
		}
		return retVal;
	}

	private int nextPlayerToPlay = 1;

	/**
	 * Switches to the turn held in nextPlayerToPlay like SetNextPlayerMove, but without its win
	 * check, lastTime update or board snapshot; any value other than WHITE or BLACK changes
	 * nothing.
	 */
	private void callNextPlayer() {
		switch (nextPlayerToPlay) {
		case WHITE:
			curPlayer = WHITE;
			SetStateNextMove(WHITE, state);
			gameState = ST_WHITES_MOVE;
			firstTimeInWHITE = true;
			break;

		case BLACK:
			curPlayer = BLACK;
			SetStateNextMove(BLACK, state);
			gameState = ST_BLACKS_MOVE;
			firstTimeInBLACK = true;
			break;
			}
		}
		/**
		 * Written by SetNextPlayerMove with the colour handed the turn; a win returns before that
		 * assignment, so the previous value stays.
		 */
		public static int nextPlayer = 0;
	
		/**
		 * Checks run in order: ST_END_GAME opens the menu, ST_GAME_BEGIN starts the first-player
		 * roll with lastTime backdated so it happens at once, then handling depends on
		 * pressleftkey. The final check clears pressleftkey whenever it is no longer a human's
		 * turn, so the next human turn begins by waiting for a roll.
		 */
		public void HumanAction(int  humanAction) {
			if( gameState == ST_END_GAME ){
				canvas.ResetMenu();
				GoToMenu();
				canvas.repaint();
			}else if(gameState == ST_GAME_BEGIN){
				gameState = ST_CHOOSING_FIRST_PLAYER;
				lastTime = curTime - diceDelay;
			}else  if (pressleftkey == true) {
				if(IsHumansTurn()){
					// When Interpret returns true, the turn continues through a message state
					// until all sub-moves are used (4 on a double, 2 otherwise) or the mover has
					// won; then the turn is handed over.
					if(humanActInter.Interpret(humanAction)){
						if( !(state.dices[0] == state.dices[1] && humanActInter.smDone==4)
								&& !(state.dices[0] != state.dices[1] && humanActInter.smDone==2) 
								&& !state.IsWin(state.WhoseTurn()) ){
							if(curPlayer == BLACK){
								gameState = ST_DISPLAY_MESSAGES_BLACK;
							}else if(curPlayer == WHITE){
								gameState = ST_DISPLAY_MESSAGES_WHITE;
							}
							GamePlay.playMsgSound = true;
						}else{
							if(GamePlay.playerSelected){
								pressleftkey = false;
							}
							if(curPlayer == BLACK){
								SetNextPlayerMove(WHITE, 0);
							}else{
								// After a white human turn against the computer, black may offer a
								// double first: checkForAIDouble is only called when no player is
								// selected, and a true result shows ST_BLACK_DOUBLES instead of
								// starting black's turn.
								if(!GamePlay.playerSelected && checkForAIDouble()){
									gameState = ST_BLACK_DOUBLES;
									GamePlay.playMsgSound = true;
								}else{
									SetNextPlayerMove(BLACK, 0);
								}
							}		
						}
						
					}
					
				}
				else if(humanAction == HA_FIRE) {
					if (gameState == ST_GAME_BEGIN) {
						gameState = ST_CHOOSING_FIRST_PLAYER;
						lastTime = System.currentTimeMillis() - diceDelay;
					} else if (gameState == ST_CHOOSED_PLAYER_LABEL) {
						if(state.WhoseTurn() == WHITE){
							gameState = ST_WHITES_MOVE;
						}else{
							gameState = ST_BLACKS_MOVE;
						}
						lastTime = System.currentTimeMillis();
					}
				} 

			}else{
			
					// With pressleftkey false, only fire in a skip-roll state acts: it plays the
					// roll sound and shows that colour's message state, returning before the final
					// pressleftkey check.
					if (gameState == ST_WHITES_SKIP_ROLL
							&& humanAction == HA_FIRE) {
						playSound(3);
						pressleftkey = false;
						gameState = ST_DISPLAY_MESSAGES_WHITE;
						canvas.repaint();
				
						return;
					} else if (gameState == ST_BLACKS_SKIP_ROLL
							&& humanAction == HA_FIRE) {
						playSound(3);
						pressleftkey = false;
						gameState = ST_DISPLAY_MESSAGES_BLACK;
						canvas.repaint();

						return;
					}
			}
			if(!IsHumansTurn()){
				pressleftkey = false;
			}
			
			canvas.repaint();	// Force paint just after a key is pressed
		}
		/**
		 * Cube value, 1 until a double is taken; typeOfWin and ResignStatUpdate multiply every
		 * score by it, and it is saved with the game.
		 */
		int currDoubleVal = 1;
		static int currDoubleOwner = -1;//by default the cube is owned neither by the computer nor by the human
		static boolean isDouble = false;
		/**
		 * Lets the computer (owner value 2) double only when the cube is below 64 and below the
		 * points it still needs (Matchvalue - winValue1), it owns the cube or nobody does, and
		 * p1Pip is not 0. mod = p2Pip / (compLevel * 3 if it owns the cube, else 2): p2Pip 120,
		 * compLevel 2, no owner gives 30. Both GetNextInt calls must return 0. An exception, such
		 * as division by zero when compLevel is 0, is printed and gives false.
		 */
		public boolean checkForAIDouble() {
			boolean retVal = false;
			int mod;
			try{
				if(currDoubleVal < 64 && currDoubleVal < (Matchvalue-winValue1) && (currDoubleOwner == 2 || currDoubleOwner == -1) && p1Pip != 0){
					mod = p2Pip/(canvas.compLevel * (currDoubleOwner == 2 ? 3:2));//divide the AI pip count by the comp level
					// Under 10 pips mod is scaled by 5 * compLevel: p2Pip 8 at level 1 with no
					// owner gives 8 / 2 = 4, then 20.
					if(p2Pip < 10)
						mod = mod * (5 * canvas.compLevel);
					
					if(0 == state.GetNextInt( mod )){
						if(0 == state.GetNextInt(4 - canvas.compLevel)){
							retVal=true;
						}
					}
					
				}
			}catch (Exception e) {
				System.out.println("err in checkForDouble>>"+e);
			}
			return retVal;
		}
		
		/**
		 * Lets the human act on the board again and clears the pending double flag.
		 */
		public void softkeypressed() {
			pressleftkey = true;
			isDouble = false;
		}
		
		public static boolean playRollsound = false;
		javax.microedition.media.control.VolumeControl vc;
		/**
		 * Draws one frame in layers: board and menu button unshifted, then stones, dice and marks
		 * shifted by r.off and (1, 2); the (1, 2) shift is undone before the picked-point mark,
		 * cube and labels, and r.off at the end. Some states also change game state from here, so
		 * painting drives the end-of-game flow.
		 */
		public void DrawGame(Renderer r, Graphics g) {

			MyshowDices = false;
			
			r.DrawBoard(g);
			
			r.DrawMenuButton("Menu",g);
		
			
			g.translate(r.off, 0);
			g.translate(1, 2);
			
			
			r.DrawStones(state, g, selectedPoint,setmovedpoint);
			
				if(startm == true)
				{
					r.dataForanimation(g, selectionPoint, selectedPoint,setmovedpoint, humanActInter,state);
				}else{
					if(!IsHumansTurn()) {
						// Dice stay hidden during doubles offers and win screens even when
						// showDices is set.
						if((showDices && gameState != ST_BLACK_DOUBLES && gameState != ST_WHITE_DOUBLES && gameState != ST_WIN_GAME && gameState != ST_WIN_GAME1)){
						if(gameState == ST_WAIT_TO_CHANGE_COLOR || gameState == ST_CHOOSING_FIRST_PLAYER){
							diceColor[0] = 0;
							diceColor[1] = 1;
						}else{
							diceColor[0] = curPlayer == WHITE ? 0 : 1;
							diceColor[1] = curPlayer == WHITE ? 0 : 1;
						}
						
						r.DrawDices(state, diceColor, g);
						r.DrawDiceFocus(diceFocus, g);
						}
						// The selection mark is left out while a message, doubles offer or
						// skip-roll prompt is shown.
						if((gameState == ST_DISPLAY_MESSAGES_BLACK || gameState == ST_DISPLAY_MESSAGES_WHITE || gameState == ST_BLACKS_SKIP_ROLL|| gameState == ST_WHITES_SKIP_ROLL || gameState == ST_BLACK_DOUBLES || gameState == ST_WHITE_DOUBLES)){
						
						}else{
						r.DrawSelectionMark(state, selectionPoint, g);
						}
						
					}else if(pressleftkey){
						
						if((showDices && gameState != ST_BLACK_DOUBLES && gameState != ST_WHITE_DOUBLES && gameState != ST_WIN_GAME && gameState != ST_WIN_GAME1)){
						if(gameState == ST_WAIT_TO_CHANGE_COLOR || gameState == ST_CHOOSING_FIRST_PLAYER){
							diceColor[0] = 0;
							diceColor[1] = 1;
						}
						else {
							diceColor[0] = curPlayer == WHITE ? 0 : 1;
							diceColor[1] = curPlayer == WHITE ? 0 : 1;
						}
						
						r.DrawDices(state, diceColor, g);
						r.DrawDiceFocus(diceFocus, g);
						}

						if((gameState != ST_DISPLAY_MESSAGES_BLACK && gameState != ST_DISPLAY_MESSAGES_WHITE && gameState != ST_BLACK_DOUBLES && gameState != ST_WHITE_DOUBLES&& gameState != ST_BLACKS_SKIP_ROLL && gameState != ST_WHITES_SKIP_ROLL)){
							r.DrawSelectionMark(state, selectionPoint, g);
						}
											
						// Possible-move marks appear only on a human's turn while pressleftkey
						// allows moving.
						r.DrawPossibleMovesMark(humanActInter.myendTo, humanActInter.mytoIndex, humanActInter.mytoList, g);
						
					}
					g.translate(-1, -2);
				// The picked point gets its own mark only when it differs from the cursor;
				// cancelMove then records whether a point is picked, and is left unchanged when
				// the two are equal.
				if(selectionPoint!=selectedPoint) {
					r.DrawSelectedMark(state, selectedPoint, g);
					if(selectedPoint!=-1){
						cancelMove=true;
					}
						else
							cancelMove=false;
				}
					// The cube is drawn once it has been doubled past 1.
					if(currDoubleVal > 1){
						r.drawDoubleDice(state, g);
						
					}
				
				// This code needs to come after everything else is drawn
				g.setClip(0, 0, canvas.getWidth(), canvas.getHeight());// set the clip bounds
			
					// Colour names in labels are swapped when humanColor is not WHITE, so the side
					// held in WHITE is shown as the human's colour: with humanColor BLACK and
					// white to start, the label reads "Black begin".
					if(GamePlay.playerSelected && gameState == ST_CHOOSING_FIRST_PLAYER ){
						r.DrawLabelRoll("Roll", g);
						playRollsound = true;
					}else if(gameState == ST_GAME_BEGIN ){
						if(whiteType == PL_TYPE_HUMAN){
							if(GamePlay.humanColor == WHITE){
								r.DrawLabel("You're white", g);
							}else{
								r.DrawLabel("You're black", g);
							}
							r.DrawLabelRoll("Roll", g);
							playRollsound = true;
						}else{
							if(GamePlay.humanColor == WHITE){
								r.DrawLabel("You're black", g);
							}else{
								r.DrawLabel("You're white", g);
							}
							r.DrawLabelRoll("Roll", g);
							playRollsound = true;
						}		
					}else if(gameState == ST_CHOOSED_PLAYER_LABEL){
						if(state.WhoseTurn() == WHITE){
							if(GamePlay.humanColor == WHITE){
								r.DrawLabel("White begin", g);
							}else{
								r.DrawLabel("Black begin", g);
							}
						}else{
							if(GamePlay.humanColor == WHITE){
								r.DrawLabel("Black begin", g);
							}else{
								r.DrawLabel("White begin", g);
							}		
						}
					}else if(gameState == ST_WHITES_SKIP){
						if(GamePlay.humanColor == WHITE){
							r.DrawLabel("White can't move", g);
						}else{
							r.DrawLabel("Black can't move", g);
						}
					}else if(gameState == ST_BLACKS_SKIP){
						if(GamePlay.humanColor == WHITE){
							r.DrawLabel("Black can't move", g);
						}else{
							r.DrawLabel("White can't move", g);
						}
					}else if(gameState == ST_END_GAME){
						if(curPlayer == WHITE){
							if(GamePlay.humanColor == WHITE){
								r.DrawLabel("White wins!", g);
							}else{
								r.DrawLabel("Black wins!", g);
							}
						}else{
							if(GamePlay.humanColor == WHITE){
								r.DrawLabel("Black wins!", g);
							}else{
								r.DrawLabel("White wins!", g);
							}
						}
					}else if(gameState == ST_WIN_GAME ){
							// counter only advances while startm is false, so the win delay pauses
							// during that animation.
							if(startm == false){
							counter++;
							}
							if(startm == false){
							
								// While both match totals are below Matchvalue, the game-over
								// label stays for more than 30 frames, then statistics are saved
								// and the next game starts with the totals kept.
								if(winValue < Matchvalue && winValue1 < Matchvalue){
									r.DrawLabelWin("",g);
									if(counter > 30){
										saveStatistic();
										StartNewGameInStat(whiteType, blackType, level);
										gameInProgress = true;
									counter = 0;
									}
								}else {
									// The match is over. Statistics change only against the
									// computer (no player selected): winValue1 reaching Matchvalue
									// counts as a loss at canvas.compLevel, otherwise as a win.
									// The rate is wins * 100 / (wins + losses) in integer
									// arithmetic, so 3 wins and 1 loss give 75.
									if(winValue1 >= Matchvalue){
										if(!GamePlay.playerSelected){
											switch (canvas.compLevel) {
											case LVL_EASY:
												loosePts++;
												playerloosePts++;
												ratePercentage = playerwinPts * 100 / (playerwinPts + playerloosePts);
												currentPts++;
												break;
											case LVL_MEDIUM:
												nloosePts++;
												nplayerloosePts++;
												nratePercentage = nplayerwinPts * 100 / (nplayerwinPts + nplayerloosePts);
												ncurrentPts++;
												break;
											case LVL_HARD:
												hloosePts++;
												hplayerloosePts++;
												hratePercentage = hplayerwinPts * 100 / (hplayerwinPts + hplayerloosePts);
												hcurrentPts++;
												break;
											default:
												break;
											}
										}		
									}else{
										if(!GamePlay.playerSelected){
											switch (canvas.compLevel) {
											case LVL_EASY:
												playerwinPts++;
												winPts++;
												ratePercentage = playerwinPts * 100 / (playerwinPts + playerloosePts);
												currentPts++;
												break;
											case LVL_MEDIUM:
												nplayerwinPts++;
												nwinPts++;
												nratePercentage = nplayerwinPts * 100 / (nplayerwinPts + nplayerloosePts);
												ncurrentPts++;
												break;
											case LVL_HARD:
												hplayerwinPts++;
												hwinPts++;
												hratePercentage = hplayerwinPts * 100 / (hplayerwinPts + hplayerloosePts);
												hcurrentPts++;
												break;
											default:
												break;
											}
										}
									}
									// Moving on to ST_WIN_GAME1 makes this block run once per
									// match; that state only draws the final label.
									canvas.begin = false;
									counter = 0;
									gameState=ST_WIN_GAME1;
								}}					
					}else if(gameState == ST_WIN_GAME1){
						
						r.DrawLabelFinalWin("",g);
				} else if(gameState == ST_BLACKS_MOVE){
					if (GamePlay.humanColor == WHITE) {
						r.DrawLabelBottom("Black moves", g);
					} else {
						r.DrawLabelBottom("White moves", g);
					}
					// On a human's turn the prompt asks for a roll while pressleftkey is false and
					// for a move once it is true.
					if(IsHumansTurn()) {
						if (pressleftkey == false) {
							r.DrawLabelRoll("Roll", g);
							playRollsound = true;
						}else
							r.DrawLabelMove("Move", g);
					}
				} else if(gameState == ST_WHITES_MOVE){
					if (GamePlay.humanColor == WHITE) {
						r.DrawLabelBottom("White moves", g);
					} else {
						r.DrawLabelBottom("Black moves", g);
					}
					if(IsHumansTurn()) {
						if (pressleftkey == false) {
							r.DrawLabelRoll("Roll", g);
							playRollsound = true;
						}else
							r.DrawLabelMove("Move", g);
					}
				}else if(gameState == ST_BLACKS_SKIP_ROLL){
					r.DrawLabelRoll("Roll", g);
				}else if(gameState == ST_WHITES_SKIP_ROLL){
					r.DrawLabelRoll("Roll", g);
				}
			g.translate(-r.off, 0);
			
			}
			}
			
		
		/**
		 * True only in a move state whose colour is human-played; message, skip and doubles states
		 * all count as not a human's turn.
		 */
		public boolean IsHumansTurn(){
			if(gameState == ST_WHITES_MOVE)
				return whiteType == PL_TYPE_HUMAN; // true if white is played by a human
			if(gameState == ST_BLACKS_MOVE)
				return blackType == PL_TYPE_HUMAN; // true if black is played by a human
			return false;
		}
		
		public String GetStatus(){return "";}
				
		public void SetSelectionPoint(int i) { selectionPoint = i; Renderer.to = i; }
		public void SetSelectedPoint(int i) { selectedPoint = i; }
		public void  setmovedPoint(int i){setmovedpoint = i;}
		/**
		 * i picks the die, 0 or 1, matching the rows of diceFocus.
		 */
		public void SetDiceFocus(int i, boolean l, boolean lBlinks, boolean r, boolean rBlinks) {
			diceFocus[i][0] = l;
			diceFocus[i][1] = lBlinks;
			diceFocus[i][2] = r;
			diceFocus[i][3] = rBlinks;			
		}
		
		/**
		 * Clears one statistic set picked by Renderer.currentLevel: 0 easy, 1 medium, 2 hard;
		 * other values clear nothing. Only the static fields change, so saveStatistic must run to
		 * store the cleared values.
		 */
		public static	void ResetStatValue(){
				switch (Renderer.currentLevel) {
				case 0:
					winPts = 0;
					loosePts = 0;
					currentPts = 0;
					ratePercentage = 0;
					playerloosePts = 0;
					playerwinPts = 0;		

					break;
				case 1:
					nwinPts = 0;
					nloosePts = 0;
					ncurrentPts = 0;
					nratePercentage = 0;
					nplayerloosePts = 0;
					nplayerwinPts = 0;		

					break;
				case 2:
					hwinPts = 0;
					hloosePts = 0;
					hcurrentPts = 0;
					hratePercentage = 0;
					hplayerloosePts = 0;
					hplayerwinPts = 0;		

				break;
				default:
					break;
				}
		}
		private int prevPlayerNo = -1;
		/**
		 * playSound plays only when both sound and soundOn are true.
		 */
		static boolean sound = true, animationSelected = true, alNameDisplay = false, userDisplay = false;

		public static boolean soundOn = true;


	
		/**
		 * Matchvalue is the total that ends a match, compared with winValue and winValue1. volume
		 * is multiplied by 10 when players are created, so the default 5 sets level 50. loadMenu
		 * restores both.
		 */
		public static int Matchvalue = 3, volume = 5;
		/**
		 * The two match totals; when the match ends, DrawGame counts winValue1 reaching Matchvalue
		 * as the computer's match and anything else as the human's.
		 */
		public static int winValue = 0, winValue1 =0;
		public static boolean cancelMove = false;
	
		public static boolean isUndo=false;
		
		/**
		 * Read by the move states in run() and cleared after the first pass through them.
		 */
		public static boolean FirstTimeRoll=false;
		public static int winPts = 0, loosePts=0,currentPts=0,ratePercentage=0,playerloosePts=0,playerwinPts=0;
		
		int[] saveDataArr = new int[20];
		/*
		 * ----------FONT-------------------------
		 */
		public static char[] chars;
		
		public static byte[] charsWidth;
		
		/**
		 * x offset of each glyph in the font strip image, the running sum of the widths before it.
		 */
		public static int[]  offXarr;
		
		/**
		 * Loaded once by initialize and kept across later calls.
		 */
		public static Image charImage = null;
		
		public static int startLine = 0, endLine1 = 0, lineNo, lineIncrement, flagCounter = 0, offUpHeight,imgHeight;
		
		int offDownHeight;
		
		static int actualLines;

		protected static final int FONT_WIDTH = 8;

		protected static final int FONT_HEIGHT = 16;

		protected static final int TOTAL_FONT_COLUMN = 8;

		/**
		 * Move list from ComputerMover for the current computer turn; null when MakeMove returns
		 * null, which sends the turn to a skip or message state.
		 */
		byte[] compMove;

/**
 * playSound takes a 1-based index into this list, so playSound(3) plays "/sound/roll.wav".
 * soundType must keep the same length and order, since initSound reads both with one index.
 */
public final static String[] soundNames = new String[] {
	"/sound/hit.wav",
	"/sound/put.wav",
	"/sound/roll.wav",
	"/sound/msg.wav",
	"/sound/start.wav",
};

private final static String[] soundType = new String[] {
	"audio/x-wav",
	"audio/x-wav",
	"audio/x-wav",
	"audio/x-wav",
	"audio/x-wav",
};
private Player[] playerArr;
/**
 * Exceptions, such as a null player for a sound that failed to load or an index of 0, are caught
 * and printed.
 */
public void playSound(int i){
	try{
		
	System.out.println("playsound>>"+i);
	i=i-1;
	if(soundOn && sound){
		playerArr[i].start();
	}
	}catch (Exception e) {
		System.out.println("err in playSound>>"+e);
	}
}
/**
 * Rewinding and prefetching are caught separately so a failed rewind still lets prefetch run;
 * prefetching ahead of time shortens the start delay in playSound.
 */
public void initSound(int i){
	try{
	playerArr[i] = CreatePlayer(soundNames[i], soundType[i]);
	try {
		playerArr[i].setMediaTime(0);			
	} catch (Exception e) {
		
		System.out.println("exception in set media time"+e);
	}
	
	try{
		playerArr[i].prefetch();
	}catch (Exception e) {
		System.out.println("err in initSound1>>"+e);
	}
	}catch (Exception e) {
		System.out.println("err in initSound2>>"+e);
	}
}

/**
 * Loads the clip from the application's resources and realizes it so its volume control can be
 * reached; a failure at any step is printed and returns null or a partly set-up player.
 */
private Player CreatePlayer(String name, String type) {
	Player p = null;
	try {
		InputStream is =this.getClass().getResourceAsStream(name);
		p = Manager.createPlayer(is, type);
		p.setLoopCount(1);
		p.realize();
		// volume * 10 turns the stored setting into a control level: volume 5 gives 50.
		controlVolume(p, volume*10);
	} catch(Exception ex) {
		System.out.println("err iin CreatePlayer>>>"+ex);
	}
	return p;
}

private void controlVolume(Player playerName, int controlValue) {

	   try {
			// getControl gives null when the player has no volume control, and then nothing
			// changes; exceptions here are ignored.
			VolumeControl vc = (VolumeControl)
             playerName.getControl("VolumeControl");

			   if (vc != null) {

			      // Set the volume: range is 0 to 100.
			      vc.setLevel(controlValue);
			   }
			}catch (Exception e) {
}
}
	
		
		/**
		 * openRS runs first so rs is open and record 9 exists.
		 */
		public void savePhoneNumber(String  phNo){
			try{
				openRS();
		        rs.setRecord(9, phNo.getBytes(), 0, phNo.getBytes().length);
		        
				rs.closeRecordStore();
				}catch (Exception e) {
					System.out.println("err in savePhoneNumber>>"+e);
				}
		}
		
		/**
		 * "P" is the placeholder openRS stores in record 9, so it comes back as an empty string.
		 * The record is read through rs as left open by an earlier call.
		 */
		public String loadPhoneNumber(){
			String phNo = "P";
			try{
				phNo = getHSRecord(9); 
				if (phNo.compareTo("P") == 0){
					phNo = "";
				}
			}catch (Exception e) {
				System.out.println("err in loadPhoneNumber>>"+e);
			}
			return phNo;
		}
		/*--------------------------------------------*/
	public void openRS(){
		// Defaults for a new store; the game record uses the same separators saveGame writes and
		// starts with '0', which checkForResume reads as no saved game.
		String gameRecord = "0*0:0#0!0$0%0&0a0b0c0x0y0z0^0)0A-1B1C0";
		String saveEasy = "0f0g0h0i0j0";
		String saveMid = "0k0l0m0n0o0";
		String saveHard = "0p0q0r0s0t0";
		String saveMenu = "3u5vw";
		ByteArrayOutputStream baos;
		DataOutputStream dos;
		
		String phNo = "P";
		try{
			// A newly created store gets its nine records in this order, so they take record IDs 1
			// to 9 as later code expects: game string, board bytes, dice, easy, medium and hard
			// statistics, menu settings, menu selections, phone string. An existing store is left
			// as it is, and the store stays open for the caller.
			rs = RecordStore.openRecordStore("Backgammon", true);//true creates the store if it is missing
			if(rs.getNumRecords() == 0){
					// String length is used as the byte count, which matches getBytes() only while
					// the defaults are single-byte characters.
					rs.addRecord(gameRecord.getBytes(),0,gameRecord.length());
					rs.addRecord(state.tempPoints, 0, state.tempPoints.length);
					rs.addRecord(state.dices, 0, state.dices.length);
					
					rs.addRecord(saveEasy.getBytes(),0,saveEasy.length());
					rs.addRecord(saveMid.getBytes(),0,saveMid.length());
					rs.addRecord(saveHard.getBytes(),0,saveHard.length());

					baos = new ByteArrayOutputStream();
			        dos = new DataOutputStream(baos);
			        // The menu record is written with writeUTF, as loadMenu reads it, unlike the
			        // other strings, which are stored as raw bytes.
			        dos.writeUTF(saveMenu);
					rs.addRecord(baos.toByteArray(),0,baos.toByteArray().length);
					rs.addRecord(canvas.selectedArr, 0, canvas.selectedArr.length);
					rs.addRecord(phNo.getBytes(), 0, phNo.length());
			}
		}catch(Exception e){
			System.out.println("Exception in openRS"+e.toString());
		}
	}
		
	
	/**
	 * Needs rs open beforehand. Record 1 is read before loadMenu and loadStatistic, which reopen
	 * and close the store themselves. A first character other than '0' means a saved game can be
	 * resumed; any exception gives false.
	 */
	public boolean checkForResume(){
		boolean retVal = false;
		try{
			String str;
			byte[] b = rs.getRecord(1);
			rs.closeRecordStore();
			str = new String(b);
			loadMenu();
			loadStatistic();
			if(str.charAt(0) == '0'){
				retVal = false;
			}else{
				retVal = true;
			}
		}catch (Exception e) {
			System.out.println("err in checkForResume>>"+e);
		}
		return retVal;
	}
	
	/**
	 * Returns the record decoded with the platform's default encoding; if reading fails, the
	 * string is built from the 20-byte array allocated up front instead of a record.
	 */
	public static String getHSRecord(int OutValue){
		byte[] barr=new byte[20];
		String input = "";
		try{
		barr=rs.getRecord(OutValue);
		}catch(Exception e){
			System.out.println("Err in getHSRecord : " +e.toString());
		}
		input=new String(barr);
		return input;
	}
	/*--------------------------------------------*/
	
	public void saveGame(boolean gameInProgress,int curPlayer,int whiteType,int blackType,int whoseTurn,int selection,int selected,boolean showdice,long startTime, long lastTime,int mygameState,int player1Pipcount,int player2Pipcount, int winvalue, int winvalue1, boolean pressleftkey){
		try{
			openRS();
			// Builds one string of values, each followed by a one-character separator, in the
			// exact order loadGame searches for them. Values come from the gameInProgress,
			// curPlayer, whiteType, blackType, whoseTurn, startTime, lastTime and mygameState
			// arguments and from fields for the rest, including the start-of-turn pips p1PipSave
			// and p2PipSave.
			String rmsData= (gameInProgress?"1":"0")+"*" + curPlayer + ":" + whiteType +"#"+ blackType +"!"+whoseTurn+ "$" + selectionPoint + "%" + selectedPoint + "&" + (showDices?"1":"0")+ "a" +startTime+"b" +lastTime+ "c"+mygameState + "x" +p1PipSave + "y" + p2PipSave + "z" + winValue +"^"+ winValue1+")"+(MyshowDices?"1":"0")+"A"+currDoubleOwner+"B"+currDoubleVal+"C"+(isDouble?"1":"0");
			byte[] barr=rmsData.getBytes();
			try{
				rs.setRecord(1,barr,0,barr.length);
				// Board and dice go to records 2 and 3, taken from the start-of-turn snapshot in
				// tempPoints and the current dice.
				rs.setRecord(2, state.tempPoints, 0, state.tempPoints.length);
				rs.setRecord(3, state.dices, 0, state.dices.length);
				rs.closeRecordStore();
			}catch(Exception k1){
				System.out.println("Error in Save Game1111 " +k1.toString());
			}
		}catch(Exception f1){
			System.out.println("Error in Save Game " +f1.toString());
		}
	}
	
	/**
	 * Set once loadGame has finished restoring a game.
	 */
	public static boolean fromLoading=false;
	/*--------------------------------------------*/
	public void loadGame() {
		try{
			openRS();
			
						
			// Each index is the separator that ends the value of the same name, and each value
			// starts just after the previous separator; indexOf takes the first match, which works
			// while the numbers hold only digits and '-'. In the default record, currDoubleOwner
			// reads "-1" and currDoubleVal "1".
			String loadRec = getHSRecord(1) ;
			
			//----------------------------------------
			int gameInProgressIndex= loadRec.indexOf('*');
			int curPlayerIndex = loadRec.indexOf(':');
			int whiteTypeIndex = loadRec.indexOf('#');
			int blackTypeIndex = loadRec.indexOf('!');
			int whoseTurnIndex = loadRec.indexOf('$');
			int selectionIndex = loadRec.indexOf('%');
			int selectedIndex = loadRec.indexOf('&');
			int showDicesIndex = loadRec.indexOf('a');
			int starttimeIndex = loadRec.indexOf('b');
			int lasttimeIndex = loadRec.indexOf('c');
			int gamestateIndex = loadRec.indexOf('x');
			int playerpip1Index = loadRec.indexOf('y');
			int playerpip2Index = loadRec.indexOf('z');
			int winvalueIndex = loadRec.indexOf('^');
			int winvalue1Index = loadRec.indexOf(')');
			int presskeyIndex = loadRec.indexOf('A');
			int currDoubleOwnerIndex = loadRec.indexOf('B');
			int currDoubleValIndex = loadRec.indexOf('C');
			
			String gameInProgressString = loadRec.substring(0, gameInProgressIndex);
			String curPlayerString = loadRec.substring((gameInProgressIndex+1), curPlayerIndex);
			String whiteTypeString = loadRec.substring((curPlayerIndex+1), whiteTypeIndex);
			String blackTypeString = loadRec.substring((whiteTypeIndex+1), blackTypeIndex);
			String whoseTurnString = loadRec.substring((blackTypeIndex+1), whoseTurnIndex);
			String selectionString = loadRec.substring((whoseTurnIndex+1), selectionIndex);
			String selectedString = loadRec.substring((selectionIndex+1), selectedIndex);
			String showDicesString = loadRec.substring((selectedIndex+1), showDicesIndex);
			String starttimeString = loadRec.substring((showDicesIndex+1), starttimeIndex);
			String lasttimeString = loadRec.substring((starttimeIndex+1), lasttimeIndex);
			String gamestateString = loadRec.substring(lasttimeIndex+1, gamestateIndex);
			String playerpip1String = loadRec.substring(gamestateIndex+1, playerpip1Index);
			String playerpip2String = loadRec.substring(playerpip1Index+1, playerpip2Index);
			String winvalueString = loadRec.substring(playerpip2Index+1, winvalueIndex);
			String winvalue1String = loadRec.substring(winvalueIndex+1, winvalue1Index);
			String presskeyString = loadRec.substring(winvalue1Index+1, presskeyIndex);
			String currDoubleownerString = loadRec.substring(presskeyIndex+1, currDoubleOwnerIndex);
			String currDoubleValString = loadRec.substring(currDoubleOwnerIndex+1, currDoubleValIndex);
			String isDoubleString = loadRec.substring(currDoubleValIndex+1);
			
			int gameInProgressInt = Integer.parseInt(gameInProgressString);
			int curPlayerInt = Integer.parseInt(curPlayerString);
			int whiteTypeInt = Integer.parseInt(whiteTypeString);
			int blackTypeInt = Integer.parseInt(blackTypeString);
			int whoseTurnInt = Integer.parseInt(whoseTurnString);
			int selectionInt = Integer.parseInt(selectionString);
			int selectedInt = Integer.parseInt(selectedString);
			int showdicesInt = Integer.parseInt(showDicesString);
			// The saved times are parsed only to check that they are numbers; startTime and
			// lastTime are then set to 0.
			Long.parseLong(starttimeString);
			Long.parseLong(lasttimeString);
			int gamestateInt = Integer.parseInt(gamestateString);
			int playerpip1Int = Integer.parseInt(playerpip1String);
			int playerpip2Int = Integer.parseInt(playerpip2String);
			int winvalueInt = Integer.parseInt(winvalueString);
			int winvalue1Int = Integer.parseInt(winvalue1String);
			int presskeyInt = Integer.parseInt(presskeyString);
			int currDoubleownerInt = Integer.parseInt(currDoubleownerString);
			int currDoubleValInt = Integer.parseInt(currDoubleValString);
			int isDoubleInt = Integer.parseInt(isDoubleString);
					
			
			// Every value is parsed before any field is assigned, so a malformed record throws
			// before the game changes. computerMover is set up again from white's type and the
			// current canvas level, not a saved level.
			gameInProgress = gameInProgressInt == 1? true:false;
			curPlayer = curPlayerInt;
			whiteType = whiteTypeInt;
			blackType = blackTypeInt;
			level = canvas.compLevel;
			computerMover.Init(level, whiteType == PL_TYPE_COMPUTER ? PL_TYPE_COMPUTER : PL_TYPE_HUMAN);
			state.whoseTurn = whoseTurnInt;
			selectionPoint = selectionInt;
			selectedPoint = selectedInt;
			showDices = showdicesInt == 1? true :false;
			startTime =  0;
			lastTime =  0;
			
			p1PipSave = p1PipUndo = playerpip1Int;
			p1Pip = playerpip1Int;
			p2PipSave = p2PipUndo = playerpip2Int;
			p2Pip = playerpip2Int;
			savepipcount1 = playerpip1Int;
			savepipcount2 = playerpip2Int;
			winValue = winvalueInt;
			winValue1 = winvalue1Int;
			// The value after ')' is the MyshowDices flag; 1 restores it and sets pressleftkey
			// false, 0 lets the human move.
			SaveshowDices = MyshowDices = presskeyInt == 1 ? true :false;
			pressleftkey = presskeyInt == 0;
			startm = false;
			state.AIfirstMove = false;
			humanActInter = new HumanActionInterpreter(this);
			
			// The board record replaces tempPoints and is copied into points and undoPoints, so it
			// must hold at least points.length bytes.
			state.tempPoints = rs.getRecord(2);
			for(int i=0; i<state.points.length; i++){
				state.points[i] = state.tempPoints[i];
				state.undoPoints[i] = state.points[i];
			}
			state.dices = rs.getRecord(3);
			// lastGameState is set too because ReturnToGame switches gameState to it and adjusts
			// lastTime from menuStartTime.
			gameState = gamestateInt;
			lastGameState = gamestateInt;
			currDoubleOwner = currDoubleownerInt;
			currDoubleVal = currDoubleValInt;
			isDouble = isDoubleInt == 1;
			ReturnToGame();
			fromLoading = true;
		}catch(Exception e){
			System.out.println("Eror in LOAD GAME+++ " +e.toString());
		}finally{
			try{
				// The store is closed even when loading failed; a failed close is only printed.
				rs.closeRecordStore();
			}catch(Exception e){
				System.out.println("Err 195" +e.toString());
			}
		}
		
	}
	/**
	 * Writes the three statistic sets to records 4 to 6; each is six counts joined by five
	 * letters, so easy with 3, 1, 75, 1, 3 and 4 becomes "3f1g75h1i3j4".
	 */
	public void saveStatistic() {
		try{
			openRS();
			String saveEasy = playerwinPts + "f" + playerloosePts +"g"+ ratePercentage + "h"+loosePts+ "i"+winPts + "j" + currentPts;
			String saveMid = nplayerwinPts + "k" + nplayerloosePts +"l"+ nratePercentage + "m"+nloosePts+ "n"+nwinPts + "o" + ncurrentPts;
			String saveHard = hplayerwinPts + "p" + hplayerloosePts +"q"+ hratePercentage + "r"+hloosePts+ "s"+hwinPts + "t" + hcurrentPts;
			byte[] easy=saveEasy.getBytes();
			byte[] mid=saveMid.getBytes();
			byte[] hard=saveHard.getBytes();
			try{
				rs.setRecord(4, easy, 0, easy.length);
				rs.setRecord(5, mid, 0, mid.length);
				rs.setRecord(6, hard, 0, hard.length);
				rs.closeRecordStore();
			}catch(Exception k1){
				System.out.println("Error in Save Stat1111 " +k1.toString());
			}
		}catch(Exception f){
			System.out.println("err in saveStatistic>>"+f);
		}
	}
	/**
	 * Mirrors saveStatistic: each level's string is split at its five letters and the last count
	 * runs to the end. The stored rate is read back, not recomputed. A parse error stops at the
	 * level it hits, keeping the levels already assigned.
	 */
	public void loadStatistic() {
		try{
			openRS();
					
			String loadEasy = getHSRecord(4);
			String loadMid = getHSRecord(5);
			String loadHard = getHSRecord(6);
			
			int easyplayerwinIndex = loadEasy.indexOf('f');
			int easyplayerloseIndex = loadEasy.indexOf('g');
			int easyrateIndex = loadEasy.indexOf('h');
			int easyloseIndex = loadEasy.indexOf('i');
			int easywinIndex = loadEasy.indexOf('j');
			
			String easyplayerwinString = loadEasy.substring(0, easyplayerwinIndex);
			String easyplayerloseString = loadEasy.substring((easyplayerwinIndex+1), easyplayerloseIndex);
			String easyrateString = loadEasy.substring((easyplayerloseIndex+1), easyrateIndex);
			String easyloseString = loadEasy.substring((easyrateIndex+1), easyloseIndex);
			String easywinString = loadEasy.substring((easyloseIndex+1), easywinIndex);
			String easycurrentString = loadEasy.substring(easywinIndex+1);
			
			int easyplayerwinInt = Integer.parseInt(easyplayerwinString);
			int easyplayerloseInt = Integer.parseInt(easyplayerloseString);
			int easyrateInt = Integer.parseInt(easyrateString);
			int easyloseInt = Integer.parseInt(easyloseString);
			int easywinInt = Integer.parseInt(easywinString);
			int ecurrentInt = Integer.parseInt(easycurrentString);
			
			playerwinPts = easyplayerwinInt;
			playerloosePts = easyplayerloseInt;
			ratePercentage = easyrateInt;
			loosePts = easyloseInt;
			winPts = easywinInt;
			currentPts = ecurrentInt;
			
			
			int nplayerwinIndex = loadMid.indexOf('k');
			int nplayerloseIndex = loadMid.indexOf('l');
			int nrateIndex = loadMid.indexOf('m');
			int nloseIndex = loadMid.indexOf('n');
			int nwinIndex = loadMid.indexOf('o');
			
			String nplayerwinString = loadMid.substring(0, nplayerwinIndex);
			String nplayerloseString = loadMid.substring((nplayerwinIndex+1), nplayerloseIndex);
			String nrateString = loadMid.substring((nplayerloseIndex+1), nrateIndex);
			String nloseString = loadMid.substring((nrateIndex+1), nloseIndex);
			String nwinString = loadMid.substring((nloseIndex+1), nwinIndex);
			String ncurrentString = loadMid.substring(nwinIndex+1);
			
			int nplayerwinInt = Integer.parseInt(nplayerwinString);
			int nplayerloseInt = Integer.parseInt(nplayerloseString);
			int nrateInt = Integer.parseInt(nrateString);
			int nloseInt = Integer.parseInt(nloseString);
			int nwinInt = Integer.parseInt(nwinString);
			int ncurrentInt = Integer.parseInt(ncurrentString);
			
			nplayerwinPts = nplayerwinInt;
			nplayerloosePts = nplayerloseInt;
			nratePercentage = nrateInt;
			nloosePts = nloseInt;
			nwinPts = nwinInt;
			ncurrentPts = ncurrentInt;
			
			
			int hplayerwinIndex = loadHard.indexOf('p');
			int hplayerloseIndex = loadHard.indexOf('q');
			int hrateIndex = loadHard.indexOf('r');
			int hloseIndex = loadHard.indexOf('s');
			int hwinIndex = loadHard.indexOf('t');
			
			String hplayerwinString = loadHard.substring(0, hplayerwinIndex);
			String hplayerloseString = loadHard.substring((hplayerwinIndex+1), hplayerloseIndex);
			String hrateString = loadHard.substring((hplayerloseIndex+1), hrateIndex);
			String hloseString = loadHard.substring((hrateIndex+1), hloseIndex);
			String hwinString = loadHard.substring((hloseIndex+1), hwinIndex);
			String hcurrentString = loadHard.substring(hwinIndex+1);
			
			int hplayerwinInt = Integer.parseInt(hplayerwinString);
			int hplayerloseInt = Integer.parseInt(hplayerloseString);
			int hrateInt = Integer.parseInt(hrateString);
			int hloseInt = Integer.parseInt(hloseString);
			int hwinInt = Integer.parseInt(hwinString);
			int hcurrentInt = Integer.parseInt(hcurrentString);
			
			hplayerwinPts = hplayerwinInt;
			hplayerloosePts = hplayerloseInt;
			hratePercentage = hrateInt;
			hloosePts = hloseInt;
			hwinPts = hwinInt;
			hcurrentPts = hcurrentInt;
		}catch(Exception e){
			System.out.println("err in loadStatistic>>"+e);
		}finally{
			try{
				rs.closeRecordStore();
			}catch(Exception e){
				System.out.println("Err 195" +e.toString());
			}
		}
	}
	public void saveMenu(int mvalue, int vol){
		try{
			openRS();
			// Layout: match value, 'u', volume, 'v', password, 'w', player name. On load the first
			// 'u', 'v' and 'w' split it, and the name takes the rest.
			String saveMenu = mvalue + "u" + vol +"v"+ canvas.password + "w"+canvas.playername;
			
			ByteArrayOutputStream baos;
			DataOutputStream dos;
			baos = new ByteArrayOutputStream();
	        dos = new DataOutputStream(baos);
	        dos.writeUTF(saveMenu);
			byte[] menu=baos.toByteArray();
			try{
				rs.setRecord(7, menu, 0, menu.length);
				rs.setRecord(8, canvas.selectedArr, 0, canvas.selectedArr.length);
				rs.closeRecordStore();
			}catch(Exception k1){
				System.out.println("Error in saveMenu1111 " +k1.toString());
			}
		}catch(Exception f){
			System.out.println("Error in saveMenu " +f.toString());
		}
	}
	public void loadMenu() {
		try{
			openRS();
			// Restores match value and volume, copies password and player name into the canvas and
			// into both menu tables (row 8 for the password, row 7 for the name), then replays
			// each saved selection: selectedArr[i] is the column chosen in submenu row i and goes
			// through ExecuteMenuCommand. Record 8 needs an entry for every submenu row.
			ByteArrayInputStream bis = new ByteArrayInputStream(rs.getRecord(7));
			DataInputStream dis = new DataInputStream(bis);
			String loadRec = dis.readUTF();
			
			//----------------------------------------
			int matchValueIndex = loadRec.indexOf('u');
			int volumeIndex = loadRec.indexOf('v');
			int passwordIndex = loadRec.indexOf('w');
			
			
			String matchValueString = loadRec.substring(0, matchValueIndex);
			String volumeString = loadRec.substring((matchValueIndex+1), volumeIndex);
			String passwordString = loadRec.substring((volumeIndex+1), passwordIndex);
			String usernameString = loadRec.substring(passwordIndex+1);
			
			int matchValueInt = Integer.parseInt(matchValueString);
			int volumeInt = Integer.parseInt(volumeString);
			
			Matchvalue = matchValueInt;
			volume = volumeInt;
			String[] strArr1 = canvas.submenuItemsCurrent[8];
			String[] strArr2 = canvas.submenuItemsInit[8];
			canvas.password = passwordString;
			strArr2[0] = passwordString;
			strArr1[0] = passwordString;
			strArr1 = canvas.submenuItemsCurrent[7];
			strArr2 = canvas.submenuItemsInit[7];
			canvas.playername = usernameString;
			strArr2[0] = usernameString;
			strArr1[0] = usernameString;
			canvas.selectedArr = rs.getRecord(8);
			
			for(int i=0; i<canvas.submenuItemsCurrent.length; i++){
				canvas.ExecuteMenuCommand(canvas.submenuItemsCurrent[i][canvas.selectedArr[i]] , i);
            }
		}catch(Exception e){
			System.out.println("Eror in LOAD MENU " +e.toString());
		}finally{
			try{
				rs.closeRecordStore();
			}catch(Exception e){
				System.out.println("Err 195" +e.toString());
			}
		}
		
	}
	/*------Loads the bitmap font metrics and image------*/
	public void initialize(String file) throws IOException {
		
		try {
			InputStream stream = file.getClass().getResourceAsStream(file);
			byte []tmpBuffer;
			try {
				
				// Reads the font metrics: an int count, then a char and a width byte per glyph,
				// then an int length followed by that many bytes into tmpBuffer. Offsets are
				// filled only when the glyph image loaded; an image error is printed and the rest
				// continues.
				DataInputStream dinput = new DataInputStream(stream);
				// read number of elements in arrays.
				int len = dinput.readInt();

				chars = new char[len];
				charsWidth = new byte[len];
				offXarr = new int[len];

				for (int i = 0; i < len; i++) {
					chars[i] = dinput.readChar();
					charsWidth[i] = dinput.readByte();
				
				}
				int length = dinput.readInt();			
				tmpBuffer = new byte[length];
				dinput.readFully(tmpBuffer, 0, tmpBuffer.length);
				try {
					if(charImage==null)
						charImage = Image.createImage("/f.png");
					
				} catch (Exception e) {
					System.out.println("Err in loading the FONT image" + e);
				}
				if (charImage != null) {
					imgHeight=charImage.getHeight();
					 int x = 0;
					// Offsets are running sums of the widths: widths 5, 7 and 4 give offsets 0, 5
					// and 12.
					for(int i=0;i<len;i++) {
						 offXarr[i]=x;
						 x += charsWidth[i];
					}
				}
				if (stream != null) {
					stream.close();
				}

			} catch (Exception ee) {
				System.out.println("Err in initialisation of binary file " + ee.toString());
			}

		} catch (Exception e) {
			System.out.println("Err in initialisation of binary file " + e.toString());
		}
		
		
	}
	
	/**
	 * Draws one region of a larger image: it clips to the target rectangle and draws the whole
	 * image shifted by (ofX, ofY), so the region at (ofX, ofY) lands at (xPos, yPos). A glyph at
	 * offset 12 and width 7 drawn at x 40 puts the image at x 28 and shows its columns 12 to 18.
	 * Returns false if drawing throws.
	 */
	public static boolean clipImage(Graphics g, int xPos, int yPos,Image img, int ofX, int ofY, int width, int height) {
		boolean retVal = true;
		try {
			g.setClip(xPos, yPos, width, height);
			g.drawImage(img, xPos - ofX, yPos - ofY, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, width, height);
		} catch (Exception e) {
			retVal = false;
		}

		return retVal;
	}



}
