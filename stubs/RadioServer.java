/*
 * Stand-in for the stations' servers, which can't be reached from here: a small
 * HTTP server on loopback that answers any station's URL asked of it as an HTTP
 * proxy with an endless audio/mpeg stream of silent MPEG audio frames, sent at
 * the stream's pace until the client goes.
 * Run: java -cp target/classes RadioServer PORT
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class RadioServer {

    /** MPEG-1 Layer III, 128 kbps, 48 kHz, mono: 384 bytes, 1152 samples = 24 ms a frame. */
    static final int FRAME_BYTES = 384;
    static final int FRAME_MILLIS = 24;

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        while (true) {
            final Socket client = server.accept();
            new Thread() {
                public void run() {
                    serve(client);
                }
            }.start();
        }
    }

    static void serve(Socket client) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
            String line = in.readLine();
            while (line != null && line.length() > 0) {
                line = in.readLine();
            }
            OutputStream out = client.getOutputStream();
            out.write("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\n\r\n".getBytes("ISO-8859-1"));
            byte[] frame = new byte[FRAME_BYTES];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x94;
            frame[3] = (byte) 0xC0;
            long start = System.currentTimeMillis();
            for (long sent = 0; ; sent++) {
                out.write(frame);
                out.flush();
                long wait = start + (sent + 1) * FRAME_MILLIS - System.currentTimeMillis();
                if (wait > 0) {
                    Thread.sleep(wait);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the client went
        } finally {
            try {
                client.close();
            } catch (IOException e) {
            }
        }
    }
}
