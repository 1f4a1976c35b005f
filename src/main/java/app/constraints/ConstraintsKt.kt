/*
 * Provides two Boolean extension checks on a_2; each passes its receiver to a private helper,
 * which returns the receiver's p called with l_2.a_2.a() or l_2.a_2.b() respectively.
 */
package app.constraints

import androidx.work.Logger
import androidx.work.impl.utils.futures.a_2
import androidx.work.l_2

/**
 * Log tag and future helpers used for constraint tracking.
 */
val TAG00: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")


fun a_2.isBatteryNotLow(): Boolean {
  return checkBatteryNotLow(this)
}

fun a_2.isStorageNotLow(): Boolean {
  return checkStorageNotLow(this)
}

private fun checkBatteryNotLow(batteryStatus: a_2): Boolean {
  return batteryStatus.p(l_2.a_2.a())
}

private fun checkStorageNotLow(batteryStatus: a_2): Boolean {
  return batteryStatus.p(l_2.a_2.b())
}
