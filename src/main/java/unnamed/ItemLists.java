/*
 * Exposes two ArrayLists through separate getters.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemLists {
    ArrayList getFirstList();

    ArrayList getSecondList();
}
