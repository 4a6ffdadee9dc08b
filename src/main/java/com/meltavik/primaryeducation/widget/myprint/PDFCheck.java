package com.meltavik.primaryeducation.widget.myprint;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Checks that a downloaded file is a whole PDF before it is printed.
 */
public class PDFCheck {

    /**
     * True when the file exists, starts with "%PDF-" and has "%%EOF" in its last 1024 bytes.
     */
    public static boolean check(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() < 10) {
            return false;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[5];
            raf.readFully(head);
            if (!new String(head, "ISO-8859-1").equals("%PDF-")) {
                return false;
            }
            int tailLength = (int) Math.min(1024, file.length());
            byte[] tail = new byte[tailLength];
            raf.seek(file.length() - tailLength);
            raf.readFully(tail);
            return new String(tail, "ISO-8859-1").contains("%%EOF");
        } catch (IOException e) {
            return false;
        }
    }
}
