/*
 * Picasso callback that does nothing on success and shows a short toast when an image fails to
 * load.
 */
package imaging;

import android.content.Context;
import android.widget.Toast;

import com.squareup.picasso.Callback;

/**
 * Reports an image that failed to load.
 */
public final class ImageLoadListener implements Callback {
    /**
     * Read only to show the failure toast.
     */
    public final Context context;

    public ImageLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(context, "Image could not be loaded", Toast.LENGTH_SHORT).show();
    }
}
