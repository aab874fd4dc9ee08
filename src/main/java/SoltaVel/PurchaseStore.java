package SoltaVel;

import com.nokia.example.utils.RecordStoreUtils;
import com.nokia.payment.ProductData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The products known to the payment API and the credits bought for each, kept in a record store
 * as a count followed by (product id, credits) pairs.
 */
public class PurchaseStore {

    private final String recordStoreName;
    private final Hashtable products = new Hashtable();

    public PurchaseStore(String recordStoreName) {
        this.recordStoreName = recordStoreName;
    }

    public static class ProductEntry {

        public ProductData data;
        public String productName;
        int credits;

        public static ProductEntry fromProductData(ProductData data) {
            ProductEntry entry = new ProductEntry();
            entry.data = data;
            return entry;
        }
    }

    /**
     * Entries declared before the restore keep their product data and take the saved credits.
     */
    public void restorePurchasesFromRecordStore(Runnable done) {
        byte[] saved = RecordStoreUtils.load(recordStoreName);
        if (saved != null) {
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(saved));
                for (int n = in.readInt(); n > 0; n--) {
                    String productId = in.readUTF();
                    entryFor(productId).credits = in.readInt();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        done.run();
    }

    public ProductEntry getProductEntry(String productId) {
        return (ProductEntry) products.get(productId);
    }

    public void declProduct(ProductEntry entry) {
        products.put(entry.data.getProductId(), entry);
    }

    /**
     * 0 for a product that has none.
     */
    public int getCredits(String productId) {
        ProductEntry entry = getProductEntry(productId);
        return entry == null ? 0 : entry.credits;
    }

    /**
     * Keeps the credits and saves every product's credits; done, when given, runs after saving.
     */
    public void setCredits(String productId, int credits, Runnable done) {
        entryFor(productId).credits = credits;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(products.size());
            for (Enumeration ids = products.keys(); ids.hasMoreElements();) {
                String id = (String) ids.nextElement();
                out.writeUTF(id);
                out.writeInt(getCredits(id));
            }
            RecordStoreUtils.save(recordStoreName, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (done != null) {
            done.run();
        }
    }

    private ProductEntry entryFor(String productId) {
        ProductEntry entry = getProductEntry(productId);
        if (entry == null) {
            entry = new ProductEntry();
            products.put(productId, entry);
        }
        return entry;
    }
}
