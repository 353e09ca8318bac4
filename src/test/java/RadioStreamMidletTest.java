/*
 * Starts the MIDlet once in headless MicroEmulator and walks through its jobs. These are the
 * splash then Home, About, Help and the station list, choosing a station, pause and resume,
 * playing through the local RadioServer and against a closed port, and the licence record in RMS.
 * All tests share one MIDlet, its display and its last chosen station.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import a.a.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of RadioStreamMidlet, run in MicroEmulator headless.
 */
public class RadioStreamMidletTest {

    /**
     * Set once by startMidlet. firstScreen is the first screen the display showed, and
     * splashMillis is the time until Home replaced it.
     */
    private static RadioStreamMidlet midlet;
    private static Displayable firstScreen;
    private static long splashMillis;

    @BeforeClass
    public static void startMidlet() throws Exception {
        midlet = HeadlessPhone.start();
        // Polls up to 500 times at 20 ms, about 10 s, so that timing starts only once a screen is
        // actually shown.
        for (int i = 0; i < 500 && midlet.getDisplay().getCurrent() == null; i++) {
            Thread.sleep(20);
        }
        firstScreen = midlet.getDisplay().getCurrent();
        // The 100 ms polling of await can overshoot, so splashMillis is never shorter than the
        // real splash time.
        long shown = System.currentTimeMillis();
        HeadlessPhone.await(midlet, midlet.getHomeList());
        splashMillis = System.currentTimeMillis() - shown;
    }

    @Test
    public void startShowsSplashThenHomeAfterTimeout() {
        // b is the splash class, so this fails if Home or any other screen came first.
        assertTrue(firstScreen instanceof b);
        assertTrue("splash shown for " + splashMillis + " ms", splashMillis >= 2800);
        List home = midlet.getHomeList();
        assertEquals(3, home.size());
        // The leading spaces are part of the element's text.
        assertEquals("     Start", home.getString(0));
    }

    @Test
    public void homeShowsAboutHelpAndStationsAndBackReturns() throws Exception {
        // Brings Home up first, since an earlier test may have left another screen showing.
        midlet.showHome();
        HeadlessPhone.choose(midlet, midlet.getHomeList(), 1);
        Alert about = midlet.getAboutAlert();
        HeadlessPhone.await(midlet, about);
        assertEquals("About", about.getTitle());

        HeadlessPhone.choose(midlet, midlet.getHomeList(), 2);
        HeadlessPhone.await(midlet, midlet.getHelpAlert());

        HeadlessPhone.choose(midlet, midlet.getHomeList(), 0);
        HeadlessPhone.await(midlet, midlet.getStationList());
        // 20 stations; the test below uses indexes 14, 15 and 16.
        assertEquals(20, midlet.getStationList().size());

        HeadlessPhone.press(midlet, midlet.getBackCommand());
        HeadlessPhone.await(midlet, midlet.getHomeList());
    }

    @Test
    public void choosingStationSetsUrlAndShowsItOnPlayerForm() throws Exception {
        // Choosing a station sets streamUrl. Index 16 is the UcaRadio stream, and the form's last
        // item shows its name after a newline.
        HeadlessPhone.choose(midlet, midlet.getStationList(), 16);
        assertEquals("http://icecast.commedia.org.uk:8000/ucaradio.mp3", midlet.streamUrl);
        Form form = midlet.getPlayerForm();
        HeadlessPhone.await(midlet, form);
        assertEquals("Radio Streaming", form.getTitle());
        assertEquals("\nUcaRadio", ((StringItem) form.get(form.size() - 1)).getText());

        // Stations 14 and 15 give different URLs, so streamUrl is replaced on each choice rather
        // than kept.
        HeadlessPhone.choose(midlet, midlet.getStationList(), 14);
        String tfm = midlet.streamUrl;
        HeadlessPhone.choose(midlet, midlet.getStationList(), 15);
        assertFalse(tfm.equals(midlet.streamUrl));
    }

    @Test
    public void pauseThenStartShowsHome() throws Exception {
        // Leaves the station list showing; after pause and start the MIDlet shows Home instead of
        // resuming there.
        midlet.showScreen(null, midlet.getStationList());
        HeadlessPhone.await(midlet, midlet.getStationList());
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        HeadlessPhone.await(midlet, midlet.getHomeList());
    }

    @Test
    public void playStreamsStationThroughRadioServer() throws Exception {
        // Station 0 plays through the proxy set to RadioServer. The extra second shows the text
        // stays "Event started", with no error or end event while the stream runs.
        HeadlessPhone.play(midlet, 0, HeadlessPhone.startRadioServer());
        HeadlessPhone.awaitText(midlet, "Event started");
        Thread.sleep(1000);
        assertEquals("Event started", midlet.getLiveInfoItem().getText());
        assertEquals(Player.STARTED, midlet.player.getState());

        Player first = midlet.player;
        // Pressing Play again starts a new player and must close the first one.
        HeadlessPhone.press(midlet, midlet.getPlay_command());
        HeadlessPhone.awaitText(midlet, "Event started");
        assertEquals(Player.CLOSED, first.getState());
    }

    @Test
    public void playWithStreamUnreachableShowsStartError() throws Exception {
        // freePort gives a port nothing listens on, so the proxy connection is refused and the
        // exception text follows "Start error: ".
        HeadlessPhone.play(midlet, 3, HeadlessPhone.freePort());
        assertTrue(HeadlessPhone.awaitText(midlet, "Start error: ").indexOf("Connection refused") > 0);
    }

    @Test
    public void licenceIsSavedEncryptedInRmsAndReadBack() throws Exception {
        LicenceStore store = LicenceStore.getInstance();
        // Two increments give a start count of 2, and setTime 5 then addTime 7 give 12.
        store.incrementStartCount();
        store.incrementStartCount();
        store.setTime(5);
        store.addTime(7);
        // Setting bought also makes isVerified true, and the label is read back as the licence
        // key.
        store.setBought(true);
        store.setLabel("KEY-4711");

        assertEquals(2, store.getStartCount());
        assertEquals(12, store.getTime());
        assertTrue(store.isBought());
        assertTrue(store.isVerified());
        assertEquals("KEY-4711", store.getLicenceKey());

        RecordStore rms = RecordStore.openRecordStore("APP_LICENCE", false);
        // Read as ISO-8859-1 so each byte is one char; the record must contain neither the key nor
        // "true", so it is not stored as plain text.
        String raw = new String(rms.getRecord(1), "ISO-8859-1");
        assertFalse(raw, raw.indexOf("KEY-4711") >= 0 || raw.indexOf("true") >= 0);
    }
}
