package app.workmanager

/**
 * Returns the shared instance.
 */
fun I5.a_2.getWorkManager(): s5.a_2 = s5.a_2.b()
