/*
 * Stand-in for the end-of-app ad service, which is not rebuilt: it shows no ad
 * and ends the MIDlet, as the service does after its ad.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
