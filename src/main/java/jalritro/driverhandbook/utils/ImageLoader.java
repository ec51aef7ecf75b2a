/*
 * Loads a bitmap from an asset path or a drawable resource into an ImageView in two decode passes.
 * The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight. sampleSize then
 * picks a power-of-two reduction from those sizes, and the second pass decodes the pixels at that
 * reduction. Both overloads share sampleSize and run synchronously on the caller's thread.
 */
package jalritro.driverhandbook.utils;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images down-sampled to about the size they are shown at and sets them on their views.
 */
public class ImageLoader {

    public void loadImage(String assetPath, ImageView imageView, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The asset is opened twice: the bounds pass consumes the first stream, so the real
            // decode needs a fresh stream that starts from the beginning.
            InputStream bounds = imageView.getContext().getAssets().open(assetPath);
            BitmapFactory.decodeStream(bounds, null, options);
            bounds.close();
            options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            InputStream image = imageView.getContext().getAssets().open(assetPath);
            imageView.setImageBitmap(BitmapFactory.decodeStream(image, null, options));
            image.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadImage(int drawableId, ImageView imageView, int reqWidth, int reqHeight) {
        Resources resources = imageView.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableId, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeResource(resources, drawableId, options));
    }

    /**
     * The largest power of two that keeps the decoded image at least the requested size.
     */
    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Keeps doubling while both halved sides still reach the request. Example: a 2000x1000
        // image requested at 500x200. At 2 it gives 1000x500, which passes; at 4 it gives 500x250,
        // which passes; at 8 it would give 250x125, which fails, so 4 is returned.
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
