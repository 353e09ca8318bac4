/**
 * Holds playback settings and renders them as one string in toString, joining fields with the
 * letter q and turning the two flags into short labels.
 */
public class PlaybackState {
    private int time;
    private int startCount;
    private boolean ts;
    private int quality;
    private int width;
    private int height;
    private boolean sound;
    private int extraA;
    private int extraB;
    private int extraC;
    private String label;

    public String toString() {
        // With time 10, startCount 2, ts true, quality 3, size 176x208, sound false, extras 0, 1,
        // 2 and label x, the result is 10q2qtsq3q176x208qsonqofex0q1q2qx. No q separates ofex from
        // extraA.
        return time + "q" + startCount + "q" + getTsLabel() + "q" + getQuality() + "q" + getSize() + "q" + getSoundLabel() + "q" + "ofex" + extraA + "q" + extraB + "q" + extraC + "q" + label;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setExtraA(int extraA) {
        this.extraA = extraA;
    }

    public String getSoundLabel() {
        // true maps to sof and false to son.
        return sound ? "sof" : "son";
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getSize() {
        return width + "x" + height;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtraB(int extraB) {
        this.extraB = extraB;
    }

    public void setExtraC(int extraC) {
        this.extraC = extraC;
    }

    public String getTsLabel() {
        return ts ? "ts" : "nts";
    }

    public void setTs(boolean ts) {
        this.ts = ts;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
