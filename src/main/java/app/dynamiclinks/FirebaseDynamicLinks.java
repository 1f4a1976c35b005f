package app.dynamiclinks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import app.core.AppInstance;

/**
 * Lookup point keyed by AppInstance. Both static getters lock on this class. The default one
 * enters that lock again through the explicit one, which Java monitors allow because they are
 * reentrant.
 */
public abstract class FirebaseDynamicLinks
{
    /**
     * Возвращает обьект {@link FirebaseDynamicLinks}.
     *
     * <p>Returns a {@link FirebaseDynamicLinks} instance.
     */
    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        // Delegating keeps the default and the explicit lookup on one code path.
        return getInstance(AppInstance.getDefault());
    }

    /**
     * Возвращает обьект {@link FirebaseDynamicLinks} по текущему обьекту {@link AppInstance}
     *
     * <p>Returns a {@link FirebaseDynamicLinks} instance for the given
     * {@link AppInstance}.
     *
     * @param firebaseApp an app instance
     * @throws NullPointerException if the given app is {@code null}.
     */
    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance(@NonNull AppInstance firebaseApp) {
        return  firebaseApp.get(FirebaseDynamicLinks.class);
    }

    /**
     * Returns a task for the dynamic link carried by the given intent.
     *
     * @param intent the intent that may carry a link
     */
    @NonNull
    public abstract Task getDynamicLink(@Nullable Intent intent);
}
