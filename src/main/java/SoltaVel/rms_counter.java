/*
 * Keeps string values by key in one record store, one record per key. Every call opens the store,
 * scans each record, then closes it, and the single static handle is shared by all three methods.
 * Get returns "" when no record matches and null when the store fails. Set rewrites matching
 * records and falls back to Add when none match. Add always appends.
 */
package SoltaVel;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// Each record is stored as "#param#value"
public class rms_counter {

    static String rsName = "counter";
    private static RecordStore rs;

    private rms_counter() {
    }

    /**
     * Looks for "#param#" anywhere in a record and returns the rest of that record; for example,
     * "#HighScore#150" gives "150". If several records match, the last one wins.
     */
    public static String Get(String param) {
        String tmpParam = null, tmpVal = null;
         byte[] dataRecord = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            // RMS record IDs start at 1.
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }
            rs.closeRecordStore();
            return valueRecord;
        } catch (RecordStoreException ex) {
            close();
            return null;
        }
    }

    /**
     * Rewrites every record containing the key. Returns "" on success or the exception message
     * when the store fails.
     */
    public static String Set(String param, String val) {


        String tmpParam = null, tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }
            rs.closeRecordStore();

            // valueRecord is still the initial empty literal only when no record matched, so the
            // key is added as a new record.
            if (valueRecord == "") {
                return Add(param, val);
            }
            return "";
        } catch (RecordStoreException ex) {
            close();
            return ex.getMessage();
        }
    }

    // Closes the store after a failed read or write. It may be closed already, or never opened.
    private static void close() {
        try {
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }

    /**
     * Appends without checking for an existing key; returns "" on success or the exception
     * message.
     */
    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();

            return "";
        } catch (RecordStoreException ex) {
            close();
            return ex.getMessage();
        }
    }
}
