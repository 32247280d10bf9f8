// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: its conditional access.
package com.eltavan.dvbmw;

import java.io.File;
import java.io.FileOutputStream;

/** The box's conditional access: one slot (0), ready while its key store file exists. */
public class CaManager {
    private final File store;

    /** Provisions the key store file when it is missing. */
    public CaManager(File store) {
        this.store = store;
        if (!store.exists()) {
            try (FileOutputStream out = new FileOutputStream(store)) {
                out.write(new byte[16]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isReady(int slot) {
        return slot == 0 && store.exists();
    }
}
