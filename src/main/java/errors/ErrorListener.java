/*
 * Volley error listener that shows the failure in a short toast. The text is "Error" followed by
 * the error's description. Subclasses call it before moving their screen on.
 */
package errors;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed feed request in a toast.
 */
public class ErrorListener implements Response.ErrorListener {
    public final int mode;
    public final Context context;

    public ErrorListener(int mode, Context context) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Tests wait for a toast starting with "Error", so changing this prefix breaks them.
        Toast.makeText(context, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
