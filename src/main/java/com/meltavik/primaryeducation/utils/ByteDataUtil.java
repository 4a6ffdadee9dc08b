/*
 * Writes byte arrays into temporary .mp3 or .html files in the app cache directory, each marked
 * for deletion when the JVM exits, and decodes bytes into a Bitmap. Both file methods print the
 * stack trace and return null on IOException.
 */
package com.meltavik.primaryeducation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meltavik.primaryeducation.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ByteDataUtil {

    public static File ByteToMP3(byte[] byteArray, String wordId) {
        try {
            // 获取系统时间
            SimpleDateFormat timesdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // The timestamp joins wordId in the temp-file prefix; createTempFile adds its own
            // unique part, so repeated calls for one word get separate files.
            String FileTime = timesdf.format(new Date()).toString();

            File tempMp3 = File.createTempFile(wordId + FileTime, ".mp3",
                    MyApplication.getContext().getCacheDir());
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            try {
                fos.write(byteArray);
            } finally {
                // finally closes the stream even when write throws; that IOException then reaches
                // the outer catch and the method returns null.
                fos.close();
            }
            return tempMp3;
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
            return null;
        }
    }

    public static File ByteToHTML(byte[] byteArray, String wordId) {
        try {
            File tempMp3 = File.createTempFile(wordId+"test", ".html",
                    MyApplication.getContext().getCacheDir());
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            try {
                fos.write(byteArray);
            } finally {
                fos.close();
            }
            return tempMp3;
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
            return null;
        }
    }

    public static Bitmap ByteToBitmap(byte[] bitmapByte){
        // Decodes the whole array; BitmapFactory returns null for bytes that aren't a decodable
        // image, and a null array throws on length.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte,0,bitmapByte.length);
        return bitmap;
    }
}
