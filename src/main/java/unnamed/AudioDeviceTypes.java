package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class AudioDeviceTypes {

    public static final Set BLUETOOTH_TYPES;
    public static final Set HEADSET_TYPES;
    public static final List headsetTypesExtended;
    public static final ArrayList allTypes;

    static {
        Set bluetoothTypes = AppHelpers.setOf(new Integer[]{7, 26, 27, 23});

        BLUETOOTH_TYPES = bluetoothTypes;

        Set headsetTypes = AppHelpers.setOf(new Integer[]{3, 22, 4});

        HEADSET_TYPES = headsetTypes;

        List extendedTypes = ListFactory.listOf(new Integer[]{3, 22, 4, 2});

        headsetTypesExtended = extendedTypes;

        // Holds 26 and 7 followed by the four extended headset ids, six entries in that order.
        allTypes = CollectionOps.plus(ListFactory.listOf(new Integer[]{26, 7}), headsetTypesExtended);

    }


    /**
     * Returns true if any element is in HEADSET_TYPES, and false for an empty list. Every element
     * must be a Number, or the cast throws.
     */
    public static boolean containsHeadsetType(ArrayList deviceTypes) {
        if (!deviceTypes.isEmpty()) {
            for (Object type : deviceTypes) {
                if (HEADSET_TYPES.contains(((Number) type).intValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The bluetooth set is checked before the headset set. After both, 2 and 24 give "speaker", 1
     * gives "earpiece", and anything else gives "other".
     */
    public static String deviceTypeName(int type) {
        if (BLUETOOTH_TYPES.contains(type)) {
            return "bluetooth";
        }
        if (HEADSET_TYPES.contains(type)) {
            return "headset";
        }
        if (type != 2 && type != 24) {
            if (type == 1) {
                return "earpiece";
            }
            return "other";
        }
        return "speaker";
    }

}
