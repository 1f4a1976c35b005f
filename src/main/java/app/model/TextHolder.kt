/*
 * Holds a single text string, which is initially empty.
 */
package app.model

class TextHolder  {
   var text = ""
}
