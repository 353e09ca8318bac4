/*
 * Stand-in for the phone's media device, found before MicroEmulator's own
 * Manager (which has no player for a URL): it hands out a StreamPlayer.
 */
package javax.microedition.media;

import java.io.IOException;

public final class Manager {

    public static Player createPlayer(String locator) throws IOException, MediaException {
        return new StreamPlayer(locator);
    }
}
