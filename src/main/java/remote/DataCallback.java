/*
 * Generic over the result type T handed to onSuccess.
 */
package remote;

/**
 * Result of one risk server request, called on the main thread: the whole DataResponse on
 * success, a message on failure.
 */
public interface DataCallback<T> {
    void onSuccess(T t);

    void onFail(String msg);
}
