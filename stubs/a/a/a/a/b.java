/*
 * Stand-in for the splash screen class of a library that can't be had:
 * it paints a picture and a text, and once its timeout has passed after it is
 * shown it hands its dismiss command to its CommandListener.
 */
package a.a.a.a;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class b extends Canvas {

    /** The dismiss command, handed to the listener when the timeout has passed. */
    public static Command a = new Command("Dismiss", Command.OK, 0);

    private Image image;
    private String text = "";
    private Font font = Font.getDefaultFont();
    private int timeout;
    private CommandListener listener;
    private Timer timer;

    public b(Display display) {
    }

    public void a(Image image) {
        this.image = image;
    }

    public void a(String text) {
        this.text = text;
    }

    public void a(Font font) {
        this.font = font;
    }

    public void a(int timeout) {
        this.timeout = timeout;
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        g.setColor(0x000000);
        g.setFont(font);
        g.drawString(text, getWidth() / 2, getHeight(), Graphics.HCENTER | Graphics.BOTTOM);
    }

    protected void showNotify() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                if (isShown() && listener != null) {
                    listener.commandAction(a, b.this);
                }
            }
        }, timeout);
    }

    protected void hideNotify() {
        timer.cancel();
    }
}
