/*
 * Walks the title screen's menu: opening it, moving the selection, paging Help and backing out,
 * then the Exit confirmation. Methods run in name order, each starting where the last left the
 * screen. c_ comes last because its yes ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAndMenusTest {

    @BeforeClass
    public static void startPhone() {
        start();
    }

    @Test
    public void a_startReachesTheTitle() {
        assertTrue(current() instanceof GamePlay);
        assertEquals(Game.STATE_ADVERTISE, game().gameState);
        assertFalse(game().IsMenuActive());
    }

    @Test
    public void b_menuOpensMovesAndShowsHelpsSecondPage() {
        press(RIGHT_SOFT);
        assertTrue(game().IsMenuActive());
        // Moving up from the opening selection lands on Exit.
        press(key(Canvas.UP));
        assertEquals("Exit", canvas().currentMenu[canvas().menuItemSelection]);
        choose("Help");
        assertSame(canvas().menuItemsControls, canvas().currentMenu);
        press(key(Canvas.RIGHT));
        assertEquals(1, canvas().renderer.helpPage);
        // Each right soft key press backs out one level: from Help's pages to the menu, then from
        // the menu to the title.
        press(RIGHT_SOFT);
        assertEquals("Help", canvas().currentMenu[canvas().menuItemSelection]);
        press(RIGHT_SOFT);
        assertEquals(Game.STATE_ADVERTISE, game().gameState);
    }

    @Test
    public void c_exitAnsweredNoKeepsRunningYesEnds() {
        press(RIGHT_SOFT);
        choose("Exit");
        press(RIGHT_SOFT);
        // The pause gives a wrongful exit time to happen before the check.
        sleep(1000);
        assertSame(Main.instance, MIDletBridge.getCurrentMIDlet());
        assertTrue(game().IsMenuActive());
        choose("Exit");
        press(LEFT_SOFT);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != Main.instance);
    }
}
