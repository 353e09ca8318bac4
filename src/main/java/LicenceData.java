/**
 * Holds one licence's start count, time, bought and verified flags and key string. LicenceStore
 * builds instances from storage and changes fields through the static helpers, which take the
 * target object first; each setter returns the value it assigned.
 */
public class LicenceData {
    private int startCount;
    private int time;
    private boolean bought;
    private boolean verified;
    private String licenceKey;
    private final LicenceStore owner;

    public LicenceData(LicenceStore owner) {
        this.owner = owner;
        this.startCount = 0;
        this.time = 0;
        this.bought = false;
        this.verified = false;
        // A new licence has zero count and time, both flags false and an empty key, and this is
        // what LicenceStore writes as its first record.
        this.licenceKey = "";
    }

    public LicenceData(LicenceStore owner, int startCount, int time, boolean bought, boolean verified, String licenceKey) {
        this.owner = owner;
        this.startCount = startCount;
        this.time = time;
        this.bought = bought;
        this.verified = verified;
        this.licenceKey = licenceKey;
    }

    public boolean isBought() {
        return bought;
    }

    public int getTime() {
        return time;
    }

    public boolean isVerified() {
        return verified;
    }

    public String toString() {
        return "Start count: " + startCount + ", Time: " + time + " Is app bought: " + bought;
    }

    /**
     * Post-increment, so the result is the count before the change: a count of 3 returns 3 and
     * leaves 4.
     */
    static int incrementStartCount(LicenceData licence) {
        return licence.startCount++;
    }

    static int getStartCount(LicenceData licence) {
        return licence.startCount;
    }

    static String getLicenceKey(LicenceData licence) {
        return licence.licenceKey;
    }

    /**
     * Returns the new total: time 10 plus 5 stores and returns 15.
     */
    static int addTime(LicenceData licence, int i) {
        return licence.time += i;
    }

    static int setTime(LicenceData licence, int time) {
        return licence.time = time;
    }

    static boolean setVerified(LicenceData licence, boolean volatileValue) {
        return licence.verified = volatileValue;
    }

    static String setLicenceKey(LicenceData licence, String key) {
        return licence.licenceKey = key;
    }

    static boolean setBought(LicenceData licence, boolean v) {
        return licence.bought = v;
    }

    static int getTime(LicenceData licence) {
        return licence.time;
    }

    static boolean isBoughtOf(LicenceData licence) {
        return licence.bought;
    }

    static boolean isVerifiedOf(LicenceData licence) {
        return licence.verified;
    }

}
