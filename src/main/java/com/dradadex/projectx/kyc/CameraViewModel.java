/*
 * A ViewModel that holds no state and adds no behaviour of its own.
 */
package com.dradadex.projectx.kyc;

import androidx.lifecycle.ViewModel;

public final class CameraViewModel extends ViewModel {
    public static final int $stable = 0;
}
