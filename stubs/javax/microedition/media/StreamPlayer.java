/*
 * Stand-in for the phone's stream player: it does all but make sound.
 * realize opens the http locator with java.net (so the JVM's proxy setting
 * applies); start reads the stream on a thread of its own.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

public class StreamPlayer implements Player, VolumeControl {

    private final String locator;
    private final Vector listeners = new Vector();
    private volatile int state = UNREALIZED;
    private HttpURLConnection connection;
    private InputStream stream;
    private int level = 100;
    private boolean muted;

    public StreamPlayer(String locator) {
        this.locator = locator;
    }

    /**
     * On a closed player this returns quietly; a JSR-135 Player throws IllegalStateException
     * there.
     */
    public synchronized void realize() throws MediaException {
        if (state != UNREALIZED) {
            return;
        }
        try {
            connection = (HttpURLConnection) new URL(locator).openConnection();
            stream = connection.getInputStream();
        } catch (IOException e) {
            MediaException me = new MediaException(e.toString());
            me.initCause(e);
            throw me;
        }
        state = REALIZED;
    }

    public synchronized void prefetch() throws MediaException {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public synchronized void start() throws MediaException {
        prefetch();
        if (state == STARTED) {
            return;
        }
        state = STARTED;
        send(PlayerListener.STARTED, Long.valueOf(0));
        new Thread() {
            public void run() {
                read();
            }
        }.start();
    }

    private void read() {
        byte[] buffer = new byte[4096];
        try {
            while (state == STARTED) {
                if (stream.read(buffer) < 0) {
                    state = PREFETCHED;
                    send(PlayerListener.END_OF_MEDIA, Long.valueOf(0));
                }
            }
        } catch (IOException e) {
            if (state == STARTED) {
                state = PREFETCHED;
                send(PlayerListener.ERROR, e.toString());
            }
        }
    }

    /**
     * Changes state without sending STOPPED, unlike a JSR-135 Player, which posts that event to
     * its listeners.
     */
    public synchronized void stop() {
        if (state == STARTED) {
            state = PREFETCHED;
        }
    }

    /**
     * Only stops; a JSR-135 Player goes from PREFETCHED back to REALIZED and releases its
     * resources.
     */
    public void deallocate() {
        stop();
    }

    public synchronized void close() {
        if (state == CLOSED) {
            return;
        }
        state = CLOSED;
        if (connection != null) {
            connection.disconnect();
        }
        send(PlayerListener.CLOSED, null);
    }

    private void send(String event, Object data) {
        for (int i = 0; i < listeners.size(); i++) {
            ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, data);
        }
    }

    public long setMediaTime(long time) {
        return 0;
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return TIME_UNKNOWN;
    }

    public String getContentType() {
        return connection == null ? null : connection.getContentType();
    }

    /**
     * The count is ignored; a JSR-135 Player plays the media that many times.
     */
    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
        listeners.addElement(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.removeElement(listener);
    }

    public Control[] getControls() {
        return new Control[] { this };
    }

    public Control getControl(String type) {
        return type.endsWith("VolumeControl") ? this : null;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    public int setLevel(int level) {
        this.level = Math.max(0, Math.min(100, level));
        return this.level;
    }

    public int getLevel() {
        return level;
    }
}
