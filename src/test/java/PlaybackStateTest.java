/*
 * Checks the text form of PlaybackState: each set field appears in a fixed order, joined by the
 * letter q.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PlaybackStateTest {

    @Test
    public void toStringJoinsFieldsWithQ() {
        PlaybackState state = new PlaybackState();
        state.setTime(30);
        state.setStartCount(2);
        state.setTs(true);
        state.setQuality(5);
        state.setWidth(240);
        state.setHeight(320);
        state.setSound(false);
        state.setExtraA(1);
        state.setExtraB(2);
        state.setExtraC(3);
        state.setLabel("x");
        // The expected text pins both the order and the form of each field, such as width and
        // height written as 240x320.
        assertEquals("30q2qtsq5q240x320qsonqofex1q2q3qx", state.toString());
    }
}
