/*
 * Opens two fixed asset images by file name and decodes each into a Bitmap. Any exception while
 * opening or decoding makes the method return null.
 */
package com.meltavik.primaryeducation.widget.AnchorImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class TestUtils
{
    public static Bitmap getAnchorImage(Context context)
    {
        try (InputStream anchorIS = context.getAssets().open("anchor_test.jpg"))
        {
            // The try-with-resources closes the asset stream after decoding, whether decoding
            // succeeds or throws; decodeStream itself can also return null for undecodable data.
            return BitmapFactory.decodeStream(anchorIS);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static Bitmap getPictureBookImage(Context context)
    {
        try (InputStream anchorIS = context.getAssets().open("picture_book_defualt.jpg"))
        {
            return BitmapFactory.decodeStream(anchorIS);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
