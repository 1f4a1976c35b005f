/*
 * Abstract and empty: it declares no fields or methods and cannot be instantiated directly.
 */
package com.dradadex.projectx.limited_campaign;

public abstract class LimitedCampaignBase {
}
