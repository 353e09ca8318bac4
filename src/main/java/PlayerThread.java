/*
 * Runs on its own thread to replace any earlier player with a new one for the MIDlet's current
 * stream URL. It reports progress and any exception in the MIDlet's live info item.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

class PlayerThread extends Thread {
    private final RadioStreamMidlet app;
    PlayerThread(RadioStreamMidlet app) {
        this.app = app;
    }

    public void run() {
        try {
            if (app.player != null) {
                app.player.close();
            }
            app.getLiveInfoItem().setText("Create player");
            app.player = Manager.createPlayer(app.streamUrl);
            app.player.addPlayerListener(app);
            app.player.prefetch();
            app.player.realize();
            app.player.start();
             VolumeControl volumeControl;
             // The volume is set only when the player offers a VolumeControl; 90 is on its 0 to
             // 100 level scale.
             if ((volumeControl=(VolumeControl)app.player.getControl("VolumeControl"))!=null){
                 volumeControl.setLevel(90);
             }
           
        } catch (Exception e) {
            app.getLiveInfoItem().setText("Start error: " + e);
        }
    }
}
