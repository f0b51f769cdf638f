/*
 * The backgammon game's phone canvas: it builds a Renderer and a Game, and each paint chooses one
 * of three views from game.gameState: the advertise menu, a menu screen, or the board with its
 * overlays. keyPressed sends each key through the same three cases to the start and menu actions,
 * to menuKey or to gameKey, and repaints every time. Menu screens share three things: currentMenu
 * is what is shown, listMenu and listSelection are where backToList returns, and exitAsked holds a
 * pending exit question. Options edits go to a copy that Save commits and Cancel drops. A TextBox
 * collects names, passwords and the phone number that the score upload needs.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The game's canvas: it creates Game and Renderer, draws through them and turns the keys into
 * game and menu actions.
 */
public class GamePlay extends Canvas implements CommandListener {

	/**
	 * Soft keys are compared by raw key code because getGameAction gives them no action.
	 */
	public static final int LEFT_SOFTKEY = -6;
	public static final int RIGHT_SOFTKEY = -7;

	/**
	 * Set only by ExecuteMenuCommand row 0; startMatch also reads it to make black human rather
	 * than the computer.
	 */
	public static boolean playerSelected = false; // true: two people on one phone
	/**
	 * Raised wherever a message, an offer or a win appears; drawOffer plays sound 4 once and
	 * clears it, so each message sounds only once however often it is repainted.
	 */
	public static boolean playMsgSound = false;
	/**
	 * Only changes the names colorName reports and, through changeCheckerColor, the checker art;
	 * white is still the side that startMatch always makes human.
	 */
	public static int humanColor = Game.WHITE;

	public Game game;
	public Renderer renderer;
	public int shiftWidth = 0, shiftHeight = 0;
	public String playername = "", password = "", phoneNumber = "";
	public int compLevel = Game.LVL_EASY;
	/**
	 * True once a match has started or resumed; while it is true, optionsKey ignores LEFT and
	 * RIGHT on the first four Options rows.
	 */
	public boolean begin = false;

	// Options rows: opponent, level, match length, colour, animation, volume, sound, name, password
	public String[] menuItemsNewGame = { "Opponent", "Level", "Match", "Color", "Animation", "Volume", "Sound", "Name", "Password" };
	/**
	 * For each Options row, the index of the applied entry in submenuItemsCurrent[row]; rows with
	 * a single entry (match, volume, name, password) stay at 0.
	 */
	public byte[] selectedArr = new byte[menuItemsNewGame.length];
	/**
	 * Rows 7 and 8 hold the committed name and password: ExecuteMenuCommand writes them there, and
	 * Options Cancel copies them back over the edited text.
	 */
	public String[][] submenuItemsInit = { { "Computer", "2 Players" }, { "Easy", "Medium", "Hard" }, { "" }, { "White", "Black" },
			{ "On", "Off" }, { "" }, { "On", "Off" }, { "" }, { "" } };
	/**
	 * Rows 0 to 6 share their arrays with submenuItemsInit, but rows 7 and 8 get their own arrays,
	 * so the TextBox can change the shown text without touching the committed value.
	 */
	public String[][] submenuItemsCurrent = { submenuItemsInit[0], submenuItemsInit[1], submenuItemsInit[2], submenuItemsInit[3],
			submenuItemsInit[4], submenuItemsInit[5], submenuItemsInit[6], { "" }, { "" } };
	private String[][] submenuStat = { { "Easy", "Medium", "Hard" } };

	public String[] menuresign = { "One game", "Gammon", "Backgammon", "Match" };
	public String[] menuItemsinStatistics = { "Level", "Matches:", "Won", "Lost", "Rate", "Games:", "Won", "Lost", "Played", "Rank" };
	public String[] menuItemsControls = { "Help" };
	public String[] menuItemsAbouts = { "About" };
	public String[] resumeMenu = { "Last game has not finished. Continue?" };
	public String[] againResume = { "Would you like to resign." };

	/**
	 * chooseEntry matches these by reference (==); that holds because every list menu below stores
	 * these same constants.
	 */
	private static final String NEW_GAME = "New game", OPTIONS = "Options", STATISTICS = "Statistics", HELP = "Help",
			ABOUT = "About", EXIT = "Exit", DOUBLE = "Double", RESIGN = "Resign";
	private String[] mainMenu = { NEW_GAME, OPTIONS, STATISTICS, HELP, ABOUT, EXIT };
	private String[] inGameMenu = { RESIGN, OPTIONS, STATISTICS, HELP, ABOUT, EXIT };
	/**
	 * Offered only when gameKey finds doubling allowed; DOUBLE comes first, so the other entries
	 * sit one place lower than in inGameMenu.
	 */
	private String[] inGameMenuDouble = { DOUBLE, RESIGN, OPTIONS, STATISTICS, HELP, ABOUT, EXIT };

	public int menuItemSelection = 0;
	public String[] currentMenu = mainMenu; // the screen shown while Game is in ST_MENU
	private String[] listMenu = mainMenu; // the list that the other screens go back to
	private int listSelection = 0;
	/**
	 * While set, paint passes -95 as the selection, and menuKey reads the left soft key as a
	 * confirmed exit and the right as a cancel.
	 */
	private boolean exitAsked = false;
	private byte[] optionsArr; // the Options entries while they are edited
	/**
	 * Match length and volume are edited directly in Game's statics, so their values from before
	 * editing are kept here for Cancel to restore.
	 */
	private int optionsMatchvalue, optionsVolume;

	private TextBox textBox;
	private int textRow; // the Options row the TextBox edits, or -1 for the phone number
	Command okCommand = new Command("Ok", Command.OK, 1);
	private Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);

	/**
	 * Full-screen mode is set before getWidth and getHeight are read, so Renderer is sized to the
	 * whole screen. openRS comes before the loads that follow it. When a match can be resumed, the
	 * resume question is shown in menu state, so the first key reaches menuKey's resumeMenu
	 * branch.
	 */
	public GamePlay() {
		setFullScreenMode(true);
		renderer = new Renderer(this, getWidth(), getHeight());
		game = new Game(this);
		game.openRS();
		phoneNumber = game.loadPhoneNumber();
		if (game.checkForResume()) {
			showScreen(resumeMenu);
			game.GoToMenu();
		}
	}

	protected void paint(Graphics g) {
		// The Graphics may arrive translated or clipped, so both are reset to the full canvas
		// before anything is drawn.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, getWidth(), getHeight());
		if (game.gameState == Game.STATE_ADVERTISE) {
			renderer.RenderMenu(true, mainMenu, submenuItemsCurrent, menuItemSelection, selectedArr, submenuStat, null, g);
		} else if (game.IsMenuActive()) {
			// The Options screen draws optionsArr, the copy being edited, so unsaved changes show;
			// every other screen draws the applied selectedArr.
			renderer.RenderMenu(false, currentMenu, submenuItemsCurrent, exitAsked ? -95 : menuItemSelection,
					currentMenu == menuItemsNewGame ? optionsArr : selectedArr, submenuStat, null, g);
		} else {
			game.DrawGame(renderer, g);
			// The reset is repeated after DrawGame so drawOffer works in screen coordinates
			// whatever DrawGame left behind.
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, getWidth(), getHeight());
			drawOffer(g);
		}
	}

	/** The messages and offers that Game.DrawGame leaves to the canvas. */
	private void drawOffer(Graphics g) {
		// In any state other than the message and doubling states, the method returns before the
		// sound check, so playMsgSound stays set until one of these states is drawn.
		int st = game.gameState;
		String text;
		if (st == Game.ST_DISPLAY_MESSAGES_WHITE || st == Game.ST_DISPLAY_MESSAGES_BLACK) {
			text = colorName(st == Game.ST_DISPLAY_MESSAGES_WHITE ? State.WHITE : State.BLACK) + " can't move";
		} else if (st == Game.ST_WHITE_DOUBLES || st == Game.ST_BLACK_DOUBLES) {
			// Example: ST_WHITE_DOUBLES, two players, currDoubleVal 2, humanColor white gives
			// "White doubles to 4". Against the computer the text reads "AI doubles to 4".
			text = (playerSelected ? colorName(st == Game.ST_WHITE_DOUBLES ? State.WHITE : State.BLACK) : "AI")
					+ " doubles to " + game.currDoubleVal * 2;
			g.setColor(0xffffff);
			g.drawString("Take", 4, getHeight() - 2, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Drop", getWidth() - 4, getHeight() - 2, Graphics.BOTTOM | Graphics.RIGHT);
		} else {
			return;
		}
		if (playMsgSound) {
			game.playSound(4);
			playMsgSound = false;
		}
		g.drawImage(renderer.skipMsgImg, 108, 202, Graphics.HCENTER | Graphics.VCENTER);
		g.setColor(0xffffff);
		g.drawString(text, 108, 190, Graphics.HCENTER | Graphics.BOTTOM);
	}

	/** The colour's name as the board shows it: humanColor other than white swaps the art. */
	private String colorName(int color) {
		// Example: humanColor is BLACK and color is State.WHITE, so the comparison becomes true ==
		// false, which is false, and the result is "Black".
		return (color == State.WHITE) == (humanColor == Game.WHITE) ? "White" : "Black";
	}

	protected void keyPressed(int keyCode) {
		// getGameAction may throw for codes that have no game action, such as the soft keys;
		// action then stays 0 and only the left and right flags matter.
		int action = 0;
		try {
			action = getGameAction(keyCode);
		} catch (Exception e) {
			// soft keys have no game action
		}
		boolean left = keyCode == LEFT_SOFTKEY, right = keyCode == RIGHT_SOFTKEY;
		if (game.gameState == Game.STATE_ADVERTISE) {
			if (left) {
				startMatch();
			} else if (right) {
				openList(mainMenu);
			}
		} else if (game.IsMenuActive()) {
			menuKey(left, right, action);
		} else {
			// Whatever branch ran, the repaint below always follows.
			gameKey(keyCode, left, right, action);
		}
		repaint();
	}

	/**
	 * Checks run in a fixed order. Doubling states take only the soft keys: left takes, right
	 * drops. Win and end states come next. The right soft key then either cancels a selected move
	 * or opens the in-game menu. On the person's turn, before the roll (pressleftkey false) only
	 * the left soft key acts; after it, 1 undoes once, LEFT and RIGHT move the choice, and FIRE or
	 * the left soft key confirms.
	 */
	private void gameKey(int keyCode, boolean left, boolean right, int action) {
		int st = game.gameState;
		if (st == Game.ST_WHITE_DOUBLES || st == Game.ST_BLACK_DOUBLES) {
			if (left || right) {
				answerDouble(left);
			}
		} else if (st == Game.ST_WIN_GAME1) {
			if (left) {
				sendScore();
			}
		} else if (st == Game.ST_END_GAME) {
			game.HumanAction(Game.HA_FIRE);
		} else if (right) {
			// When a move is half made, the right soft key cancels it instead of opening the menu.
			if (Game.cancelMove && Game.selectedPoint != -1 && game.IsHumansTurn()) {
				game.humanActInter.cancelMove();
			} else {
				// Double is offered only on a human's turn before rolling, and only while the cube
				// is in the middle (-1) or owned by the side to move.
				openList(Game.isDouble && game.IsHumansTurn() && !Game.pressleftkey
						&& (Game.currDoubleOwner == -1 || Game.currDoubleOwner == game.state.WhoseTurn()) ? inGameMenuDouble : inGameMenu);
			}
		} else if (st == Game.ST_DISPLAY_MESSAGES_WHITE || st == Game.ST_DISPLAY_MESSAGES_BLACK) {
			if (left || action == FIRE) {
				// Hands the turn to the colour that did not get the message.
				game.SetNextPlayerMove(st == Game.ST_DISPLAY_MESSAGES_WHITE ? State.BLACK : State.WHITE, 0);
			}
		} else if (st == Game.ST_GAME_BEGIN) {
			if (left) {
				game.HumanAction(Game.HA_STARTGAME_ON_LEFTSOFTKEYPRESSED);
			}
		} else if (st == Game.ST_CHOOSING_FIRST_PLAYER) {
			if (left && playerSelected) {
				game.softkeypressed();
			}
		} else if (st == Game.ST_WHITES_SKIP_ROLL || st == Game.ST_BLACKS_SKIP_ROLL) {
			if (left) {
				game.HumanAction(Game.HA_FIRE);
			}
		} else if (game.IsHumansTurn()) {
			if (!Game.pressleftkey) {
				if (left) {
					game.softkeypressed();
				}
			} else if (keyCode == KEY_NUM1) {
				if (Game.isUndo) {
					game.humanActInter.MySetData();
					Game.isUndo = false;
				}
			} else if (action == LEFT) {
				game.HumanAction(Game.HA_LEFT);
			} else if (action == RIGHT) {
				game.HumanAction(Game.HA_RIGHT);
			} else if (action == FIRE || left) {
				game.HumanAction(Game.HA_FIRE);
			}
		}
	}

	/**
	 * Branch order matters. The exit question and the two yes/no screens come first, so they
	 * ignore UP and DOWN. Every other screen then wraps the selection with UP and DOWN before
	 * handling its own keys. Example: on a six-entry menu at 0, UP computes (0 + 5) % 6 = 5, the
	 * last entry.
	 */
	private void menuKey(boolean left, boolean right, int action) {
		String[] menu = currentMenu;
		if (exitAsked) {
			if (left) {
				// The game and the statistics are saved before quitting, so a restart can offer to
				// resume.
				game.saveGame(begin, Game.curPlayer, game.whiteType, game.blackType, game.state.WhoseTurn(), Game.selectionPoint,
						Game.selectedPoint, Game.showDices, game.startTime, game.lastTime, game.lastGameState, Game.p1Pip, Game.p2Pip,
						Game.winValue, Game.winValue1, Game.pressleftkey);
				game.saveStatistic();
				Main.quitApp();
			} else if (right) {
				exitAsked = false;
			}
		} else if (menu == resumeMenu) {
			if (left) {
				game.loadGame();
				begin = true;
			} else if (right) {
				game.ReturnToGame();
			}
		} else if (menu == againResume) {
			if (left) {
				game.ResignStatUpdate();
				game.gameState = Game.ST_WIN_GAME;
				playMsgSound = true;
			} else if (right) {
				// currentMenu is set directly, not through showScreen, so menuItemSelection keeps
				// the resign type that was chosen.
				currentMenu = menuresign;
			}
		} else if (action == UP || action == DOWN) {
			menuItemSelection = (menuItemSelection + (action == UP ? menu.length - 1 : 1)) % menu.length;
		} else if (menu == menuItemsNewGame) {
			optionsKey(left, right, action);
		} else if (menu == menuItemsinStatistics) {
			if (action == LEFT || action == RIGHT) {
				// Cycles the level through 0 to 2, where adding 2 mod 3 steps back one. Example:
				// level 0 and LEFT gives (0 + 2) % 3 = 2.
				Renderer.currentLevel = (Renderer.currentLevel + (action == LEFT ? 2 : 1)) % 3;
			} else if (left) {
				Game.ResetStatValue();
				game.saveStatistic();
			} else if (right) {
				backToList();
			}
		} else if (menu == menuItemsControls || menu == menuItemsAbouts) {
			if (menu == menuItemsControls && (action == LEFT || action == RIGHT)) {
				renderer.helpPage = action == LEFT ? 0 : 1;
			} else if (right) {
				backToList();
			}
		} else if (menu == menuresign) {
			if (left || action == FIRE) {
				// Again the selection is kept, so the resign type chosen on menuresign is still
				// selected on the question screen.
				currentMenu = againResume;
			} else if (right) {
				backToList();
			}
		} else if (left || action == FIRE) {
			chooseEntry(menu[menuItemSelection]);
		} else if (right) {
			game.ReturnToGame();
		}
	}

	private void chooseEntry(String item) {
		// Remembered so that backToList returns to the entry that opened the screen.
		listSelection = menuItemSelection;
		if (item == NEW_GAME) {
			startMatch();
		} else if (item == OPTIONS) {
			// Options edits a copy, and Matchvalue and volume are recorded first, so Cancel can
			// restore all three.
			optionsArr = new byte[selectedArr.length];
			System.arraycopy(selectedArr, 0, optionsArr, 0, selectedArr.length);
			optionsMatchvalue = Game.Matchvalue;
			optionsVolume = Game.volume;
			showScreen(menuItemsNewGame);
		} else if (item == STATISTICS) {
			showScreen(menuItemsinStatistics);
		} else if (item == HELP) {
			renderer.helpPage = 0;
			showScreen(menuItemsControls);
		} else if (item == ABOUT) {
			showScreen(menuItemsAbouts);
		} else if (item == EXIT) {
			exitAsked = true;
		} else if (item == RESIGN) {
			showScreen(menuresign);
		} else if (item == DOUBLE) {
			offerDouble();
		}
	}

	/**
	 * Match length and volume change live, and the other choice rows change only optionsArr. Save
	 * copies optionsArr into selectedArr and applies every row, including ones that did not
	 * change. Cancel restores match, volume and the name and password text. The optionsArr copy is
	 * simply dropped, because chooseEntry makes a fresh one on the next open.
	 */
	private void optionsKey(boolean left, boolean right, int action) {
		int row = menuItemSelection;
		if (action == LEFT || action == RIGHT) {
			int step = action == LEFT ? -1 : 1;
			if (begin && row <= 3) {
				return; // opponent, level, match length and colour stay put during a match
			}
			if (row == 2) {
				// Steps by 2 within 1..15, so lengths stay odd. Examples: 3 with RIGHT gives 5, 1
				// with LEFT gives max(-1, 1) = 1, and 15 with RIGHT gives min(17, 15) = 15.
				Game.Matchvalue = Math.min(Math.max(Game.Matchvalue + 2 * step, 1), 15);
			} else if (row == 5) {
				Game.volume = Math.min(Math.max(Game.volume + step, 0), 10);
			} else if (row >= 7) {
				if (step > 0) {
					// Only RIGHT opens the TextBox, seeded with the shown text; commandAction
					// writes the result back into this row.
					askText(row == 7 ? "Name" : "Password", submenuItemsCurrent[row][0], row == 7 ? TextField.ANY : TextField.PASSWORD, row);
				}
			} else {
				int n = submenuItemsCurrent[row].length;
				// Adding n keeps the value non-negative before the modulo. Example: entry 0, LEFT,
				// n = 3 gives (0 - 1 + 3) % 3 = 2, which wraps to the last entry.
				optionsArr[row] = (byte) ((optionsArr[row] + step + n) % n);
			}
		} else if (left) {
			System.arraycopy(optionsArr, 0, selectedArr, 0, selectedArr.length);
			for (int i = 0; i < selectedArr.length; i++) {
				ExecuteMenuCommand(submenuItemsCurrent[i][selectedArr[i]], i);
			}
			game.saveMenu(Game.Matchvalue, Game.volume);
			backToList();
		} else if (right) {
			Game.Matchvalue = optionsMatchvalue;
			Game.volume = optionsVolume;
			submenuItemsCurrent[7][0] = submenuItemsInit[7][0];
			submenuItemsCurrent[8][0] = submenuItemsInit[8][0];
			backToList();
		}
	}

	/** Applies one Options row from the entry it shows. */
	public void ExecuteMenuCommand(String command, int row) {
		// Row 2 has no case because the match length already lives in Game.Matchvalue. The other
		// rows are read from the entry text, not from its index.
		switch (row) {
		case 0:
			playerSelected = command.equals(submenuItemsInit[0][1]);
			Game.alNameDisplay = !playerSelected;
			break;
		case 1:
			// Any text other than "Hard" or "Medium" falls through to Easy.
			compLevel = command.equals("Hard") ? Game.LVL_HARD : command.equals("Medium") ? Game.LVL_MEDIUM : Game.LVL_EASY;
			break;
		case 3:
			humanColor = command.equals("White") ? Game.WHITE : Game.BLACK;
			renderer.changeCheckerColor();
			break;
		case 4:
			Game.animationSelected = command.equals("On");
			break;
		case 5:
			for (int i = 0; i < Game.soundNames.length; i++) {
				game.initSound(i);
			}
			break;
		case 6:
			Game.sound = command.equals("On");
			break;
		case 7:
			playername = command;
			// Written into submenuItemsInit as well, so a later Options Cancel restores this saved
			// name rather than an older one.
			submenuItemsInit[7][0] = command;
			break;
		case 8:
			password = command;
			submenuItemsInit[8][0] = command;
			break;
		}
	}

	private void startMatch() {
		// White is always human; black is a second person or the computer at compLevel.
		game.StartNewGame(Game.PL_TYPE_HUMAN, playerSelected ? Game.PL_TYPE_HUMAN : Game.PL_TYPE_COMPUTER, compLevel);
		begin = true;
	}

	/** A person offers the cube before rolling; the computer answers at once. */
	private void offerDouble() {
		// Recording the state before the offer lets a take return to it, so the offering side
		// still rolls.
		Game.BeforeDoubleState = game.lastGameState;
		game.gameState = game.lastGameState == Game.ST_BLACKS_MOVE ? Game.ST_BLACK_DOUBLES : Game.ST_WHITE_DOUBLES;
		playMsgSound = true;
		// With two players, the other person answers later with the soft keys in gameKey. Example
		// of the computer's answer: p1Pip 100 and p2Pip 120 gives 600 <= 600, so it takes; p2Pip
		// 121 gives 605 > 600, so it drops.
		if (!playerSelected) {
			// The computer takes unless its pip count is more than a fifth above the person's.
			answerDouble(Game.p2Pip * 5 <= Game.p1Pip * 6);
		}
	}

	/** The other side takes the offered cube, or drops and the offering side wins at its value. */
	private void answerDouble(boolean take) {
		int offerer = game.gameState == Game.ST_WHITE_DOUBLES ? State.WHITE : State.BLACK;
		if (take) {
			game.currDoubleVal *= 2;
			// WHITE + BLACK - offerer always yields the other colour, whatever the two constants
			// are.
			Game.currDoubleOwner = State.WHITE + State.BLACK - offerer;
			if (Game.BeforeDoubleState == -1) {
				game.SetNextPlayerMove(State.BLACK, 0); // the computer offered before its own turn
			} else {
				game.gameState = Game.BeforeDoubleState;
			}
		} else {
			if (offerer == State.WHITE) {
				// A drop scores the cube's value before doubling. Example: cube 1, white offers,
				// black drops, so winValue rises by 1.
				Game.winValue += game.currDoubleVal;
				game.winName = playername.equals("") ? "Noname" : playername;
			} else {
				Game.winValue1 += game.currDoubleVal;
				game.winName = playerSelected ? "Player" : "AI";
			}
			game.winnerPts = game.currDoubleVal;
			game.gameState = Game.ST_WIN_GAME;
			playMsgSound = true;
		}
		// Reset after every answer, so an offer that skips offerDouble finds -1 and takes the
		// SetNextPlayerMove branch above.
		Game.BeforeDoubleState = -1;
	}

	private void sendScore() {
		// With no number stored, the player is asked for one; commandAction saves it and calls
		// back here when it is not empty.
		if (phoneNumber.equals("")) {
			askText("Phone number", "", TextField.PHONENUMBER, -1);
			return;
		}
		new ScoreSender(this).start();
		// Moving to ST_END_GAME means the next key in gameKey sends HA_FIRE.
		game.gameState = Game.ST_END_GAME;
	}

	private void askText(String title, String text, int constraints, int row) {
		textRow = row;
		// Input is limited to 20 characters.
		textBox = new TextBox(title, text, 20, constraints);
		textBox.addCommand(okCommand);
		textBox.addCommand(cancelCommand);
		textBox.setCommandListener(this);
		Display.getDisplay(Main.instance).setCurrent(textBox);
	}

	public void commandAction(Command c, Displayable d) {
		// The canvas comes back for every command, Cancel included; Cancel then changes nothing.
		Display.getDisplay(Main.instance).setCurrent(this);
		if (c != okCommand) {
			return;
		}
		String text = textBox.getString();
		if (textRow == -1) {
			// The number is saved even when empty, but only a non-empty number triggers the
			// upload.
			game.savePhoneNumber(text);
			phoneNumber = text;
			if (!text.equals("")) {
				sendScore();
			}
		} else {
			// This only changes the shown text; Options Save is what commits it through
			// ExecuteMenuCommand.
			submenuItemsCurrent[textRow][0] = text;
		}
		repaint();
	}

	private void openList(String[] menu) {
		// Recorded so that screens opened from this list return to it.
		listMenu = menu;
		showScreen(menu);
		game.GoToMenu();
	}

	private void showScreen(String[] menu) {
		currentMenu = menu;
		menuItemSelection = 0;
		exitAsked = false;
	}

	private void backToList() {
		currentMenu = listMenu;
		menuItemSelection = listSelection;
	}

	/** Back to the main menu's first entry. */
	public void ResetMenu() {
		listMenu = mainMenu;
		listSelection = 0;
		showScreen(mainMenu);
	}

	public void alertFunction(String title, String text, AlertType type) {
		Alert alert = new Alert(title, text, null, type);
		alert.setTimeout(Alert.FOREVER);
		Display.getDisplay(Main.instance).setCurrent(alert, this);
	}

	/** Form-encodes s as UTF-8; CLDC has no URLEncoder. */
	public static String convert(String s) {
		StringBuffer sb = new StringBuffer();
		try {
			byte[] bytes = s.getBytes("UTF-8");
			for (int i = 0; i < bytes.length; i++) {
				int b = bytes[i] & 0xff;
				if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.*".indexOf(b) >= 0) {
					sb.append((char) b);
				} else if (b == ' ') {
					sb.append('+');
				} else {
					sb.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
				}
			}
		} catch (Exception e) {
			System.out.println("err in convert>>" + e);
		}
		return sb.toString();
	}

	/**
	 * POSTs body as a form and returns the server's reply: "-2" when the platform refuses the
	 * connection, "-1" when it fails.
	 */
	public static String postViaHttpConnection(String url, byte[] body) {
		HttpConnection c = null;
		try {
			c = (HttpConnection) Connector.open(url);
			c.setRequestMethod(HttpConnection.POST);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			c.setRequestProperty("Content-Length", "" + body.length);
			OutputStream os = c.openOutputStream();
			os.write(body);
			os.close();
			InputStream is = c.openInputStream();
			StringBuffer reply = new StringBuffer();
			for (int ch = is.read(); ch != -1; ch = is.read()) {
				reply.append((char) ch);
			}
			is.close();
			return reply.toString().trim();
		} catch (SecurityException e) {
			return "-2";
		} catch (Exception e) {
			System.out.println("err in postViaHttpConnection>>" + e);
			return "-1";
		} finally {
			try {
				if (c != null) {
					c.close();
				}
			} catch (Exception e) {
				System.out.println("err in postViaHttpConnection>>" + e);
			}
		}
	}
}
