// Stand-in for the Play in-app review library's review info, as the Play Store answers a request.
package review;

public interface ReviewHandle {
}
