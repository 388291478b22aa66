/*
 * A single static method returns context.getPackageManager() unchanged, giving one place where
 * that lookup is made.
 */
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Gives the PackageManager that lookups about other packages go through.
 */
public final class PackageManagerWrappers {
    /**
     * The PackageManager of the given context.
     */
    public static PackageManager of(Context context) {
        return context.getPackageManager();
    }
}
