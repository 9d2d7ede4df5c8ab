/*
 * Two sync modes that Gson reads and writes as "partial" and "full".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum SyncMode {
    @SerializedName("partial") PARTIAL,
    @SerializedName("full") FULL
}
