package kuo.android.app.utils.callback;

import kuo.android.app.model.User;

/**
 * The answer of an asynchronous load. Loaders call onResult; a receiver overrides the hook named
 * after what it waits for (onLoaded, onItemLoaded, or onLoginResult for a sign-in).
 */
public interface CouponsCallback<T> {
    default void onResult(T result) {
        onLoaded(result);
        onItemLoaded(result);
        if (result instanceof User) {
            onLoginResult((User) result);
        }
    }

    default void onLoaded(T data) {
    }

    default void onItemLoaded(T item) {
    }

    default void onLoginResult(User user) {
    }
}
