/*
 * Holds a message, code, deadline, three flags and an optional TimerTask.
 */
package app.model

import java.util.TimerTask

class ScheduledTask {
    var message = ""
    var code = ""
    var deadline = ""
    var started = false
    var cancelled = false
    var repeating = false
    var task: TimerTask? = null
}
