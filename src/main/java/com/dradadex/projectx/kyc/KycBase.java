/*
 * Abstract and empty: it declares no fields or methods and cannot be instantiated directly.
 */
package com.dradadex.projectx.kyc;

public abstract class KycBase {
}
