/**
 * The cipher of the licence record: each byte XORed with one key byte,
 * so that the same call encrypts and decrypts.
 */
public class XorCipher {

    /**
     * Returns the byte key for an int key.
     * @param key the int key
     * @return the byte key
     */
    public static byte keyFor(int key) {
        return (byte) key;
    }

    /**
     * Returns the bytes each XORed with the key.
     * @param bytes the bytes to encrypt or decrypt
     * @param key the byte key
     * @return the new bytes
     */
    public static byte[] apply(byte[] bytes, byte key) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ key);
        }
        return result;
    }
}
