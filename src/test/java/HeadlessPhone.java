import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Starts RadioStreamMidlet in MicroEmulator headless and waits on what it shows.
 */
class HeadlessPhone {

    static RadioStreamMidlet start() {
        Headless.main(new String[] { "--appclassloader", "system", "RadioStreamMidlet" });
        return (RadioStreamMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /**
     * Waits until the display shows the displayable.
     */
    static void await(RadioStreamMidlet midlet, Displayable expected) throws InterruptedException {
        for (int i = 0; i < 100 && midlet.getDisplay().getCurrent() != expected; i++) {
            Thread.sleep(100);
        }
        assertEquals(expected, midlet.getDisplay().getCurrent());
    }

    /**
     * Waits until the Live Radio item's text starts with the prefix.
     */
    static String awaitText(RadioStreamMidlet midlet, String prefix) throws InterruptedException {
        for (int i = 0; i < 100 && !midlet.getLiveInfoItem().getText().startsWith(prefix); i++) {
            Thread.sleep(100);
        }
        String text = midlet.getLiveInfoItem().getText();
        if (!text.startsWith(prefix)) {
            fail("Live Radio shows '" + text + "', not '" + prefix + "...'");
        }
        return text;
    }

    /**
     * Chooses an element of a list as the phone does.
     */
    static void choose(RadioStreamMidlet midlet, List list, int index) {
        list.setSelectedIndex(index, true);
        midlet.commandAction(List.SELECT_COMMAND, list);
    }

    /**
     * Chooses a station from Home and presses Play with the stations' proxy at the port.
     */
    static void play(RadioStreamMidlet midlet, int station, int proxyPort) throws InterruptedException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));
        choose(midlet, midlet.getHomeList(), 0);
        choose(midlet, midlet.getStationList(), station);
        await(midlet, midlet.getPlayerForm());
        press(midlet, midlet.getPlay_command());
    }

    static void press(RadioStreamMidlet midlet, Command command) {
        midlet.commandAction(command, midlet.getDisplay().getCurrent());
    }

    /**
     * Starts RadioServer on a free loopback port and returns the port.
     */
    static int startRadioServer() throws Exception {
        final int port = freePort();
        Thread server = new Thread() {
            public void run() {
                try {
                    RadioServer.main(new String[] { String.valueOf(port) });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        server.setDaemon(true);
        server.start();
        for (int i = 0; i < 50; i++) {
            try {
                new Socket("127.0.0.1", port).close();
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        return port;
    }

    static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }
}
