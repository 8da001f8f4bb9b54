// Stands in for a helper that the code shrinker outlined out of the data-binding mappers' BR
// lookups into an unnamed class: it starts the id-to-name table with its first two entries, as the
// other mappers' InnerBrLookup blocks do inline.
package unnamed;

import android.util.SparseArray;

public final class FD$$ExternalSyntheticOutline0 {

    private FD$$ExternalSyntheticOutline0() {
    }

    public static SparseArray<String> m(int capacity, int firstId, String firstName, int secondId, String secondName) {
        SparseArray<String> sparseArray = new SparseArray<>(capacity);
        sparseArray.put(firstId, firstName);
        sparseArray.put(secondId, secondName);
        return sparseArray;
    }
}
