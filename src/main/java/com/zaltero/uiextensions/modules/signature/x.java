package com.zaltero.uiextensions.modules.signature;

import java.util.List;

/**
 * The list of the signatures saved in a folder, shown under the property bar: b() is the number
 * of entries, a() closes it.
 */
public class x {
    private final String folder;

    public interface c_2 {
        void a(boolean showAgain);
    }

    public x(String folder) {
        this.folder = folder;
    }

    public int b() {
        List<String> list = com.zaltero.uiextensions.modules.signature.SignatureFileUtil.getImageNames(folder);
        return list == null ? 0 : list.size();
    }

    /**
     * The list draws nothing of its own, so closing it leaves nothing to remove.
     */
    public void a() {
    }

    public void dismiss() {
        a();
    }
}
