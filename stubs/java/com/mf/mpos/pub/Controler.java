/*
 * Stand-in for the MoreFun MPOS SDK (a card reader device; not served here). It simulates one reader:
 * it connects by Bluetooth address, reports its serial, checks and keeps the keys it is loaded with, and
 * reads the card a run has put on it with insertCard (the PIN block is made from the loaded work key).
 */
package com.mf.mpos.pub;

import android.content.Context;

import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.GetTusnInfoResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Controler {
    /** The simulated reader's serial number. */
    public static String serialNumber = "MF00000001";
    private static String connected;
    private static byte[] mainKey;
    private static byte[] workKey;
    private static ReadCardResult card;

    /** Puts a card on the simulated reader for the next ReadCard. */
    public static void insertCard(ReadCardResult result) {
        card = result;
    }

    public static void Init(Context context, CommEnum.CONNECTMODE mode) {
    }

    public static boolean connectPos(String address) {
        connected = address;
        return address != null;
    }

    public static boolean posConnected() {
        return connected != null;
    }

    public static void disconnectPos() {
        connected = null;
    }

    public static void Destory() {
        connected = null;
    }

    public static ReadPosInfoResult ReadPosInfo2() {
        ReadPosInfoResult result = new ReadPosInfoResult();
        if (!posConnected()) {
            result.commResult = CommEnum.COMMRET.ERROR;
            return result;
        }
        result.sn = serialNumber;
        return result;
    }

    public static GetTusnInfoResult GetTusnInfo(String sn) {
        GetTusnInfoResult result = new GetTusnInfoResult();
        result.tusn = "000000" + sn;
        return result;
    }

    /**
     * Loads the main key from its two halves when the check value matches the key's encryption of zeros.
     */
    public static LoadMainKeyResult LoadMainKey(CommEnum.MAINKEYENCRYPT encrypt, CommEnum.KEYINDEX index,
                                                CommEnum.MAINKEYTYPE type, byte[] part1, byte[] part2, byte[] kcv) {
        LoadMainKeyResult result = new LoadMainKeyResult();
        byte[] key = new byte[part1.length + part2.length];
        System.arraycopy(part1, 0, key, 0, part1.length);
        System.arraycopy(part2, 0, key, part1.length, part2.length);
        result.loadResult = posConnected() && Arrays.equals(Arrays.copyOf(des(key, new byte[8]), kcv.length), kcv);
        if (result.loadResult) {
            mainKey = key;
        }
        return result;
    }

    public static LoadWorkKeyResult LoadWorkKey(CommEnum.KEYINDEX index, CommEnum.WORKKEYTYPE type, byte[] key, int length) {
        LoadWorkKeyResult result = new LoadWorkKeyResult();
        result.loadResult = posConnected() && mainKey != null && length >= 16;
        if (result.loadResult) {
            workKey = Arrays.copyOf(key, 16);
        }
        return result;
    }

    public static ReadCardResult ReadCard(ReadCardParam param) {
        ReadCardResult result = new ReadCardResult();
        if (!posConnected() || workKey == null) {
            result.commResult = CommEnum.COMMRET.ERROR;
            return result;
        }
        if (card == null) {
            result.cardType = 5;
            return result;
        }
        result = card;
        card = null;
        if (param.pinInput == 1 && result.pinblock == null) {
            byte[] block = new byte[8];
            for (int i = 0; i < 8 && i < result.pan.length() / 2; i++) {
                block[i] = (byte) Integer.parseInt(result.pan.substring(2 * i, 2 * i + 2), 16);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : des(workKey, block)) {
                hex.append(String.format("%02X", b));
            }
            result.pinblock = hex.toString();
        }
        return result;
    }

    /** Field 59 of the payment message: the reader's serial and the card number's length. */
    public static String Get59data(String pan) {
        return "A2" + serialNumber + String.format("%02d", pan == null ? 0 : pan.length());
    }

    private static byte[] des(byte[] key16, byte[] data) {
        try {
            byte[] key24 = new byte[24];
            System.arraycopy(key16, 0, key24, 0, 16);
            System.arraycopy(key16, 0, key24, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key24, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
