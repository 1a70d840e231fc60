// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity, not served): with no user
// to drag a frame it crops at once: the largest centred area of the requested aspect ratio,
// scaled down to the maximum result size, written as JPEG to the output Uri (which may be the
// source itself). The result is RESULT_OK with UCrop.getOutput, or UCrop.RESULT_ERROR with
// UCrop.getError.
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode image: " + input);
            }
            Bitmap cropped = crop(source, extras);
            try (OutputStream out = getContentResolver().openOutputStream(output, "wt")) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG,
                        extras.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out)) {
                    throw new IOException("Cannot write image: " + output);
                }
            }
            setResult(RESULT_OK, UCrop.resultOk(output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, UCrop.resultError(e));
        }
        finish();
    }

    private static Bitmap crop(Bitmap source, Bundle extras) {
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // With no ratio set the whole image is kept, where uCrop would let the user choose the
        // frame.
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            // Example: a 4000x3000 image at 1:1 gives ratio 1; 4000 > 3000, so width becomes 3000,
            // the crop starts at x 500, and a 1000x1000 maximum then scales it by a third to
            // 1000x1000.
            if (width > height * ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return result;
    }
}
