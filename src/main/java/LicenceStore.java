/*
 * Keeps a single LicenceData in a MIDP record store named APP_LICENCE and hands out one shared
 * instance. Each public accessor reloads the record, and each mutator runs load, change one field,
 * save, so nothing is cached between calls. Records are five UTF strings passed through
 * XorCipher.apply with the byte from XorCipher.keyFor(KEY) on both save and load. loadState and
 * saveState address record ID 1.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class LicenceStore {

    private static final int KEY = 1234;

    private static LicenceStore instance;

    private RecordStore recordStore;

    private LicenceStore() {

        try {
            // The second argument creates the store if it does not exist yet.
            recordStore = RecordStore.openRecordStore("APP_LICENCE", true);

            LicenceData licence = new LicenceData(this);

            try {
                byte[] bytes = serialize(licence);
                byte[] encryptedBytes = XorCipher.apply(bytes, XorCipher.keyFor(KEY));
                // On a newly created store the first addRecord gets record ID 1, the ID that
                // loadState and saveState use.
                recordStore.addRecord(encryptedBytes, 0, encryptedBytes.length);
            } catch (IOException rmsEx) {
                // Oops, error writing initial state to RecordStore
            }

        } catch (RecordStoreException rmsEx) {
            System.out.println("Unable to create/open RMS.");
        }
    }

    /**
     * Creates the store on the first call and returns the same object afterwards.
     */
    public static LicenceStore getInstance() {
        if (instance == null) {
            instance = new LicenceStore();
        }
        return instance;
    }

    public void incrementStartCount() {
        LicenceData licence = loadState();
        LicenceData.incrementStartCount(licence);
        saveState(licence);
    }

    public int getStartCount() {
        return LicenceData.getStartCount(loadState());
    }

    public int getTime() {
        return loadState().getTime();
    }

    public boolean isBought() {
        return loadState().isBought();
    }

    public boolean isVerified() {
        return loadState().isVerified();
    }

    public String getLicenceKey() {
        return LicenceData.getLicenceKey(loadState());
    }

    public void addTime(int i) {
        LicenceData licence = loadState();
        LicenceData.addTime(licence, i);
        saveState(licence);
    }

    public void setTime(int time) {
        LicenceData licence = loadState();
        LicenceData.setTime(licence, time);
        saveState(licence);
    }

    /**
     * Sets the verified flag and stores the key in one load/save cycle, so both changes go out in
     * the same record write.
     */
    public void setLabel(String key) {
        LicenceData licence = loadState();
        LicenceData.setVerified(licence, true);
        LicenceData.setLicenceKey(licence, key);
        saveState(licence);
    }

    public void setBought(boolean v) {
        LicenceData licence = loadState();
        LicenceData.setBought(licence, v);
        saveState(licence);
    }

    /**
     * getKey makes the same keyFor(KEY) call that loadState makes, so bytes written here read back
     * there. Failures from serializing or setRecord are caught and dropped, so callers get no
     * signal that the save did not happen.
     */
    private void saveState(LicenceData licence) {
        try {
            byte[] bytes = serialize(new LicenceData(this, LicenceData.getStartCount(licence), LicenceData.getTime(licence), LicenceData.isBoughtOf(licence), LicenceData.isVerifiedOf(licence), LicenceData.getLicenceKey(licence)));
            byte[] encryptedBytes = XorCipher.apply(bytes, getKey());

            recordStore.setRecord(1, encryptedBytes, 0, encryptedBytes.length);
        } catch (RecordStoreException rmsEx) {
            // Oops, error persisting to storage
        } catch (IOException ex) {
        }

    }

    /**
     * Returns null when the record cannot be read, after printing the exception type.
     */
    public LicenceData loadState() {
        try {
            byte[] recData = recordStore.getRecord(1);
            byte[] decryptedBytes = XorCipher.apply(recData, XorCipher.keyFor(KEY));
            return deserialize(decryptedBytes);
        } catch (IOException e) {
            System.out.println("IOException");
            return null;

        } catch (RecordStoreException e) {
            System.out.println("RecordStoreException");
            return null;

        }
    }

    /**
     * Writes each field as a string with writeUTF, which adds a two-byte length, in the fixed
     * order count, time, bought, verified, key. deserialize must read them in the same order. A
     * count of 5 becomes the string "5", and the flags become "true" or "false".
     */
    private byte[] serialize(LicenceData licence) throws IOException {
        ByteArrayOutputStream baos =
                new ByteArrayOutputStream();
        DataOutputStream daos = new DataOutputStream(baos);
        daos.writeUTF(String.valueOf(LicenceData.getStartCount(licence)));
        daos.writeUTF(String.valueOf(LicenceData.getTime(licence)));
        daos.writeUTF(String.valueOf(LicenceData.isBoughtOf(licence)));
        daos.writeUTF(String.valueOf(LicenceData.isVerifiedOf(licence)));
        daos.writeUTF(LicenceData.getLicenceKey(licence));

        return baos.toByteArray();
    }

    private LicenceData deserialize(byte[] bytes) throws IOException {
        DataInputStream dais = new DataInputStream(new ByteArrayInputStream(bytes));

        // A NumberFormatException from Integer.parseInt is neither an IOException nor a
        // RecordStoreException, so loadState does not catch it.
        int startCount = Integer.parseInt(dais.readUTF());
        int time = Integer.parseInt(dais.readUTF());
        boolean isBought = BoolCodec.parse(dais.readUTF());
        boolean isVerified = BoolCodec.parse(dais.readUTF());
        String licenceKey = dais.readUTF();

        return new LicenceData(this, startCount, time, isBought, isVerified, licenceKey);

    }

    private byte getKey() {
        return XorCipher.keyFor(KEY);
    }
}
