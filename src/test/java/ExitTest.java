/*
 * Drives the MIDlet headless to a playing station fed by the local RadioServer, then presses the
 * player form's exit command. It checks that the player is closed, that the Live Radio item reads
 * "Event closed" and that the emulator's current MIDlet is its launcher again.
 */
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Exit ends the MIDlet; it runs in a JVM of its own, as the MIDlet ends once.
 */
public class ExitTest {

    @Test
    public void exitOnPlayerFormClosesPlayerAndDestroysMidlet() throws Exception {
        RadioStreamMidlet midlet = HeadlessPhone.start();
        HeadlessPhone.await(midlet, midlet.getHomeList());
        HeadlessPhone.play(midlet, 5, HeadlessPhone.startRadioServer());
        // Exit is pressed only once playback has started, so closing acts on a live player.
        HeadlessPhone.awaitText(midlet, "Event started");

        HeadlessPhone.press(midlet, midlet.getFormExitCommand());
        assertEquals(Player.CLOSED, midlet.player.getState());
        assertEquals("Event closed", midlet.getLiveInfoItem().getText());
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
