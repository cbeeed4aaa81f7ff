// Stand-in for the Play client library's success listener (the Play Store client can't be had here).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
