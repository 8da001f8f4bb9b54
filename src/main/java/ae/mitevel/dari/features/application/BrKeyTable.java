// The start of the data-binding mappers' BR lookups (add POA, rent payment): it starts the
// id-to-name table with its first two entries, as the other mappers' InnerBrLookup blocks do inline.
package ae.mitevel.dari.features.application;

import android.util.SparseArray;

public final class BrKeyTable {

    private BrKeyTable() {
    }

    public static SparseArray<String> startWith(int capacity, int firstId, String firstName, int secondId, String secondName) {
        SparseArray<String> sparseArray = new SparseArray<>(capacity);
        sparseArray.put(firstId, firstName);
        sparseArray.put(secondId, secondName);
        return sparseArray;
    }
}
