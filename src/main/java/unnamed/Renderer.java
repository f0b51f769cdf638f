/*
 * Draws a backgammon board, its stones, dice, doubling cube, status labels and menu screens onto a
 * 240 by 320 MIDP GameCanvas. The constructor loads the artwork and derives every layout size from
 * the width and height it is given. changeCheckerColor loads the stone, dice and roll art,
 * swapping each white and black file when the human is not white. The drawing methods paint onto a
 * Graphics handed in by the caller and read game state mostly from static fields of State and
 * Game, plus the shift offsets, scores and names held by the GamePlay canvas. DrawStones works out
 * where a moving stone starts and ends, and dataForanimation then advances that stone four pixels
 * per call through three phases and clears the move flags on arrival. Several methods keep blink
 * counters in fields, so their output changes from call to call, and RenderMenu must have run once
 * before DrawSelectedMark draws a tray mark, because only RenderMenu loads the mark images.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class Renderer extends GameCanvas {

    /**
     * Captured while the instance initialisers run, right after super(false) and before
     * setFullScreenMode(true) in the constructor body.
     */
    int displayHeight = getHeight();

    int displayWidth = getWidth();

    /**
     * Render width: first the canvas width less 36, then rebuilt as twelve points plus four
     * borders and the bar.
     */
    private int width;

    private int height;

    /**
     * The unreduced canvas size; status labels and soft buttons are anchored on it rather than on
     * the render area.
     */
    public int fullWidth;

    public int fullHeight;

    /**
     * Supplies shiftWidth, added to nearly every x, and shiftHeight, subtracted from nearly every
     * y, plus game for state, sounds and scores.
     */
    private GamePlay canvas = null;

    /**
     * Height of one point, 42 percent of the render height.
     */
    private int pointHeight;

    private int barWidth;

    /**
     * Border thickness as a percentage of the render height; boundW below holds it in pixels.
     */
    private int boundP;

    private int boundW;

    /**
     * boardWidth2, its half, is the horizontal anchor for both dice and their focus frames.
     */
    private int boardWidth;

    private int boardWidth2;

    private int adjust_balls = 22;

    private int pointWidth;

    private int pointWidth2;

    private int stoneSize;

    private int stoneSize2;

    /**
     * Also sets the height of the point outlines drawn by the selection-mark methods.
     */
    private int maxStonesPerPoint;

    /**
     * Bar capacity, used for the label rows and bar mark positions.
     */
    private int maxStonesOnBar;

    /**
     * Horizontal offset that centres the rebuilt board width inside the canvas width.
     */
    public int off;

    /**
     * The dice row is drawn at height minus this value, which is 144 for a render height of 255.
     */
    private int diceHoff = 111;

    /**
     * Phase of the move animation, 0 to 2, stepped by dataForanimation; static, so shared by every
     * instance.
     */
    public static int animationCounter = 0;

    private Image boardImage;

    private Image whiteBall;

    private Image blackBall;

    private Image grayBall;

    private Image wc;

    private Image bc;

    private Image rollImagewhite;

    private Image rollImageblack;

    public static int currentLevel = 0;

    /**
     * Taken from the first Graphics passed to RenderMenu; DrawLabel also measures text with it.
     */
    private Font font = null;

    /**
     * Menu row spacing; RenderMenu reassigns it in several branches.
     */
    private int strH;

    /**
     * Set true by the splash and options screens; gates the generic list branch of RenderMenu.
     */
    public boolean menudisplay = true;

    public boolean rollDisplay = true;

    /**
     * Graphics.setColor(int) ignores the top byte, so the 0xff prefix on these values has no
     * effect when they are passed to it.
     */
    public static final int COLOR_GREEN = 0xff3b4e19;

    public static final int COLOR_RED = 0xffc73e36;

    public static final int COLOR_GRAY = 0xffaba693;

    public static final int COLOR_BROWN = 0xffa9480b;

    public static final int COLOR_BLACK_STONE = 0xff09070b;

    public static final int COLOR_WHITE_STONE = 0xffe5e3d3;

    public static final int COLOR_BLACK = 0xff000000;

    public static final int COLOR_TRANSPARENT = 0x00000000;

    public static final int COLOR_SELECTION = 0xff10ff10;

    public static final int COLOR_SELECTION_MARK = COLOR_SELECTION;

    private int diceSize;

    private int diceSize2;

    private Image[] whiteDice;

    private Image[] blackDice;

    private Image rollImage;

    private Image ingameImages;

    private Image menuImages;

    public Image menuButtons;

    public Image skipMsgImg;

    private Image whiteDiceBase;

    private Image blackDiceBase;

    private Image double_white;

    private Image double_black;

    private Image doubleNo_white;

    private Image doubleNo_black;

    /**
     * Static and reset to 2 by the constructor and by every changeCheckerColor call; diceSize is 9
     * times this.
     */
    public static int diceScale;

    /**
     * Gap between a die and its focus frame in DrawDiceFocus.
     */
    private int diceFocusWidth;

    /**
     * Filled only by RenderMenu; DrawSelectedMark reads element 2 for tray marks.
     */
    private Image[] selectionMarkImage;

    private int selectionMarkSize;

    private int selectionMarkScale;

    private int selectionMarkBaseSize = 8;

    /**
     * Page indicator images for the two help pages.
     */
    private Image[] selectedMarkImage;

    /**
     * Last index passed to DrawSelectedMark, recorded even when it is negative.
     */
    public int oldpoint = -1;

    public int newpoint = -1;

    public int animX = 0;

    public int animY = 0;

    static int selectionPoint;

    static int from;

    static int to;

    /**
     * Current position of the animated stone, kept 20 px right of its drawing x; DrawStones sets
     * it from State.myFrom, dataForanimation moves it and zeroes it on arrival.
     */
    private int sourceX;

    private int sourceY;

    /**
     * End point of the animation, from State.myTo or the tray chip count; DrawStones also draws a
     * hit stone here while the move runs.
     */
    private int destinationX;

    private int destinationY;

    private int tempsourceX;

    private int tempsourceY;

    public static boolean animationover = false;

    /**
     * Origin of black's borne-off tray; each chip sits 4 px below the previous one.
     */
    public static int upperchipX = 200;

    public static int upperchipY = 54;

    /**
     * Origin of white's borne-off tray; its chips stack 4 px upward.
     */
    public static int lowerchipX = 201;

    public static int lowerchipY = 245;

    public static int resetchipsupper = 0;

    public static int resetchipslower = 0;

    /**
     * Fixed logical screen size; get_Image resets the clip to it and dialog boxes are centred
     * within it.
     */
    final int ScreenWidth = 240;

    final int ScreenHeight = 320;

    private Image titleImage;

    private Image rectImage;

    public Image arrowImage;

    /**
     * Selects which help page RenderMenu prints; values other than 0 and 1 draw only the header
     * and Back.
     */
    public int helpPage = 0;

    /**
     * Loads the artwork, keeps the GamePlay reference and computes the board geometry. The point,
     * border and stone sizes are set only here, so every draw method relies on these values.
     */
    public Renderer(GamePlay canvas, int width, int height) {
        // Passing false keeps the normal key event delivery that GameCanvas can suppress;
        // full-screen mode then removes the title and soft-key areas.
        super(false);
        setFullScreenMode(true);
        try
        {
            // These loads share one try, so the first missing resource skips every later load in
            // the block and leaves those fields null; the failure is only printed.
            titleImage = Image.createImage("/title.png");
            rectImage = Image.createImage("/rect.png");
            boardImage = Image.createImage("/BackgammonGame60.png");
            // Loads stones, dice and roll art here; it catches its own exceptions, so a missing
            // stone file does not stop the button sheets below from loading.
            changeCheckerColor();
            ingameImages = Image.createImage("/ingameButt_o1.png");
            menuImages = Image.createImage("/ingameButt_o2.png");
            menuButtons = Image.createImage("/MenuButtons.png");
            skipMsgImg = Image.createImage("/SkipMsg.png");
            arrowImage = Image.createImage("/arrow.png");

        } catch (Exception e) {
            System.out.println("error in create image" + e.toString());
            e.printStackTrace();
        }

        // The size arithmetic below uses the width and height parameters, not the canvas's own
        // reported size.
        this.canvas = canvas;

        // render size
        this.width = width - 36;
        // The render area is the canvas less 36 px across and 65 px down; on a 240 by 320 canvas
        // this.height is 255, the value used in the examples that follow.
        this.height = height - 65;
        System.out.println("height" + this.height);
        // full render size
        this.fullWidth = width;
        this.fullHeight = height;
        // Integer division throughout: 42 * 255 / 100 = 107.
        pointHeight = 42 * this.height / 100;
        // bar width in pix
        barWidth = this.width / 50;
        System.out.println("barwidth is " + barWidth);
        // border should be > 0
        boundP = 2;
        // Percentage of the height but never below 1 px: 255 * 2 / 100 = 5. The bar above comes to
        // 204 / 50 = 4 px.
        boundW = Math.max(this.height * boundP / 100, 1);

        // point width 12points + 4 border lines + bar [width bar defined
        // before]
        pointWidth = (this.width - (4 * boundW) - barWidth) / 12;
        // Twelve points share what is left after four borders and the bar: (204 - 20 - 4) / 12 =
        // 15, so pointWidth2 is 7.
        pointWidth2 = pointWidth / 2;
        // stone size
        stoneSize = 15;
        // Stones stay 15 px whatever the screen. maxStonesPerPoint then evaluates left to right as
        // 8 * 107 = 856, / 10 = 85, / 15 = 5, and maxStonesOnBar is 60 * 5 / 100 = 3.
        stoneSize2 = stoneSize / 2;

        // max stone number on the board point
        maxStonesPerPoint = 8 * pointHeight / 10 / stoneSize;
        // max stone number on the bar
        maxStonesOnBar = 60 * maxStonesPerPoint / 100;

        // width all items (points).
        this.width = pointWidth * 12 + 4 * boundW + barWidth;
        // in the middle of this width we draw dices
        boardWidth = this.width;
        // this.width is rebuilt from pointWidth so the remainder of the division by 12 is dropped
        // and off centres the board exactly. Here it stays 204, boardWidth2 is 102 and off is (240 -
        // 204) / 2 = 18.
        boardWidth2 = boardWidth / 2;

        // offset from the start of the screen
        off = (width - this.width) / 2;

        // dice size
        diceScale = 2;
        // Same dice sizes as changeCheckerColor sets, 9 * 2 = 18 with half 9; the focus frame
        // leaves 4 px around a die.
        diceFocusWidth = 4;
        diceSize = 9 * diceScale;
        diceSize2 = diceSize / 2;

        // selection mark
        selectionMarkScale = 1;
        // 8 px base times a scale of 1.
        selectionMarkSize = selectionMarkBaseSize * selectionMarkScale;

    }
    /**
     * True after the swapped-colour branch of changeCheckerColor ran, false after the white
     * branch.
     */
    public static boolean humancolorchange = false;

    /**
     * Colour of the stone dataForanimation draws while it moves; values other than State.WHITE and
     * State.BLACK draw no stone, though the animation still steps.
     */
    public static int who;

    /**
     * Per-stone vertical offset and its growth step inside DrawStones, reset for each point.
     */
    public int adjY;
    public int adjVal;

    /*                  PLAYER Colour OPTION                            */
    public void changeCheckerColor() {
        // Compares the static GamePlay.humanColor with Game.WHITE and reloads twelve images, the
        // dice sizes and the cut dice faces, so the art follows humanColor as of the last call. A
        // load failure is printed and stops the branch there, leaving the remaining fields with
        // their previous values, which on the constructor's call are null.
        try {
            // Only white keeps the files as named. Any other value swaps every white and black
            // image, so fields named white then hold the black art.
            if (GamePlay.humanColor == Game.WHITE) {
                whiteBall = Image.createImage("/white.png");
                blackBall = Image.createImage("/black.png");
                bc = Image.createImage("/bc.png");
                wc = Image.createImage("/wc.png");
                whiteDiceBase = Image.createImage("/BackgammonDiceWht.png");
                blackDiceBase = Image.createImage("/BackgammonDiceBLK.png");
                rollImagewhite = Image.createImage("/roll_W.png");
                rollImageblack = Image.createImage("/roll_B.png");
                double_white = Image.createImage("/double_white.png");
                double_black = Image.createImage("/double_black.png");
                doubleNo_white = Image.createImage("/doubleNo_white.png");
                doubleNo_black = Image.createImage("/doubleNo_black.png");
                // dice size
                diceScale = 2;
                diceSize = 9 * diceScale;
                diceSize2 = diceSize / 2;
                // Faces are cut only after the bases load; here whiteDice comes from the white
                // strip.
                CreateDicesImages1();
                // Records that the unswapped art is loaded.
                humancolorchange = false;
            } else {
                // swapped colours: the human plays the black images
                whiteBall = Image.createImage("/black.png");
                blackBall = Image.createImage("/white.png");
                bc = Image.createImage("/wc.png");
                wc = Image.createImage("/bc.png");
                whiteDiceBase = Image.createImage("/BackgammonDiceBLK.png");
                blackDiceBase = Image.createImage("/BackgammonDiceWht.png");
                rollImagewhite = Image.createImage("/roll_B.png");
                rollImageblack = Image.createImage("/roll_W.png");
                double_white = Image.createImage("/double_black.png");
                double_black = Image.createImage("/double_white.png");
                doubleNo_white = Image.createImage("/doubleNo_black.png");
                doubleNo_black = Image.createImage("/doubleNo_white.png");
                // dice size
                diceScale = 2;

                diceSize = 9 * diceScale;
                diceSize2 = diceSize / 2;
                // Fills whiteDice from the black strip, matching the swapped bases above.
                CreateDicesImages2();
                humancolorchange = true;
            }
        } catch (Exception e) {
            System.out.println("changeCheckerColor>>" + e);
        }
    }

    /**
     * Cuts six 20 by 20 faces from each strip; frame k starts at x = 21 * k (0, 21, ..., 105),
     * leaving one pixel column between neighbours. Index k holds face value k + 1, which DrawDices
     * relies on when it indexes with a die value minus 1.
     */
    private void CreateDicesImages1() {
        try {
            // create clipped dice image
            blackDice = new Image[6];
            whiteDice = new Image[6];
            Image tempDice = Image.createImage("/dice-white.png");
            whiteDice[0] = Image.createImage(tempDice, 0, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[1] = Image.createImage(tempDice, 21, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[2] = Image.createImage(tempDice, 42, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[3] = Image.createImage(tempDice, 63, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[4] = Image.createImage(tempDice, 84, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[5] = Image.createImage(tempDice, 105, 0, 20, 20, Sprite.TRANS_NONE);
            tempDice = Image.createImage("/dice-black.png");
            blackDice[0] = Image.createImage(tempDice, 0, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[1] = Image.createImage(tempDice, 21, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[2] = Image.createImage(tempDice, 42, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[3] = Image.createImage(tempDice, 63, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[4] = Image.createImage(tempDice, 84, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[5] = Image.createImage(tempDice, 105, 0, 20, 20, Sprite.TRANS_NONE);

        }
         catch (Exception e) {
            System.out.println("CreateDicesImages1>>" + e);
        }
    }

    /**
     * Mirror of CreateDicesImages1 with the strips swapped: blackDice gets the white strip and
     * whiteDice the black one, so the arrays named by colour follow the swapped stone art.
     */
    private void CreateDicesImages2() {
        try {
            // create clipped dice image
            blackDice = new Image[6];

            whiteDice = new Image[6];
            Image tempDice = Image.createImage("/dice-white.png");
            blackDice[0] = Image.createImage(tempDice, 0, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[1] = Image.createImage(tempDice, 21, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[2] = Image.createImage(tempDice, 42, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[3] = Image.createImage(tempDice, 63, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[4] = Image.createImage(tempDice, 84, 0, 20, 20, Sprite.TRANS_NONE);
            blackDice[5] = Image.createImage(tempDice, 105, 0, 20, 20, Sprite.TRANS_NONE);
            tempDice = Image.createImage("/dice-black.png");
            whiteDice[0] = Image.createImage(tempDice, 0, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[1] = Image.createImage(tempDice, 21, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[2] = Image.createImage(tempDice, 42, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[3] = Image.createImage(tempDice, 63, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[4] = Image.createImage(tempDice, 84, 0, 20, 20, Sprite.TRANS_NONE);
            whiteDice[5] = Image.createImage(tempDice, 105, 0, 20, 20, Sprite.TRANS_NONE);

        } catch (Exception e) {
            System.out.println("CreateDicesImages2>>" + e);
        }
    }

    /**
     * Reloads all three mark images on every call and ignores g. The array is replaced before
     * loading, so a failed load leaves that slot and the later ones null.
     */
    private void CreateSelectionMarkImage(Graphics g) {
        selectionMarkImage = new Image[3];
        try {
            selectionMarkImage[0] = Image.createImage("/BackgammonArrow.png");
            selectionMarkImage[1] = Image.createImage("/BackgammonArrow1.png");
            selectionMarkImage[2] = Image.createImage("/BackgammonArrow2.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expands a size by size byte mask, stored row by row, into an ARGB pixel array size * scale
     * pixels wide: zero bytes become color0 and all others color1, each source cell copied into a
     * scale by scale block. The result holds size * size * scale * scale ints.
     */
    int[] ScaleReplacePix(byte[] src, int size, int scale, int color1, int color0) {
        int[] pix = new int[size * size * scale * scale];
        int dstsize = size * scale;

        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                // Top-left of cell (row i, column j) in the output: j * scale columns plus i *
                // scale whole output rows. With size 8 and scale 2, cell (1, 2) starts at 4 + 32 =
                // 36 and fills 36, 37, 52 and 53.
                int offset = j * scale + i * scale * (size * scale);
                for (int k = 0; k < scale; k++) {
                    for (int l = 0; l < scale; l++) {
                        if (src[i * size + j] == 0) {
                            pix[offset + (k * dstsize) + l] = color0;
                        } else {
                            pix[offset + (k * dstsize) + l] = color1;
                        }
                    }
                }
            }
        }
        return pix;
    }

    /**
     * RenderMenu shows index 1 on help page 0 and index 0 on page 1; a failed load is printed and
     * leaves its slot null.
     */
    void CreateSelectedMarkImage(Graphics g) {
        selectedMarkImage = new Image[2];
        try {
            selectedMarkImage[0] = Image.createImage("/a1s.png");
            selectedMarkImage[1] = Image.createImage("/a2s.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws every occupied point, the bar and the borne-off trays from the static State.points
     * array, where a positive count is white and a negative count black. When State.myFrom and
     * State.myTo are both set it also records where the animated stone starts and ends, then
     * clears those two fields so the endpoints are taken once per move.
     */
    public void DrawStones(State state, Graphics g, int selectedPoint, int setmovedPoint) {
        int x = 0;
        int y = 0;
        int color, no;
        int xx = 0;
        int i;


        // draw all points
        for (i = 0; i < 24; i++) {
            // The sign gives the colour and the absolute value the stack height.
            no = State.points[i];
            if (no > 0) {
                color = COLOR_WHITE_STONE;
            } else if (no < 0) {
                no = -no;
                color = COLOR_BLACK_STONE;
            } else {
                continue;
            }

            // Points 0 to 11 run right to left along one half and 12 to 23 left to right along the
            // other. With the constructor's sizes point 0 gives 5 + 11 * 15 + 0 - 15 = 155, plus 2
            // * 5 + 4 + 2 = 16 for lying past the bar, minus 1 = 170.
            if (i < 12) {
                x = boundW + (11 - i) * pointWidth + (pointWidth2 - stoneSize2) - 15;
            } else {
                x = boundW + (i - 12) * pointWidth + (pointWidth2 - stoneSize2) - 14;
            }
            // Points 0 to 5 and 18 to 23 lie beyond the bar, so their x moves right by the bar
            // plus two borders; the extra 2 or 1 px differs by side.
            if (i < 6) {
                x += 2 * boundW + barWidth + 2;
            } else if (i > 17) {
                x += 2 * boundW + barWidth + 1;
            }
            x = x-1;

            if (no > maxStonesPerPoint) {
            }
            adjY = 0;
            adjVal = 0;
            // more than five stones: squeeze the stack so it stays within the point
            if (no > 5) {
                // adjVal is the overlap per stone, 15 - 75 / no. For 8 stones that is 15 - 9 = 6,
                // so each stone sits 9 px from the last instead of 15 and the stack spans 7 * 9 +
                // 15 = 78 px instead of 120. The sign makes the overlap pull toward the point's
                // base on either side.
                if (i > 11) {
                    adjVal = stoneSize - (stoneSize * 5 / no);

                } else {
                    adjVal = -(stoneSize - (stoneSize * 5 / no));
                }

            }

            for (int j = 0; j < no; j++) {
                if (i > 11) {
                    // Points 12 to 23 stack upward from the bottom border; points 0 to 11 stack
                    // downward from 50 px below the top border.
                    y = height - boundW - (j + 1) * stoneSize;         //top of stack
                } else {
                    y = boundW + j * stoneSize + 50;
                }
                    // adjY is added before it grows, so the first stone keeps its base slot and
                    // only later stones are pulled in.
                    y += adjY;
                    adjY += adjVal;

                // the top stone of the target point is drawn by the move animation
                if (State.tempTo != i || Game.startm != true || j != no - 1) {
                    if (color == COLOR_WHITE_STONE) {
                        g.drawImage(whiteBall, x + canvas.shiftWidth, y - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                    } else {

                        g.drawImage(blackBall, x + canvas.shiftWidth, y - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
        }

        // Runs while both move ends are pending; each end is matched against the 24 points, and
        // tray destinations are handled after the loop.
        if (State.myFrom != -1 && State.myTo != -1) {
            for (int f = 0; f < 24; f++) {
                if (f == State.myFrom || f == State.myTo) {

                    if (f < 12) {
                        x = boundW + (11 - f) * pointWidth + (pointWidth2 - stoneSize2) - 15;
                    } else {
                        x = boundW + (f - 12) * pointWidth + (pointWidth2 - stoneSize2) - 14;
                    }
                    if (f < 6) {
                        x += 2 * boundW + barWidth + 2;
                    } else if (f > 17) {
                        x += 2 * boundW + barWidth + 1;
                    }

                    x = x - 1;
                    int stones;
                    if (State.points[f] < 0) {
                        stones = -State.points[f];
                    } else {
                        stones = State.points[f];
                    }
                    if (f > 11) {
                        // y is the slot one past the current stack, where stone number stones + 1
                        // would sit; only the lower-half formula has the extra 1 px lift.
                        y = height - boundW - (stones + 1) * stoneSize - 1;
                    } else {
                        y = boundW + stones * stoneSize + 50;
                    }

                    if (f == State.myFrom) {
                        if (State.myFrom != -1) {
                            // Stacks above 4 stones start from a fixed row, 175 on the lower half
                            // and 118 on the upper, instead of the slot past the stack. The stored
                            // x is 20 px right of the stone's drawing x, and dataForanimation
                            // subtracts it again.
                            if (f > 11 && stones > 4) {
                                sourceY = 175;
                                tempsourceY = y;
                            } else if (f <= 11 && stones > 4) {
                                sourceY = 118;
                                tempsourceY = y;
                            } else {
                                sourceY = y;
                                tempsourceY = y;
                            }
                            sourceX = x + 20;
                            tempsourceX = x + 20;
                            // Clearing myFrom makes the source a one-shot capture; later frames
                            // keep the values dataForanimation is moving.
                            State.myFrom = -1;
                        }
                    }

                    if (f == State.myTo) {
                        if (State.myTo != -1) {
                            // For 4 stones or fewer the target is 16 px back toward the base from
                            // y: on the lower half exactly the slot of the topmost counted stone,
                            // on the upper half 1 px above that slot. Taller stacks use the same
                            // fixed rows as the source.
                            destinationX = x + 20;
                            if (f > 11) {
                                if (stones > 4) {
                                    destinationY = 175;
                                } else {
                                    destinationY = y + 16;
                                }
                            } else {
                                if (stones > 4) {
                                    destinationY = 118;
                                } else {
                                    destinationY = y - 16;
                                }
                            }
                            State.myTo = -1;
                        }
                    }
                }
            }
            // Tray targets aim at the next chip: black's tray grows 4 px downward from upperchipY,
            // so with 3 chips out destinationY is 54 + 12 - 5 = 61 and destinationX 220.
            if (State.myTo == State.BLACK_OUT) {
                destinationX = upperchipX + 20;
                destinationY = upperchipY + (State.points[State.BLACK_OUT] * 4) - 5;
                State.myTo = -1;
            } else if (State.myTo == State.WHITE_OUT) {
                destinationX = lowerchipX + 20;
                destinationY = lowerchipY - (State.points[State.WHITE_OUT] * 4) - 5;
                State.myTo = -1;
            }
        }
        // bar
        x = (boardWidth - stoneSize >> 1) + 1;
        // white
        no = State.points[State.WHITE_BAR];
        // The bar column x above is (boardWidth - stoneSize) >> 1 plus 1, because minus binds tighter
        // than shift. With boardWidth 204 that is (204 - 15) >> 1 = 94, then 95.
        if (no > 0) {
            // White bar stones stack downward from 50 px below the top border at x - 15, which is
            // 80 with the constructor's sizes.
            for (int j = 0; j < no; j++) {
                y = (boundW + j * stoneSize);
                // While a hit animates, the newest bar stone is drawn at the move's destination
                // instead, so it stays on its old point until dataForanimation clears isWhiteHit
                // on arrival. The 1 px nudge switches at y 144, the same middle row the animation
                // uses.
                if (State.isWhiteHit == true && j == no - 1 && Game.animationSelected == true) {
                    if(destinationY<144){
                        g.drawImage(whiteBall, destinationX - (20) + canvas.shiftWidth, destinationY + 1 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                    }else{
                         g.drawImage(whiteBall,destinationX - (20) + canvas.shiftWidth,destinationY - 1 - canvas.shiftHeight,Graphics.TOP | Graphics.LEFT);
                    }

                } else {
                    g.drawImage(whiteBall, x - 15 + canvas.shiftWidth, y + 50 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                }
                // i still holds 24 from the point loop, so this records the bar as the animation
                // source only when selectedPoint is 24; the black bar below compares with
                // State.BLACK_BAR.
                if (i == selectedPoint) {
                    sourceX = x + 4;
                    sourceY = (y + 48);
                    tempsourceX = x + 4;
                    tempsourceY = (y + 48);
                }
            }
        }
        // black
        no = State.points[State.BLACK_BAR];
        if (no > 0) {
            for (int j = 0; j < no; j++) {
                // Black bar stones stack upward from the bottom border.
                y = height - boundW - (j + 1) * stoneSize;
                if (State.isBlackHit == true && j == no - 1 && Game.animationSelected == true) {
                    if (destinationY < 144) {
                        g.drawImage(blackBall, destinationX - (20) + canvas.shiftWidth, destinationY + 1 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(blackBall, destinationX - (20) + canvas.shiftWidth, destinationY - 1 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                    }

                } else {
                    g.drawImage(blackBall, x - 15 + canvas.shiftWidth, y - 1 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                }
                // The source sits 10 px above the current stone and 4 px right of the bar x.
                if (selectedPoint == State.BLACK_BAR) {
                    sourceX = x + 4;
                    sourceY = (y - 10);
                    tempsourceX = x + 4;
                    tempsourceY = (y - 10);

                }
            }
        }

        // borne-off stones
        no = State.points[State.BLACK_OUT];
        // Chips step 4 px down from upperchipY; while a black stone is being borne off, the top
        // chip is left to the animation.
        if (no > 0) {
            for (int k = 0; k < no; k++) {
                if (State.movingoutfromboard != true || State.movingatblackside != true || k != no - 1) {
                    g.drawImage(bc, upperchipX + 1 + canvas.shiftWidth, upperchipY + (k * 4) - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                }
            }
        }

        if (State.points[State.WHITE_OUT] > 0) {
            for (int k = 0; k < State.points[State.WHITE_OUT]; k++) {
                // Chips step 4 px up from lowerchipY; the top chip is skipped only while a white
                // stone moves out, that is movingoutfromboard set and movingatblackside clear.
                if (State.movingoutfromboard != true || State.movingatblackside == true || k != State.points[State.WHITE_OUT] - 1) {
                    g.drawImage(wc, lowerchipX + canvas.shiftWidth, lowerchipY - (k * 4) - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

                }
            }
        }
    }

    /**
     * Picks a label row from the point index: bar labels sit past maxStonesOnBar - 1 stones, other
     * lower points at height - pointHeight, upper points one text line above pointHeight. It needs
     * font, which only RenderMenu sets.
     */
    private void DrawLabel(int i, int x, String s, Graphics g) {
        int strW = font.stringWidth(s);
        int y;

        x--;
        if (i > 11) {
            if (i == State.WHITE_BAR) {
                y = (maxStonesOnBar - 1) * stoneSize - strH;
            } else if (i == State.BLACK_BAR) {
                y = height - ((maxStonesOnBar - 1) * stoneSize);
            } else {
                y = height - pointHeight;
            }
        } else {
            y = pointHeight - strH;
        }

        g.setColor(COLOR_BLACK_STONE);
        int dxx = x - 1 + (pointWidth - strW + 2 >> 1);

        g.setColor(COLOR_WHITE_STONE);
        g.setColor(COLOR_BLACK_STONE);

    }
    public static int temp = 0;
    public static boolean setColor = false;

    /**
     * Draws the moving stone at sourceX and sourceY, then advances it one 4 px step, so a move
     * lasts one call per step. With animations off it goes straight to the end-of-move work: the
     * sound and clearing of the move and hit flags.
     */
    public void dataForanimation(Graphics g, int selectionPoint, int selectedPoint,
            int setmovedPoint, HumanActionInterpreter humanActInter, State state) {

        if (Game.animationSelected == true) {
            // For a bear-off the destination is recomputed from the tray count on every call, so
            // it tracks the current number of chips.
            if (State.movingoutfromboard == true) {
                if (State.movingatblackside == true) {
                    destinationX = upperchipX + 20;
                    destinationY = upperchipY + (State.points[State.BLACK_OUT] * 4) - 5;
                } else {
                    destinationX = lowerchipX + 20;
                    destinationY = lowerchipY - (State.points[State.WHITE_OUT] * 4) - 5;
                }
            }
            if (Renderer.who == State.WHITE) {
                // Sources on either bar are drawn 32 px left of sourceX, points 20 px left.
                if (selectedPoint != State.WHITE_BAR && selectedPoint != State.BLACK_BAR) {
                    g.drawImage(whiteBall, sourceX - 20 + canvas.shiftWidth, sourceY - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(whiteBall, sourceX - 32 + canvas.shiftWidth, sourceY - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);//Bar
                }
            }
            if (Renderer.who == State.BLACK) {
                if (selectedPoint != State.WHITE_BAR && selectedPoint != State.BLACK_BAR) {
                    g.drawImage(blackBall, sourceX - 20 + canvas.shiftWidth, sourceY - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(blackBall, sourceX - 32 + canvas.shiftWidth, sourceY - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);//Bar
                }
            }
            // phases: 0 = move to the board middle, 1 = move horizontally, 2 = move to the target
            int vel = 4;
            int midBoardY = 144;
            switch (animationCounter) {
                case 0:
                    // Steps toward row 144 from either side and snaps onto it. From 118 it takes
                    // seven calls, 122, 126 up to 146, the seventh snapping to 144; a start
                    // between 144 and 147 takes the first branch and snaps at once.
                    if (sourceY < midBoardY + vel) {
                        sourceY += vel;
                        if (sourceY >= midBoardY) {
                            animationCounter++;
                            sourceY = midBoardY;
                        }
                    } else if (sourceY > midBoardY - vel) {
                        sourceY -= vel;
                        if (sourceY <= midBoardY) {
                            animationCounter++;
                            sourceY = midBoardY;
                        }
                    }
                    break;
                case 1:
                    // Moves left while sourceX is above destinationX - 4 and right otherwise,
                    // snapping on arrival; equal values cost one call, since 4 is subtracted and
                    // then snapped back.
                    if (sourceX > destinationX - vel) {
                        sourceX -= vel;
                        if (sourceX <= destinationX) {
                            animationCounter++;
                            sourceX = destinationX;
                        }
                    } else if (sourceX < destinationX + vel) {
                        sourceX += vel;
                        if (sourceX >= destinationX) {
                            animationCounter++;
                            sourceX = destinationX;
                        }
                    }
                    break;
                case 2:
                    // Same approach toward destinationY. On arrival it plays sound 1 after a hit
                    // and 2 otherwise, then resets the phase, State.tempTo, both hit flags,
                    // Game.startm and every stored coordinate, so DrawStones draws the moved stone
                    // normally again.
                    if (sourceY < destinationY + vel) {
                        sourceY += vel;
                        if (sourceY >= destinationY) {
                            if (State.isWhiteHit == true || State.isBlackHit == true) {
                                canvas.game.playSound(1);
                            } else {
                                canvas.game.playSound(2);
                            }

                            sourceY = destinationY;
                            animationCounter = 0;
                            State.tempTo = -1;
                            State.isWhiteHit = false;
                            State.isBlackHit = false;
                            Game.startm = false;
                            sourceX = 0;
                            sourceY = 0;
                            destinationX = 0;
                            destinationY = 0;

                            tempsourceX = 0;
                            tempsourceY = 0;
                            // Either case ends with movingoutfromboard false; movingatblackside is
                            // cleared only together with it.
                            if (State.movingoutfromboard == true && State.movingatblackside == true) {
                                State.movingoutfromboard = false;
                                State.movingatblackside = false;
                            } else if (State.movingoutfromboard == true && State.movingatblackside != true) {
                                State.movingoutfromboard = false;
                            }
                        }
                    } else if (sourceY > destinationY - vel) {
                        sourceY -= vel;
                        if (sourceY <= destinationY) {
                            if (State.isWhiteHit == true || State.isBlackHit == true) {
                                canvas.game.playSound(1);
                            } else {
                                canvas.game.playSound(2);
                            }

                            sourceY = destinationY;
                            animationCounter = 0;
                            State.tempTo = -1;
                            State.isWhiteHit = false;
                            State.isBlackHit = false;
                            Game.startm = false;
                            sourceX = 0;
                            sourceY = 0;
                            destinationX = 0;
                            destinationY = 0;

                            tempsourceX = 0;
                            tempsourceY = 0;

                            if (State.movingoutfromboard == true && State.movingatblackside == true) {
                                State.movingoutfromboard = false;
                                State.movingatblackside = false;
                            } else if (State.movingoutfromboard == true && State.movingatblackside != true) {
                                State.movingoutfromboard = false;
                            }
                        }
                    }
                    break;

            }

        } else {
            // The move ends in the same call: same sounds and flag resets, but animationCounter
            // and the coordinates are left as they are.
            if (State.isWhiteHit == true || State.isBlackHit == true) {
                canvas.game.playSound(1);
            } else {
                canvas.game.playSound(2);
            }
            Game.startm = false;
            State.tempTo = -1;
            State.isWhiteHit = false;
            State.isBlackHit = false;
            State.movingoutfromboard = false;
            State.movingatblackside = false;

        }
        // Cleared on every call, animated or not.
        State.selectedTriangle = 0;
    }

    /**
     * Outlines the dice whose focus flags are set, each die framed by a left and a right half.
     * focus[d][0] and focus[d][2] request the halves of die d, while focus[d][1] and focus[d][3]
     * make them vanish on alternate calls, so focus needs two rows of at least four entries.
     */
    public void DrawDiceFocus(boolean[][] focus, Graphics g) {
        // With height 255, yy is 255 - 111 - 4 + 2 = 142 and the frame height hh is 18 + 8 = 26.
        int yy = (height - diceHoff - diceFocusWidth + 2);
        int hh = diceSize + 2 * diceFocusWidth;


        // Subtracting the translation puts the clip at the device origin, covering the whole
        // canvas whatever translation the caller applied; the clip is left that way afterwards.
        g.setClip(-g.getTranslateX(), -g.getTranslateY(), canvas.getWidth(), canvas.getHeight());


        g.setColor(COLOR_SELECTION);

        // frames blink: every second call draws only the halves not marked as used
        if (wasFocusLast == true) {

            if (focus[0][0] == true) {
                // Halves are 9 + 4 = 13 px wide. With boardWidth2 102 the left die's halves start
                // at 102 - 9 - 18 - 4 - 42 = 29 and 102 - 18 - 42 = 42, so they meet; the right
                // die's start at 102 + 9 - 4 + 18 = 125 and 102 + 18 + 18 = 138.
                drawHalfFrame(g, boardWidth2 - diceSize2 - diceSize - diceFocusWidth - 42 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, true);
            }

            if (focus[0][2] == true) {
                drawHalfFrame(g, boardWidth2 - diceSize - 42 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, false);
            }

            if (focus[1][0] == true) {
                drawHalfFrame(g, boardWidth2 + diceSize2 - diceFocusWidth + 18 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, true);
            }

            if (focus[1][2] == true) {
                drawHalfFrame(g, boardWidth2 + diceSize + 18 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, false);
            }
        } else {

            if (focus[0][0] && !(focus[0][1])) {
                drawHalfFrame(g, boardWidth2 - diceSize2 - diceSize - diceFocusWidth - 42 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, true);
            }

            if (focus[0][2] && !(focus[0][3])) {
                drawHalfFrame(g, boardWidth2 - diceSize - 42 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, false);
            }

            if (focus[1][0] && !(focus[1][1])) {
                drawHalfFrame(g, boardWidth2 + diceSize2 - diceFocusWidth + 18 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, true);
            }
            if (focus[1][2] && !(focus[1][3])) {
                drawHalfFrame(g, boardWidth2 + diceSize + 18 + canvas.shiftWidth, yy + 1 - canvas.shiftHeight,
                        diceSize2 + diceFocusWidth, hh, false);
            }
        }

        // Flipping after drawing makes consecutive calls alternate between the two branches.
        wasFocusLast = !wasFocusLast;
    }
    /**
     * Blink phase for DrawDiceFocus, kept between calls.
     */
    private boolean wasFocusLast = false;

    /**
     * Draws a two-pixel frame open on one side: top and bottom lines, each doubled one pixel
     * outside, and the left or right edge chosen by edgeleft, also doubled. Two halves whose x
     * differ by ww, one with edgeleft true and one false, close into one frame, which is how
     * DrawDiceFocus places them.
     */
    private void drawHalfFrame(Graphics g, int xx, int yy, int ww, int hh, boolean edgeleft) {
        g.drawLine(xx, yy, xx + ww - 1, yy);
        g.drawLine(xx - 1, yy - 1, xx + ww, yy - 1);

        g.drawLine(xx, yy + hh - 1, xx + ww - 1, yy + hh - 1);
        g.drawLine(xx, yy + hh, xx + ww, yy + hh);

        if (edgeleft) {
            g.drawLine(xx, yy, xx, yy + hh - 1);
            g.drawLine(xx - 1, yy - 1, xx - 1, yy + hh);
        } else {
            g.drawLine(xx + ww - 1, yy, xx + ww - 1, yy + hh - 1);
            g.drawLine(xx + ww, yy, xx + ww, yy + hh - 1);
        }
    }

    /**
     * Draws both dice bases and faces from state.dices, each die clipped to its own half of the
     * board; dicesPlayer[k] == 0 selects white art for die k and any other value black. Each die
     * value must be 1 to 6, since it indexes the six faces minus one. The caller's clip is saved
     * first and put back at the end.
     */
    public void DrawDices(State state, int[] dicesPlayer, Graphics g) {
        int[] wprevClip = new int[]{g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()};

        // first die - left half of the board
        g.setClip(-g.getTranslateX(), -g.getTranslateY(), boardWidth2, canvas.getHeight());
        if (dicesPlayer[0] == 0) {
            // With boardWidth2 102 and height 255 the first base sits at x 30, y 144 and its face
            // at 102 - 18 - 9 - 45 + 2 = 32, y 146, 2 px inside the base.
            g.drawImage(whiteDiceBase, boardWidth2 - 45 - 27 + canvas.shiftWidth, (height - diceHoff - 3) + 3 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(blackDiceBase, boardWidth2 - 43 - 29 + canvas.shiftWidth, (height - diceHoff) - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        }

        if (dicesPlayer[0] == 0) {
            g.drawImage(whiteDice[state.dices[0] - 1], boardWidth2 - diceSize - diceSize2 - 45 + 2 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

        } else {
            g.drawImage(blackDice[state.dices[0] - 1], boardWidth2 - diceSize - diceSize2 - 45 + 2 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

        }

        // second die - right half of the board
        g.setClip(boardWidth2 - g.getTranslateX(), -g.getTranslateY(), boardWidth2, canvas.getHeight());
        // The second die's clip starts at boardWidth2; its base lands at x 126 in either colour
        // and its face at 102 + 9 + 15 + 2 = 128.
        if (dicesPlayer[1] == 0) {
            g.drawImage(whiteDiceBase, boardWidth2 - 45 - 27 + 78 + 18 + canvas.shiftWidth, height - diceHoff - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(blackDiceBase, boardWidth2 - 43 + 67 + canvas.shiftWidth, height - diceHoff - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        }

        if (dicesPlayer[1] == 0) {
            g.drawImage(whiteDice[state.dices[1] - 1], boardWidth2 + diceSize2 + 15 + 2 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(blackDice[state.dices[1] - 1], boardWidth2 + diceSize2 + 15 + 2 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(wprevClip[0], wprevClip[1], wprevClip[2], wprevClip[3]);

    }

    /**
     * Draws the doubling cube with a 13 px face cut from a strip. k counts halvings of
     * currDoubleVal until the value is 1 or less, leaving the loop at 6 for 128 and above: 8
     * halves to 4, 2, 1 and gives k 2, so the face is cut from x 26, while values 1 and 2 both
     * give k 0.
     */
    public void drawDoubleDice(State state, Graphics g) {
        int k = 0;
        int temp = (canvas.game.currDoubleVal);
        // k = index of the doubling cube face
        for (; k < 6; k++) {
            temp = temp / 2;
            if (temp <= 1) {
                break;
            }
        }
        // Owner 1 gets the white cube art and any other owner the black; subtracting the
        // translation fixes the cube at screen point 99, 149 plus the shift offsets.
        if (Game.currDoubleOwner == 1) {
            g.drawImage(double_white, 99 - g.getTranslateX() + canvas.shiftWidth, 149 - g.getTranslateY() - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            get_Image(g, 101 - g.getTranslateX() + canvas.shiftWidth, 151 - g.getTranslateY() - canvas.shiftHeight, doubleNo_white, (k * 13), 0, 13, 13);
        } else {
            g.drawImage(double_black, 99 - g.getTranslateX() + canvas.shiftWidth, 149 - g.getTranslateY() - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            get_Image(g, 101 - g.getTranslateX() + canvas.shiftWidth, 151 - g.getTranslateY() - canvas.shiftHeight, doubleNo_black, (k * 13), 0, 13, 13);
        }
    }

    /**
     * Outlines index i in white: a point's column, either bar, or the borne-off tray of the side
     * to move. Negative i draws nothing. The outline is one stone wide and maxStonesPerPoint
     * stones tall, 1 px taller on points.
     */
    public void DrawSelectionMark(State state, int i, Graphics g) {
        int x = 0;
        int y = 0;

        g.setColor(255, 255, 255);
        // no mark if not selected
        if (i < 0) {
            return;
        }

        g.setColor(COLOR_SELECTION_MARK);

        if (i < 24) {
            if (i < 12) {
                // Matches the stone column from DrawStones: (15 - 8) / 2 = 3, so point 0 gives 5 +
                // 165 + 3 - 19 + 16 = 170 and point 12 gives 5 + 3 - 18 = -10, the x its stones
                // use. The outline top is row 54 for points 0 to 11 and 172 for the rest.
                x = boundW + (11 - i) * pointWidth + (pointWidth - selectionMarkSize) / 2 - 19;
                y = 54;
            } else {
                x = boundW + (i - 12) * pointWidth + (pointWidth - selectionMarkSize) / 2 - 18;
                y = 172;
            }
            if (i < 6) {
                x += 2 * boundW + barWidth + 2;
            } else if (i > 17) {
                x += 2 * boundW + barWidth + 1;
            }

            if (i > 11) {
                g.setColor(255, 255, 255);
                g.drawRect(x + canvas.shiftWidth, 172 - canvas.shiftHeight, whiteBall.getWidth() - 1, (whiteBall.getHeight() * maxStonesPerPoint) + (1));
            } else {
                g.setColor(255, 255, 255);
                g.drawRect(x + canvas.shiftWidth, 54 - canvas.shiftHeight, whiteBall.getWidth() - 1,
                        (whiteBall.getHeight() * maxStonesPerPoint) + (1));
            }
        } else if (i == State.WHITE_BAR) {
            // The white bar outline lands at 102 - 4 + 2 - 20 = 80, the bar stones' x.
            x = boardWidth2 - (selectionMarkSize >> 1) + 2;
            y = maxStonesOnBar * stoneSize + 9;
            g.setColor(255, 255, 255);
            g.drawRect(x - 20 + canvas.shiftWidth, 54 - canvas.shiftHeight, whiteBall.getWidth() - 1,
                    (whiteBall.getHeight() * maxStonesPerPoint));
        } else if (i == State.BLACK_BAR) {
            // Shift binds after minus, so this is (204 - 8) >> 1 = 98, drawn at 98 - 20 + 2 = 80
            // like the white bar.
            x = boardWidth - (selectionMarkSize) >> 1;
            y = height - maxStonesOnBar * stoneSize - (selectionMarkSize);
            g.setColor(255, 255, 255);
            g.drawRect(x - 20 + 2 + canvas.shiftWidth, 173 - canvas.shiftHeight, whiteBall.getWidth() - 1,
                    (whiteBall.getHeight() * maxStonesPerPoint));


        } else if (i == State.WHITE_OUT || i == State.BLACK_OUT) {
            g.setColor(255, 255, 255);
            // Tray outlines depend on game state: white's move outlines the lower tray, black's the
            // upper one. Any other state draws nothing.
            if (canvas.game.gameState == Game.ST_WHITES_MOVE) {
                g.drawRect(lowerchipX, 173 - canvas.shiftHeight, whiteBall.getWidth() - 1, (whiteBall.getHeight() * maxStonesPerPoint));

            } else if (canvas.game.gameState == Game.ST_BLACKS_MOVE) {
                g.drawRect(upperchipX + 1, 54 - canvas.shiftHeight, whiteBall.getWidth() - 1, (whiteBall.getHeight() * maxStonesPerPoint));


            }
        }


    }

    /**
     * Like DrawSelectionMark but in the selection colour and blinking while Game.selectionPoint is
     * -1; once a point is selected the outline stays on. It stores i in oldpoint before the
     * negative check and advances cursorBlinkCounter only when i is 0 or more.
     */
    public void DrawSelectedMark(State state, int i, Graphics g) {
        int x = 0;
        int y = 0;
        oldpoint = i;
        // no mark if not selected
        if (i < 0) {
            // Returning before the translate keeps the translate pair balanced.
            return;
        }
// The 1, 2 shift applies only on black's move when no player is selected. The matching
// translate at the end undoes it.
if (canvas.game.gameState == Game.ST_BLACKS_MOVE && !GamePlay.playerSelected) {
            g.translate(1, 2);
        }
        g.setColor(COLOR_SELECTION_MARK);

        if (i < 24) {
            if (i < 12) {
                x = boundW + (11 - i) * pointWidth + (pointWidth - selectionMarkSize) / 2 - 19;
                y = 54;
            } else {
                x = boundW + (i - 12) * pointWidth + (pointWidth - selectionMarkSize) / 2 - 18;
                y = 172;
            }

            if (i < 6) {
                x += 2 * boundW + barWidth + 2;
            } else if (i > 17) {
                x += 2 * boundW + barWidth + 1;
            }
            if (i > 11) {
                g.setColor(COLOR_SELECTION_MARK);
                // cursorBlinkCounter cycles 0..15. While nothing is selected, lower frames show
                // when it is above 6 (9 of 16 calls) and upper frames when it is above 10 (5 of
                // 16).
                if (Game.selectionPoint != -1 || cursorBlinkCounter > 6) {
                    g.drawRect(x + canvas.shiftWidth, 172 - canvas.shiftHeight, whiteBall.getWidth() - 1,(whiteBall.getHeight() * maxStonesPerPoint)+(1));
                }

            } else {
                g.setColor(COLOR_SELECTION_MARK);
                if (Game.selectionPoint != -1 || cursorBlinkCounter > 10) {
                      g.drawRect(x + canvas.shiftWidth, 54 - canvas.shiftHeight, whiteBall.getWidth() - 1,
                               (whiteBall.getHeight() * maxStonesPerPoint) + (1));
                        }

                    
            }
        } else if (i == State.WHITE_BAR) {
            x = boardWidth2 - (selectionMarkSize >> 1) + 2;
            y = maxStonesOnBar * stoneSize + 9;
            g.setColor(COLOR_SELECTION_MARK);
            if (Game.selectionPoint != -1 || cursorBlinkCounter > 6) {

                g.drawRect(x - 20+ canvas.shiftWidth, 54 - canvas.shiftHeight, whiteBall.getWidth(), (whiteBall.getHeight() * (maxStonesPerPoint)));
            }
        } else if (i == State.BLACK_BAR) {
            x = boardWidth - (selectionMarkSize) >> 1;
            y = height - maxStonesOnBar * stoneSize - (selectionMarkSize);
            g.setColor(COLOR_SELECTION_MARK);
            if (Game.selectionPoint != -1 || cursorBlinkCounter > 6) {

                g.drawRect(x - 20 + 2+ canvas.shiftWidth, 173 - canvas.shiftHeight, whiteBall.getWidth() - 1,
                        (whiteBall.getHeight() * maxStonesPerPoint));
             
            }
        } else if (i == State.WHITE_OUT || i == State.BLACK_OUT) {
            // A tray index draws the third mark image instead of a rectangle, at x 204 - 5 - 13 =
            // 186 and y ((255 - 8) >> 1) + 7 = 130 with the constructor's sizes. The array is
            // filled only by RenderMenu, so that must have run once before this branch.
            x = boardWidth - boundW - 13;
            y = ((height - selectionMarkSize) >> 1) + 7;
            g.drawImage(selectionMarkImage[2], x + canvas.shiftWidth, y - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        }
        // Counts 0 to 15 and wraps, giving the 16-call blink cycle.
        cursorBlinkCounter++;
        if (cursorBlinkCounter > 15) {
            cursorBlinkCounter = 0;
        }
if (canvas.game.gameState == Game.ST_BLACKS_MOVE && !GamePlay.playerSelected) {
            g.translate(-1, -2);
        }
    }
    /**
     * Blink phase for DrawSelectedMark; the blink for DrawPossibleMovesMark is kept separately
     * below.
     */
    private byte cursorBlinkCounter = 0;
    private byte blinkCounter = 0;
    /*                  Displaying 'TICK MARKS' for the player's available moves              */

    public void DrawPossibleMovesMark( int myendTo, int mytoIndex, byte[] mytoList, Graphics g) {
        // Marks each target in mytoList from index 1 up to myendTo - 1 with a 10 by 3 red bar, so
        // entry 0 is never marked. Bars show only while Game.selectionPoint is set and
        // blinkCounter is below 6, 6 of every 11 calls. An exception, such as an index past
        // mytoList, is printed and ends the call before blinkCounter advances.
        try {
            g.setColor(255, 0, 0);
            for (int j = 1; j < myendTo; j++) {
                int i = mytoList[j];



                int x = 0;

                if (i < 24) {
                    if (i < 12) {
                        // Same column as the stone layout without the final -19 or -18: point 0
                        // gives 5 + 165 + 3 + 16 = 189, and its bar is drawn from 189 - 16 = 173.
                        x = boundW + (11 - i) * pointWidth + (pointWidth - selectionMarkSize) / 2;
                    } else {
                        x = boundW + (i - 12) * pointWidth + (pointWidth - selectionMarkSize) / 2;
                    }
                    if (i < 6) {
                        x += 2 * boundW + barWidth + 2;
                    } else if (i > 17) {
                        x += 2 * boundW + barWidth + 1;
                    }
                }
                // Tray targets use the tray x plus 17: 218 for white, 217 for black.
                if (i == State.WHITE_OUT) {
                        x = lowerchipX + 17;
                    } else if (i == State.BLACK_OUT) {
                        x = upperchipX + 17;
                    }

                if (Game.selectionPoint != -1 && blinkCounter < 6) {
                    // Points above 11 get their bar at y 250; everything else, index 27 included,
                    // at y 50. These rows take no shift offsets.
                    if (i > 11 && i != 27) {
                        g.fillRect(x - 15, 250, 10, 3);
                    } else {
                        g.fillRect(x - 16,50,10,3);
                    }
                }

            }
            // blinkCounter runs 0 to 10 and wraps.
            blinkCounter++;
            if (blinkCounter > 10) {
                blinkCounter = 0;
            }
        } catch (Exception e) {
            System.out.println("err in DrawPossibleMovesMark>>" + e);
        }
    }

    /**
     * Status-bar entry point; passes the text to DrawLabelBottom unchanged.
     */
    public void DrawLabel(String s, Graphics g) {
        //Status bar:
        DrawLabelBottom(s, g);

    }

    /**
     * Plays sound 4 once per message, since it clears GamePlay.playMsgSound, then draws the box
     * and the winner's name and points. Subtracting the translation keeps the box around screen
     * point 120, 160, the centre of the 240 by 320 screen.
     */
    public void DrawLabelWin(String s, Graphics g) {
        if (GamePlay.playMsgSound) {
            canvas.game.playSound(4);
            GamePlay.playMsgSound = false;

        }

        g.drawImage(skipMsgImg, 120 - g.getTranslateX() - 12 + canvas.shiftWidth, 160 - g.getTranslateY() + 42 - canvas.shiftHeight, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(0xffffff);
        g.drawString(canvas.game.winName + " wins ", 120 - g.getTranslateX() - 2 + canvas.shiftWidth, 160 - g.getTranslateY() + 30 - canvas.shiftHeight, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawString(" " + canvas.game.winnerPts + " point ", 120 - g.getTranslateX() - 5 + canvas.shiftWidth, 160 - g.getTranslateY() + 18 + 32 - canvas.shiftHeight, Graphics.HCENTER | Graphics.BOTTOM);

    }
   /**
    * Winner name for the match-won box, rewritten on every call.
    */
   String tempStr = "";

    /**
     * Shows the match-won box with a button from the menuButtons sheet at the bottom left. The
     * local player wins once winValue has reached Matchvalue and is named by playername, or Noname
     * when that is empty; otherwise the winner shows as Player in two-player mode or AI.
     */
    public void DrawLabelFinalWin(String s, Graphics g) {
        if (GamePlay.playMsgSound) {
            canvas.game.playSound(4);
            GamePlay.playMsgSound = false;

        }
        get_Image(g, 1 - g.getTranslateX() + canvas.shiftWidth, 301 - g.getTranslateY() - 1 - canvas.shiftHeight, menuButtons, 0, 140, 65, 19);
        g.drawImage(skipMsgImg, 120 - g.getTranslateX() - 12 + canvas.shiftWidth, 160 - g.getTranslateY() + 42 - canvas.shiftHeight, Graphics.HCENTER | Graphics.VCENTER);

        int winnerPts = 0;
        int loserPts = 0;
        // The score line puts the winner's points first: with Matchvalue 5, winValue 5 and
        // winValue1 3 it reads Score : 5 to 3.
        if (canvas.game.winValue >= canvas.game.Matchvalue) {
            if (canvas.playername.compareTo("") == 0) {
                tempStr ="Noname";
            } else {
                tempStr=  canvas.playername;
            }
            winnerPts = canvas.game.winValue;
            loserPts = canvas.game.winValue1;
        } else {
            if (canvas.playerSelected == true) {
                tempStr ="Player";
            } else {
                tempStr ="AI";
            }
            winnerPts = canvas.game.winValue1;
            loserPts = canvas.game.winValue;
        }
        g.setColor(0xffffff);
        g.drawString(tempStr + " wins ", 120 - g.getTranslateX() - 5 + canvas.shiftWidth, 160 - g.getTranslateY() + 30 - canvas.shiftHeight, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawString("the match ", 120 - g.getTranslateX() - 10 + canvas.shiftWidth, 160 - g.getTranslateY() + 18 + 30 - canvas.shiftHeight, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawString("Score : "+winnerPts+" to "+loserPts, 120 - g.getTranslateX() - 10 + canvas.shiftWidth, 160 - g.getTranslateY() + 18 + 18 + 30 - canvas.shiftHeight, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * Draws the status text as a picture: each recognised string picks a region of the menuImages
     * sheet drawn at fullWidth / 2 - 63, fullHeight - 16, which is 57, 304 on a 240 by 320 canvas.
     * Unrecognised strings draw nothing.
     */
    public void DrawLabelBottom(String s, Graphics g) {
        // Shifts the label by -1, -2 on white's move or when a player is selected. Nothing here
        // translates back.
        if (canvas.game.gameState == Game.ST_WHITES_MOVE || canvas.playerSelected == true) {
            g.translate(-1, -2);
        }



        if (s == "You" + "'" + "re white") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 2, 89, 15);
        }
        if (s == "You" + "'" + "re black") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 20, 88, 15);
        }
        if (s == "White begin") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 146, 81, 18);
        }
        if (s == "Black begin") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 167, 80, 18);
        }
        // These two strings draw nothing; White can't move clears Game.startm and
        // State.AIfirstMove, while Black can't move clears Game.startm and sets Game.MyshowDices.
        if (s == "White can" + "'" + "t move") {
            Game.startm = false;
            State.AIfirstMove = false;
        }
        if (s == "Black can" + "'" + "t move") {
            Game.startm = false;
            Game.MyshowDices = true;
        }

        if (s == "White wins!") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 110, 76, 15);
        } else if (s == "Black wins!") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 128, 74, 15);
        } else if (s == "Black moves"&&canvas.playerSelected==false&&g.getTranslateX()==19) {
            get_Image(g, (fullWidth / 2) - 63-1+canvas.shiftWidth, (fullHeight) - 16-2, menuImages, 2, 56, 89, 15);
        }

        else if (s == "Black moves") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 56, 89, 15);
        }
        else if (s == "White moves"&&canvas.playerSelected==false&&g.getTranslateX()==19&&State.whoseTurn==State.BLACK) {
            get_Image(g, (fullWidth / 2) - 63-1+canvas.shiftWidth, (fullHeight) - 16-2, menuImages, 2, 38, 92, 15);
        }

        else if (s == "White moves") {
            get_Image(g, (fullWidth / 2) - 63+canvas.shiftWidth, (fullHeight) - 16, menuImages, 2, 38, 92, 15);
        }
  
    }

    /**
     * Drawn at the translated origin, without the shift offsets the other methods add.
     */
    public void DrawBoard(Graphics g) {
        g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Draws the Roll button and two dice bases with roll images coloured by whose roll it is: one
     * of each while Game.curPlayer is undefined, both black on black's move or skipped roll, both
     * white on white's. Every path leaves Game.MyshowDices true and queues a repaint; any other
     * state draws only the button.
     */
    public void DrawLabelRoll(String s, Graphics g) {

            // Subtracting the translation puts the button at device x 1; the sheet row starts at y
            // 80.
            get_Image(g, 1 - g.getTranslateX(), fullHeight - 20, menuButtons, 0, 80, 65, 19);


        if (Game.curPlayer == Game.UNDEF_COLOR) {
            g.drawImage(whiteDiceBase, boardWidth2 - 45 - 27 + 1 + canvas.shiftWidth, (height - diceHoff - 3) + 3 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

            g.drawImage(blackDiceBase, boardWidth2 - 43 + 67 + 1 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rollImageblack, boardWidth2 + diceSize2 + 15 + 2 + 1 + canvas.shiftWidth, height - diceHoff + 2 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rollImagewhite, boardWidth2 - diceSize - diceSize2 - 45 + 2 + 1 + canvas.shiftWidth, height - diceHoff + 2 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

        } else if (canvas.game.gameState == Game.ST_BLACKS_MOVE || canvas.game.gameState == Game.ST_BLACKS_SKIP_ROLL) {

            g.drawImage(blackDiceBase, boardWidth2 - 43 - 29 + 1 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

            g.drawImage(blackDiceBase, boardWidth2 - 43 + 67 + 1 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rollImageblack, boardWidth2 - diceSize - diceSize2 - 45 + 2 + 1 + canvas.shiftWidth, height - diceHoff + 2 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rollImageblack, boardWidth2 + diceSize2 + 15 + 2 + 1 + canvas.shiftWidth, height - diceHoff + 2 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            // Black's move or roll shows both dice black and sets the double flag.
            Game.isDouble=true;
            Game.MyshowDices = true;
            this.repaint();
            return;
        } else if (canvas.game.gameState == Game.ST_WHITES_MOVE || canvas.game.gameState == Game.ST_WHITES_SKIP_ROLL) {

            g.drawImage(whiteDiceBase, boardWidth2 - 45 - 27 + 1 + canvas.shiftWidth, (height - diceHoff - 3) + 3 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(whiteDiceBase, boardWidth2 - 45 - 27 + 78 + 18 + 1 + canvas.shiftWidth, height - diceHoff + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rollImagewhite, boardWidth2 - diceSize - diceSize2 - 45 + 2 + 1 + canvas.shiftWidth, height - diceHoff + 2 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rollImagewhite, boardWidth2 + diceSize2 + 15 + 2 + 1 + canvas.shiftWidth, height - diceHoff + 2 + 2 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
            Game.isDouble = true;
        }

        Game.MyshowDices = true;
        this.repaint();
    }

    /**
     * The Move button is the sheet row at y 100, in the same bottom-left slot as Roll.
     */
    public void DrawLabelMove(String s, Graphics g) {

            get_Image(g, 1 - g.getTranslateX()+canvas.shiftWidth, fullHeight - 20, menuButtons, 0, 100, 65, 19);

    }

    /**
     * Draws the score panel and soft button: the top row shows p2Pip, the AI name image and
     * winValue1, the bottom row p1Pip, playername and winValue, each score out of Matchvalue. It
     * ends with a blinking arrow at the row of Game.curPlayer.
     */
    public void DrawMenuButton(String s, Graphics g) {
        g.translate(0, 0);
        Font f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f1);
        g.setColor(COLOR_WHITE_STONE);
        // pip counts
        g.drawString("" + Game.p2Pip, 110+canvas.shiftWidth, 34 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        g.drawString("" + Game.p1Pip, 110+canvas.shiftWidth, 257 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);

        get_Image(g, 0 + 75+canvas.shiftWidth, 35 - canvas.shiftHeight, ingameImages, 1, 41, 37, 19);
        get_Image(g, 0 + 75+canvas.shiftWidth, 257 - canvas.shiftHeight, ingameImages, 1, 41, 37, 19);

        // An empty playername shows a default name image instead of text.
        if (canvas.playername.compareTo("") == 0) {
            get_Image(g, 0 + 10+canvas.shiftWidth, 257 - canvas.shiftHeight, ingameImages, 1, 81, 64, 17);
        } else {
            g.drawString(canvas.playername, 0 + 13+canvas.shiftWidth, 257 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        }

        if (Game.alNameDisplay) {//ai name display
            get_Image(g, 0 + 10+canvas.shiftWidth, 35 - canvas.shiftHeight, ingameImages, 1, 1, 47, 19);
        } else {
            get_Image(g, 0 + 10+canvas.shiftWidth, 35 - canvas.shiftHeight, ingameImages, 1, 22, 21, 17);
        }

        // Cancel shows on the local turn or in two-player mode. It switches to the menu button
        // once no point is selected. The match-won state hides the button.
        if ((Game.cancelMove == true && State.whoseTurn == State.WHITE) || Game.cancelMove == true && canvas.playerSelected == true) {
            // With a point selected the button is the sheet row at y 40, otherwise the row at y
            // 60.
            if (Game.selectedPoint != -1) {
                get_Image(g, fullWidth - 66+canvas.shiftWidth, fullHeight - 20, menuButtons, 0, 40, 65, 19);
            } else if (!(canvas.game.gameState == Game.ST_WIN_GAME1)) {

                get_Image(g, fullWidth - 66+canvas.shiftWidth, fullHeight - 20, menuButtons, 0, 60, 65, 19);
            }
        } else {

            if (!(canvas.game.gameState == Game.ST_WIN_GAME1)) {

                get_Image(g, fullWidth - 66+canvas.shiftWidth, fullHeight - 20, menuButtons, 0, 60, 65, 19);
            }
            // Cleared here outside the cancel case, so the cancel button needs cancelMove set
            // again before a later draw shows it.
            Game.cancelMove = false;
        }

        get_Image(g, 0 + 142+canvas.shiftWidth, 257 - canvas.shiftHeight, ingameImages, 1, 62, 47, 17);

        get_Image(g, 0 + 142+canvas.shiftWidth, 35 - canvas.shiftHeight, ingameImages, 1, 62, 47, 17);

        // match score
        g.drawString(" " + canvas.game.winValue1 + "/" + canvas.game.Matchvalue, 0 + 184+canvas.shiftWidth, 34 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);
        g.drawString(" " + canvas.game.winValue + "/" + canvas.game.Matchvalue, 0 + 184+canvas.shiftWidth, 257 - canvas.shiftHeight, Graphics.TOP | Graphics.LEFT);


        // blinking turn arrow
        if (Game.curPlayer == Game.WHITE) {
            // counter runs 1 to 16 after the increment and resets at 16, so the arrow shows for 9
            // of every 16 calls, and only while no move animates and neither message state is
            // shown. White's arrow sits on the bottom row, black's on the top.
            counter++;
            if (counter < 10) {
                if (!(Game.startm) && !(canvas.game.gameState == Game.ST_DISPLAY_MESSAGES_WHITE) && !(canvas.game.gameState == Game.ST_DISPLAY_MESSAGES_BLACK)) {
                    get_Image(g, 0 + canvas.shiftWidth, 258 - canvas.shiftHeight, arrowImage, 16, 25, 15, 17);
                }
            }
            if (counter > 15) {
                counter = 0;
            }
        } else if (Game.curPlayer == Game.BLACK) {

            counter++;
            if (counter < 10) {
                if (!(Game.startm) && !(canvas.game.gameState == Game.ST_DISPLAY_MESSAGES_WHITE) && !(canvas.game.gameState == Game.ST_DISPLAY_MESSAGES_BLACK)) {
                    get_Image(g, 0 + canvas.shiftWidth, 35 - canvas.shiftHeight, arrowImage, 16, 25, 15, 17);
                }
            }
            if (counter > 15) {
                counter = 0;
            }
        }
    }
    /**
     * Blink phase for the turn arrow, advanced only while Game.curPlayer is WHITE or BLACK.
     */
    private byte counter = 0;
    /**
     * True while the splash screen is shown, set by RenderMenu.
     */
    public static boolean splashScreen = false;

    /**
     * Draws one full-screen menu per call, choosing the screen by selected == -95 first and then
     * by which of the canvas's menu arrays menuItems is, compared by reference. Each call reloads
     * the mark images, and the first call takes font and strH from g. The options, resign and
     * statistics screens each overwrite strH, so the plain list screen spaces its rows by whatever
     * the last of those set.
     */
    public void RenderMenu(boolean titleOnly, String[] menuItems,
            String[][] submenuItems, int selected, byte[] subselected,
            String[][] submenuStat, int[] subselectedArr, Graphics g) {
        CreateSelectionMarkImage(g);
        CreateSelectedMarkImage(g);

        if (font == null) {
            font = g.getFont();
            strH = font.getHeight();
        }

        // Menus draw in small bold monospace; strH1 is its height, while row spacing elsewhere
        // comes from strH.
        Font f1 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f1);
        int strH1 = f1.getHeight();

        

        System.out.println("in render menu " + (menuItems == canvas.menuItemsNewGame));

        if (selected == -95) {//exit confirmation
            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setColor(COLOR_WHITE_STONE);

            // Dialog boxes are centred in the fixed 240 by 320 screen from rectImage's own size.
            g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2+canvas.shiftWidth, (ScreenHeight - rectImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            g.setColor(COLOR_WHITE_STONE);
            // Centred on x 120 by subtracting half the text width in f1; anchor 0 counts as
            // top-left.
            g.drawString("Are you sure want to exit?", 120 - f1.charsWidth("Are you sure want to exit?".toCharArray(), 0, "Are you sure want to exit?".length()) / 2, 160 - f1.getHeight() / 2, 0);
            get_Image(g, 0+canvas.shiftWidth, 294, arrowImage, 0, 0, fullWidth, 25);
            g.drawString("Yes", 2+canvas.shiftWidth, fullHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("No", fullWidth - 2+canvas.shiftWidth, fullHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
            return;
        } else if (menuItems == canvas.resumeMenu) {
            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(COLOR_WHITE_STONE);
            g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2+canvas.shiftWidth, (ScreenHeight - rectImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            g.setColor(COLOR_WHITE_STONE);
            g.drawString("Last game has", (fullWidth >> 1)+canvas.shiftWidth, 130, Graphics.HCENTER | Graphics.BOTTOM);
            g.drawString("not finished.", (fullWidth >> 1)+canvas.shiftWidth, 150, Graphics.HCENTER | Graphics.BOTTOM);
            g.drawString("Continue ?", (fullWidth >> 1)+canvas.shiftWidth, 170, Graphics.HCENTER | Graphics.BOTTOM);

            get_Image(g, 0+canvas.shiftWidth, 294, arrowImage, 0, 0, ScreenWidth, 25);
            g.drawString("Yes", 2+canvas.shiftWidth, fullHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("No", fullWidth - 2+canvas.shiftWidth, fullHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);

        } else if (menuItems == canvas.againResume) {
                       
            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(COLOR_WHITE_STONE);
            g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2, (ScreenHeight - rectImage.getHeight()) / 2+12, Graphics.TOP | Graphics.LEFT);
            g.drawString("Would you like", (fullWidth >> 1)+canvas.shiftWidth, 150, Graphics.HCENTER | Graphics.BOTTOM);
            g.drawString(" to resign.", (fullWidth >> 1)+canvas.shiftWidth, 180, Graphics.HCENTER | Graphics.BOTTOM);
            get_Image(g, 0+canvas.shiftWidth, 294, arrowImage, 0, 0, fullWidth, 25);
            g.drawString("Yes", 2+canvas.shiftWidth, fullHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("No", fullWidth - 2+canvas.shiftWidth, fullHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
           
        } else if (menuItems == canvas.menuItemsControls) {//help
            int tempy = (114 - menuItems.length * strH1) / 2;

            g.setColor(0xA76A15);
            g.fillRect(0+canvas.shiftWidth, 0, fullWidth, fullHeight);
            get_Image(g, 0+canvas.shiftWidth, 294, arrowImage, 0, 0, 480, 25);
            get_Image(g, 0+canvas.shiftWidth, 0, arrowImage, 0, 0, ScreenWidth, 25);
            g.setColor(COLOR_WHITE_STONE);
            g.drawString("Help", (fullWidth >> 1)+canvas.shiftWidth, 4, Graphics.TOP | Graphics.HCENTER);
            g.setColor(COLOR_WHITE_STONE);
            // Each page prints fixed text at fixed rows and ends with its own indicator image at
            // the bottom centre.
            switch (helpPage) {
                case 0:
                    g.drawString("*To start a new match,press", 5+canvas.shiftWidth, 30, 0);
                    g.drawString(" the'Start' button;", 5+canvas.shiftWidth, 45, 0);
                    g.drawString("*To roll the dices,press the", 5+canvas.shiftWidth, 65, 0);
                    g.drawString(" 'Roll' button;", 5+canvas.shiftWidth, 80, 0);

                    g.drawString("*To make a move,first use the", 5+canvas.shiftWidth, 100, 0);
                    g.drawString(" arrow key to move cursor", 5+canvas.shiftWidth, 115, 0);
                    g.drawString(" over a checker and press the", 5+canvas.shiftWidth, 130, 0);
                    g.drawString(" 'Move' button to select it.", 5+canvas.shiftWidth, 145, 0);
                    g.drawString(" Then go to the desired the", 5+canvas.shiftWidth, 160, 0);
                    g.drawString(" new postion and press the", 5+canvas.shiftWidth, 175, 0);
                    g.drawString(" 'Move' button again to", 5+canvas.shiftWidth, 190, 0);
                    g.drawString(" complete your move.", 5+canvas.shiftWidth, 205, 0);

                    g.drawString("*To undo press '1' button", 5+canvas.shiftWidth, 225, 0);
                    g.drawString(" before the end of your turn", 5+canvas.shiftWidth, 240, 0);


                    g.drawString("*To double,press the 'menu'", 5+canvas.shiftWidth, 260, 0);
                    g.drawString(" button and select 'Double'", 5+canvas.shiftWidth, 275, 0);

                    g.drawImage(selectedMarkImage[1], (fullWidth >> 1)+canvas.shiftWidth, 300 + 2, Graphics.TOP | Graphics.HCENTER);

                    break;
                case 1:
                    g.drawString("*To resign a game or a match,", 5+canvas.shiftWidth, 30, 0);
                    g.drawString(" press the 'Menu'button", 5+canvas.shiftWidth, 45, 0);
                    g.drawString(" and,select 'Resign'", 5+canvas.shiftWidth, 60, 0);

                    g.drawString("*To change the option,press", 5+canvas.shiftWidth, 80, 0);
                    g.drawString(" 'Menu'buton and select ", 5+canvas.shiftWidth, 95, 0);
                    g.drawString(" 'Options' Use left and right", 5+canvas.shiftWidth, 110, 0);
                    g.drawString(" arrow Keys to change the", 5+canvas.shiftWidth, 125, 0);
                    g.drawString(" selected option. Some options", 5+canvas.shiftWidth, 140, 0);
                    g.drawString(" can't be changed while", 5+canvas.shiftWidth, 155, 0);
                    g.drawString(" a match is in progress.", 5+canvas.shiftWidth, 170, 0);

                    g.drawImage(selectedMarkImage[0], (fullWidth >> 1)+canvas.shiftWidth, 300 + 2, Graphics.TOP | Graphics.HCENTER);

                    break;
            }
            g.drawString("Back", (fullWidth - 5)+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.RIGHT);
        } else {

            g.setFont(f1);
            int tempy = (ScreenHeight - menuItems.length * (strH + 5)) / 2;
            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(COLOR_WHITE_STONE);

            // The splash shows only the title picture and two soft buttons and raises
            // splashScreen; every other screen in this branch lowers it.
            if (titleOnly) {//display of splash screen
                this.menudisplay = true;
                splashScreen = true;
                g.setColor(COLOR_WHITE_STONE);
                    get_Image(g, 1 - g.getTranslateX()+canvas.shiftWidth, fullHeight - 20, menuButtons, 0, 160, 65, 19);
                

                get_Image(g, fullWidth - 66+canvas.shiftWidth, fullHeight - 20, menuButtons, 0, 60, 65, 19);


            }

            if (!titleOnly) {

                splashScreen = false;
                g.setColor(0x880000F0);

                //Options menu
                if (menuItems == canvas.menuItemsNewGame) {
                  
                    this.menudisplay = true;
                    g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2+canvas.shiftWidth, (ScreenHeight - rectImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                    get_Image(g, 0, 0, arrowImage, 0, 0, fullWidth, 29);
                    get_Image(g, 0, 294, arrowImage, 0, 0, ScreenWidth, 25);
                    g.setColor(COLOR_WHITE_STONE);
                    g.drawString("0ptions", (fullWidth >> 1)+canvas.shiftWidth, 4, Graphics.TOP | Graphics.HCENTER);
                    g.setColor(COLOR_WHITE_STONE);
                    g.drawString("Save", 5+ canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawString("Cancel", (fullWidth - 5)+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.RIGHT);
                    g.setColor(COLOR_WHITE_STONE);
                    // Options rows start at y 45 and step by the first font's height plus 1.
                    tempy = 45;
                    strH = font.getHeight() + 1;
                    // draw items
                    for (int i = 0; i < menuItems.length; i++) {
                        g.setColor(COLOR_WHITE_STONE);
                        // The selected row gets left and right arrows at x 112 and 193; the last
                        // two rows get only the right one.
                        if (i == selected) {
                            g.setColor(0xffffff);
                            if (i != menuItems.length - 1 && i != menuItems.length - 2) {                             
                                get_Image(g, 112+canvas.shiftWidth, tempy + 5, arrowImage, 0, 25, 15, 17);//left and right arrows
                                get_Image(g, 193+canvas.shiftWidth, tempy + 5, arrowImage, 16, 25, 15, 17);
                            } else {
                                get_Image(g, 193+canvas.shiftWidth, tempy + 5, arrowImage, 16, 25, 15, 17);
                            }
                        } else {
                            g.setColor(COLOR_GRAY);
                        }
                        g.drawString(menuItems[i], fullWidth - 200+canvas.shiftWidth, tempy, Graphics.LEFT | Graphics.TOP);
                        // Rows 2 and 5 show live values, the match length and the volume; other
                        // rows show the chosen entry of submenuItems, so submenuItems and
                        // subselected need an entry for each of those rows.
                        if (i == 2) {
                            g.drawString("" + canvas.game.Matchvalue, (fullWidth - 85)+canvas.shiftWidth, tempy, Graphics.HCENTER | Graphics.TOP);
                        } else if (i == 5) {
                            g.drawString("" + canvas.game.volume, (fullWidth - 85)+canvas.shiftWidth, tempy, Graphics.HCENTER | Graphics.TOP);
                        } else {
                            g.drawString(submenuItems[i][subselected[i]], (fullWidth - 80)+canvas.shiftWidth, tempy, Graphics.HCENTER | Graphics.TOP);
                        }
                        tempy += strH;
                    }
                } else if (menuItems == canvas.menuresign) {
                  
                    g.setFont(f1);
                    strH = font.getHeight();
                    // Resign rows are centred on the screen height: with 4 items and a strH of 13
                    // the first row sits at (320 - 72) / 2 + 5 = 129.
                    tempy = (ScreenHeight - menuItems.length * (strH + 5)) / 2;
                    tempy += 5;
                    g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    get_Image(g, 0, 294, arrowImage, 0, 0, ScreenWidth, 25);
                    g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2, (ScreenHeight - rectImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

                    g.setColor(COLOR_WHITE_STONE);
                    g.drawString("Resign", 4+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.LEFT);                 
                    get_Image(g, 0, 0, arrowImage, 0, 0, ScreenWidth, 25);
                    g.drawString("Resign", (fullWidth >> 1)+canvas.shiftWidth, 4, Graphics.TOP | Graphics.HCENTER);

                    g.setColor(COLOR_WHITE_STONE);
                    g.drawString("Cancel", (fullWidth - 4)+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.RIGHT);
                    for (int i = 0; i < menuItems.length; i++) {
                        g.setColor(COLOR_WHITE_STONE);
                        if (i == selected) {
                            g.setColor(COLOR_WHITE_STONE);
                        } else {
                            g.setColor(COLOR_GRAY);
                        }
                        g.drawString(menuItems[i], fullWidth - 190+canvas.shiftWidth, tempy, Graphics.LEFT | Graphics.TOP);
                        // points at stake for each resign option
                        if (i == 0) {
                            // Rows 0 to 2 show that outcome's points multiplied by the cube value;
                            // with victoryVal 2 and currDoubleVal 4 row 0 reads 8.
                            g.drawString("" + (canvas.game.victoryVal * canvas.game.currDoubleVal), (fullWidth - 60)+canvas.shiftWidth, tempy, Graphics.RIGHT | Graphics.TOP);
                        }
                        if (i == 1) {
                            g.drawString("" + (canvas.game.marsVal * canvas.game.currDoubleVal), (fullWidth - 60)+canvas.shiftWidth, tempy, Graphics.RIGHT | Graphics.TOP);
                        }
                        if (i == 2) {
                            g.drawString(" " + (canvas.game.turkishMars * canvas.game.currDoubleVal), (fullWidth - 60)+canvas.shiftWidth, tempy, Graphics.RIGHT | Graphics.TOP);
                        }
                        if (i == 3) {                        
                            // Row 3 shows Matchvalue minus one score: winValue1 against the AI,
                            // and in two-player mode winValue1 on white's or an undefined turn and
                            // winValue on black's.
                            if (canvas.playerSelected == false) {
                                g.drawString("" + (canvas.game.Matchvalue - canvas.game.winValue1), (fullWidth - 60)+canvas.shiftWidth, tempy, Graphics.RIGHT | Graphics.TOP);
                            } else {

                                if (State.whoseTurn == State.WHITE || State.whoseTurn == Game.UNDEF_COLOR) {
                                    g.drawString("" + (canvas.game.Matchvalue - canvas.game.winValue1), (fullWidth - 60)+canvas.shiftWidth, tempy, Graphics.RIGHT | Graphics.TOP);
                                } else if (State.whoseTurn==State.BLACK) {

                                    g.drawString("" + (canvas.game.Matchvalue - canvas.game.winValue), (fullWidth - 60)+canvas.shiftWidth, tempy, Graphics.RIGHT | Graphics.TOP);
                                }
                            }
                        }

                        tempy += strH;
                    }

                }
                else if (menuItems == canvas.menuItemsinStatistics) {//statistics
                    g.setFont(f1);
                    strH = font.getHeight();
                    tempy = 45;
                    g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    get_Image(g, 0, 0, arrowImage, 0, 0, ScreenWidth, 25);

                    g.setColor(COLOR_WHITE_STONE);
                    g.drawString("Statistics", (fullWidth >> 1)+canvas.shiftWidth, 4, Graphics.TOP | Graphics.HCENTER);
                    get_Image(g, canvas.shiftWidth, 294, arrowImage, 0, 0, ScreenWidth, 25);
                    get_Image(g, canvas.shiftWidth, 294, arrowImage, 0, 0, ScreenWidth, 25);
                    g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2+canvas.shiftWidth, (ScreenHeight - rectImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                    g.setColor(COLOR_WHITE_STONE);

                    // Display Stat
                    switch (currentLevel) {
                        // currentLevel picks one of three score sets, each filling rows 2 to 4 and
                        // 6 to 9; row 0 carries the level name and rows 1 and 5 no value. Row 9 is
                        // the sum of all three win counts divided by 10, the same at every level.
                        case 0:
                            g.drawString("" + canvas.game.playerwinPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 2, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.playerloosePts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 3, Graphics.HCENTER | Graphics.TOP);
                            g.drawString(" " + canvas.game.ratePercentage + "%", (fullWidth - 75)+canvas.shiftWidth, tempy + strH * 4, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.winPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 6, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.loosePts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 7, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.currentPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 8, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + ((canvas.game.playerwinPts + canvas.game.nplayerwinPts + canvas.game.hplayerwinPts) / 10), (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 9, Graphics.HCENTER | Graphics.TOP);
                            break;
                        case 1:
                            g.drawString("" + canvas.game.nplayerwinPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 2, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.nplayerloosePts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 3, Graphics.HCENTER | Graphics.TOP);
                            g.drawString(" " + canvas.game.nratePercentage + "%", (fullWidth - 75)+canvas.shiftWidth, tempy + strH * 4, Graphics.HCENTER | Graphics.TOP);
                              g.drawString("" + canvas.game.nwinPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 6, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.nloosePts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 7, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.ncurrentPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 8, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + ((canvas.game.playerwinPts + canvas.game.nplayerwinPts + canvas.game.hplayerwinPts) / 10), (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 9, Graphics.HCENTER | Graphics.TOP);
                            break;
                        case 2:
                            g.drawString("" + canvas.game.hplayerwinPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 2, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.hplayerloosePts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 3, Graphics.HCENTER | Graphics.TOP);
                            g.drawString(" " + canvas.game.hratePercentage + "%", (fullWidth - 75)+canvas.shiftWidth, tempy + strH * 4, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.hwinPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 6, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.hloosePts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 7, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + canvas.game.hcurrentPts, (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 8, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + ((canvas.game.playerwinPts + canvas.game.nplayerwinPts + canvas.game.hplayerwinPts) / 10), (fullWidth - 80)+canvas.shiftWidth, tempy + strH * 9, Graphics.HCENTER | Graphics.TOP);
                            break;
                    }
                

                    // Writes shared canvas state: the rest of this screen and every later draw
                    // that adds shiftWidth uses 0 unless it is set again.
                    canvas.shiftWidth=0;
                    g.setColor(COLOR_WHITE_STONE);
                    g.drawString("Reset", 4+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawString("Close", (fullWidth - 3)+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.RIGHT);
                    strH = font.getHeight();
                    tempy = 45;
                    get_Image(g, 110+canvas.shiftWidth, tempy - 1, arrowImage, 0, 25, 15, 17);//left and right arrows
                    get_Image(g, 195+canvas.shiftWidth, tempy - 1, arrowImage, 16, 25, 15, 17);

                    // The level name sits in row 0 between the arrows; the labels are then drawn
                    // over every row in gray at x 40.
                    g.drawString(submenuStat[0][currentLevel], (fullWidth - 80)+canvas.shiftWidth, tempy, Graphics.HCENTER | Graphics.TOP);
                    g.setColor(COLOR_GRAY);
                    for (int index = 0; index < menuItems.length; ++index) {
                        g.drawString(menuItems[index], (fullWidth - 200)+canvas.shiftWidth, tempy, Graphics.LEFT | Graphics.TOP);
                        tempy += strH;
                    }
                
                } else if (menudisplay) {
                   
                    tempy = 45;
                    g.drawImage(rectImage, (ScreenWidth - rectImage.getWidth()) / 2+canvas.shiftWidth, (ScreenHeight - rectImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                    g.setColor(COLOR_WHITE_STONE);

                    get_Image(g, 0, 294, arrowImage, 0, 0, ScreenWidth, 25);
                    // The About screen prints fixed text and only a Cancel label; other lists get
                    // Ok and Cancel, and both draw their items at x 90 with the selected row
                    // highlighted.
                    if (menuItems == canvas.menuItemsAbouts) {


                        get_Image(g, 0, 0, arrowImage, 0, 0, ScreenWidth, 25);
                        g.drawString("About", (fullWidth >> 1)+canvas.shiftWidth, 4, Graphics.TOP | Graphics.HCENTER);
                        get_Image(g, 0, 294, arrowImage, 0, 0, ScreenWidth, 25);
                        g.drawString("Cancel", (fullWidth - 4)+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.RIGHT);
                        g.drawString("Backgammon Cup", (fullWidth >> 1)+canvas.shiftWidth, 110, Graphics.HCENTER | Graphics.TOP);
                        g.drawString("Version:1.0", (fullWidth >> 1)+canvas.shiftWidth, 130, Graphics.HCENTER | Graphics.TOP);

                        g.drawString("Developed by:", (fullWidth >> 1)+canvas.shiftWidth, 150, Graphics.HCENTER | Graphics.TOP);
                        g.drawString("Acme Mobile Studio", (fullWidth >> 1)+canvas.shiftWidth, 170, Graphics.HCENTER | Graphics.TOP);
                        g.drawString("All rights reserved", (fullWidth >> 1)+canvas.shiftWidth, 190, Graphics.HCENTER | Graphics.TOP);



                    } else {
                        g.drawString("Ok", 4+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("Cancel", fullWidth - 4+canvas.shiftWidth, fullHeight - 4, Graphics.BOTTOM | Graphics.RIGHT);
                    }
                    for (int i = 0; i < menuItems.length; i++) {
                        if (i == selected) {
                            g.setColor(COLOR_WHITE_STONE);
                        } else {
                            g.setColor(COLOR_GRAY);
                        }
                        g.drawString(menuItems[i], 90+canvas.shiftWidth, tempy, Graphics.LEFT | Graphics.TOP);
                        tempy += strH;
                    }

                }
        

            }

        }
	}

    /**
     * Draws nothing; the board, dice and menus come only from this class's other methods, onto the
     * Graphics their callers pass in.
     */
    public void paint(Graphics graphics) {
    }

    // draws the (widthW x heightH) region of the image starting at (ofX, ofY) at (x, y)
    public void get_Image(Graphics g, int x, int y, Image img, int ofX, int ofY, int widthW, int heightH) {
        try {

            // Clipping to the target rectangle and drawing the whole sheet shifted by ofX, ofY
            // shows just the wanted sprite. After a normal call the clip is 0, 0, 240, 320 in
            // translated coordinates, whatever it was before; draw failures are printed and
            // swallowed.
            g.setClip(x, y, widthW, heightH);
            g.drawImage(img, x - ofX, y - ofY, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, ScreenWidth, ScreenHeight);

        } catch (Exception e) {
            System.out.println("exception in get Image: " + e);
        }
    }
}
