package unnamed;

import android.media.AudioDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class AudioDeviceTypes {

    public static final Set BLUETOOTH_TYPES;
    public static final Set HEADSET_TYPES;
    public static final List preferredTypes;
    public static final ArrayList preferredTypesHandsFree;

    static {
        BLUETOOTH_TYPES = AppHelpers.setOf(new Integer[]{AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER, AudioDeviceInfo.TYPE_HEARING_AID});

        HEADSET_TYPES = AppHelpers.setOf(new Integer[]{AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES});

        preferredTypes = ListFactory.listOf(new Integer[]{AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER});

        // Holds the BLE headset and Bluetooth SCO followed by the four preferredTypes, six entries in that order.
        preferredTypesHandsFree = CollectionOps.plus(ListFactory.listOf(new Integer[]{AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLUETOOTH_SCO}), preferredTypes);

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
     * The bluetooth set is checked before the headset set. After both, the built-in speakers give
     * "speaker", the earpiece gives "earpiece", and anything else gives "other".
     */
    public static String deviceTypeName(int type) {
        if (BLUETOOTH_TYPES.contains(type)) {
            return "bluetooth";
        }
        if (HEADSET_TYPES.contains(type)) {
            return "headset";
        }
        if (type != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER && type != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE) {
            if (type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                return "earpiece";
            }
            return "other";
        }
        return "speaker";
    }

}
